/*
 * Keeps one shared interstitial ad and shows it on request, always telling a close listener when
 * the caller may go on, whether or not an ad appeared. getInstance creates the single object on
 * first use. loadAd fills interstitialAd in the background, and showInterstitial uses it up: the
 * field is cleared once the ad is on screen, and a new load starts when the user dismisses it.
 * Until a load has succeeded, showInterstitial only calls the listener.
 */
package com.garrebex.naturephotoeditor;

import android.app.Activity;

import app.ads.AdError;
import app.ads.AdRequest;
import ads.FullScreenContentCallback;
import ads.LoadAdError;

import interstitial.InterstitialAd;
import interstitial.InterstitialLoadCallback;

public class AdManager {
    public static AdManager instance;
    public InterstitialAd interstitialAd;
    /**
     * Holds the listener from the latest showInterstitial call. The ad callbacks read this field
     * when they fire, so a newer call changes which listener they notify.
     */
    public AdCloseListener callback;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * On success, any held ad is replaced. On failure, the field is cleared, so showInterstitial calls the
     * listener straight away.
     */
    public void loadAd(Activity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource, and the result arrives later through the
        // callback, so interstitialAd stays as it was until then.
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial), adRequest, new InterstitialLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdManager.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(Object loadedAd) {
                setLoadedAd((InterstitialAd) loadedAd);
            }

            public void setLoadedAd(InterstitialAd loadedInterstitialAd) {
                AdManager.this.interstitialAd = loadedInterstitialAd;
            }
        });
    }

    /**
     * Either displays the held ad and notifies the listener on dismissal or show failure, or
     * notifies it at once when no ad is held.
     */
    public void showInterstitial(Activity activity, AdCloseListener adCloseListener) {
        this.callback = adCloseListener;
        if (this.interstitialAd != null) {
            this.interstitialAd.show(activity);
            this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The next ad is requested first, so it can load while the listener's work
                    // runs.
                    AdManager.this.loadAd(activity);
                    if (AdManager.this.callback != null) {
                        AdManager.this.callback.onAdClosed();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // interstitialAd is left unchanged here, so the next showInterstitial tries the same ad
                    // again.
                    if (AdManager.this.callback != null) {
                        AdManager.this.callback.onAdClosed();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing the field once the ad is visible stops a second call from showing
                    // the same ad again.
                    AdManager.this.interstitialAd = null;
                }
            });
            return;
        }
        // No ad is held, so the listener runs synchronously inside this call.
        if (this.callback != null) {
            this.callback.onAdClosed();
        }
    }

    public interface AdCloseListener {
        void onAdClosed();
    }
}
