/*
 * Builds one GridView page per sticker category, skipping STICKERALL, all at construction and in
 * enum order. Pages live for the adapter's lifetime and are only added to or removed from the
 * container. Destroying a page recycles its grid's bitmaps, and later redraws decode them again.
 */
package app.sticker.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.garrebex.naturephotoeditor.R;

import java.util.ArrayList;
import java.util.List;

public class StickerPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    private List pages;
    private Context context;

    public StickerPagerAdapter(Context context) {
        pages = new ArrayList();
        this.context=context;
        // The chooser view uses a page's index as its group index, so page order is the enum order
        // without STICKERALL.
        for (StickerFactory.StickerCategory cat : StickerFactory.StickerCategory.values()) {
            if (cat == StickerFactory.StickerCategory.STICKERALL) continue;
            View v = LayoutInflater.from(context).inflate(R.layout.sticker_gridview, null, false);
            GridView gridView = (GridView) v;
            // The tag carries the category to the shared click handler.
            gridView.setTag(cat);
            StickerGridAdapter adapter = new StickerGridAdapter(context);
            adapter.setCategory(cat);
            gridView.setAdapter(adapter);
            pages.add(gridView);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The GridView stays in pages after removal, so the same view is added back when the page
        // is instantiated again.
        GridView v = (GridView) pages.get(position);
        if (v != null) {
            StickerGridAdapter adapter = (StickerGridAdapter) v.getAdapter();
            if (adapter != null) {
                adapter.recycleViews();
            }
        }
        container.removeView(v);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        if (pages == null || pages.size() < 0)
            return 0;
        return pages.size();
    }


    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView((View) pages.get(position));
        // The page view itself is the key object, which is why isViewFromObject compares identity.
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Frees grid bitmaps on every page, including pages not currently attached.
     */
    public void releaseAdapters() {
        for (GridView v : (List<GridView>) pages) {
            if (v != null) {
                StickerGridAdapter adapter = (StickerGridAdapter) v.getAdapter();
                if (adapter != null) {
                    adapter.recycleViews();
                }
            }
        }
    }

    /**
     * Applies to pages built in the constructor, so it takes effect once set after construction.
     */
    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        for (GridView v : (List<GridView>) pages) {
            v.setOnItemClickListener(listener);
        }
    }
}
