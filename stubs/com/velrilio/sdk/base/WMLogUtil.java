// Stand-in (stubs/) for the mediation SDK's logger, written from its callers only.
package com.velrilio.sdk.base;

import android.util.Log;

public final class WMLogUtil {

    public static final String TAG = "WMAdapter";

    private WMLogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
