// Stand-in for Umeng common SDK (analytics; not served by any registry): only the members this app calls.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/** Analytics set-up; nothing is collected or sent. */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private UMConfigure() {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "analytics stand-in: init ignored (channel " + channel + ")");
    }
}
