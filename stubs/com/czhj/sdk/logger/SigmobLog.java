// Stand-in (stubs/) for the mediation SDK's second logger, written from its callers only.
package com.czhj.sdk.logger;

import android.util.Log;

public final class SigmobLog {

    private static final String TAG = "SigmobLog";

    private SigmobLog() {
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
