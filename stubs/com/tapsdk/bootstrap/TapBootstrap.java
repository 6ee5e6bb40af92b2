package com.tapsdk.bootstrap;

import android.content.Context;

import com.tds.common.entities.TapConfig;

/** Stand-in (stubs/) for the TapTap bootstrap SDK: start-up that keeps the app context. */
public final class TapBootstrap {

    private static volatile Context appContext;

    private TapBootstrap() {
    }

    /** Keeps the application context of the config's context, for TDSUser. */
    public static void init(Context context, TapConfig config) {
        appContext = config.getAppContext().getApplicationContext();
    }

    /** The context kept by init; fails when init has not run. */
    public static Context getAppContext() {
        Context context = appContext;
        if (context == null) {
            throw new IllegalStateException("TapBootstrap.init has not been called");
        }
        return context;
    }
}
