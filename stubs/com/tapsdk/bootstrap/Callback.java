package com.tapsdk.bootstrap;

import com.tapsdk.bootstrap.exceptions.TapError;

/** Stand-in (stubs/) for the TapTap bootstrap SDK: result callback of an SDK call. */
public interface Callback<T> {

    void onSuccess(T result);

    void onFail(TapError error);
}
