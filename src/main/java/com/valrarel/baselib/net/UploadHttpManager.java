/*
 * Builds, on first use, one Retrofit instance and the HttpClientApi proxy it creates. It combines
 * the fastjson converter, the RxJava 3 call adapter and HttpManager's client. The base address is
 * read once, when the constructor runs, so an address saved later is not seen by this instance.
 */
package com.valrarel.baselib.net;

import com.valrarel.baselib.net.constant.ApiConstant;
import com.valrarel.baselib.net.network.FastJsonConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * Retrofit for the upload requests of HttpClientApi. It shares HttpManager's HTTP client and
 * server address.
 */
public class UploadHttpManager {

    private static UploadHttpManager instance;
    private final HttpClientApi api;

    /**
     * The outer null check skips the lock once the instance exists; the inner check under the
     * class lock keeps two threads that both saw null from building two instances.
     */
    public static UploadHttpManager getInstance() {
        if (instance == null) {
            synchronized (UploadHttpManager.class) {
                if (instance == null) {
                    instance = new UploadHttpManager();
                }
            }
        }
        return instance;
    }

    private UploadHttpManager() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstant.getBaseUrl())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(HttpManager.getInstance().getOkHttpClient())
                .build();
        api = retrofit.create(HttpClientApi.class);
    }

    public HttpClientApi getApi() {
        return api;
    }
}
