package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/** Stand-in (stubs/) for the Youlianghui (GDT) ads SDK: events of one splash ad. */
public interface SplashADListener {

    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
