/*
 * Configures networking once per process at application start. One OkHttp client with a logging
 * network interceptor is shared by AndroidNetworking, which also parses responses with Jackson,
 * and by the upload service, so both go through the same interceptor.
 */
package com.brinorel.desis.teacher;

import android.app.Application;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.brinorel.desis.teacher.utils.LoggingInterceptor;
import com.jacksonandroidnetworking.JacksonParserFactory;

import net.gotev.uploadservice.UploadService;
import net.gotev.uploadservice.okhttp.OkHttpStack;

import okhttp3.OkHttpClient;

public class Initializer extends Application {
    private static final String TAG = Initializer.class.getSimpleName();
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .addNetworkInterceptor(new LoggingInterceptor())
                    .build();

            AndroidNetworking.initialize(getApplicationContext(),okHttpClient);
            AndroidNetworking.setParserFactory(new JacksonParserFactory());

            UploadService.NAMESPACE = "com.brinorel.desis.teacher";
            UploadService.HTTP_STACK = new OkHttpStack(okHttpClient);
        }catch (Exception ex){
            Log.e(TAG, "onCreate: ",ex );
        }
    }
}
