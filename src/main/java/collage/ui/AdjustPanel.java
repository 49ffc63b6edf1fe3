/*
 * Inflates collage_view_adjust into itself and wires the four SeekBars through one bind helper,
 * which tags each bar with its type number. Only drags by the user reach adjustListener. The
 * set…Value methods move a bar from code without reporting it, so syncing the panel to current
 * values does not echo back. adjustListener is a public field and may stay null.
 */
package collage.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.garrebex.naturephotoeditor.R;

/**
 * Sliders for the outer border (type 1), the inner border (2), the corner radius (3) and the
 * rotation (4, 0..30 where 15 is no turn). A move by the user reports onAdjust(type, value).
 */
public class AdjustPanel extends FrameLayout {

    public interface OnAdjustListener {
        void onAdjust(int type, int value);
    }

    public OnAdjustListener adjustListener;

    private final SeekBar outer;
    private final SeekBar inner;
    private final SeekBar corner;
    private final SeekBar rotation;

    public AdjustPanel(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.collage_view_adjust, this, true);
        outer = bind(R.id.seekbar_outer, 1);
        inner = bind(R.id.seekbar_inner, 2);
        corner = bind(R.id.seekbar_corner, 3);
        rotation = bind(R.id.seekbar_rotation, 4);
    }

    /**
     * type is final and captured per bar, so each listener reports its own bar's number rather
     * than a shared value.
     */
    private SeekBar bind(int id, final int type) {
        SeekBar bar = findViewById(id);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is false for setProgress calls made from code, which stops the
                // set…Value methods from triggering onAdjust.
                if (fromUser && adjustListener != null) adjustListener.onAdjust(type, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return bar;
    }

    public void setOuterValue(int value) {
        outer.setProgress(value);
    }

    public void setInnerValue(int value) {
        inner.setProgress(value);
    }

    public void setCornerValue(int value) {
        corner.setProgress(value);
    }

    public void setRotationValue(int value) {
        rotation.setProgress(value);
    }
}
