package com.tapsdk.bootstrap.exceptions;

/** Stand-in (stubs/) for the TapTap bootstrap SDK: the error passed to Callback.onFail. */
public class TapError extends Exception {

    public TapError(String message) {
        super(message);
    }
}
