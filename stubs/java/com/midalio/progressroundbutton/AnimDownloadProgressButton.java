// Stand-in for progressroundbutton (not served by any registry): only the members this app calls.
package com.midalio.progressroundbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Rounded button filled with the background color, its text drawn in the cover color.
 */
public class AnimDownloadProgressButton extends TextView {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBackgroundBounds = new RectF();

    private int mBackgroundColor = 0xFF6699FF;
    private int mTextCoverColor = 0xFFFFFFFF;
    private float mButtonRadius;
    private CharSequence mCurrentText = "";

    public AnimDownloadProgressButton(Context context) {
        this(context, null);
    }

    public AnimDownloadProgressButton(Context context, AttributeSet attrs) {
        // Colors and radius here come only from the setters; the custom XML attributes that the
        // library's button reads are ignored in this stub, so a layout's colors keep the defaults
        // above.
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(canvas);
        drawText(canvas);
    }

    private void drawBackground(Canvas canvas) {
        mBackgroundBounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        float radius = mButtonRadius == 0 ? getMeasuredHeight() / 2f : mButtonRadius;
        mBackgroundPaint.setColor(mBackgroundColor);
        canvas.drawRoundRect(mBackgroundBounds, radius, radius, mBackgroundPaint);
    }

    private void drawText(Canvas canvas) {
        if (mCurrentText == null || mCurrentText.length() == 0) {
            return;
        }
        String text = mCurrentText.toString();
        mTextPaint.setTextSize(getTextSize());
        float y = getMeasuredHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        float x = getMeasuredWidth() / 2f;
        mTextPaint.setColor(mTextCoverColor);
        canvas.drawText(text, x, y, mTextPaint);
    }

    /**
     * 文字大小，单位 px
     */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        invalidate();
    }

    public void setCurrentText(CharSequence text) {
        mCurrentText = text;
        invalidate();
    }

    public void setTextCoverColor(int textCoverColor) {
        mTextCoverColor = textCoverColor;
        invalidate();
    }

    public void setProgressBtnBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
        invalidate();
    }

    public void setButtonRadius(float buttonRadius) {
        mButtonRadius = buttonRadius;
        invalidate();
    }
}
