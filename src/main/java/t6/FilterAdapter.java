package t6;

import android.content.Context;

import java.util.List;

/** Square filter thumbnails as high as the list; a tap reports the thumbnail's asset path. */
public class FilterAdapter extends AssetAdapter {
    public FilterAdapter(List<String> paths, Context context, int itemHeight) {
        // The list height becomes the square cell side, padded by a tenth on each edge.
        super(paths, context, itemHeight);
    }
}
