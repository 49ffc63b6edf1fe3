/*
 * Builds the sticker list once, in the constructor. It walks every category in enum order and
 * keeps either the requested one or, for STICKERALL, every category backed by a folder. For each
 * kept folder it lists the asset names, sorts them, and wraps each as an asset-mode
 * StickerAssetBitmap whose icon and image share one path. A folder that fails to list is skipped
 * silently.
 */
package app.sticker.ui;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bitmap.BackgroundItem;
import app.sticker.api.StickerProvider;

/**
 * The stickers of a category: every image in its asset folder except the group icon, sorted by
 * name; STICKERALL gives those of all categories.
 */
public class CategoryStickerProvider implements StickerProvider {

    private final List<StickerAssetBitmap> items = new ArrayList<>();

    public CategoryStickerProvider(Context context, StickerFactory.StickerCategory category) {
        for (StickerFactory.StickerCategory cat : StickerFactory.StickerCategory.values()) {
            // STICKERALL has no folder, so it is never listed itself. When it is the request, this
            // condition lets every other category through in enum order.
            if (cat.folder == null || (category != StickerFactory.StickerCategory.STICKERALL && cat != category)) continue;
            String[] names;
            try {
                names = context.getAssets().list(cat.folder);
            } catch (IOException e) {
                continue;
            }
            // The sort uses plain String order, so "10.png" comes before "2.png".
            Arrays.sort(names);
            for (String name : names) {
                // Leaves out the file StickerProviderImpl uses as the category's group icon.
                if (name.equals(StickerProviderImpl.GROUP_ICON)) continue;
                String path = cat.folder + "/" + name;
                StickerAssetBitmap item = new StickerAssetBitmap();
                item.setContext(context);
                item.setName(name);
                item.setIconFileName(path);
                item.setImagePath(path);
                item.setImageFile(path);
                item.setImageMode(BackgroundItem.Mode.ASSERT);
                items.add(item);
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BackgroundItem getSticker(int index) {
        return items.get(index);
    }
}
