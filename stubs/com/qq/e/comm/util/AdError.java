package com.qq.e.comm.util;

/** Stand-in (stubs/) for the Youlianghui (GDT) ads SDK: why no ad could be shown. */
public class AdError {

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

}
