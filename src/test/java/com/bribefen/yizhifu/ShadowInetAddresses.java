package com.bribefen.yizhifu;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host JVM's libcore resolves names when asked whether an address is numeric; a device only reads the literal. */
@Implements(android.net.InetAddresses.class)
public class ShadowInetAddresses {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.contains(":");
    }
}
