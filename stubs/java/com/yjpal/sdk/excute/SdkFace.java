// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import android.app.Activity;

import com.yjpal.sdk.PaySDK;
import com.yjpal.sdk.excute.iexcute.FaceListener;
import com.yjpal.sdk.excute.respose.Key;

import org.json.JSONException;

/**
 * Liveness check. The stand-in has no face capture of its own: the call is posted as "Face" and the
 * reply's data.pass ("true"/"false") and data.file (the face image) are handed to the FaceListener.
 */
public class SdkFace extends Excute<Key> {

    @Override
    public TAG getTag() {
        return TAG.Face;
    }

    public void excute(Activity activity, FaceListener listener) {
        PaySDK.getInstance().showDialogLoading(activity);
        SdkServer.post(getTag().name(), params(), new SdkServer.Reply() {
            @Override
            public void onReply(String body) {
                PaySDK.getInstance().disDialogLoading();
                try {
                    ApiRespose respose = new ApiRespose(body);
                    if (respose.isSuccess()) {
                        listener.onSuccess(Boolean.parseBoolean(respose.b("pass")), respose.b("file"));
                    } else {
                        listener.onFaild(respose.getMsg(), respose.getCode());
                    }
                } catch (JSONException e) {
                    listener.onFaild(e.getMessage(), "-1");
                }
            }

            @Override
            public void onFailure(Exception e) {
                PaySDK.getInstance().disDialogLoading();
                listener.onFaild(e.getMessage(), "-1");
            }
        });
    }
}
