/*
 * An ImageView that, when built with the XML (two-argument) constructor, colours its image with
 * title_fontColor2.
 */
package com.selvinex.app_core.view;

import android.content.Context;
import android.graphics.LightingColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.selvinex.app_core.R;

public class ViewImageView extends ImageView {
    public ViewImageView(Context context) {
        super(context);
    }

    public ViewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The multiplier 0xFF000000 has zero RGB, so every pixel's RGB becomes the added colour
        // while its alpha stays the same. The image's shape is kept and drawn in one solid colour.
        setColorFilter(new LightingColorFilter(0xFF000000, getResources().getColor(R.color.title_fontColor2)));
    }

    public ViewImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
