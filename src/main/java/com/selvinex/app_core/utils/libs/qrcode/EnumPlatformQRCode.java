/*
 * Lists the QR code libraries that UtilQRCode.initial can select from.
 */
package com.selvinex.app_core.utils.libs.qrcode;

public enum EnumPlatformQRCode {
    ZXing,ZBar
}
