// Stand-in for RxVolley (com.kymjs.rxvolley), not served by any registry: a form POST sent with
// OkHttp on a worker thread; the callback hears the body or the failure on the main thread.
package com.kymjs.rxvolley;

import android.os.Handler;
import android.os.Looper;

import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RxVolley {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void post(String url, HttpParams params, HttpCallback callback) {
        HttpUrl httpUrl = url != null ? HttpUrl.parse(url) : null;
        if (httpUrl == null) {
            mainHandler.post(() -> {
                callback.onFailure(-1, "bad url: " + url);
                callback.onFinish();
            });
            return;
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.getFields().entrySet()) {
            form.add(e.getKey(), e.getValue() != null ? e.getValue() : "");
        }
        Request request = new Request.Builder().url(httpUrl).post(form.build()).build();
        // Unlike RxVolley, which queues requests through its own Volley-based stack, this stub
        // sends each POST straight through one shared OkHttpClient.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> {
                    callback.onFailure(-1, e.getMessage());
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String body = response.body() != null ? response.body().string() : "";
                response.close();
                mainHandler.post(() -> {
                    if (code >= 200 && code < 300) callback.onSuccess(body);
                    else callback.onFailure(code, body);
                    callback.onFinish();
                });
            }
        });
    }
}
