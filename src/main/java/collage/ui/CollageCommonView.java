/*
 * Toolbar panel that inflates a fixed layout into itself and turns taps on five of its buttons
 * into integer indices for one listener. Each button's click handler reads the listener field at
 * tap time, so the listener can be set or replaced after construction, and taps are dropped while
 * it is null. The panel also has a slot for a blur preview bitmap and shows or hides an add image.
 */
package collage.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garrebex.naturephotoeditor.R;

public class CollageCommonView extends RelativeLayout {

    private View resetButton;
    private View scaleButton;
    private View blurButton;
    private View gradientButton;
    private View shadowButton;
    private View addButton;
    private ImageView blurImage;

    /**
     * Indices follow the bind order: 0 item_reset, 1 item_scale, 2 item_blur, 3 item_gradient, 4
     * item_shadow.
     */
    public interface CommonClickListener {
        void onCommonClick(int index);
    }

    public CommonClickListener commonClickListener;

    public CollageCommonView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.collage_view_template_common, this, true);

        resetButton = findViewById(R.id.item_reset);
        bindClick(resetButton, 0);
        scaleButton = findViewById(R.id.item_scale);
        bindClick(scaleButton, 1);
        blurButton = findViewById(R.id.item_blur);
        bindClick(blurButton, 2);
        gradientButton = findViewById(R.id.item_gradient);
        bindClick(gradientButton, 3);
        shadowButton = findViewById(R.id.item_shadow);
        bindClick(shadowButton, 4);
        blurImage = (ImageView)findViewById(R.id.img_blur);
        addButton = findViewById(R.id.img_add);
    }

    private void bindClick(View view, final int index) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commonClickListener != null) {
                    commonClickListener.onCommonClick(index);
                }
            }
        });
    }

    public void setBlurImage(Bitmap bitmap) {
        blurImage.setImageBitmap(bitmap);
    }

    public void setImgAddVisible(boolean isVisible) {
        // INVISIBLE rather than GONE, so the hidden add image still keeps its space in the layout.
        addButton.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setOnCommonClickedListener(CommonClickListener commonClickListener) {
        this.commonClickListener = commonClickListener;
    }
}
