/*
 * Turns request failures into short toasts for the user. onHttpException checks connectivity
 * first. It then sorts the error by its string text and type: timeout, text containing "500", a
 * Retrofit HttpException, or anything else. onHttpError does nothing.
 */
package com.valrarel.baselib.handler.httperrorhandler;

import android.content.Context;
import android.util.Log;

import com.valrarel.baselib.common.utils.NetworkUtils;
import com.valrarel.baselib.common.utils.ToastUtils;

import retrofit2.HttpException;

public class HttpErrorHandlerImp <T> implements HttpErrorHandler<T> {
    //可在所有的onhttpError中添加处理，某些特殊错误可处理
    private Context context;
    public HttpErrorHandlerImp(Context context){
        this.context = context;
    }

    @Override
    public void onHttpError(T t) {

    }

    @Override
    public void onHttpException(Throwable e) {
        e.printStackTrace();
        // Being offline takes priority, so every exception type gets the network message when
        // there is no connection.
        if (!NetworkUtils.isConnected(context)) {

            ToastUtils.showShortToast(context,"请检查网络连接并重试");

        } else {
            Log.e("httpError", "onHttpException: "+ e +" - "+ e.getMessage() );
            // The match is on the lower-cased toString, so something like "SocketTimeoutException:
            // timeout" is caught here.
            if (e.toString().toLowerCase().contains("timeout")){
                ToastUtils.showShortToast(context,"请求超时");
            }else if (e.toString().contains("500")){
                ToastUtils.showShortToast(context,"请求异常"+e.toString());
            }else if (e instanceof HttpException){
                HttpException exception = (HttpException) e;
                ToastUtils.showShortToast(context,"请检查网络连接并重试");
            }else {
                Log.e("httpError", "onHttpException: "+ e +" - "+ e.getMessage() );
                // Fallback case: the exception's own message is shown as it is.
                ToastUtils.showShortToast(context,e.getMessage());
            }
        }
    }
}
