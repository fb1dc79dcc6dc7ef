package com.midalio.progressroundbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Rounded button that shows a text and, while downloading, a progress fill from the left. The part of
 * the text over the fill is drawn in the cover color, the rest in the background color.
 */
public class AnimDownloadProgressButton extends TextView {

    //普通状态：整个按钮填充背景色
    public static final int NORMAL = 0;
    //下载中：按进度填充
    public static final int DOWNLOADING = 1;

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBackgroundBounds = new RectF();

    private int mBackgroundColor = 0xFF6699FF;
    //未填充部分的颜色
    private int mBackgroundSecondColor = 0x336699FF;
    private int mTextCoverColor = 0xFFFFFFFF;
    private float mButtonRadius;
    private float mProgress;
    private int mState = NORMAL;
    private CharSequence mCurrentText = "";

    public AnimDownloadProgressButton(Context context) {
        this(context, null);
    }

    public AnimDownloadProgressButton(Context context, AttributeSet attrs) {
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
        if (mState == DOWNLOADING && getMeasuredWidth() > 0) {
            // 进度处硬切换：左边背景色，右边浅色
            float fraction = mProgress / 100f;
            mBackgroundPaint.setShader(new LinearGradient(0, 0, getMeasuredWidth(), 0,
                    new int[]{mBackgroundColor, mBackgroundColor, mBackgroundSecondColor, mBackgroundSecondColor},
                    new float[]{0, fraction, fraction, 1}, Shader.TileMode.CLAMP));
        } else {
            mBackgroundPaint.setShader(null);
            mBackgroundPaint.setColor(mBackgroundColor);
        }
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
        if (mState == DOWNLOADING) {
            float textWidth = mTextPaint.measureText(text);
            float left = x - textWidth / 2f;
            float progressX = getMeasuredWidth() * mProgress / 100f;
            if (progressX <= left) {
                mTextPaint.setShader(null);
                mTextPaint.setColor(mBackgroundColor);
            } else if (progressX >= left + textWidth) {
                mTextPaint.setShader(null);
                mTextPaint.setColor(mTextCoverColor);
            } else {
                // 文字被进度覆盖的部分用覆盖色
                float fraction = (progressX - left) / textWidth;
                mTextPaint.setShader(new LinearGradient(left, 0, left + textWidth, 0,
                        new int[]{mTextCoverColor, mTextCoverColor, mBackgroundColor, mBackgroundColor},
                        new float[]{0, fraction, fraction, 1}, Shader.TileMode.CLAMP));
            }
        } else {
            mTextPaint.setShader(null);
            mTextPaint.setColor(mTextCoverColor);
        }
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

    /**
     * 下载中：显示文字和进度（0~100）
     */
    public void setProgressText(String text, float progress) {
        mState = DOWNLOADING;
        mProgress = Math.max(0, Math.min(100, progress));
        setCurrentText(text);
    }

    public void setTextCoverColor(int textCoverColor) {
        mTextCoverColor = textCoverColor;
        invalidate();
    }

    public void setProgressBtnBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
        // 未填充部分取同色 20% 透明度
        mBackgroundSecondColor = (backgroundColor & 0x00FFFFFF) | 0x33000000;
        invalidate();
    }

    public void setButtonRadius(float buttonRadius) {
        mButtonRadius = buttonRadius;
        invalidate();
    }
}
