// Stand-in (stubs/) for the Kuaishou ad SDK load manager, written from its callers only.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {

    /** Set only by tests: ads loadDrawAd hands back instead of its own (an empty list = no ads). */
    public static List<KsDrawAd> drawAds = null;

    /** Set only by tests: when true, both loads report an error instead of an ad. */
    public static boolean noFill = false;

    private static final int NO_AD_CODE = 1;
    private static final String NO_AD_MESSAGE = "no ad";
    private static final int ECPM_STEP = 100;

    /**
     * Hands back as many draw ads as the scene asks for (at least one), with decreasing ECPMs.
     */
    public void loadDrawAd(KsScene scene, final DrawAdListener listener) {
        final boolean fail = noFill;
        final List<KsDrawAd> ads = new ArrayList<>();
        if (drawAds != null) {
            ads.addAll(drawAds);
        } else {
            int count = Math.max(1, scene.getAdNum());
            for (int i = 0; i < count; i++) {
                ads.add(new StandInDrawAd((count - i) * ECPM_STEP));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    listener.onError(NO_AD_CODE, NO_AD_MESSAGE);
                } else {
                    listener.onDrawAdLoad(ads);
                }
            }
        });
    }

    public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
        final boolean fail = noFill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    listener.onError(NO_AD_CODE, NO_AD_MESSAGE);
                } else {
                    listener.onRequestResult(1);
                    listener.onSplashScreenAdLoad(new StandInSplashScreenAd());
                }
            }
        });
    }

    public interface DrawAdListener {
        void onError(int code, String message);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String message);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    }
}
