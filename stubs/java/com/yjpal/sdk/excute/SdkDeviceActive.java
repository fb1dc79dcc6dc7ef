// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import com.yjpal.sdk.excute.respose.KeyDeviceMoney;

/**
 * Activation state of the card reader: the amount due to activate it.
 */
public class SdkDeviceActive extends Excute<KeyDeviceMoney> {

    @Override
    public TAG getTag() {
        return TAG.DeviceActive;
    }

    /** Read from the connected card reader. */
    @Override
    protected boolean needsReader() {
        return true;
    }
}
