// Stand-in for the Baidu face SDK (proprietary, not served by any registry): only the members this app calls.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.ui.R;

import java.util.HashMap;

/**
 * The liveness screen (layout baidu_face_liveness, with the tip view real_name_authentication_tips that
 * subclasses use). When it comes to the front it runs the check; as the SDK licence is always refused
 * (see {@link FaceSDKManager#initialize}), the check ends at once with
 * {@link FaceStatusEnum#Error_License}, shown as a toast; the screen stays so the tip can be used.
 */
public class FaceLivenessActivity extends Activity {

    /** true once a check ended with OK */
    protected boolean mIsCompletion;

    private boolean checked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baidu_face_liveness);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!checked) {
            checked = true;
            if (!FaceSDKManager.getInstance().isLicensed()) {
                onLivenessCompletion(FaceStatusEnum.Error_License, "活体检测授权失败", new HashMap<>());
            }
        }
    }

    /**
     * End of a check. base64ImageMap holds the best images (key "bestImage0", ...) on OK.
     */
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        mIsCompletion = status == FaceStatusEnum.OK;
        if (!mIsCompletion) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
