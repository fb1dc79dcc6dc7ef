// Stand-in for the facefr SDK utilities (proprietary, not served by any registry): only the members this app calls.
package com.facefr.util;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtil {

    /**
     * Vibrates for the given milliseconds.
     */
    public static void Vibrate(Context context, int milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }
}
