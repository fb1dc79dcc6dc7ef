// Stand-in for the Baidu face SDK (proprietary, not served by any registry): only the members this app calls.
package com.baidu.idl.face.platform;

/**
 * Liveness actions.
 */
public enum LivenessTypeEnum {
    Eye, Mouth, HeadUp, HeadLeft, HeadRight
}
