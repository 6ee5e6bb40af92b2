package com.tapsdk.tapad;

import android.app.Activity;

/** Stand-in (stubs/) for the TapTap ads SDK: hands out ad loaders. */
public final class TapAdManager {

    private static final TapAdManager INSTANCE = new TapAdManager();

    private TapAdManager() {
    }

    public static TapAdManager get() {
        return INSTANCE;
    }

    public TapAdNative createAdNative(Activity activity) {
        return new TapAdNative(activity);
    }
}
