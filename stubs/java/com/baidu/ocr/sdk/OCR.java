// Stand-in for the Baidu OCR SDK (proprietary, not served by any registry): only the members this app calls.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ui.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Recognition is sent to the stand-in server: HTTP POST of JSON {"image": base64 of the file, ...} to
 * {@code <base>/ocr/<call>}, base = string resource sdk_server_url (of the Context given to
 * initAccessToken), else the System property "stub.server.url". A reply with "error_code" is an error
 * ("error_msg" its message); any other reply object is the result. The access-token (licence)
 * initialisation always refuses, so there is never a token or licence.
 */
public class OCR {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OCR instance = new OCR();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;

    private OCR() {
    }

    public static OCR getInstance() {
        return instance;
    }

    /**
     * Licence / token initialisation: always refused.
     */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        this.context = context.getApplicationContext();
        // No network call is made and a refusal is always posted to the main thread, unlike the
        // Baidu OCR SDK, which asks its token service and can succeed with valid credentials; the
        // context is still kept so baseUrl can read sdk_server_url.
        main.post(() -> listener.onError(new OCRError("授权失败，无法获取 access token")));
    }

    /**
     * No token is ever granted.
     */
    public AccessToken getAccessToken() {
        // This is null even after initAccessToken, whereas the Baidu OCR SDK returns the token it
        // obtained.
        return null;
    }

    /**
     * No licence is ever granted.
     */
    public String getLicense() {
        // This is null whenever it is called, while the Baidu OCR SDK can hold a licence after a
        // successful initialisation.
        return null;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("id_card_side", params.getIdCardSide());
            body.put("detect_direction", params.isDetectDirection());
        } catch (JSONException ignored) {
        }
        post("recognizeIDCard", params.getImageFile(), body, listener, IDCardResult::fromJson);
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        post("recognizeBankCard", params.getImageFile(), new JSONObject(), listener, BankCardResult::fromJson);
    }

    private interface Parser<T> {
        T parse(JSONObject json);
    }

    /**
     * Requests go to the server named by baseUrl under ocr/<call>, carrying no token, and not to
     * the Baidu recognition API.
     */
    private <T> void post(String call, File image, JSONObject body, OnResultListener<T> listener, Parser<T> parser) {
        Request request;
        try {
            body.put("image", Base64.encodeToString(readFile(image), Base64.NO_WRAP));
            String base = baseUrl();
            if (TextUtils.isEmpty(base)) {
                throw new IOException("sdk_server_url is not set");
            }
            if (!base.endsWith("/")) {
                base = base + "/";
            }
            request = new Request.Builder()
                    .url(base + "ocr/" + call)
                    .post(RequestBody.create(JSON, body.toString()))
                    .build();
        } catch (IOException | JSONException e) {
            main.post(() -> listener.onError(new OCRError(e.getMessage())));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(() -> listener.onError(new OCRError(e.getMessage())));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    JSONObject json = new JSONObject(response.body().string());
                    if (json.has("error_code")) {
                        OCRError error = new OCRError(json.optString("error_msg") + " (" + json.optString("error_code") + ")");
                        main.post(() -> listener.onError(error));
                    } else {
                        T result = parser.parse(json);
                        main.post(() -> listener.onResult(result));
                    }
                } catch (IOException | JSONException e) {
                    main.post(() -> listener.onError(new OCRError(e.getMessage())));
                } finally {
                    response.close();
                }
            }
        });
    }

    private String baseUrl() {
        String url = null;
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

    private static byte[] readFile(File file) throws IOException {
        if (file == null) {
            throw new IOException("no image file");
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return data;
        }
    }
}
