/*
 * Base RxJava Observer for requests. It brackets a request with an optional ProgressHandler:
 * loadingStart runs on subscribe, and loadingComplete runs on complete or on error. Errors also
 * hide the loading view of the current activity and go to an optional HttpErrorHandler. Every item
 * goes to the subclass through onNextChat. String items are first parsed as JSON, and when
 * errorCode contains 63010000 a TagEvent is posted on EventBus.
 */
package com.valrarel.baselib.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.TagEvent;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.handler.httperrorhandler.HttpErrorHandler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDataObserver<T> implements Observer<T> {

    /**
     * Both handlers stay null when the no-arg constructor is used. Every use of them is
     * null-checked.
     */
    HttpErrorHandler httpErrorHandler;
    ProgressHandler progressHandler;

    public BaseDataObserver () {
    }

    public BaseDataObserver (HttpErrorHandler<T> httpErrorHandler) {
        this.httpErrorHandler = httpErrorHandler;
    }

    public BaseDataObserver (HttpErrorHandler<T> httpErrorHandler, ProgressHandler progressHandler) {
        this.httpErrorHandler = httpErrorHandler;
        this.progressHandler = progressHandler;
    }

    @Override
    public void onComplete () {
        if (null != progressHandler) {
            progressHandler.loadingComplete();
        }
    }

    @Override
    public void onError (Throwable e) {

        if (null != progressHandler) {
            progressHandler.loadingComplete();
        }
        // The loading view is hidden even when no ProgressHandler was given.
        LoadingUtil.hideLoading(AppManager.getInstance().currentActivity());
        e.printStackTrace();
        // The error is passed on only when an error handler was given.
        if (null != httpErrorHandler) {
            httpErrorHandler.onHttpException(e);
        }
    }

    @Override
    public void onNext (T data) {
        // Only String payloads are checked. Items of any other type go straight to onNextChat.
        if(data instanceof String){
            // The cast expects the payload's top level to be a JSON object.
            JSONObject jsonObject = (JSONObject) JSON.parse(data.toString());
            // contains is used rather than equals, so any errorCode text that includes 63010000
            // matches.
            if (jsonObject.getString("errorCode").contains("63010000")){
                EventBus.getDefault().post(new TagEvent(63010000,jsonObject.getString("errorMsg")));
            }
        }
        // Runs for every item, including one that just triggered the event, so subclasses still
        // get flagged responses.
        onNextChat(data);
    }

    public abstract void onNextChat (T t);

    @Override
    public void onSubscribe (Disposable d) {
        if (null != progressHandler) {
            progressHandler.loadingStart();
        }
    }

}
