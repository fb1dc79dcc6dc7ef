// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.yjpal.sdk.PaySDK;
import com.yjpal.sdk.excute.respose.Key;
import com.yjpal.sdk.utils.encrypt.Base64Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * One SDK request: parameters are collected in {@link #mRequest}, {@link #excute} posts them to
 * {@code <base>/sdk/<getTag()>} and hands the reply, as the subclass's Key type, to the listener.
 */
public abstract class Excute<T extends Key> {

    protected ApiRequest mRequest = new ApiRequest();

    public abstract TAG getTag();

    public void excute(Context context, ExcuteListener<T> listener) {
        if (needsReader()) {
            PaySDK.getInstance().withReader(context, () -> send(context, listener));
        } else {
            send(context, listener);
        }
    }

    /** Whether the call reads the card reader, so one must be connected first. */
    protected boolean needsReader() {
        return false;
    }

    /** Sends the call now. */
    void send(Context context, ExcuteListener<T> listener) {
        if (!onBefore(context, listener)) {
            return;
        }
        SdkServer.post(getTag().name(), params(), new SdkServer.Reply() {
            @Override
            public void onReply(String body) {
                PaySDK.getInstance().disDialogLoading();
                onRespose(context, listener, body);
            }

            @Override
            public void onFailure(Exception e) {
                PaySDK.getInstance().disDialogLoading();
                listener.onError(e);
            }
        });
    }

    /**
     * Checks the parameters, shows the loading dialog and reports onBegin; false stops the request.
     */
    protected boolean onBefore(Context context, ExcuteListener excuteListener) {
        if (!checkParams(excuteListener)) {
            return false;
        }
        PaySDK.getInstance().showDialogLoading(context);
        excuteListener.onBegin(getTag());
        return true;
    }

    protected boolean checkParams(ExcuteListener excuteListener) {
        return true;
    }

    /**
     * Parses the reply and reports it; true when the reply was a success.
     */
    @SuppressWarnings("unchecked")
    protected boolean onRespose(Context context, ExcuteListener excuteListener, String respose) {
        ApiRespose apiRespose;
        try {
            apiRespose = new ApiRespose(respose);
        } catch (JSONException e) {
            excuteListener.onError(e);
            return false;
        }
        if (!apiRespose.isSuccess()) {
            excuteListener.onError(getTag(), apiRespose.getMsg(), apiRespose.getCode());
            return false;
        }
        onSuccess(apiRespose);
        excuteListener.onNext(getTag(), newKey(apiRespose));
        excuteListener.onComplete(getTag());
        return true;
    }

    /** Called with a successful reply before the listener sees it. */
    protected void onSuccess(ApiRespose respose) {
    }

    /** The parameters as sent: those set, plus the user's mobileNo when none was set. */
    JSONObject params() {
        if (TextUtils.isEmpty(mRequest.a("mobileNo")) && !TextUtils.isEmpty(PaySDK.getInstance().getUserPhone())) {
            mRequest.a("mobileNo", PaySDK.getInstance().getUserPhone());
        }
        return mRequest.toJson();
    }

    /** Puts the current location (when known) into the parameters. */
    protected void putLocation() {
        PaySDK sdk = PaySDK.getInstance();
        if (!TextUtils.isEmpty(sdk.getLatitude()) && !TextUtils.isEmpty(sdk.getLongitude())) {
            mRequest.a("latitude", sdk.getLatitude());
            mRequest.a("longitude", sdk.getLongitude());
            mRequest.a("address", sdk.getAddress());
        }
    }

    /** A picture parameter: JPEG, Base64; null stays null. */
    protected static String image(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64Utils.a(out.toByteArray());
    }

    @SuppressWarnings("unchecked")
    private T newKey(ApiRespose apiRespose) {
        Class<?> keyClass = Key.class;
        Type type = getClass().getGenericSuperclass();
        Class<?> c = getClass();
        while (c != null && c != Excute.class) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == Excute.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    keyClass = (Class<?>) arg;
                }
                break;
            }
            c = c.getSuperclass();
            type = c == null ? null : c.getGenericSuperclass();
        }
        try {
            Constructor<?> constructor = keyClass.getDeclaredConstructor(ApiRespose.class);
            constructor.setAccessible(true);
            return (T) constructor.newInstance(apiRespose);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + keyClass.getName(), e);
        }
    }
}
