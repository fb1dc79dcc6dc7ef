// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.facefr.server.in.CollectInfoInstance;

import com.yjpal.sdk.PaySDK;
import com.yjpal.sdk.excute.iexcute.FaceListener;
import com.yjpal.sdk.excute.respose.Key;

import org.json.JSONException;

import java.util.List;

/**
 * Liveness check. The stand-in has no face capture of its own: the call is posted as "Face" and the
 * reply's data.pass ("true"/"false") and data.file (the face image) are handed to the FaceListener; a pass also
 * puts the image into CollectInfoInstance's body images, as the face collection would.
 */
public class SdkFace extends Excute<Key> {

    @Override
    public TAG getTag() {
        return TAG.Face;
    }

    /**
     * A passed check keeps the captured face (data.file, a base64 image) as the collection's body image.
     */
    private static void collect(String file) {
        List<Bitmap> bodyBmps = CollectInfoInstance.getInstance().getBodyBmps();
        bodyBmps.clear();
        if (file == null) return;
        try {
            byte[] bytes = Base64.decode(file, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) bodyBmps.add(bitmap);
        } catch (IllegalArgumentException notBase64) {
            // no image: the list stays empty
        }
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
                        boolean pass = Boolean.parseBoolean(respose.b("pass"));
                        if (pass) collect(respose.b("file"));
                        listener.onSuccess(pass, respose.b("file"));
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
