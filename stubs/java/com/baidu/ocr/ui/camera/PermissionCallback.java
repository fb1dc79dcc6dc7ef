// Stand-in for the Baidu OCR SDK (proprietary, not served by any registry): only the members this app calls.
package com.baidu.ocr.ui.camera;

/**
 * Asked when the camera permission is needed; true when it was granted at once.
 */
public interface PermissionCallback {

    boolean onRequestPermission();
}
