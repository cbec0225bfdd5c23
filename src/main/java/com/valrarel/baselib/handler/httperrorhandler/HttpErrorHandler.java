package com.valrarel.baselib.handler.httperrorhandler;

/**
 * Receives the failures of a request.
 */
public interface HttpErrorHandler<T> {

    void onHttpError(T t);

    void onHttpException(Throwable e);
}
