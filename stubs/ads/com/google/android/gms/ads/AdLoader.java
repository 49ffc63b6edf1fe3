/* Stand-in for the Google Mobile Ads SDK (not served): ads never fill. */
package com.google.android.gms.ads;

import android.content.Context;

import app.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

/** Native ad loader: no native ad is ever loaded, so the listener is never called. */
public class AdLoader {
    private AdLoader() {}

    public void loadAd(AdRequest request) {}

    public static class Builder {
        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
