// Stand-in (stubs/) for the mediation SDK's base of native ad adapters, written from its callers
// only.
package com.velrilio.sdk.custom;

import android.content.Context;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.natives.WMNativeAdData;

import java.util.List;
import java.util.Map;

/**
 * The host (the mediation SDK) gives the config and a listener, then calls loadAd; the adapter
 * reports back through the call methods, which reach the host listener.
 */
public abstract class WMCustomNativeAdapter {

    private int channelId;
    private int biddingType;
    private String hbResponseStr;
    private int adCount = 1;
    private String price;
    private HostListener hostListener;

    public abstract void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract boolean isReady();

    public abstract void destroy();

    public abstract void notifyBiddingResult(boolean win, String price);

    /** Host side: the config for the next load. */
    public void setHostConfig(int channelId, int biddingType, String hbResponseStr, int adCount) {
        this.channelId = channelId;
        this.biddingType = biddingType;
        this.hbResponseStr = hbResponseStr;
        this.adCount = adCount;
    }

    /** Host side: receives what the adapter reports. */
    public void setHostListener(HostListener hostListener) {
        this.hostListener = hostListener;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getBiddingType() {
        return biddingType;
    }

    public String getHbResponseStr() {
        return hbResponseStr;
    }

    public int getAdCount() {
        return adCount;
    }

    /** The network id and the last price reported (null before one). */
    public AdInfo getAdInFo() {
        return new AdInfo(channelId, price);
    }

    public void callLoadBiddingSuccess(String price) {
        this.price = price;
        if (hostListener != null) {
            hostListener.onLoadBiddingSuccess(price);
        }
    }

    public void callLoadSuccess(List<WMNativeAdData> ads) {
        if (hostListener != null) {
            hostListener.onLoadSuccess(ads);
        }
    }

    public void callLoadFail(WMAdapterError error) {
        if (hostListener != null) {
            hostListener.onLoadFail(error);
        }
    }

    public void callNativeAdClick(WMNativeAdData ad) {
        if (hostListener != null) {
            hostListener.onAdClick(ad);
        }
    }

    public void callNativeAdShow(WMNativeAdData ad) {
        if (hostListener != null) {
            hostListener.onAdShow(ad);
        }
    }

    public interface HostListener {
        void onLoadBiddingSuccess(String price);

        void onLoadSuccess(List<WMNativeAdData> ads);

        void onLoadFail(WMAdapterError error);

        void onAdClick(WMNativeAdData ad);

        void onAdShow(WMNativeAdData ad);
    }
}
