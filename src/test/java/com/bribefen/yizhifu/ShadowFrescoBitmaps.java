package com.bribefen.yizhifu;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Fresco's bitmap copy is native code the host JVM lacks; a post-processor's copy is drawn with a Canvas here. */
@Implements(className = "com.facebook.imagepipeline.nativecode.Bitmaps", isInAndroidSdk = false)
public class ShadowFrescoBitmaps {

    @Implementation
    protected static void copyBitmap(Bitmap dest, Bitmap src) {
        new Canvas(dest).drawBitmap(src, 0, 0, null);
    }
}
