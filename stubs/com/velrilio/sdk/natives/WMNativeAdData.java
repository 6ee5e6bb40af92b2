// Stand-in (stubs/) for the mediation SDK's native ad data, written from its callers only.
package com.velrilio.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;

import java.util.List;

public interface WMNativeAdData {

    void setMediaListener(NativeADMediaListener listener);

    View getExpressAdView();

    boolean isExpressAd();

    void setInteractionListener(NativeAdInteractionListener listener);

    void bindMediaView(Context context, ViewGroup mediaView);

    void connectAdToView(Activity activity, WMNativeAdContainer clickableContainer, WMNativeAdRender adRender);

    void bindImageViews(Context context, List<ImageView> imageViews, int logoLayoutId);

    void bindViewForInteraction(Context context, View container, List<View> clickViews, List<View> creativeViews,
            View dislikeView);

    void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback);

    void setDownloadListener(AppDownloadListener listener);

    int getAdPatternType();

    String getCTAText();

    int getInteractionType();

    String getTitle();

    String getDesc();

    void startVideo();

    void pauseVideo();

    void resumeVideo();

    void stopVideo();

    boolean isNativeDrawAd();

    void render();

    void destroy();

    Bitmap getAdLogo();

    String getIconUrl();

    View getAdChoice();

    int getNetworkId();

    interface NativeADMediaListener {
        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();

        void onVideoError(WindMillError error);
    }

    interface NativeAdInteractionListener {
        void onADClicked(AdInfo adInfo);

        void onADExposed(AdInfo adInfo);

        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);
    }

    interface DislikeInteractionCallback {
    }

    interface AppDownloadListener {
    }
}
