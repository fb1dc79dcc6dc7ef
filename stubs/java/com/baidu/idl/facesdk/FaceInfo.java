// Stand-in for the Baidu face SDK (proprietary, not served by any registry): only the members this app calls.
package com.baidu.idl.facesdk;

/**
 * One tracked face: width of the face box and its centre.
 */
public class FaceInfo {

    public int mWidth;
    public int mCenter_x;
    public int mCenter_y;
}
