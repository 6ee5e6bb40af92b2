package com.qq.e.comm.managers;

import android.content.Context;

/** Stand-in (stubs/) for the Youlianghui (GDT) ads SDK: start of the network; keeps the app id. */
public final class GDTAdSdk {

    private static volatile String appId;

    private GDTAdSdk() {
    }

    public static void init(Context context, String id) {
        appId = id;
    }
}
