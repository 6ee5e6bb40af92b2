/*
 * Loads draw ads through KsAdSDK and wraps each ad in a KuaiShouExpressDrawAdData. It then reports
 * the list and a price string to the AdListener, or reports a WMAdapterError on failure. isReady,
 * getNativeAdDataList and the bidding report all read the one list, which each load clears and
 * refills. A lost auction is reported back on the first loaded ad.
 */
package com.velrilio.kuaishou;

import android.content.Context;

import com.czhj.sdk.logger.SigmobLog;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.base.WMLogUtil;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.natives.WMNativeAdData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KuaiShouNativeDrawExpressAd extends KuaiShouNativeAd {

    /**
     * Cleared and refilled by each load. The getter hands out this same list rather than a copy.
     */
    private List<WMNativeAdData> nativeAdDataList = new ArrayList<>();
    private WMCustomNativeAdapter adAdapter;
    private AdListener adListener;
    private Context context;

    public KuaiShouNativeDrawExpressAd(Context context, WMCustomNativeAdapter adAdapter, AdListener listener) {

        this.context = context;
        this.adAdapter = adAdapter;
        adListener = listener;
    }

    @Override
    public void loadAd(String codeId, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            // Clears earlier results first, so isReady is false until the new load adds ads.
            nativeAdDataList.clear();
            SigmobLog.i(getClass().getSimpleName() + " loadAd " + codeId);
            // codeId must parse as a long. A NumberFormatException falls into the catch below and
            // is reported as an adapter load failure.
            KsScene.Builder builder = new KsScene.Builder(Long.parseLong(codeId));
            // Bidding type 0 requests a single ad and attaches the adapter's bid response string;
            // every other type requests the adapter's ad count.
            if (adAdapter.getBiddingType() == 0) {
                builder.adNum(1); //请求广告数量
                builder.setBidResponseV2(adAdapter.getHbResponseStr());
            } else {
                builder.adNum(adAdapter.getAdCount());//请求广告数量
            }
            KsAdSDK.getLoadManager().loadDrawAd(builder.build(), new KsLoadManager.DrawAdListener() {
                @Override
                public void onError(int code, String msg) {
                    WMLogUtil.d(WMLogUtil.TAG, "-----------onError---------:" + code + ":" + msg);
                    if (adListener != null) {
                        WMAdapterError error = new WMAdapterError(code, msg + " codeId " + codeId);
                        adListener.onNativeAdFailToLoad(error);
                    }
                }

                @Override
                public void onDrawAdLoad(List<KsDrawAd> list) {
                    // A null or empty result is reported as a load failure with code 0.
                    if (list != null && !list.isEmpty()) {

                        WMLogUtil.d(WMLogUtil.TAG, "-----------onDrawAdLoad---------" + list.size());
                        int ecpm = 0;
                        for (int i = 0; i < list.size(); i++) {
                            KsDrawAd expressAd = list.get(i);
                            if (expressAd != null) {
                                // The reported price is the first non-zero eCPM seen. For example,
                                // eCPMs of 0, 500 and 300 report 500: the 0 leaves the price
                                // unset, 500 fills it, and 300 is then skipped.
                                if (ecpm == 0) {
                                    ecpm = expressAd.getECPM();
                                }

                                // Each ad is given its own eCPM as its bid price.
                                expressAd.setBidEcpm(expressAd.getECPM());

                                KuaiShouExpressDrawAdData nativeAdData = new KuaiShouExpressDrawAdData(context, expressAd, adAdapter);
                                // Null entries are skipped, so the list can be shorter than the
                                // one the SDK delivered.
                                nativeAdDataList.add(nativeAdData);
                            }
                        }
                        if (adListener != null) {
                            adListener.onNativeAdLoadSuccess(nativeAdDataList, String.valueOf(ecpm));
                        }
                    } else {
                        if (adListener != null) {
                            WMAdapterError error = new WMAdapterError(0, "ads is null or size be 0 " + codeId);
                            adListener.onNativeAdFailToLoad(error);
                        }
                    }


                }
            });
        } catch (Throwable throwable) {
            if (adListener != null) {
                // Catches only errors thrown while the request is built and started. Errors inside
                // callbacks that run after loadDrawAd returns are not caught here.
                WMAdapterError error = new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), throwable.getMessage());
                adListener.onNativeAdFailToLoad(error);
            }

        }

    }

    @Override
    public boolean isReady() {
        return nativeAdDataList.size() > 0;
    }

    @Override
    public void destroy() {

    }

    @Override
    public List<WMNativeAdData> getNativeAdDataList() {
        return nativeAdDataList;
    }

    @Override
    public void notifyBiddingResult(boolean winFlag, String price) {
        // Only a lost auction is reported; a win takes no action here.
        if (winFlag == false) {//竞败
            AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
            try {
                // If the price is not an integer, the error is printed and the report is still
                // sent, with no winning eCPM set.
                adExposureFailedReason.setWinEcpm(Integer.parseInt(price));//竞胜方出价
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (nativeAdDataList != null && nativeAdDataList.size() > 0) {
                // Only the first ad is reported. The cast holds because loadAd adds nothing but
                // KuaiShouExpressDrawAdData to this list.
                KuaiShouExpressDrawAdData baseNativeAdData = (KuaiShouExpressDrawAdData) nativeAdDataList.get(0);
                KsDrawAd drawAd = baseNativeAdData.getKsDrawAd();
                if (drawAd != null) {
                    drawAd.reportAdExposureFailed(
                            2,//竞败原因
                            adExposureFailedReason);
                }

            }
        }
    }
}
