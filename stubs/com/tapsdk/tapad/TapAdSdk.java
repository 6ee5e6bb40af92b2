package com.tapsdk.tapad;

import android.content.Context;

/** Stand-in (stubs/) for the TapTap ads SDK: start of the network; keeps the config. */
public final class TapAdSdk {

    private static volatile TapAdConfig config;

    private TapAdSdk() {
    }

    public static void init(Context context, TapAdConfig adConfig) {
        config = adConfig;
    }
}
