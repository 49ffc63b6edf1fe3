/* Stand-in for the Google Mobile Ads SDK (not served): ads never fill. */
package com.google.android.gms.ads;

import android.content.Context;

import app.ads.NoFill;
import initialization.InitializationListener;
import initialization.InitializationStatus;

public class MobileAds {
    public static void initialize(Context context, InitializationListener listener) {
        NoFill.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
