package com.valrarel.baselib.net;

/**
 * Told when a request starts and when it ends, with or without an error.
 */
public interface ProgressHandler {

    void loadingStart();

    void loadingComplete();
}
