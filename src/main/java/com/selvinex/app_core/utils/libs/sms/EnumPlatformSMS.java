/*
 * Lists the SMS SDKs that UtilSMS.initial can select from.
 */
package com.selvinex.app_core.utils.libs.sms;

public enum EnumPlatformSMS {
    Mob
}
