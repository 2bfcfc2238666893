/*
 * Application entry point that builds the dependency-injection component and installs MultiDex in
 * attachBaseContext. In onCreate it stores the application context in a static field, initializes
 * Hawk storage so later settings reads work, and replaces the default serif font.
 */
package com.solvirio.lightingcolor.common;

import android.content.Context;

import app.injection.AppComponent;
import app.injection.AppComponentImpl;
import app.edge.core.util.FontOverride;

import androidx.multidex.MultiDex;

import com.orhanobut.hawk.Hawk;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

public class App extends DaggerApplication {
    /**
     * Null until onCreate runs; set once to the application context, not to an activity.
     */
    public static Context appContext;

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        AppComponent.Builder builder = AppComponentImpl.builder();
        builder.setApp(this);
        return builder.build();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        Hawk.init(this).build();

        FontOverride.setDefaultFont(getApplicationContext(), "SERIF", "font/Heebo_Regular.ttf");
    }
}
