package com.brinorel.desis.teacher.utils;

import android.util.Log;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method and url, then the response code and how long it took. The response is
 * returned as it came; its body is not read.
 */
public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "LoggingInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d(TAG, String.format("--> %s %s", request.method(), request.url()));

        Response response = chain.proceed(request);

        long tookMs = (System.nanoTime() - start) / 1000000L;
        Log.d(TAG, String.format(Locale.US, "<-- %d %s %s (%d ms)", response.code(), request.method(), response.request().url(), tookMs));
        return response;
    }
}
