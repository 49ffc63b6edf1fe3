/* Stand-in for the Google Mobile Ads SDK (not served): ads never fill. */
package app.ads;

/** The load error the banner's AdCallback receives. */
public class AdError2 extends AdError {
    public AdError2(int code, String message, String domain) {
        super(code, message, domain);
    }
}
