/* Stand-in for the native-ad template module's view (not served): an empty frame, since no
 * native ad ever loads. */
package com.garrebex.naturephotoeditor.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {}

    public void setNativeAd(NativeAd nativeAd) {}
}
