/*
 * Adapts a KsDrawAd express draw ad to the WMNativeAdData interface. The constructor registers one
 * interaction listener on the draw ad. That listener forwards clicks and exposures to the
 * registered NativeAdInteractionListener and to the adapter, and forwards video events to the
 * media listener. The setters only store listeners in fields, and the callbacks read those fields
 * when each event fires. The ad's own view comes from getExpressAdView, and render reports that
 * view's size.
 */
package com.velrilio.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kwad.sdk.api.KsDrawAd;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMLogUtil;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.natives.WMNativeAdContainer;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRender;

import java.util.List;

public class KuaiShouExpressDrawAdData implements WMNativeAdData {

    /**
     * Lets the anonymous listener pass this data object to the adapter, because inside the
     * listener "this" would refer to the listener itself.
     */
    private WMNativeAdData adData = this;
    private Context mContext;
    private KsDrawAd mKsDrawAd;
    private WMCustomNativeAdapter mAdAdapter;


    public KuaiShouExpressDrawAdData(Context context, KsDrawAd ksDrawAd, WMCustomNativeAdapter adAdapter) {
        mContext = context;
        mKsDrawAd = ksDrawAd;
        mAdAdapter = adAdapter;
        if (mKsDrawAd != null) {
            // Registered only once, here; if no draw ad is given, no callbacks are wired. The
            // callbacks read the listener fields when each event fires, so listeners set after
            // construction still receive events.
            mKsDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    WMLogUtil.d(WMLogUtil.TAG, "----------onAdClicked-----------");
                    // The interaction listener is told first and the adapter second; the listener
                    // call also needs the adapter, because it supplies the ad info.
                    if (adInteractionListener != null && adAdapter != null) {
                        adInteractionListener.onADClicked(adAdapter.getAdInFo());
                    }
                    if (adAdapter != null) {
                        adAdapter.callNativeAdClick(adData);
                    }
                }

                @Override
                public void onAdShow() {
                    WMLogUtil.d(WMLogUtil.TAG, "---------------onAdShow-----------");
                    if (adInteractionListener != null && adAdapter != null) {
                        adInteractionListener.onADExposed(adAdapter.getAdInFo());
                    }
                    if (adAdapter != null) {
                        adAdapter.callNativeAdShow(adData);
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    WMLogUtil.d(WMLogUtil.TAG, "onVideoPlayStart");
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoStart();
                    }
                }

                @Override
                public void onVideoPlayPause() {
                    WMLogUtil.d(WMLogUtil.TAG, "onVideoPlayPause");
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoPause();
                    }
                }

                @Override
                public void onVideoPlayResume() {
                    WMLogUtil.d(WMLogUtil.TAG, "onVideoPlayResume");
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoResume();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    WMLogUtil.d(WMLogUtil.TAG, "onVideoPlayComplete");
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoCompleted();
                    }
                }

                @Override
                public void onVideoPlayError() {
                    WMLogUtil.d(WMLogUtil.TAG, "onVideoPlayError");
                    if (nativeADMediaListener != null) {
                        // The SDK callback carries no detail, so every play error is mapped to the
                        // shared ERROR_AD_PLAY code.
                        nativeADMediaListener.onVideoError(WindMillError.ERROR_AD_PLAY);
                    }
                }
            });
        }
    }


    @Override
    public void setMediaListener(NativeADMediaListener listener) {
        // A null listener is ignored, and any listener set earlier is kept.
        if (listener != null) {
            nativeADMediaListener = listener;
        }
    }

    @Override
    public View getExpressAdView() {
        // Asks the draw ad for its view, with the stored context, on each call; returns null when
        // no draw ad was given.
        return mKsDrawAd != null ? mKsDrawAd.getDrawView(mContext) : null;
    }

    @Override
    public boolean isExpressAd() {
        return true;
    }

    @Override
    public void setInteractionListener(NativeAdInteractionListener interactionListener) {
        if (interactionListener != null) {
            adInteractionListener = interactionListener;
        }
    }

    @Override
    public void bindMediaView(Context context, ViewGroup mediaView) {

    }

    @Override
    public void connectAdToView(Activity activity, WMNativeAdContainer clickableContainer, WMNativeAdRender adRender) {

    }

    @Override
    public void bindImageViews(Context context, List<ImageView> imageViews, int logoLayoutId) {

    }

    @Override
    public void bindViewForInteraction(Context context, View container, List<View> list, List<View> views, View dislikeView) {

    }

    @Override
    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        if (callback != null) {
            // As with the other setters, a null callback leaves the earlier one in place.
            dislikeInteractionCallback = callback;
        }
    }

    @Override
    public void setDownloadListener(AppDownloadListener downloadListener) {

    }

    @Override
    public int getAdPatternType() {
        // Maps the draw ad's material type to this SDK's pattern value: 2 stays 2, 3 stays 3 and 1
        // becomes 4. Any other type, or a missing ad, gives 0.
        if (mKsDrawAd != null) {
            if (mKsDrawAd.getMaterialType() == 2) {
                return 2;
            } else if (mKsDrawAd.getMaterialType() == 3) {
                return 3;
            } else if (mKsDrawAd.getMaterialType() == 1) {
                return 4;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public String getCTAText() {
        return "";
    }

    @Override
    public int getInteractionType() {
        // Interaction types 1 and 2 pass through unchanged; any other value, or a missing ad,
        // becomes 0.
        if (mKsDrawAd != null) {
            final int interactionType = mKsDrawAd.getInteractionType();
            if (interactionType == 1) {
                return 1;
            } else if (interactionType == 2) {
                return 2;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public String getTitle() {
        return "";

    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public void startVideo() {

    }

    @Override
    public void pauseVideo() {

    }

    @Override
    public void resumeVideo() {

    }

    @Override
    public void stopVideo() {

    }

    @Override
    public boolean isNativeDrawAd() {
        return true;
    }

    @Override
    public void render() {
        // Reports render success only when the listener, the ad and the adapter are all present;
        // otherwise nothing is reported. Width and height are read from the view as returned, so a
        // view that has not been laid out yet reports 0 for both.
        if (adInteractionListener != null && mKsDrawAd != null && mAdAdapter != null) {
            View feedView = mKsDrawAd.getDrawView(mContext);
            adInteractionListener.onADRenderSuccess(mAdAdapter.getAdInFo(), feedView, feedView.getWidth(), feedView.getHeight());
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    public KsDrawAd getKsDrawAd() {
        return mKsDrawAd;
    }

    @Override
    public View getAdChoice() {
        return null;
    }

    @Override
    public int getNetworkId() {
        // The network id is the adapter's channel id, or 0 when there is no adapter.
        return mAdAdapter != null ? mAdAdapter.getChannelId() : 0;
    }


    /**
     * Set by the setters above and read by the callbacks registered in the constructor; each stays
     * null until its setter receives a non-null value.
     */
    private NativeAdInteractionListener adInteractionListener;
    private NativeADMediaListener nativeADMediaListener;
    private DislikeInteractionCallback dislikeInteractionCallback;
}
