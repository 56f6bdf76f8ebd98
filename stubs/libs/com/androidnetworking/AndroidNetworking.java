// Stand-in for Fast Android Networking's AndroidNetworking (not served here): the entry point that
// starts request builders; requests run on the OkHttp client given to initialize.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.interfaces.Parser;

import okhttp3.OkHttpClient;

public class AndroidNetworking {
    private static OkHttpClient client;
    private static Parser.Factory parserFactory;

    private AndroidNetworking() {
    }

    /** Uses a default OkHttp client. */
    public static void initialize(Context context) {
        initialize(context, new OkHttpClient());
    }

    public static void initialize(Context context, OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Only stored: replies are parsed with org.json. */
    public static void setParserFactory(Parser.Factory factory) {
        parserFactory = factory;
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(client(), url);
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(client(), url);
    }

    private static OkHttpClient client() {
        if (client == null)
            client = new OkHttpClient();
        return client;
    }
}
