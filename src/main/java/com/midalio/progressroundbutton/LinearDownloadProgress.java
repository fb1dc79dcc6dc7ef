/*
 * Draws a horizontal rounded progress bar: a full-width background bar and a front bar whose width
 * is progress divided by the maximum. Each onDraw recomputes that fraction, then paints the
 * background and then the front, each with a horizontal linear gradient built from a colour array.
 * When the front bar is narrower than it is tall, it is drawn as two circular segments instead of
 * a rounded rectangle. Progress changes repaint at once, while the colour and maximum setters take
 * effect on the next draw.
 */
package com.midalio.progressroundbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class LinearDownloadProgress extends View {
    private Paint mBgPaint;//背景
    private Paint mFrontPaint;//progress部分
    /**
     * Two equal colours give a solid fill, and the gradient spreads the array evenly along the
     * bar.
     */
    private int[] mBgColorList={0xFFFFFFFF,0xFFFFFFFF};
    private int[] mFrontColorList={0xFF000000,0xFF000000};

    private LinearGradient mFillBgGradient;//背景坡度色
    private LinearGradient mFillFrontGradient;//前景坡度色

    /**
     * Stays zero until the first draw, then is fixed at half the height measured at that time.
     */
    private float mButtonRadius;
    private float mMaxProgress = 100;    //最大进度
    private float mProgress = 0;
    /**
     * Fraction of the width covered, refreshed from mProgress on each draw; getPercent returns the
     * value from the last draw.
     */
    private float mPercent = 0;//设置进度

    public LinearDownloadProgress(Context context) {
        this(context, null);
    }

    public LinearDownloadProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init();

    }


    /**
     * Obtains and recycles the styled attributes without reading any value.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LinearDownloadProgress);
        ta.recycle();
    }

    private void init() {
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStyle(Paint.Style.FILL);

        mFrontPaint = new Paint();
        mFrontPaint.setAntiAlias(true);
        mFrontPaint.setStyle(Paint.Style.FILL);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initPercent();
        drawbg(canvas);
        drawFront(canvas);
    }

    private void initPercent() {
        // Example: progress 30 of a maximum of 100 gives 0.3.
        mPercent = mProgress / mMaxProgress;

    }

    public float getPercent() {
        return mPercent;
    }

    /**
     * Values at or above the maximum are clamped to it, and lower values are stored as given.
     */
    public void setProgress(float mProgress) {
        if(mProgress  >= mMaxProgress)
            this.mProgress = mMaxProgress;
        else
            this.mProgress = mProgress;
        invalidate();
    }

    /**
     * Does not repaint; the new maximum is used on the next draw.
     */
    public void setMaxProgress(float mMaxProgress) {
        this.mMaxProgress = mMaxProgress;
    }

    private void drawbg(final Canvas canvas) {
        RectF mFillBgRectF = new RectF();

        if (mButtonRadius == 0) {
            mButtonRadius = getMeasuredHeight() / 2f;
        }
        mFillBgRectF.left = 0;
        mFillBgRectF.top = 0;
        mFillBgRectF.right = getMeasuredWidth();
        mFillBgRectF.bottom = getMeasuredHeight();
        // Both points share one y, so the gradient runs left to right across the full width, and
        // CLAMP extends the end colours past its ends.
        mFillBgGradient = new LinearGradient(
                0, getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight(), mBgColorList,
                null, Shader.TileMode.CLAMP);
        mBgPaint.setShader(mFillBgGradient);
        canvas.drawRoundRect(mFillBgRectF, mButtonRadius, mButtonRadius, mBgPaint);
    }

    private void drawFront(final Canvas canvas) {
        RectF mFillFronRrectF = new RectF();
        if (mButtonRadius == 0) {
            mButtonRadius = getMeasuredHeight() / 2f;
        }
        mFillFronRrectF.left = 0;
        mFillFronRrectF.top = 0;
        // The front width scales with the fraction, so a bar 400 px wide at 0.3 gives 120 px.
        mFillFronRrectF.right = getMeasuredWidth() * mPercent;
        mFillFronRrectF.bottom = getMeasuredHeight();
        mFillFrontGradient = new LinearGradient(
                0, getMeasuredHeight(), mFillFronRrectF.right, getMeasuredHeight(), mFrontColorList,
                null, Shader.TileMode.CLAMP);
        mFrontPaint.setShader(mFillFrontGradient);

        //进度宽度小于高度时，用左右两段圆弧绘制
        if (mFillFronRrectF.width() >= mFillFronRrectF.height()) {
            canvas.drawRoundRect(mFillFronRrectF, mButtonRadius, mButtonRadius, mFrontPaint);
        } else {
            // The fill is built from two circle segments of radius mButtonRadius: one on the
            // circle touching the left edge, and one on the circle whose right edge is the bar's
            // right end.
            Path path = new Path();
            //1.先计算角度值,根据角度值绘制弧形.
            //2.起始点: 第一个矩形的左顶点
            float angle =(float)(2.0 * (Math.acos((mButtonRadius - mFillFronRrectF.right / 2) / mButtonRadius)) * 180 / Math.PI);//每段弧扫过的角度
            // angle is each arc's sweep in degrees, chosen so each arc ends where the two circles
            // cross at half the width. For example, radius 20 and width 20 give acos(10/20) = 60°,
            // so angle is 120, the left arc runs from 120° to 240°, and the right arc runs from
            // -60° to 60°.
            path.addArc(new RectF(0, 0, mButtonRadius * 2, mButtonRadius * 2), 180 - angle / 2, angle);//左侧弧
            path.addArc(new RectF(mFillFronRrectF.right - mButtonRadius * 2, 0, mFillFronRrectF.right, mButtonRadius * 2), -angle / 2, angle);//右侧弧
            // Filling closes each arc with its chord, so the two segments together form a lens
            // that widens as progress rises.
            canvas.drawPath(path, mFrontPaint);
        }

    }
    //设置背景色
    public void setBgColor(int color) {
        // Takes effect on the next draw, as do the other colour setters.
        mBgColorList=new int[2];
        mBgColorList[0]=color;
        mBgColorList[1]=color;
    }
    //设置背景坡度色
    public void setBgColorList(int[] colorlist) {
        // The array is stored as passed, and LinearGradient needs at least two colours in it.
        mBgColorList = colorlist;
    }
    //设置前景色
    public void setFrontColor(int FrontColor) {
        mFrontColorList=new int[2];
        mFrontColorList[0]=FrontColor;
        mFrontColorList[1]=FrontColor;
    }
    //设置前景坡度色
    public void setFrontColorList(int[] colorlist) {
        // The same two-colour minimum applies when drawFront builds its gradient from this array.
        mFrontColorList = colorlist;
    }
}
