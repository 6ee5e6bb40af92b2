package com.tapsdk.antiaddiction;

/** Stand-in (stubs/) for the TapTap anti-addiction SDK: the settings handed to AntiAddictionUIKit.init. */
public class Config {

    public static class Builder {

        public Builder withClientId(String clientId) {
            return this;
        }

        public Builder showSwitchAccount(boolean showSwitchAccount) {
            return this;
        }

        public Config build() {
            return new Config();
        }
    }
}
