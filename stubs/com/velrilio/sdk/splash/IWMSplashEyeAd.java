// Stand-in (stubs/) for the mediation SDK's splash mini-window ad, written from its callers only.
package com.velrilio.sdk.splash;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public interface IWMSplashEyeAd {

    WMSplashEyeAdListener getSplashEyeAdListener();

    void show(Context context, Rect splashEyeRect, WMSplashEyeAdListener listener);

    int[] getSuggestedSize(Context context);

    View getSplashView();

    void onFinished();

    void destroy();
}
