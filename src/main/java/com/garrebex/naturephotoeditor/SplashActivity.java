/*
 * Splash screen that waits ten seconds and then lets NatureApplication show an app-open ad if one
 * is ready. It opens MainActivity and finishes itself once the ad closes or turns out to be
 * unavailable. The back button is ignored, and leaving the screen early cancels the pending step.
 */
package com.garrebex.naturephotoeditor;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.gdpr.BaseActivity;

import com.garrebex.naturephotoeditor.FirstPackage.MainActivity;

public class SplashActivity extends BaseActivity {
    NatureApplication natureApplication;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash_activity);
        this.natureApplication = NatureApplication.getInstance();
        // 10000 ms is a 10-second delay. Handler() with no argument posts to the looper of the
        // current (UI) thread; onDestroy cancels the wait.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Application application = SplashActivity.this.getApplication();
                // If the application is not a NatureApplication, no ad can be shown, so the splash
                // goes straight to the main screen.
                if (!(application instanceof NatureApplication)) {
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    SplashActivity.this.finish();
                } else {
                    ((NatureApplication) application).showAppOpenAd(SplashActivity.this, new NatureApplication.OnAdClosedListener() {
                        @Override
                        public void onAdClosed() {
                            // Runs after the ad is dismissed or fails to show, or at once when no
                            // fresh ad is held, so navigation happens on every path.
                            SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            SplashActivity.this.finish();
                        }
                    });
                }
            }
        }, 10000L);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending runnable and message on this handler, so the delayed
        // navigation cannot fire on a destroyed activity.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The empty override stops the back button from leaving the splash screen during the wait.
     */
    @Override
    public void onBackPressed() {}
}
