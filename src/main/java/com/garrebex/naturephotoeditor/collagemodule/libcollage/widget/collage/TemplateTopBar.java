/*
 * Inflates the top-bar layout into itself and turns a tap on the share area into a callback
 * carrying TopBarButton.TOP_SHARE, sent to whichever listener was set last.
 */
package com.garrebex.naturephotoeditor.collagemodule.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garrebex.naturephotoeditor.R;

/**
 * Top bar of the collage editor with its share button.
 */
public class TemplateTopBar extends FrameLayout {

    public enum TopBarButton {
        TOP_SHARE
    }

    public interface OnTopBarListener {
        void onTopBarClick(TopBarButton button);
    }

    private OnTopBarListener listener;

    public TemplateTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.collage_view_template_top_bar, this, true);
        findViewById(R.id.ly_share).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set, or after it is set to null, are simply
                // dropped, not queued for later.
                if (listener != null) listener.onTopBarClick(TopBarButton.TOP_SHARE);
            }
        });
    }

    public void setOnTemplateTopBarListener(OnTopBarListener listener) {
        this.listener = listener;
    }
}
