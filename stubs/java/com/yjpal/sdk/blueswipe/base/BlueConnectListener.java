// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.blueswipe.base;

/**
 * Result of connecting a card reader, on the main thread.
 */
public abstract class BlueConnectListener {

    public abstract void onConnected();

    public abstract void onConnectFailed();

    public void onDeviceInfo() {
    }

    public void onDeviceInfoFailed() {
    }
}
