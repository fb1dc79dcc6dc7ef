// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import com.yjpal.sdk.excute.respose.Key;

/**
 * Checks the captured face image against the user.
 */
public class SdkFaceAuth extends Excute<Key> {

    @Override
    public TAG getTag() {
        return TAG.FaceAuth;
    }

    public SdkFaceAuth faceImage(String value) {
        mRequest.a("faceImage", value);
        return this;
    }
}
