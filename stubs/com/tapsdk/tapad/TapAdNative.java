package com.tapsdk.tapad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stand-in (stubs/) for the TapTap ads SDK: loads splash ads for one activity. */
public class TapAdNative {

    /** When true, loadSplashAd reports no fill instead of an ad. Set only by tests. */
    public static boolean noFill = false;

    private static final int NO_FILL_CODE = 204;

    private final Activity activity;

    TapAdNative(Activity activity) {
        this.activity = activity;
    }

    /** Reports on the main thread: a new splash ad, or an error when noFill is set. */
    public void loadSplashAd(AdRequest request, SplashAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                listener.onError(NO_FILL_CODE, "no ad for space " + request.spaceId);
            } else {
                listener.onSplashAdLoad(new TapSplashAd());
            }
        });
    }

    public interface SplashAdListener {

        void onError(int code, String message);

        void onSplashAdLoad(TapSplashAd ad);
    }
}
