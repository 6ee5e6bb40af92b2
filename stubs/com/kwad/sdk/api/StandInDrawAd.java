// Stand-in (stubs/) for the Kuaishou ad SDK: the draw ad its load manager hands back.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.kwad.sdk.api.model.AdExposureFailedReason;

/**
 * One plain "AD" view; it reports onAdShow when it is attached to a window, and a click on it
 * reports onAdClicked.
 */
class StandInDrawAd implements KsDrawAd {

    private static final int MATERIAL_TYPE = 1;
    private static final int INTERACTION_TYPE = 1;

    private final int ecpm;
    private AdInteractionListener listener;
    private View drawView;

    StandInDrawAd(int ecpm) {
        this.ecpm = ecpm;
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getDrawView(Context context) {
        if (drawView == null) {
            View view = plainView(context);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            drawView = view;
        }
        return drawView;
    }

    @Override
    public int getMaterialType() {
        return MATERIAL_TYPE;
    }

    @Override
    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    @Override
    public int getECPM() {
        return ecpm;
    }

    @Override
    public void setBidEcpm(int ecpm) {
    }

    @Override
    public void reportAdExposureFailed(int reason, AdExposureFailedReason failedReason) {
        // Nothing to report to here.
    }

    /** The one plain view of a Kuaishou stand-in ad. */
    static TextView plainView(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setTextSize(32);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.DKGRAY);
        return view;
    }
}
