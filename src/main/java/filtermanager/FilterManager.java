/*
 * Serves the filter items through the sticker-provider interface. The list is filled once in the
 * constructor and never changed afterwards, so getCount and getSticker(i) stay stable for the
 * object's lifetime.
 */
package filtermanager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.bitmap.BackgroundItem;
import app.effect.FilterType;
import app.filter.FilterItem;
import app.sticker.api.StickerProvider;

/**
 * One FilterItem for each FilterType, in the enum's order.
 */
public class FilterManager implements StickerProvider {

    private final List<FilterItem> items = new ArrayList<>();

    public FilterManager(Context context) {
        for (FilterType type : FilterType.values()) {
            FilterItem item = new FilterItem();
            item.setContext(context);
            item.setName(type.name().toLowerCase());
            item.setFilter(type);
            item.setSource(BackgroundItem.Mode.FILTERED);
            items.add(item);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BackgroundItem getSticker(int index) {
        // An index outside 0..getCount()-1 throws IndexOutOfBoundsException.
        return items.get(index);
    }
}
