package com.tapsdk.tapad;

import android.content.Context;

/** Stand-in (stubs/) for the TapTap ads SDK: start of the network, which needs nothing here. */
public final class TapAdSdk {

    private TapAdSdk() {
    }

    public static void init(Context context, TapAdConfig adConfig) {
    }
}
