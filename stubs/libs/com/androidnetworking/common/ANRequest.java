// Stand-in for Fast Android Networking's ANRequest (not served here): builds an OkHttp request,
// enqueues it on the client given to AndroidNetworking, parses the reply (org.json or
// BitmapFactory) and delivers the result or an ANError on the main thread.
package com.androidnetworking.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.BitmapRequestListener;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client;
    private final Request request;
    private final Bitmap.Config bitmapConfig;

    private ANRequest(OkHttpClient client, Request request, Bitmap.Config bitmapConfig) {
        this.client = client;
        this.request = request;
        this.bitmapConfig = bitmapConfig;
    }

    /** Turns the reply body into the delivered value; a thrown exception is a "parseError". */
    private interface BodyParser<T> {
        T parse(byte[] body) throws Exception;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        execute(body -> new JSONObject(new String(body, StandardCharsets.UTF_8)),
                listener::onResponse, listener::onError);
    }

    public void getAsJSONArray(JSONArrayRequestListener listener) {
        execute(body -> new JSONArray(new String(body, StandardCharsets.UTF_8)),
                listener::onResponse, listener::onError);
    }

    /** Decodes the reply with BitmapFactory in the config given to the builder. */
    public void getAsBitmap(BitmapRequestListener listener) {
        execute(body -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = bitmapConfig;
            Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length, options);
            if (bitmap == null)
                throw new IOException("Not an image");
            return bitmap;
        }, listener::onResponse, listener::onError);
    }

    private <T> void execute(BodyParser<T> parser, Consumer<T> onResponse, Consumer<ANError> onError) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(onError, new ANError("connectionError", e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                byte[] body;
                try {
                    body = response.body().bytes();
                } catch (IOException e) {
                    onMain(onError, new ANError("connectionError", e));
                    return;
                } finally {
                    response.close();
                }
                if (response.code() >= 400) {
                    onMain(onError, new ANError(response.code(), new String(body, StandardCharsets.UTF_8)));
                    return;
                }
                final T value;
                try {
                    value = parser.parse(body);
                } catch (Exception e) {
                    onMain(onError, new ANError("parseError", e));
                    return;
                }
                onMain(onResponse, value);
            }
        });
    }

    private static <V> void onMain(Consumer<V> target, V value) {
        new Handler(Looper.getMainLooper()).post(() -> target.accept(value));
    }

    public static class GetRequestBuilder {
        private final OkHttpClient client;
        private final Request.Builder builder;
        private Bitmap.Config bitmapConfig;

        public GetRequestBuilder(OkHttpClient client, String url) {
            this.client = client;
            this.builder = new Request.Builder().url(url).get();
        }

        public GetRequestBuilder setTag(Object tag) {
            // The tag only goes onto the OkHttp request here, and nothing in this stub cancels by
            // it, unlike the library, where AndroidNetworking.cancel(tag) cancels the tagged
            // requests.
            builder.tag(tag);
            return this;
        }

        /** OkHttp's dispatcher has no priorities; the level is accepted and not used. */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public GetRequestBuilder setBitmapConfig(Bitmap.Config config) {
            bitmapConfig = config;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(client, builder.build(), bitmapConfig);
        }
    }

    public static class PostRequestBuilder {
        private final OkHttpClient client;
        private final Request.Builder builder;

        public PostRequestBuilder(OkHttpClient client, String url) {
            this.client = client;
            this.builder = new Request.Builder().url(url);
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject body) {
            builder.post(RequestBody.create(JSON, body.toString()));
            return this;
        }

        public PostRequestBuilder addJSONArrayBody(JSONArray body) {
            builder.post(RequestBody.create(JSON, body.toString()));
            return this;
        }

        public PostRequestBuilder setTag(Object tag) {
            builder.tag(tag);
            return this;
        }

        /** OkHttp's dispatcher has no priorities; the level is accepted and not used. */
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(client, builder.build(), null);
        }
    }
}
