/*
 * Sends GET, form POST and multipart upload requests through one shared client and reports results
 * through ResultCallback. Each public method builds a Request.Builder and hands it to request(),
 * which attaches and clears the pending headers, posts onPreStart and then enqueues the call.
 * OkHttp's background thread reads the body and posts the outcome to a main-looper Handler. The
 * pending header map is the only mutable shared state, guarded by the instance lock in addHeads
 * and request.
 */
package cn.calnovo.yy.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One OkHttp client for the app. Headers given to addHeads go with the next request only. Every
 * callback runs on the main thread: onPreStart, then onResponse or onError, then onFinish.
 */
public class OkHttp3Utils {

    /**
     * Created lazily in the synchronized getInstance, so every caller shares one client.
     */
    private static OkHttp3Utils instance;
    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Headers waiting for the next request; a repeated name keeps the last value given.
     */
    private final Map<String, String> mHeads = new HashMap<>();

    private OkHttp3Utils() {
    }

    public static synchronized OkHttp3Utils getInstance() {
        if (instance == null) {
            instance = new OkHttp3Utils();
        }
        return instance;
    }

    public synchronized OkHttp3Utils addHeads(String name, String value) {
        mHeads.put(name, value);
        return this;
    }

    /**
     * get 请求，参数拼在 url 上（null 值不发送）
     */
    public void get(String url, Map<String, String> params, ResultCallback callback) {
        // newBuilder keeps any query already in url, and addQueryParameter encodes names and
        // values.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        request(new Request.Builder().url(builder.build()), callback);
    }

    /**
     * post 表单请求（null 值不发送）
     */
    public void post(String url, Map<String, String> params, ResultCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        request(new Request.Builder().url(url).post(body.build()), callback);
    }

    /**
     * 上传文件，表单字段名 "file"
     */
    public void upload(String url, File file, ResultCallback callback) {
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        request(new Request.Builder().url(url).post(body), callback);
    }

    private void request(Request.Builder builder, final ResultCallback callback) {
        // Copying and clearing under the same lock as addHeads means each queued header goes with
        // exactly one request, whichever thread issues it.
        synchronized (this) {
            for (Map.Entry<String, String> head : mHeads.entrySet()) {
                builder.header(head.getKey(), head.getValue());
            }
            mHeads.clear();
        }
        // Posted before enqueue, so it sits ahead in the main queue of any result the call later
        // posts.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onPreStart();
            }
        });
        mClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Non-2xx statuses take the error path as an IOException carrying the code,
                    // for example "HTTP 404".
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Read here on OkHttp's thread, since the response is closed in finally before
                    // the main thread runs.
                    final String body = response.body().string();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                callback.onResponse(body);
                            } finally {
                                callback.onFinish();
                            }
                        }
                    });
                } catch (IOException e) {
                    deliverError(call, e, callback);
                } finally {
                    // Closing frees the connection on both the success path and the error path.
                    response.close();
                }
            }
        });
    }

    private void deliverError(final Call call, final Exception e, final ResultCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onError(call, e);
                } finally {
                    callback.onFinish();
                }
            }
        });
    }

    /**
     * 请求回调，均在主线程执行
     */
    public static abstract class ResultCallback {

        public void onPreStart() {
        }

        public void onFinish() {
        }

        public abstract void onError(Call call, Exception e);

        public abstract void onResponse(String response);
    }
}
