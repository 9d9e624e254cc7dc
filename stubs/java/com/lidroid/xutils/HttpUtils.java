/*
 * Stand-in for xUtils 2's HttpUtils (com.lidroid.xutils), which no registry serves: only the members
 * the app calls. send() hands the request to OkHttp on a worker thread and calls the callback back
 * on the main looper: onSuccess with the body text for HTTP 2xx, else onFailure.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public HttpUtils() {
    }

    /**
     * Returns nothing here, unlike xUtils 2, whose send returns an HttpHandler for the running
     * request; the onStart and onLoading callbacks are never called.
     */
    public <T> void send(HttpRequest.HttpMethod method, String url, final RequestCallBack<T> callBack) {
        Request request = new Request.Builder()
                .url(url)
                .method(method.name(), null)
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(new HttpException(e.getMessage(), e), e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String body = response.body() == null ? "" : response.body().string();
                response.close();
                MAIN.post(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        if (code >= 200 && code < 300) {
                            callBack.onSuccess(new ResponseInfo<T>((T) body));
                        } else {
                            callBack.onFailure(new HttpException("HTTP " + code, null), body);
                        }
                    }
                });
            }
        });
    }
}
