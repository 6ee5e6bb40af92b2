package com.taptap.sdk;

/** Stand-in (stubs/) for the TapTap sign-in SDK: the signed-in user's profile. */
public class Profile {

    private final String openid;

    Profile(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }
}
