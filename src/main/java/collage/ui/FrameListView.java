/*
 * Horizontal strip that lists the frames of a basic FrameSource and reports the tapped one. The
 * constructor inflates the layout and fills the list at once, building a SelectItemAdapter from
 * every item of the source. A tap marks the row as selected in the adapter and hands the matching
 * source item to the registered listener. clear() drops the source, list and adapter and frees the
 * adapter's bitmaps.
 */
package collage.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import app.bitmap.BackgroundItem;
import app.frame.FrameSource;
import app.select.SelectItemAdapter;

import com.garrebex.naturephotoeditor.R;
import com.garrebex.naturephotoeditor.collagemodule.lib.resource.widget.WBHorizontalListView;

/**
 * 模板边框布局
 */
public class FrameListView extends FrameLayout implements AdapterView.OnItemClickListener {

    private FrameSelectedListener frameSelectedListener;

    private FrameSource frameSource;
    private WBHorizontalListView frameList;
    SelectItemAdapter adapter;

    public FrameListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.collage_view_template_frame, this, true);
        frameList = (WBHorizontalListView) findViewById(R.id.frameList);
        loadFrames();
    }

    private void loadFrames() {
        // Created lazily, so a source that is already present is reused rather than rebuilt.
        if (frameSource == null) {
            frameSource = new FrameSource(getContext(), FrameSource.FrameSourceType.BASIC);
        }
        int count = frameSource.getCount();

        BackgroundItem[] items = new BackgroundItem[count];
        for (int i = 0; i < count; i++) {
            BackgroundItem item = frameSource.getItem(i);
            items[i] = item;
        }
        // Frees the bitmaps of any previous adapter before it is replaced.
        if (adapter != null) {
            adapter.releaseBitmaps();
        }
        adapter = null;
        adapter = new SelectItemAdapter(getContext(), items);
        adapter.setItemSize(65, 55, 55);
        frameList.setAdapter(adapter);
        frameList.setOnItemClickListener(this);
    }

    public void clear() {
        if (frameSource != null) {
            frameSource = null;
        }

        if (frameList != null) {
            frameList.setAdapter(null);
            frameList = null;
        }

        // Bitmaps are freed only after the list has been detached from the adapter.
        if(adapter != null){
            adapter.releaseBitmaps();
        }

        adapter = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelectedPosition(position);
        // Stays null once clear() has dropped the source, and the listener then receives null.
        BackgroundItem item = null;
        if (frameSource != null) {
            item = frameSource.getItem(position);
        }
        if (frameSelectedListener != null) {
            frameSelectedListener.onFrameSelected(item);
        }
    }

    /**
     * Only one listener is kept; setting null stops tap notifications.
     */
    public void setOnTemplateFrameSelectorListener(FrameSelectedListener frameSelectedListener) {
        this.frameSelectedListener = frameSelectedListener;
    }

    public interface FrameSelectedListener {
        void onFrameSelected(BackgroundItem item);
    }
}
