package com.tapsdk.antiaddictionui;

import java.util.Map;

/** Stand-in (stubs/) for the TapTap anti-addiction SDK: receives the result code of a check. */
public interface AntiAddictionUICallback {

    void onCallback(int code, Map<String, Object> extras);
}
