package org.cocos2dx.javascript;

import android.app.Application;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.TapAdSdk;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.cocos2dx.javascript.ads.Kuaishou;
import org.cocos2dx.javascript.ads.TapADN;
import org.cocos2dx.javascript.ads.Youlianghui;

/**
 * Starts the ad networks' SDKs and remembers, by the class name of each network's settings
 * class, which of them started.
 */
public class AdsMgr {

    private static final AdsMgr instance = new AdsMgr();

    private final Set<String> started = ConcurrentHashMap.newKeySet();

    public static AdsMgr getInstance() {
        return instance;
    }

    /**
     * Called off the main thread. Each call starts the networks anew and records what started.
     */
    public void init(Application application) {
        started.clear();
        TapAdSdk.init(application, new TapAdConfig.Builder()
                .withMediaId(TapADN.mediaId)
                .withMediaKey(TapADN.mediaKey)
                .build());
        started.add(TapADN.class.getName());
        GDTAdSdk.init(application, Youlianghui.appId);
        started.add(Youlianghui.class.getName());
        if (KsAdSDK.init(application, new SdkConfig.Builder().appId(Kuaishou.appId).build())) {
            started.add(Kuaishou.class.getName());
        }
    }

    public boolean isInit(String name) {
        return started.contains(name);
    }
}
