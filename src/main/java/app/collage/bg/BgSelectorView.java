/*
 * Hosts two horizontal background lists: a primary one built from type 1 items, and a colour one
 * built from type 0 items and shown in a separate layout. Tapping index 2 of the primary list
 * switches to the colour layout and loads its adapter on first use; any other tap in either list
 * goes to the registered listener with the item and its position. The back button switches the
 * layouts back, and clearAdapters releases both adapters' bitmaps.
 */
package app.collage.bg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.garrebex.naturephotoeditor.R;
import com.garrebex.naturephotoeditor.collagemodule.lib.resource.widget.WBHorizontalListView;

import collage.ui.KeyHandler;
import app.bitmap.BackgroundItem;

public class BgSelectorView extends FrameLayout implements KeyHandler {

    private WBHorizontalListView primaryList;
    private WBHorizontalListView secondaryList;

    private BgAdapter primaryAdapter;
    private BgAdapter secondaryAdapter;
    private OnBgItemClickListener itemClickListener;
    private View colorLayout;
    private Context context;
    private View backLayout;

    public BgSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.collage_view_image_bg_view, this, true);
        primaryList = findViewById(R.id.horizontalListView1);
        // Registering this handler before colorLayout is assigned is fine, because the handler
        // reads that field only when a tap happens.
        primaryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView adapterView, View view, int position,
                                    long id) {
                // Index 2 is the Color tile in the type 1 list, so it opens the colour strip
                // instead of being reported as a choice.
                if (position == 2) {
                    colorLayout.setVisibility(View.VISIBLE);
                    primaryList.setVisibility(INVISIBLE);
                    loadSecondaryBackgrounds();
                } else if (itemClickListener != null && primaryAdapter != null) {
                    itemClickListener.onBgItemClick((BackgroundItem) primaryAdapter.getItem(position), position);
                }
            }
        });
        // The primary list is filled right away; the colour list waits until it is first opened.
        loadPrimaryBackgrounds();


        secondaryList = findViewById(R.id.horizontalListView2);
        secondaryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView adapterView, View view, int position,
                                    long id) {
                if (itemClickListener != null && secondaryAdapter != null) {
                    itemClickListener.onBgItemClick((BackgroundItem) secondaryAdapter.getItem(position), position);
                }
            }
        });

        colorLayout = findViewById(R.id.color_layout);
        backLayout = findViewById(R.id.ly_back);
        backLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                colorLayout.setVisibility(View.INVISIBLE);
                primaryList.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.ivDownload).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onDownloadClick();
                }
            }
        });
    }

    public interface OnBgItemClickListener {
        void onBgItemClick(BackgroundItem item, int index);

        void onDownloadClick();
    }

    /**
     * Returns false for every key, so this view never consumes key events.
     */
    @Override
    public boolean handleKey(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    /**
     * Detaches each list before recycling its adapter's bitmaps, then nulls the fields so the next
     * loadSecondaryBackgrounds builds a new colour adapter.
     */
    public void clearAdapters() {
        if (secondaryAdapter != null) {
            secondaryList.setAdapter(null);
            secondaryAdapter.recycleItems();
        }
        secondaryAdapter = null;

        if (primaryAdapter != null) {
            primaryList.setAdapter(null);
            primaryAdapter.recycleItems();
        }
        primaryAdapter = null;
    }

    public void loadPrimaryBackgrounds() {
        // The previous adapter's bitmaps are released before a new adapter replaces it.
        if (this.primaryAdapter != null)
            this.primaryAdapter.recycleItems();

        this.primaryAdapter = new BgAdapter(context, 1);
        // Cells are 48 dp wide and 60 dp high with 8 dp spacing, the same as in the colour list.
        primaryAdapter.setSizes(60, 48, 8);
        primaryList.setAdapter(primaryAdapter);
    }

    public void loadSecondaryBackgrounds() {
        // Creates the colour adapter only once; later openings reuse it until clearAdapters resets
        // it.
        if (secondaryAdapter != null) return;

        secondaryAdapter = new BgAdapter(context, 0);
        secondaryAdapter.setSizes(60, 48, 8);
        secondaryList.setAdapter(secondaryAdapter);
    }

    public void setOnNewBgItemClickListener(OnBgItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
