/* Stand-in for the Google Play services API descriptor (com.google.android.gms.common.api.Api, not
   served): names an API and holds the builder of its client and the key the client is found by. */
package app.api;

import android.content.Context;
import android.os.Looper;

import app.common.ClientSettings;

public final class ServiceApi {

    private final String name;
    private final ClientBuilder clientBuilder;
    private final ClientKey clientKey;

    public ServiceApi(String name, ClientBuilder clientBuilder, ClientKey clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    /** Identifies the client of one API. */
    public static final class ClientKey {
    }

    /** Builds the connected client of an API. */
    public abstract static class ClientBuilder {
        public abstract ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings,
                Object options, ServiceClient.ConnectionCallbacks callbacks,
                ServiceClient.ConnectionFailedListener connectionFailedListener);
    }

    /** A client of an API. */
    public interface ApiClient {
    }

    /** The options an API is used with. */
    public interface ApiOptions {
    }
}
