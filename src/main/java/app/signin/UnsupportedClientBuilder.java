/*
 * Client builder for the internal sign-in API that never yields a client: buildClient rejects null
 * options through checkNotNull and otherwise throws a NullPointerException with throw null.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.signin.internal.SignInClientImpl;

import app.api.ServiceApi;
import app.api.ServiceClient;
import app.common.ClientSettings;

final class UnsupportedClientBuilder extends ServiceApi.ClientBuilder {
    @Override
    public final ServiceApi.ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ServiceClient.ConnectionCallbacks callbacks, ServiceClient.ConnectionFailedListener connectionFailedListener) {
        Preconditions.checkNotNull(options);

        // The value read here is discarded.
        int ignored = SignInClientImpl.M;
        throw null;
    }
}
