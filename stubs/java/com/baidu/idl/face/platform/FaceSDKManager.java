// Stand-in for the Baidu face SDK (proprietary, not served by any registry): only the members this app calls.
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.facesdk.FaceTracker;

/**
 * Entry of the face SDK. initialize checks the licence, which always refuses here: the tracker then
 * finds nothing and the liveness screen ends with {@link FaceStatusEnum#Error_License}.
 */
public class FaceSDKManager {

    private static final FaceSDKManager instance = new FaceSDKManager();

    private FaceConfig faceConfig = new FaceConfig();
    private final FaceTracker faceTracker = new FaceTracker();
    private boolean licensed;

    private FaceSDKManager() {
    }

    public static FaceSDKManager getInstance() {
        return instance;
    }

    /**
     * Licence check: always refused.
     */
    public void initialize(Context context, String licenseId, String licenseFileName) {
        licensed = false;
    }

    public boolean isLicensed() {
        return licensed;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    public FaceTracker getFaceTracker() {
        return faceTracker;
    }
}
