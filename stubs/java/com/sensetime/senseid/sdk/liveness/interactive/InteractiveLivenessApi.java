// Stand-in for the SenseTime interactive liveness SDK (proprietary, not served by any registry): only the members this app calls.
package com.sensetime.senseid.sdk.liveness.interactive;

/**
 * Detection settings of the SDK; only kept, as the licence refusal stops any detection.
 */
public final class InteractiveLivenessApi {

    private static long detectTimeout = 10000L;
    private static boolean browOcclusion;

    private InteractiveLivenessApi() {
    }

    public static void setDetectTimeout(long timeout) {
        detectTimeout = timeout;
    }

    public static void setBrowOcclusion(boolean enable) {
        browOcclusion = enable;
    }
}
