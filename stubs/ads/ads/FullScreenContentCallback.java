/* Stand-in for the Google Mobile Ads SDK (not served): ads never fill. */
package ads;

import app.ads.AdError;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    public void onAdShowedFullScreenContent() {}
}
