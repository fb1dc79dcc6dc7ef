// Stand-in for the Baidu face SDK (proprietary, not served by any registry): only the members this app calls.
package com.baidu.idl.facesdk;

/**
 * Face tracker. Without a licence (never granted in this stand-in) it tracks nothing.
 */
public class FaceTracker {

    public enum ActionType {
        RECOGNIZE
    }

    private FaceInfo[] trackedFaces;

    public void clearTrackedFaces() {
        trackedFaces = null;
    }

    /**
     * @return the number of faces found, or -1 when the SDK is not licensed
     */
    public int prepare_data_for_verify(int[] argb, int rows, int cols, int imgType, int actionType) {
        trackedFaces = null;
        return -1;
    }

    /**
     * The faces of the last prepare_data_for_verify, or null.
     */
    public FaceInfo[] get_TrackedFaceInfo() {
        return trackedFaces;
    }
}
