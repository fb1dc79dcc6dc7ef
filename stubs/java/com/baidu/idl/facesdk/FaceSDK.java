// Stand-in for the Baidu face SDK (proprietary, not served by any registry): only the members this app calls.
package com.baidu.idl.facesdk;

public class FaceSDK {

    /**
     * Pixel layout of the image given to the tracker.
     */
    public enum ImgType {
        ARGB
    }
}
