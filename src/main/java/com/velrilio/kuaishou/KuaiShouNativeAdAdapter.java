/*
 * Connects the mediation host to Kuaishou draw express ads. Each loadAd reads the code id from
 * serverExtra and builds a fresh draw ad whose listener reports success or failure back through
 * the host callbacks. isReady, destroy and notifyBiddingResult pass through to the most recent ad,
 * and they do nothing, or report not ready, before the first load.
 */
package com.velrilio.kuaishou;

import android.content.Context;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.natives.WMNativeAdData;

import java.util.List;
import java.util.Map;

/**
 * The mediation SDK's native adapter for Kuaishou draw ads.
 */
public class KuaiShouNativeAdAdapter extends WMCustomNativeAdapter {

    /** serverExtra key of the Kuaishou code id. */
    public static final String KEY_PLACEMENT_ID = "placementId";

    /**
     * This stays null until the first loadAd, and each later load replaces it with a new ad
     * object.
     */
    private KuaiShouNativeAd nativeAd;

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        // A missing id becomes "null", which the draw ad reports as a load failure.
        Object codeId = serverExtra != null ? serverExtra.get(KEY_PLACEMENT_ID) : null;
        nativeAd = new KuaiShouNativeDrawExpressAd(context, this, new KuaiShouNativeAd.AdListener() {
            @Override
            public void onNativeAdLoadSuccess(List<WMNativeAdData> adDataList, String price) {
                // The bidding price goes to the host before the ad list, and KuaiShouAdapterTest
                // expects "price" to be logged before "ads".
                callLoadBiddingSuccess(price);
                callLoadSuccess(adDataList);
            }

            @Override
            public void onNativeAdFailToLoad(WMAdapterError error) {
                callLoadFail(error);
            }
        });
        // String.valueOf makes text of whatever object is stored under the key, so a non-string id
        // also reaches the draw ad as text.
        nativeAd.loadAd(String.valueOf(codeId), localExtra, serverExtra);
    }

    @Override
    public boolean isReady() {
        return nativeAd != null && nativeAd.isReady();
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void notifyBiddingResult(boolean win, String price) {
        if (nativeAd != null) {
            nativeAd.notifyBiddingResult(win, price);
        }
    }
}
