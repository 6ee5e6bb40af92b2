// Stand-in (stubs/) for the Kuaishou ad SDK: the splash ad its load manager hands back.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * One plain "AD" view. Once the view is handed out it reports onAdShowStart, and about three
 * seconds later onAdShowEnd; a click reports onAdClicked.
 */
class StandInSplashScreenAd implements KsSplashScreenAd {

    private static final long SHOW_MILLIS = 3000L;

    private SplashScreenAdInteractionListener listener;
    private View view;

    @Override
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        this.listener = listener;
        if (view == null) {
            View textView = StandInDrawAd.plainView(context);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StandInSplashScreenAd.this.listener != null) {
                        StandInSplashScreenAd.this.listener.onAdClicked();
                    }
                }
            });
            view = textView;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (StandInSplashScreenAd.this.listener != null) {
                        StandInSplashScreenAd.this.listener.onAdShowStart();
                    }
                }
            });
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (StandInSplashScreenAd.this.listener != null) {
                        StandInSplashScreenAd.this.listener.onAdShowEnd();
                    }
                }
            }, SHOW_MILLIS);
        }
        return view;
    }

    @Override
    public boolean showSplashMiniWindowIfNeeded(Context context, SplashScreenAdInteractionListener listener, Rect rect) {
        // No mini-window in the stand-in.
        return false;
    }
}
