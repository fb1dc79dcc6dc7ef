// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtils {

    /** Shows a drawable resource, animated when it is a GIF. */
    public static void c(int resId, ImageView imageView) {
        Glide.with(imageView).load(resId).into(imageView);
    }
}
