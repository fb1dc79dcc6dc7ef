// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.example.yjpal_sdk.R;
import com.yjpal.sdk.PaySDK;

import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a call as an HTTP POST of its parameters (JSON) to {@code <base>/sdk/<call>}. The base URL is the
 * string resource sdk_server_url of the Context the SDK was initialised with, or else the System property
 * "stub.server.url".
 */
public final class SdkServer {

    public interface Reply {
        /** Main thread: the reply body of an HTTP 2xx answer. */
        void onReply(String body);

        /** Main thread: no usable answer. */
        void onFailure(Exception e);
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final long SYNC_TIMEOUT_SECONDS = 30;
    private static OkHttpClient client;

    private SdkServer() {
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    static String baseUrl() {
        String url = null;
        Context context = PaySDK.getInstance().getContext();
        if (context != null) {
            try {
                url = context.getString(R.string.sdk_server_url);
            } catch (Resources.NotFoundException ignored) {
            }
        }
        if (TextUtils.isEmpty(url)) {
            url = System.getProperty("stub.server.url");
        }
        return url;
    }

    private static Request request(String call, JSONObject params) throws IOException {
        String base = baseUrl();
        if (TextUtils.isEmpty(base)) {
            throw new IOException("sdk_server_url is not set");
        }
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        return new Request.Builder()
                .url(base + "sdk/" + call)
                .post(RequestBody.create(JSON, params.toString()))
                .build();
    }

    private static String bodyOf(Response response) throws IOException {
        try {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        } finally {
            response.close();
        }
    }

    public static void post(String call, JSONObject params, Reply reply) {
        Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = request(call, params);
        } catch (IOException e) {
            main.post(() -> reply.onFailure(e));
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(() -> reply.onFailure(e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    String body = bodyOf(response);
                    main.post(() -> reply.onReply(body));
                } catch (IOException e) {
                    main.post(() -> reply.onFailure(e));
                }
            }
        });
    }

    /**
     * Blocking call for the requests that answer at once; the HTTP exchange runs on its own thread so the
     * caller may be the main thread.
     */
    public static ApiRespose postSync(String call, JSONObject params) throws Exception {
        Request request = request(call, params);
        FutureTask<String> task = new FutureTask<>(() -> bodyOf(client().newCall(request).execute()));
        new Thread(task, "sdk-" + call).start();
        return new ApiRespose(task.get(SYNC_TIMEOUT_SECONDS, TimeUnit.SECONDS));
    }
}
