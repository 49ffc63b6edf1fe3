/*
 * Builds clients for the public sign-in API as SignInClientImpl instances, passing the looper,
 * settings, connection callbacks and a bundle derived from the client settings.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.signin.internal.SignInClientImpl;

import app.api.ServiceApi;
import app.api.ServiceClient;
import app.common.ClientSettings;

final class SignInClientBuilder extends ServiceApi.ClientBuilder {
    @Override
    public final ServiceApi.ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ServiceClient.ConnectionCallbacks callbacks, ServiceClient.ConnectionFailedListener connectionFailedListener) {
        // Non-null options of any other type throw ClassCastException here.
        SignInOptions opts = (SignInOptions) options;

        return new SignInClientImpl(context, looper, true, clientSettings,
                SignInClientImpl.createBundleFromClientSettings(clientSettings), callbacks, connectionFailedListener);
    }
}
