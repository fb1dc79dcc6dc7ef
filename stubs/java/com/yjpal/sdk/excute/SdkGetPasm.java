// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import com.yjpal.sdk.excute.respose.KeyDevice;

/**
 * The card reader's terminal number (PASM).
 */
public class SdkGetPasm extends Excute<KeyDevice> {

    @Override
    public TAG getTag() {
        return TAG.GetPasm;
    }

    /** Read from the connected card reader. */
    @Override
    protected boolean needsReader() {
        return true;
    }
}
