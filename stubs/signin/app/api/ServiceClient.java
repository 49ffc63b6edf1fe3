/* Stand-in for the Google Play services client (com.google.android.gms.common.api.GoogleApiClient,
   not served): only the two listener types a client builder is handed. */
package app.api;

public interface ServiceClient {

    /** Told when the client connects or is suspended. */
    interface ConnectionCallbacks {
    }

    /** Told when the client fails to connect. */
    interface ConnectionFailedListener {
    }
}
