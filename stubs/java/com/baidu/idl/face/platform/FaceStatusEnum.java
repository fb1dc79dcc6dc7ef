// Stand-in for the Baidu face SDK (proprietary, not served by any registry): only the members this app calls.
package com.baidu.idl.face.platform;

/**
 * End states of a liveness check.
 */
public enum FaceStatusEnum {
    OK,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout,
    /** the SDK licence was refused */
    Error_License
}
