// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.bean;

/**
 * Payment modes; sent by name as "payType".
 */
public enum PayMode {
    PayJXT0,
    PayJXT1,
    PayNOJXT0,
    PayNOJXT1,
    PayPhonePOSJXT0,
    PayPhonePOSJXT1,
    PayPhonePOSNOJXT0,
    PayPhonePOSNOJXT1,
    DeviceActive,
    SdkServicePay
}
