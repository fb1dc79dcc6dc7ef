/*
 * Lists the share SDKs that UtilShare.initial can select from.
 */
package com.selvinex.app_core.utils.libs.share;

public enum EnumPlatformShare {
    Mob
}
