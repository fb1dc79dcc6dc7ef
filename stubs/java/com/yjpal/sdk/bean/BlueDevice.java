// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.bean;

import android.bluetooth.BluetoothDevice;

/**
 * A Bluetooth device found by a scan; two are equal when their addresses are.
 */
public class BlueDevice {

    private final BluetoothDevice device;
    private final String name;

    public BlueDevice(BluetoothDevice device, String name) {
        this.device = device;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlueDevice && device.getAddress().equals(((BlueDevice) o).device.getAddress());
    }

    @Override
    public int hashCode() {
        return device.getAddress().hashCode();
    }
}
