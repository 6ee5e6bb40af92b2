package com.tds.common.entities;

import android.content.Context;

/** Stand-in (stubs/) for the TapTap bootstrap SDK: the settings handed to TapBootstrap.init. */
public class TapConfig {

    final Context appContext;
    final String clientId;
    final String clientToken;
    final String serverUrl;
    final int regionType;

    private TapConfig(Builder builder) {
        this.appContext = builder.appContext;
        this.clientId = builder.clientId;
        this.clientToken = builder.clientToken;
        this.serverUrl = builder.serverUrl;
        this.regionType = builder.regionType;
    }

    /** Read by TapBootstrap.init, which keeps this context's application context. */
    public Context getAppContext() {
        return appContext;
    }

    public static class Builder {
        private Context appContext;
        private String clientId;
        private String clientToken;
        private String serverUrl;
        private int regionType;

        public Builder withAppContext(Context appContext) {
            this.appContext = appContext;
            return this;
        }

        public Builder withClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder withClientToken(String clientToken) {
            this.clientToken = clientToken;
            return this;
        }

        public Builder withServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder withRegionType(int regionType) {
            this.regionType = regionType;
            return this;
        }

        public TapConfig build() {
            return new TapConfig(this);
        }
    }
}
