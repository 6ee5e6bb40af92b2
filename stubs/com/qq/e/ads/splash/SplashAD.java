package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in (stubs/) for the Youlianghui (GDT) ads SDK: a splash ad that shows as one view in the
 * given container and is dismissed after a few seconds, reported once.
 */
public class SplashAD {

    /** When true, fetchAndShowIn reports no ad instead of showing one. Set only by tests. */
    public static boolean noFill = false;

    private static final int NO_FILL_CODE = 204;
    private static final long SHOW_MILLIS = 3000;
    private static final long VALID_MILLIS = 30 * 60 * 1000;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private boolean dismissed;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /** Reports on the main thread: loaded, shown and exposed, then dismissed; or no ad. */
    public void fetchAndShowIn(ViewGroup container) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (noFill) {
                listener.onNoAD(new AdError(NO_FILL_CODE, "no ad for position " + posId));
                return;
            }
            listener.onADLoaded(System.currentTimeMillis() + VALID_MILLIS);
            TextView view = new TextView(context);
            view.setText("AD");
            view.setTextColor(Color.WHITE);
            view.setTextSize(24);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.rgb(200, 80, 0));
            view.setOnClickListener(v -> listener.onADClicked());
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            listener.onADExposure();
            handler.postDelayed(this::dismiss, SHOW_MILLIS);
        });
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        listener.onADDismissed();
    }
}
