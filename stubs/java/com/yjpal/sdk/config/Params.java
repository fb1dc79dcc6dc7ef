// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.config;

public class Params {
    /** Set when the user asked to change the card reader. */
    public static boolean isChange = false;
}
