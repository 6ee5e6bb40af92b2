package com.tapsdk.antiaddictionui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tapsdk.antiaddiction.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (stubs/) for the TapTap anti-addiction SDK: keeps the callback from init and answers
 * each startup check on the main thread.
 */
public final class AntiAddictionUIKit {

    /** Code that startup reports; 500 lets the player in. Set only by tests. */
    public static int resultCode = 500;

    private static volatile AntiAddictionUICallback callback;

    private AntiAddictionUIKit() {
    }

    public static void init(Activity activity, Config config, AntiAddictionUICallback uiCallback) {
        callback = uiCallback;
    }

    /** Reports resultCode to the kept callback, with extras naming the checked user ("userId"). */
    public static void startup(Activity activity, String userId, boolean isTapUser) {
        AntiAddictionUICallback target = callback;
        if (target == null) {
            throw new IllegalStateException("AntiAddictionUIKit.init has not been called");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, Object> extras = new HashMap<>();
            extras.put("userId", userId);
            target.onCallback(resultCode, extras);
        });
    }
}
