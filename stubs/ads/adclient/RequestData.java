/* Stand-in for the Google Mobile Ads SDK (not served): ads never fill. */
package adclient;

/** A built ad request. */
public class RequestData {
    public final RequestParams params;

    public RequestData(RequestParams params, Object searchParams) {
        this.params = params;
    }
}
