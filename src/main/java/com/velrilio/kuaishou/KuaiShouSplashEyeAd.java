/*
 * Shows a splash ad's mini window through KsSplashScreenAd. Clicks are forwarded to the splash
 * adapter, and an end or a skip is forwarded to the WMSplashEyeAdListener passed to show. show
 * stores that listener, works out a target rectangle, and keeps the interaction listener it builds
 * in a field. destroy clears those references, detaches the view given to setSplashView from its
 * parent, and drops the ad.
 */
package com.velrilio.kuaishou;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.velrilio.sdk.custom.WMCustomSplashAdapter;
import com.velrilio.sdk.splash.IWMSplashEyeAd;
import com.velrilio.sdk.splash.WMSplashEyeAdListener;

public class KuaiShouSplashEyeAd implements IWMSplashEyeAd {
    /**
     * Set by show and read by the callbacks at event time, so clearing it in destroy silences
     * later callbacks.
     */
    protected WMSplashEyeAdListener mSplashEyeAdListener;
    private View splashView;
    private WMCustomSplashAdapter mAdAdapter;
    private KsSplashScreenAd splashAD;

    public KuaiShouSplashEyeAd(WMCustomSplashAdapter adAdapter, KsSplashScreenAd splashAD) {
        mAdAdapter = adAdapter;
        this.splashAD = splashAD;
    }

    public void setSplashView(View view) {
        this.splashView = view;
    }

    @Override
    public WMSplashEyeAdListener getSplashEyeAdListener() {
        return mSplashEyeAdListener;
    }

    @Override
    public void show(Context context, Rect splashEyeRect, WMSplashEyeAdListener listener) {
        try {
            mSplashEyeAdListener = listener;
            Rect rect = splashEyeRect;
            // When the caller gives no rectangle, a default one sits at the right edge: a quarter
            // of the screen width wide, 16/9 of that width tall, with its bottom at 83% of the
            // screen height. For a 1080x2340 screen this gives right 1080, left 810, bottom 1942
            // and top 1462.
            if (rect == null) {

                rect = new Rect();
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                rect.right = displayMetrics.widthPixels;
                rect.left = rect.right - (displayMetrics.widthPixels / 4);
                rect.bottom = (int) (displayMetrics.heightPixels * 0.83F);
                rect.top = rect.bottom - (displayMetrics.widthPixels / 4 * 16 / 9);
            }


            if (splashAD != null) {
                // Kept in a field so that destroy can drop it. With a null ad nothing is requested
                // and no callback fires.
                this.listener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {

                    @Override
                    public final void onAdClicked() {
                        if (mAdAdapter != null) {
                            mAdAdapter.callSplashAdClick();
                        }
                    }

                    @Override
                    public final void onAdShowError(int code, String extra) {

                    }

                    @Override
                    public final void onAdShowEnd() {
                        if (mSplashEyeAdListener != null) {
                            // A normal end and a skip both report dismissal with true; only a
                            // thrown error reports false.
                            mSplashEyeAdListener.onAdDismiss(true);
                        }
                    }

                    @Override
                    public final void onAdShowStart() {

                    }

                    @Override
                    public final void onSkippedAd() {
                        if (mSplashEyeAdListener != null) {

                            mSplashEyeAdListener.onAdDismiss(true);

                        }
                    }

                    @Override
                    public final void onDownloadTipsDialogShow() {

                    }

                    @Override
                    public final void onDownloadTipsDialogDismiss() {

                    }

                    @Override
                    public final void onDownloadTipsDialogCancel() {

                    }
                };
                splashAD.showSplashMiniWindowIfNeeded(context, this.listener, rect);
            }


        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // Any failure while showing is reported as a dismissal with false, including a null
            // context when no rectangle was given.
            if (mSplashEyeAdListener != null) {
                mSplashEyeAdListener.onAdDismiss(false);
            }

        }
    }

    @Override
    public int[] getSuggestedSize(Context context) {
        return null;
    }

    @Override
    public View getSplashView() {
        return splashView;
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void destroy() {
        try {
            // Cleared first, so callbacks that arrive later find no listener to call.
            mSplashEyeAdListener = null;
            if (splashView != null) {
                // Detaches the view only while it is still attached, then drops the reference, so
                // getSplashView returns null afterwards.
                if (splashView.getParent() != null) {
                    ViewGroup vp = (ViewGroup) splashView.getParent();
                    vp.removeView(splashView);
                }
                splashView = null;
            }

            splashAD = null;
            listener = null;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    /**
     * The interaction listener built by show; it is null before show is called and after destroy.
     */
    private KsSplashScreenAd.SplashScreenAdInteractionListener listener;
}
