/*
 * Inflates a sticker panel with a horizontal list of sticker groups above a ViewPager that holds
 * one grid per category, and keeps the two in step. Tapping a group moves the pager; swiping the
 * pager highlights and scrolls to the matching group. A grid tap rebuilds a provider for that
 * grid's category and hands the chosen sticker to the listener. releaseResources frees the bitmaps
 * both adapters hold.
 */
package app.sticker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import app.bitmap.BackgroundItem;

import com.garrebex.naturephotoeditor.R;
import com.garrebex.naturephotoeditor.collagemodule.lib.resource.widget.WBHorizontalListView;
import util.DimenUtil;

public class StickerChooserView extends FrameLayout implements AdapterView.OnItemClickListener {
    private Context context;
    private StickerGroupAdapter groupAdapter;
    private WBHorizontalListView groupListView;
    private OnStickerChooseListener stickerChooseListener;
    private StickerPagerAdapter pagerAdapter;
    private ViewPager viewPager;


    public StickerChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    /**
     * Recycles bitmaps still referenced by visible rows and grid cells, so call it only when the
     * panel will no longer draw.
     */
    public void releaseResources() {
        if (groupAdapter != null) {
            groupAdapter.recycleViews();
        }

        if (pagerAdapter != null) {
            pagerAdapter.releaseAdapters();
        }
    }

    public void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_tool_sticker, this, true);

        // A tap on the root layout asks the listener to close the panel; with no listener it does
        // nothing.
        findViewById(R.id.rl_root).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerChooseListener != null) {
                    stickerChooseListener.onCloseRequested();
                }
            }
        });
        groupListView = (WBHorizontalListView) findViewById(R.id.sticker_group_list);
        groupAdapter = new StickerGroupAdapter(context);
        groupListView.setAdapter(groupAdapter);
        // Group index and page index are treated as the same number. setCurrentItem then fires
        // onPageSelected, which sets the selection again and scrolls the list.
        groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                groupAdapter.setSelectedPosition(position);
                viewPager.setCurrentItem(position);
            }
        });
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still kept.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                groupAdapter.setSelectedPosition(position);
                // center the selected group item in the horizontal list
                int val = (DimenUtil.dpToPx(StickerChooserView.this.context, 100f) - DimenUtil.getScreenWidth(StickerChooserView.this.context))/2+DimenUtil.dpToPx(StickerChooserView.this.context, 100f)*position;
                groupListView.scrollToOffset(val);
            }

        });
        pagerAdapter = new StickerPagerAdapter(context);
        viewPager.setAdapter(pagerAdapter);
        // This view is the click listener for every grid page, so onItemClick serves all
        // categories.
        pagerAdapter.setItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The category comes from the tag the pager adapter set on each GridView. A fresh provider
        // is built on every click.
        StickerFactory.StickerCategory cat = (StickerFactory.StickerCategory) parent.getTag();
        if (stickerChooseListener != null) {
            CategoryStickerProvider stickerProvider = StickerFactory.createProvider(context, cat);
            BackgroundItem assetSticker = stickerProvider.getSticker(position);
            stickerChooseListener.onStickerChosen(assetSticker);
        }
    }

    public void setOnStickerChooseListener(OnStickerChooseListener stickerChooseListener) {
        this.stickerChooseListener = stickerChooseListener;
    }

    /**
     * Receives close requests and chosen stickers from the panel.
     */
    public interface OnStickerChooseListener {
        void onCloseRequested();
        void onStickerChosen(BackgroundItem sticker);
    }


}
