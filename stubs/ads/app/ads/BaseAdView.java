/* Stand-in for the Google Mobile Ads SDK (not served): ads never fill. */
package app.ads;

import adclient.RequestData;
import ads.LoadAdError;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view: every load ends in "no fill" through its AdCallback. */
public abstract class BaseAdView extends FrameLayout {
    public final Delegate delegate = new Delegate();
    private AdCallback adListener;
    private String adUnitId;
    private AdSize adSize;

    public BaseAdView(Context context, int type) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {this.adUnitId = adUnitId;}

    public void setAdSize(AdSize adSize) {this.adSize = adSize;}

    public void setAdListener(AdCallback adListener) {this.adListener = adListener;}

    /**
     * Unlike the Google Mobile Ads SDK, nothing is fetched from the network, and the unit id and
     * size set above are never read.
     */
    public void loadAd(AdRequest request) {
        delegate.loadAd(request.getRequest());
    }

    public void pause() {delegate.pause();}

    public void resume() {}

    public void destroy() {delegate.destroy();}

    /** The SDK's banner client. */
    public final class Delegate {
        private final VideoController videoController = new VideoController();

        public void loadAd(RequestData request) {
            NoFill.post(() -> {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(NoFill.CODE, NoFill.MESSAGE, "com.google.android.gms.ads"));
                }
            });
        }

        public void pause() {}

        public void destroy() {}

        public VideoController getVideoController() {return videoController;}
    }
}
