/*
 * Horizontal strip that shows the collage layouts of a TemplateLayouts manager and reports the
 * chosen one. Nothing is listed until setManager() supplies a manager, which rebuilds the adapter
 * from every entry and frees the bitmaps of the adapter it replaces. A tap marks the row as
 * selected and passes the entry together with its icon bitmap to the public
 * templateChangedListener field, which may also be set through setOnTemplateChangedListener().
 */
package collage.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import app.bitmap.BackgroundItem;
import app.select.SelectItemAdapter;
import app.template.TemplateLayouts;

import com.garrebex.naturephotoeditor.R;
import com.garrebex.naturephotoeditor.collagemodule.lib.resource.widget.WBHorizontalListView;

/**
 * 拼图布局
 */
public class TemplateListView extends FrameLayout implements AdapterView.OnItemClickListener {

    private TemplateLayouts manager;
    private WBHorizontalListView templateList;
    SelectItemAdapter adapter;

    public interface TemplateChangedListener {
        void onTemplateChanged(Bitmap templateImage, BackgroundItem layout);
    }

    public TemplateChangedListener templateChangedListener;

    /**
     * Only inflates; the list stays empty until setManager() is called.
     */
    public TemplateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.collage_view_collage_template, this, true);
        templateList = (WBHorizontalListView) findViewById(R.id.templateList);
    }

    /**
     * Requires manager to be set; getCount() entries are copied into an array in index order.
     */
    private void loadTemplates() {
        int count = manager.getCount();
        BackgroundItem[] items = new BackgroundItem[count];

        for (int i = 0; i < count; i++) {
            BackgroundItem item = manager.getSticker(i);
            items[i] = item;
        }
        if (adapter != null) {
            adapter.releaseBitmaps();
        }
        adapter = null;
        adapter = new SelectItemAdapter(getContext(), items);
        adapter.setItemSize(60, 55, 55);
        templateList.setAdapter(adapter);
        templateList.setOnItemClickListener(this);
    }

    /**
     * Frees adapter bitmaps after detaching the list from it.
     */
    public void clear() {
        if (manager != null) {
            manager = null;
        }

        if (templateList != null) {
            templateList.setAdapter(null);
            templateList = null;
        }

        if (adapter != null) {
            adapter.releaseBitmaps();
        }

        adapter = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks up the entry by list position, so positions must match manager indices, as
        // loadTemplates() builds them.
        adapter.setSelectedPosition(position);
        BackgroundItem item = manager.getSticker(position);
        if (templateChangedListener != null) {
            templateChangedListener.onTemplateChanged(item.getIconBitmap(), item);
        }
    }

    public void setManager(TemplateLayouts manager) {
        // A null manager is ignored, keeping the current manager and list.
        if (manager != null) {
            this.manager = manager;
            loadTemplates();
        }
    }

    public void setOnTemplateChangedListener(TemplateChangedListener templateChangedListener) {
        this.templateChangedListener = templateChangedListener;
    }
}
