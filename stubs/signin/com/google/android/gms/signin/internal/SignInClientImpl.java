/* Stand-in for the Google sign-in client (play-services-base, not served): it is built but never
   connects, as the sign-in service is not there. */
package com.google.android.gms.signin.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import app.api.ServiceApi;
import app.api.ServiceClient;
import app.common.ClientSettings;

public class SignInClientImpl implements ServiceApi.ApiClient {

    /** Read by the internal sign-in builder, which uses no value of it. */
    public static final int M = 0;

    public SignInClientImpl(Context context, Looper looper, boolean requireClientSettings, ClientSettings clientSettings,
            Bundle options, ServiceClient.ConnectionCallbacks callbacks,
            ServiceClient.ConnectionFailedListener connectionFailedListener) {
    }

    public static Bundle createBundleFromClientSettings(ClientSettings clientSettings) {
        return new Bundle();
    }
}
