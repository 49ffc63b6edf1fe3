/*
 * Builds the collage editor's bottom tab bar from a layout and turns taps on its tab containers
 * into BottomBarItem callbacks on one listener. initViews runs from the constructor and binds
 * every label, icon and container and wires seven click handlers, so all fields are set before any
 * other method is used. Selection is shown through label colours: setItemSelected recolours one
 * label, and clearSelection resets all labels to white and deselects all icons. setUnShowItems
 * hides or removes tabs and sizes the button row for the tabs left over.
 */
package com.garrebex.naturephotoeditor.collagemodule.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garrebex.naturephotoeditor.R;

import java.util.List;

import util.DimenUtil;

public class ViewTemplateBottomBar extends LinearLayout {

    /**
     * Label fields match the tab names only loosely: Adjust colours spaceLabel, label colours
     * textLabel, Frame colours borderLabel and Common colours fashionLabel.
     */
    private TextView templateLabel;
    private TextView fashionLabel;
    private TextView spaceLabel;
    private TextView backgroundLabel;
    private TextView textLabel;
    private TextView stickerLabel;
    private TextView borderLabel;

    private ImageView templateIcon;
    private ImageView backgroundIcon;
    private ImageView adjustIcon;
    private ImageView stickerIcon;
    private ImageView commonIcon;
    private ImageView labelIcon;
    /**
     * Kept for the ContextCompat colour lookups in clearSelection and setItemSelected.
     */
    Context context;

    /**
     * Filter has no container, label or icon in this bar. setItemSelected and setUnShowItems
     * ignore it, and no tap ever reports it.
     */
    public enum BottomBarItem {
        Template, Adjust, Filter, Background, label, Frame, Sticker,Common
    }

    private ImageView frameIcon;

    private View templateLayout;
    private View adjustLayout;
    private View stickerLayout;
    private View backgroundLayout;
    private View frameLayout;
    private View labelLayout;
    private View commonLayout;

    /**
     * May stay null. Each click handler reads it at click time, so a listener set later still
     * receives taps.
     */
    TemplateBottomBarItemClickListener itemClickListener;

    public interface TemplateBottomBarItemClickListener {
        public void onItemSelected(BottomBarItem item);
    }

    public ViewTemplateBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();

    }

    /**
     * Gives the button row a minimum width of 56 dp per visible tab, or the full screen width when
     * the screen is wider. For 6 tabs the need is 336 dp, so on a 360 dp screen the row gets the
     * screen width in pixels. For 7 tabs the need is 392 dp, so the row is set to 392 dp converted
     * to pixels.
     */
    private void fitButtonWidth(int num) {
        LinearLayout bottom = (LinearLayout) findViewById(R.id.bottom_button_fl);
        int width = 56 * num;
        if (DimenUtil.getScreenWidthDp(getContext()) > width)
            bottom.setMinimumWidth(DimenUtil.getScreenWidthPx(getContext()));
        else
            bottom.setMinimumWidth(DimenUtil.dip2px(getContext(), width));

    }

    protected void initViews() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.collage_view_template_bottom_bar, this, true);

        templateLabel = (TextView) findViewById(R.id.grid_template);
        fashionLabel = (TextView) findViewById(R.id.grid_fashion);
        spaceLabel = (TextView) findViewById(R.id.grid_space);
        backgroundLabel = (TextView) findViewById(R.id.grid_background);
        textLabel = (TextView) findViewById(R.id.grid_text);
        stickerLabel = (TextView) findViewById(R.id.grid_sticker);
        borderLabel = (TextView) findViewById(R.id.grid_border);

        templateLayout = findViewById(R.id.ly_template);
        // Clicks are wired on each tab's container view, and each handler only forwards its fixed
        // BottomBarItem.
        templateLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemSelected(BottomBarItem.Template);
            }
        });

        adjustLayout = findViewById(R.id.ly_adjust);
        adjustLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemSelected(BottomBarItem.Adjust);
            }
        });

        backgroundLayout = findViewById(R.id.ly_bg);
        backgroundLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(BottomBarItem.Background);
                }
            }
        });

        labelLayout = findViewById(R.id.ly_label);
        labelLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(BottomBarItem.label);
                }
            }
        });

        commonLayout = findViewById(R.id.ly_common);
        commonLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(BottomBarItem.Common);
                }
            }
        });

        frameLayout = findViewById(R.id.ly_frame);
        frameLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(BottomBarItem.Frame);
                }
            }
        });

        stickerLayout = findViewById(R.id.ly_sticker);
        stickerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(BottomBarItem.Sticker);
                }
            }
        });

        templateIcon = (ImageView) findViewById(R.id.img_template);
        backgroundIcon = (ImageView) findViewById(R.id.img_bg);
        adjustIcon = (ImageView) findViewById(R.id.img_adjust);
        frameIcon = (ImageView) findViewById(R.id.img_frame);
        stickerIcon = (ImageView) findViewById(R.id.img_sticker);
        commonIcon = (ImageView)findViewById(R.id.img_common);
        labelIcon = (ImageView)findViewById(R.id.img_label);
    }

    /**
     * Icons are deselected only here; setItemSelected changes label colours and leaves icon states
     * untouched.
     */
    public void clearSelection() {
        commonIcon.setSelected(false);
        templateIcon.setSelected(false);
        adjustIcon.setSelected(false);
        backgroundIcon.setSelected(false);
        labelIcon.setSelected(false);
        stickerIcon.setSelected(false);
        frameIcon.setSelected(false);
        templateLabel.setTextColor( ContextCompat.getColor(context, R.color.white));
        fashionLabel.setTextColor(ContextCompat.getColor(context, R.color.white));
        spaceLabel.setTextColor(ContextCompat.getColor(context, R.color.white));
        backgroundLabel.setTextColor(ContextCompat.getColor(context, R.color.white));
        textLabel.setTextColor(ContextCompat.getColor(context, R.color.white));
        stickerLabel.setTextColor(ContextCompat.getColor(context, R.color.white));
        borderLabel.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Recolours only the label mapped to type, using the highlight colour or white. Other labels
     * keep their colours, so the previous tab must be cleared with clearSelection or a false call.
     * Filter matches no branch and changes nothing.
     */
    public void setItemSelected(BottomBarItem type, boolean isSelect) {
        if (type == BottomBarItem.Template) {
            if (isSelect){
                templateLabel.setTextColor(ContextCompat.getColor(context,R.color.home_effect));
            }else{
                templateLabel.setTextColor(ContextCompat.getColor(context,R.color.white));
            }
        } else if (type == BottomBarItem.Adjust) {
            if (isSelect){
                spaceLabel.setTextColor(ContextCompat.getColor(context, R.color.home_effect));
            }else{
                spaceLabel.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        } else if (type == BottomBarItem.Background) {

            if (isSelect){
                backgroundLabel.setTextColor(ContextCompat.getColor(context, R.color.home_effect));
            }else{
                backgroundLabel.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        } else if (type == BottomBarItem.label) {

            if (isSelect){
                textLabel.setTextColor(ContextCompat.getColor(context, R.color.home_effect));
            }else{
                textLabel.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        } else if (type == BottomBarItem.Frame) {
            if (isSelect){
                borderLabel.setTextColor(ContextCompat.getColor(context, R.color.home_effect));
            }else{
                borderLabel.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        } else if (type == BottomBarItem.Sticker) {
            if (isSelect){
                stickerLabel.setTextColor(ContextCompat.getColor(context, R.color.home_effect));
            }else{
                stickerLabel.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        } else if (type == BottomBarItem.Common) {
            if (isSelect){
                fashionLabel.setTextColor(ContextCompat.getColor(context, R.color.home_effect));
            }else{
                fashionLabel.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        }
    }

    /**
     * Passing null stops callbacks, and taps are then ignored.
     */
    public void setOnTemplateBottomBarItemClickListener(TemplateBottomBarItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setUnShowItems(List<BottomBarItem> list) {
        // The tab count is all enum values, minus the hidden ones, minus one more matching the
        // Filter value that has no tab; for example, hiding only Frame gives 8 - 1 - 1 = 6. Every
        // entry in list counts, duplicates included, so the width follows the list size rather
        // than the distinct tabs hidden.
        fitButtonWidth(BottomBarItem.values().length - list.size() - 1);
        for (int i = 0; i < list.size(); i++) {
            // Frame is removed from the layout; the other tabs are hidden.
            if (list.get(i) == BottomBarItem.Frame) {
                // Frame's container is removed from the row rather than made GONE. findViewById no
                // longer finds it on later calls, while frameLayout still holds the detached view.
                LinearLayout bottom = (LinearLayout) findViewById(R.id.bottom_button_fl);
                bottom.removeView(findViewById(R.id.ly_frame));
            } else if (list.get(i) == BottomBarItem.Template) templateLayout.setVisibility(View.GONE);
            else if (list.get(i) == BottomBarItem.Adjust) adjustLayout.setVisibility(View.GONE);
            else if (list.get(i) == BottomBarItem.Background) backgroundLayout.setVisibility(View.GONE);
            else if (list.get(i) == BottomBarItem.label) labelLayout.setVisibility(View.GONE);
            else if (list.get(i) == BottomBarItem.Sticker) stickerLayout.setVisibility(View.GONE);
            else if (list.get(i) == BottomBarItem.Common) commonLayout.setVisibility(View.GONE);
        }
    }
}
