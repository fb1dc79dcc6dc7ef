package com.bribefen.yizhifu;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** As on a device, only address literals count as numeric (Robolectric's own shadow resolves host names too, so the
 *  OSS client took the stand-in server's host name for an IP endpoint). */
@Implements(className = "libcore.net.InetAddressUtils", minSdk = 29, isInAndroidSdk = false)
public class ShadowNumericAddress {

    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (!com.google.common.net.InetAddresses.isInetAddress(address)) return null;
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
