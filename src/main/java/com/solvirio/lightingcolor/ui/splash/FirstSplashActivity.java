/*
 * First launch screen that starts the ad SDK, loads an app-open ad and an interstitial, then hands
 * off to SplashActivity. onCreate initializes AdMob, builds an AppOpenManager on the application
 * and starts both loads. The listener moves on to SplashActivity when the open ad fails or is
 * clicked.
 */
package com.solvirio.lightingcolor.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lantatix.controlad.admob.AdLifecycleListener;
import com.lantatix.controlad.admob.AdMobInitializer;
import com.lantatix.controlad.admob.AppOpenManager;
import com.lantatix.controlad.admob.InterstitialAdManager;
import com.solvirio.lightingcolor.R;

public class FirstSplashActivity extends Activity {
    private AppOpenManager appOpenManager;

    private void loadAppOpenAd() {
        appOpenManager.loadOpenAd(getString(R.string.admob_id_open_app), new AdLifecycleListener() {
            // A successful load leads to no navigation from this listener.
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
                // finish removes this screen, so back from SplashActivity does not return here.
                Intent intent = new Intent(FirstSplashActivity.this, SplashActivity.class);
                FirstSplashActivity.this.startActivity(intent);
                FirstSplashActivity.this.finish();
            }

            @Override
            public void onAdClicked() {
                Intent intent = new Intent(FirstSplashActivity.this, SplashActivity.class);
                FirstSplashActivity.this.startActivity(intent);
                FirstSplashActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_splash_activity);
        AdMobInitializer.INSTANCE.initialize(this);
        // Built before loadAppOpenAd, which reaches it through the field.
        appOpenManager = new AppOpenManager(getApplication());
        loadAppOpenAd();
        InterstitialAdManager.INSTANCE.loadInterstitial(this, this.getString(R.string.admob_id_full));
    }
}
