/*
 * String-only version of BaseDataObserver. It drives the same optional ProgressHandler, handles
 * errors the same way, and posts the same EventBus check for errorCode 63010000. The type
 * parameter T only types the error handler, while data always arrives as a raw String. A null
 * string is not passed on; it is reported to the error handler as an exception with an empty
 * message. Each response and error is also written to the log.
 */
package com.valrarel.baselib.net;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.TagEvent;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.handler.httperrorhandler.HttpErrorHandler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDataSubscriber<T> implements Observer<String> {

    HttpErrorHandler httpErrorHandler;
    /**
     * Set only by the two-argument constructor. Every use is null-checked.
     */
    ProgressHandler progressHandler;

    public BaseDataSubscriber (HttpErrorHandler<T> httpErrorHandler) {
        this.httpErrorHandler = httpErrorHandler;
    }

    public BaseDataSubscriber (HttpErrorHandler<T> httpErrorHandler, ProgressHandler progressHandler) {
        this.httpErrorHandler = httpErrorHandler;
        this.progressHandler = progressHandler;
    }

    public BaseDataSubscriber () {

    }

    @Override
    public void onComplete() {
        if (null != progressHandler) {
            progressHandler.loadingComplete();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (null != progressHandler) {
            progressHandler.loadingStart();
        }
    }

    @Override
    public void onNext(String data) {
        Log.e("StringT",data);
        if (data == null){
            if (null != httpErrorHandler) {
                // This path calls neither onDataNext nor loadingComplete. With HttpErrorHandlerImp
                // while online, this exception reaches its final branch and shows its empty
                // message.
                httpErrorHandler.onHttpException(new Exception(""));
            }
        }else {
            // The cast expects a top-level JSON object. The parsed object is used only for the
            // code check.
            JSONObject jsonObject = (JSONObject) JSON.parse(data);
            if (jsonObject.getString("errorCode").contains("63010000")){
                EventBus.getDefault().post(new TagEvent(63010000,jsonObject.getString("errorMsg")));
            }
            // Subclasses get the original string, not the parsed object, so they parse it again if
            // they need it.
            onDataNext(data);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("error",e +"-" +e.getMessage());
        if (null != progressHandler) {
            progressHandler.loadingComplete();
        }
        // The loading view is hidden even when no ProgressHandler was given.
        LoadingUtil.hideLoading(AppManager.getInstance().currentActivity());
        e.printStackTrace();
        if (null != httpErrorHandler) {
            httpErrorHandler.onHttpException(e);
        }
    }

    public abstract void onDataNext (String t);

}
