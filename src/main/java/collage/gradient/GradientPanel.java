/*
 * A panel for picking a gradient background: it inflates its layout, fills a horizontal list from
 * GradientProvider through GradientAdapter, and reports events to a single listener. Tapping an
 * item resets that item's orientation to its default, shows the operations layout and recentres
 * the seek bar. The seek bar reports angles as progress minus 180. The rotate button advances the
 * selected item's orientation through eight directions and reports it as applied.
 * ignoreNextProgress suppresses the angle callback that the panel's own seek bar reset would
 * cause.
 */
package collage.gradient;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.garrebex.naturephotoeditor.R;
import com.garrebex.naturephotoeditor.collagemodule.lib.resource.widget.WBHorizontalListView;

import app.bitmap.BackgroundItem;
import app.gradient.CacheItem;

public class GradientPanel extends FrameLayout implements AdapterView.OnItemClickListener {

    private Context context;
    private SeekBar seekBar;
    private ImageView rotateButton;

    private final WBHorizontalListView listView;
    private GradientAdapter adapter;
    private GradientProvider provider;
    private OnGradientBgChangedListener listener;
    View closeButton;
    private View opsLayout;

    /**
     * Set only when the panel itself moves the seek bar, and cleared by the first progress
     * callback that follows.
     */
    private boolean ignoreNextProgress = false;
    /**
     * Starts at 0, so the rotate button acts on the first item before any tap.
     */
    private int selectedPosition = 0;

    public GradientPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.collage_view_selector_gradient, this, true);

        // The adapter is built from this provider's items, so the provider must exist first.
        provider = new GradientProvider(getContext());

        listView = (WBHorizontalListView) findViewById(R.id.horizontalGradientListView);
        adapter = new GradientAdapter(context, provider.getItems());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        closeButton = findViewById(R.id.vScrollclose);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClicked();
                }
            }
        });

        seekBar = (SeekBar) findViewById(R.id.seekbar_gradient);
        // Range 0..360 centred on 180, which maps to an angle of 0.
        seekBar.setMax(360);
        seekBar.setProgress(180);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // With no listener, progress changes are dropped.
                if(listener == null) return;
                // Skips exactly one callback, the one caused by the reset to 180 in onItemClick.
                if(ignoreNextProgress) {
                    ignoreNextProgress = false;
                    return;
                }
                // For example, progress 270 reports 90 and progress 0 reports -180.
                listener.onAngleChanged(progress - 180);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        rotateButton = (ImageView) findViewById(R.id.rotate_gradient);
        rotateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The provider is rebuilt if it has been cleared, so getItem below has a source.
                if(GradientPanel.this.provider == null) {
                    GradientPanel.this.provider = new GradientProvider(context);
                }

                BackgroundItem item = GradientPanel.this.provider.getItem(GradientPanel.this.selectedPosition);
                if(item != null) {
                    CacheItem gradientItem = (CacheItem)item;
                    GradientDrawable.Orientation orientation = gradientItem.getOrientation();
                    // Each tap moves the start point one step around eight positions: TR_BL,
                    // TOP_BOTTOM, TL_BR, LEFT_RIGHT, BL_TR, BOTTOM_TOP, BR_TL, RIGHT_LEFT and back
                    // to TR_BL. A null orientation stays null.
                    if (orientation == GradientDrawable.Orientation.TR_BL)	orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                    else if	(orientation == GradientDrawable.Orientation.TOP_BOTTOM)	orientation = GradientDrawable.Orientation.TL_BR;
                    else if	(orientation == GradientDrawable.Orientation.TL_BR)	orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                    else if	(orientation == GradientDrawable.Orientation.LEFT_RIGHT)	orientation = GradientDrawable.Orientation.BL_TR;
                    else if	(orientation == GradientDrawable.Orientation.BL_TR)	orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                    else if	(orientation == GradientDrawable.Orientation.BOTTOM_TOP)	orientation = GradientDrawable.Orientation.BR_TL;
                    else if	(orientation == GradientDrawable.Orientation.BR_TL)	orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                    else if	(orientation == GradientDrawable.Orientation.RIGHT_LEFT)	orientation = GradientDrawable.Orientation.TR_BL;
                    // The new orientation is stored on the item and reported through
                    // onGradientApplied, not onGradientSelected.
                    gradientItem.setOrientation(orientation);

                    if(listener != null) {
                        listener.onGradientApplied(item);
                    }
                }
            }
        });

        opsLayout = findViewById(R.id.ly_op);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if(adapter != null) {
            BackgroundItem item = adapter.getItem(position);
            // The position is recorded even if the item is null, so the rotate button then looks
            // up that same position.
            selectedPosition = position;
            if(item != null) {
                CacheItem gradientItem = (CacheItem) item;

                //Default gradient direction
                GradientDrawable.Orientation defaultOrientation = gradientItem.getDefaultOrientation();
                // Each tap restores the default orientation, discarding earlier rotate steps.
                gradientItem.setOrientation(defaultOrientation);

                // Show the operation panel
                opsLayout.setVisibility(View.VISIBLE);

                if (listener != null) {
                    // setProgress reports a change only when the value differs, so the flag is
                    // raised only when a callback will actually come. A flag left set otherwise
                    // would swallow the user's next drag.
                    ignoreNextProgress = seekBar.getProgress() != 180;
                    seekBar.setProgress(180);
                    listener.onGradientSelected(item);
                }
            }
        }
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnGradientBgChangedListener(OnGradientBgChangedListener listener) {
        this.listener = listener;
    }

    /**
     * onAngleChanged receives values from -180 to 180 in whole steps.
     */
    public interface OnGradientBgChangedListener {

        void onCloseClicked();
        void onGradientSelected(BackgroundItem item);
        void onAngleChanged(float angle);
        void onGradientApplied(BackgroundItem item);
    }

}
