/*
 * The abstract base for one kind of Kuaishou native ad. The adapter builds one per load, calls
 * loadAd with the code id as text, and then asks isReady, notifyBiddingResult and destroy of that
 * same object.
 */
package com.velrilio.kuaishou;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.natives.WMNativeAdData;

import java.util.List;
import java.util.Map;

/**
 * A Kuaishou native ad kind the adapter loads through. Results go to its AdListener.
 */
public abstract class KuaiShouNativeAd {

    public abstract void loadAd(String codeId, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract boolean isReady();

    public abstract void destroy();

    public abstract List<WMNativeAdData> getNativeAdDataList();

    public abstract void notifyBiddingResult(boolean winFlag, String price);

    public interface AdListener {
        /**
         * The price comes as text beside the loaded list, and the adapter reports it to the host
         * before the list.
         */
        void onNativeAdLoadSuccess(List<WMNativeAdData> adDataList, String price);

        void onNativeAdFailToLoad(WMAdapterError error);
    }
}
