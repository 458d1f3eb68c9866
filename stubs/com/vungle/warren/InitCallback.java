package com.vungle.warren;

/**
 * Stand-in for the Vungle SDK (an ad service, not served here): the answer to Vungle.init.
 */
public interface InitCallback {
    void onSuccess();

    void onError(Throwable throwable);
}
