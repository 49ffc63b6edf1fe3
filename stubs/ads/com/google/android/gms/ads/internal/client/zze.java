/* Stand-in for the Google Mobile Ads SDK (not served): ads never fill. */
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;

/** The SDK's error parcel: code, message, domain and cause. */
public final class zze {
    public final int code;
    public final String message;
    public final String domain;
    public final zze cause;

    public zze(int code, String message, String domain, zze cause, IBinder binder) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }
}
