// Stand-in for the card-reader library com.zenrebex.anf01 (not served by any registry): only the members its two classes in this app call.
package com.zenrebex.anf01.lib.bluetooth4;

/**
 * 搜索到的蓝牙设备：名称、地址和附加信息
 */
public class AFBleDevice {

    private String deviceName;
    private String deviceAddress;
    private String extra;

    public AFBleDevice(String deviceName, String deviceAddress, String extra) {
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
        this.extra = extra;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public String getExtra() {
        return extra;
    }
}
