package com.taptap.sdk;

import com.tapsdk.bootstrap.TapBootstrap;

/** Stand-in (stubs/) for the TapTap sign-in SDK: looks up the saved user's profile. */
public final class TapLoginHelper {

    // Written by com.tapsdk.bootstrap.account.TDSUser.loginWithTapTap.
    private static final String PREFS = "tds_user";
    private static final String KEY_OPENID = "openid";

    private TapLoginHelper() {
    }

    /** The saved user's profile, or null when nobody has signed in. */
    public static Profile getCurrentProfile() {
        String openid = TapBootstrap.getAppContext()
                .getSharedPreferences(PREFS, 0)
                .getString(KEY_OPENID, null);
        return openid == null ? null : new Profile(openid);
    }
}
