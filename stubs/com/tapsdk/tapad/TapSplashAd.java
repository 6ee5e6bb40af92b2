package com.tapsdk.tapad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in (stubs/) for the TapTap ads SDK: a loaded splash ad. It shows as one full-screen view;
 * a tap reports a skip, otherwise it times out after a few seconds. Only the first end is reported.
 */
public class TapSplashAd {

    private static final long SHOW_MILLIS = 3000;

    private AdInteractionListener listener;
    private boolean ended;

    TapSplashAd() {
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        TextView view = new TextView(activity);
        view.setText("AD · Skip");
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0, 120, 200));
        view.setOnClickListener(v -> end(true));
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler(Looper.getMainLooper()).postDelayed(() -> end(false), SHOW_MILLIS);
    }

    private void end(boolean skipped) {
        if (ended) {
            return;
        }
        ended = true;
        if (listener == null) {
            return;
        }
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }

    public interface AdInteractionListener {

        void onAdSkip();

        void onAdTimeOver();
    }
}
