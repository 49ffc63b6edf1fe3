/*
 * Application subclass that holds editor state shared between screens (effect lists, the chosen
 * effect, a current path) and manages app-open ads. onCreate sets the static instance, registers
 * this object for activity callbacks and for process lifecycle events, starts the Mobile Ads SDK
 * and creates the AppOpenAdManager. onActivityStarted records the latest started activity. When
 * the process comes to the foreground on devices below Android 13, onStart tries to show an
 * app-open ad over that activity. Other screens can also ask for the ad through showAppOpenAd.
 */
package com.garrebex.naturephotoeditor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import app.ads.AdError;
import app.ads.AdRequest;
import ads.FullScreenContentCallback;
import ads.LoadAdError;

import androidx.lifecycle.ProcessLifecycleOwner;

import appopen.AppOpenAd;

import com.google.android.gms.ads.MobileAds;

import initialization.InitializationListener;
import initialization.InitializationStatus;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.util.ArrayList;
import java.util.Date;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import model.EffectItem;

public class NatureApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private AppOpenAdManager appOpenAdManager;
    public ArrayList cachedItems;
    public String currentPath;
    private Activity currentActivity;
    /**
     * Set in onCreate, so getInstance returns null if it is called before the application has been
     * created.
     */
    public static NatureApplication instance;
    public EffectItem selectedEffect;
    public ArrayList recentItems;
    public ArrayList selectedItems;

    static {
        // Runs when the class is first loaded, before any instance exists. If the library is
        // missing, loading fails with UnsatisfiedLinkError.
        System.loadLibrary("ethink");
    }

    public static NatureApplication getInstance() {
        return instance;
    }

    public NatureApplication() {
        cachedItems = new ArrayList<>();
        recentItems = new ArrayList<>();
        selectedItems = new ArrayList<>();
        currentPath = "";
    }

    public ArrayList getEffects() {
        return selectedItems;
    }

    public EffectItem getSelectedEffect() {return selectedEffect;}

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    public ArrayList getRecentItems() {return recentItems;}

    public String getCurrentPath() {return currentPath;}

    public void setEffects(ArrayList selectedItems) {
        // Stores the given list itself, not a copy, so later changes through either reference show
        // up in getEffects.
        this.selectedItems = selectedItems;
    }

    public void setSelectedEffect(EffectItem selectedEffect) {this.selectedEffect = selectedEffect;}

    public void setCurrentPath(String currentPath) {this.currentPath = currentPath;}

    public interface OnAdClosedListener {
        void onAdClosed();
    }

    /**
     * isLoading stops a second request while one is in flight. isShowing stops a second show
     * before the first ad closes. loadTime is the wall-clock millisecond when the current ad
     * arrived.
     */
    private class AppOpenAdManager {
        private AppOpenAd ad;
        private boolean isLoading;
        private boolean isShowing;
        private long loadTime;

        public AppOpenAdManager() {
            ad = null;
            isLoading = false;
            isShowing = false;
            loadTime = 0L;
        }

        private boolean isAdAvailable() {
            // An ad counts only if it was loaded less than 4 hours ago. An ad loaded 3h59m ago is
            // shown, while one loaded 4h ago is treated as missing, and the next loadAd replaces
            // it.
            return this.ad != null && wasLoadTimeLessThanNHoursAgo(4L);
        }

        private void loadAd(Context context) {
            // Returns early while a load is running or a fresh ad is held, so repeated calls never
            // start parallel requests.
            if (isLoading || isAdAvailable()) {
                return;
            }
            this.isLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            AppOpenAd.load(context, context.getString(R.string.admob_open_ad), adRequest, 1, new AppOpenAd.LoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Only the loading flag is reset, so the next show attempt starts a fresh
                    // request.
                    AppOpenAdManager.this.isLoading = false;
                    Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                }

                @Override
                public void onAdLoaded(Object loadedAd) {
                    setLoadedAd((AppOpenAd) loadedAd);
                }

                public void setLoadedAd(AppOpenAd appOpenAd) {
                    AppOpenAdManager.this.ad = appOpenAd;
                    AppOpenAdManager.this.isLoading = false;
                    // The time is stamped on arrival, not at request, so the 4-hour window counts
                    // from when the ad became usable.
                    AppOpenAdManager.this.loadTime = new Date().getTime();
                    Log.d("AppOpenAdManager", "onAdLoaded.");
                }
            });
        }

        private void showAd(Activity activity) {
            // Used by the foreground trigger, where nobody waits for the ad to close, so the
            // listener does nothing.
            showAdIfAvailable(activity, new OnAdClosedListener() {
                @Override
                public void onAdClosed() {
                }
            });
        }

        private void showAdIfAvailable(final Activity activity, final OnAdClosedListener onAdClosedListener) {
            if (isShowing) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                // The listener runs before the new load starts, so a caller such as the splash
                // screen continues at once and the loaded ad is kept for a later attempt.
                onAdClosedListener.onAdClosed();
                loadAd(activity);
                return;
            }
            Log.d("AppOpenAdManager", "Will show ad.");
            this.ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The ad is dropped after one use, because each AppOpenAd is shown once, and a
                    // replacement is requested right away.
                    AppOpenAdManager.this.ad = null;
                    AppOpenAdManager.this.isShowing = false;
                    Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                    onAdClosedListener.onAdClosed();
                    loadAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failed show is handled like a dismissal, so the caller is never left
                    // waiting.
                    AppOpenAdManager.this.ad = null;
                    AppOpenAdManager.this.isShowing = false;
                    Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                    onAdClosedListener.onAdClosed();
                    loadAd(activity);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                }
            });
            // The flag is set before show(), so any call that comes in while the ad is up returns
            // at the first check.
            this.isShowing = true;
            this.ad.show(activity);
        }

        private boolean wasLoadTimeLessThanNHoursAgo(long hours) {
            // 3,600,000 ms is one hour. For 4 hours the limit is 14,400,000 ms of elapsed
            // wall-clock time since loadTime.
            return new Date().getTime() - this.loadTime < hours * 3600000;
        }
    }

    public void showAppOpenAd(Activity activity, OnAdClosedListener onAdClosedListener) {
        // appOpenAdManager is created in onCreate, so this only works after the application has
        // been created.
        appOpenAdManager.showAdIfAvailable(activity, onAdClosedListener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Keep the activity that is behind a showing ad as the current one.
        if (this.appOpenAdManager.isShowing) {
            return;
        }
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Needed for onActivityStarted to see each activity, which keeps currentActivity up to
        // date for the foreground ad.
        registerActivityLifecycleCallbacks(this);
        RxFFmpegInvoke.getInstance().setDebug(true);
        MobileAds.initialize(this, new InitializationListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        instance = this;
        // ProcessLifecycleOwner sends onStart when the app as a whole enters the foreground, not
        // once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.appOpenAdManager = new AppOpenAdManager();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);

        // On Android 13 (API 33) and above, no ad is shown on foreground entry; only explicit
        // showAppOpenAd calls show one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Uses the activity last seen in onActivityStarted.
            this.appOpenAdManager.showAd(this.currentActivity);
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
