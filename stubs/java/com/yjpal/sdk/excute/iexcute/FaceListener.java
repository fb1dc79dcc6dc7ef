// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute.iexcute;

/**
 * Result of the liveness check: pass and the captured face image, or an error.
 */
public interface FaceListener {

    void onSuccess(boolean pass, String file);

    void onFaild(String msg, String code);
}
