package com.qq.e.comm.managers;

import android.content.Context;

/** Stand-in (stubs/) for the Youlianghui (GDT) ads SDK: start of the network, which needs nothing here. */
public final class GDTAdSdk {

    private GDTAdSdk() {
    }

    public static void init(Context context, String id) {
    }
}
