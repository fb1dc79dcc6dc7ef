// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rings spreading from the centre while the view is shown (the "searching" animation).
 */
public class WaterWaveView extends View {

    private static final int RINGS = 3;
    private static final long PERIOD = 2400;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaterWaveView(Context context) {
        this(context, null);
    }

    public WaterWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(0x3F, 0x9B, 0xF5));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float max = Math.min(cx, cy);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < RINGS; i++) {
            float phase = ((now + i * PERIOD / RINGS) % PERIOD) / (float) PERIOD;
            paint.setAlpha((int) (120 * (1 - phase)));
            canvas.drawCircle(cx, cy, max * phase, paint);
        }
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
