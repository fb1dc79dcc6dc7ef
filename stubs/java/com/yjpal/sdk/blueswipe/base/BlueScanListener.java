// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.blueswipe.base;

import com.yjpal.sdk.bean.BlueDevice;

import java.util.List;

/**
 * Result of a Bluetooth scan, on the main thread.
 */
public abstract class BlueScanListener {

    public abstract void onScanFailed();

    public abstract void onScanOver(List<BlueDevice> devices);
}
