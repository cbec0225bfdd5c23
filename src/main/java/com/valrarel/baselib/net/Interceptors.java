package com.valrarel.baselib.net;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptors of the HTTP client. The token travels in the form fields of each request, so only
 * logging is added here.
 */
public class Interceptors {

    private static final String TAG = "OKHttp";

    public List<Interceptor> getInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new LogInterceptor());
        return interceptors;
    }

    /**
     * Logs the method and address of each request, then the status and time taken.
     */
    private static class LogInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long start = System.nanoTime();
            Log.d(TAG, "--> " + request.method() + " " + request.url());
            Response response = chain.proceed(request);
            long tookMs = (System.nanoTime() - start) / 1000000;
            Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
            return response;
        }
    }
}
