/* Stand-in for the Google Mobile Ads SDK (not served): ads never fill. */
package ads;

import app.ads.AdError;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
