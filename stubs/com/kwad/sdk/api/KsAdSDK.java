// Stand-in (stubs/) for the Kuaishou ad SDK entry point, written from its callers only.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {

    /** Set only by tests: when true, init reports failure. */
    public static boolean initFails = false;

    private KsAdSDK() {
    }

    /**
     * Starts the network. Returns false when it fails, else true.
     */
    public static boolean init(Context context, SdkConfig sdkConfig) {
        if (initFails) {
            return false;
        }
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }
}
