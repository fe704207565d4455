/*
 * Performs the update library's GET and POST requests through one shared OkHttp client. Both build
 * a request and pass it to enqueue. There the body is read on OkHttp's thread, and every result or
 * error is then posted to the main looper for the callback.
 */
package com.dalveza.blswlm.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.vector.update_app.HttpManager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * update-app 的网络请求实现（OkHttp），结果回调在主线程
 */
public class UpdateAppHttpUtil implements HttpManager {

    /**
     * Shared by all instances, with 15-second connect and read timeouts.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        // parse returns null for a malformed URL. The error is then reported at once, on the
        // caller's thread, and no request is made.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            callBack.onError("地址错误：" + url);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Each parameter is added as a query parameter, which the builder percent-encodes.
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Parameters are sent as a form-encoded body.
                body.add(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    private void enqueue(Request request, Callback callBack) {
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // The exception message may be null, and valueOf turns that into the text "null".
                MAIN.post(() -> callBack.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read here, off the main thread, before posting. A missing body
                // becomes "".
                String body = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    MAIN.post(() -> callBack.onResponse(body));
                } else {
                    // A non-2xx status reports only the code, such as "HTTP 404", and the body is
                    // dropped.
                    MAIN.post(() -> callBack.onError("HTTP " + response.code()));
                }
            }
        });
    }
}
