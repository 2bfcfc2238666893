package com.solvirio.lightingcolor.common;

import android.content.Context;

import app.injection.AppComponent;
import app.injection.AppComponentImpl;
import app.edge.core.util.FontOverride;
import c.f.a.g_2;

import d.a.b_2;
import d.a.c_2;

public class App extends c_2 {
    /**
     * Set in onCreate, which runs before any service starts, so VisualizerService can build its
     * intent with it.
     */
    public static Context appContext;

    @Override
    protected b_2<? extends c_2> a() {
        AppComponent.Builder builder = AppComponentImpl.builder();
        builder.setApp(this);
        return builder.build();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        b.p.a_2.l(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        g_2.c(this).a();

        // Runs after super.onCreate(), so the base context is already attached.
        FontOverride.setDefaultFont(getApplicationContext(), "SERIF", "font/Heebo_Regular.ttf");
    }
}
