/*
 * Process-wide holder for a single OkHttpClient and Retrofit instance, both built once in the
 * private constructor. Interceptors from Interceptors are added to the client in list order, and
 * the client retries failed connections. Retrofit takes its base URL from ApiConstant, converts
 * bodies with FastJson and returns RxJava3 types. getApi turns an interface such as HttpClientApi
 * into a working service on that shared setup.
 */
package com.valrarel.baselib.net;

import android.util.Log;

import com.valrarel.baselib.net.constant.ApiConstant;
import com.valrarel.baselib.net.network.FastJsonConverterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
* @description: 网络请求全局配置
*/
public class HttpManager {
    private Retrofit retrofit;
    private static Class<?> clientApi;
    /**
     * volatile makes other threads see a fully built instance through the double-checked locking
     * in getInstance.
     */
    private static volatile HttpManager httpService;
    private OkHttpClient okHttpClient;



    /**
     * The unlocked first check skips locking once the instance exists. The second check inside the
     * lock stops two threads that both saw null from each building one.
     */
    public static HttpManager getInstance(){
        if (httpService == null){
            synchronized (HttpManager.class){
                if (httpService == null){
                    httpService = new HttpManager();
                }
            }
        }
        return httpService;
    }


    /**
     * The base URL is read only here, so later changes in ApiConstant have no effect once the
     * singleton exists.
     */
    private HttpManager(){
        //设置拦截器
        Interceptors interceptors = new Interceptors();
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // Interceptors run in the order they are added here, so the order of this list decides how
        // requests are handled.
        for (Interceptor interceptor:interceptors.getInterceptors()){
            builder.addInterceptor(interceptor);
        }
        //错误重连
        okHttpClient = builder
                .retryOnConnectionFailure(true)
                .build();
        //retrofit构建
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstant.getBaseUrl())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    private static void logResponse(String data){
        Log.e("OKHttp-----", "OKHttp-----" +data);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
    * description: 获取api
    */
    public <S> S getApi(Class<S> apiClass){
        // Each call builds a new service proxy, but all of them share the same Retrofit and
        // OkHttpClient.
        return retrofit.create(apiClass);
    }

    /**
     * Unlike getInstance, this never creates the instance, so it returns null until getInstance
     * has run.
     */
    public static HttpManager getHttpService() {
        return httpService;
    }
}
