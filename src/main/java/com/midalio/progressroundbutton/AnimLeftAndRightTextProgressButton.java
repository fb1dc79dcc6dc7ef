/*
 * Builds a two-part progress bar from two AnimDownloadProgressButton children inside a relative
 * layout, one pinned left and one pinned right, styled from XML attributes. The left child's width
 * stands for the percent done, and the right child fills the rest with a small overlap. Widths are
 * set from onDraw on the first draw and from setPercent after that. A gray rounded outline is
 * stroked behind both children while the layout still draws itself.
 */
package com.midalio.progressroundbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoRelativeLayout;

public class AnimLeftAndRightTextProgressButton extends AutoRelativeLayout {
    /**
     * Both children are created in init and then used by invalidate, drawView and the setters, so
     * they must exist before any of those run.
     */
    private AnimDownloadProgressButton mButtonRight,mButtonLeft;

    /**
     * These defaults are replaced in initAttrs, whose own fallbacks differ; for example, the right
     * text colour falls back to white there.
     */
    private int mLeftTextColor=0xFFFFFFFF,mLeftBackgroundColor=Color.parseColor("#EE2C29");
    private int mRightTextColor=Color.parseColor("#EE2C29"),mRightBackgroundColor=Color.parseColor("#FBC6A2");
    private float mLeftTextSize,mRightTextSize;
    /**
     * Corner radius shared by both children and the outline; when it is zero, drawBackground uses
     * half the measured height instead.
     */
    private float mButtonRadius;
    /**
     * 当前进度
     */
    private double percent=-1;
    private boolean isDraw = true;
    /**
     * Outline rectangle, built once on the first draw from the size measured then and reused after
     * that.
     */
    private RectF mBackgroundBounds;
    private Paint mBackgroundPaint;
    /**
     * Stroke colour of the outline drawn by drawBackground.
     */
    private int mRightEmptyBackgroundColor=Color.parseColor("#CCCCCC");
    public AnimLeftAndRightTextProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimLeftAndRightTextProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read before init, which hands the colours, text sizes and radius to
        // the children.
        initAttrs(context, attrs);
        init(context, attrs);
        // A ViewGroup skips onDraw by default, so this turns it back on for the outline and the
        // first sizing pass.
        setWillNotDraw(false);
    }

    private void initAttrs(Context context, AttributeSet attrs){

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AnimLeftAndRightTextProgressButton);
        mRightTextColor = ta.getColor(R.styleable.AnimLeftAndRightTextProgressButton_progress_right_text_color, 0xFFFFFFFF);
        mRightTextSize = ta.getDimension(R.styleable.AnimLeftAndRightTextProgressButton_progress_right_text_size,24);
        mRightBackgroundColor = ta.getColor(R.styleable.AnimLeftAndRightTextProgressButton_progress_right_background_color,Color.parseColor("#EE2C29"));


        mLeftTextColor = ta.getColor(R.styleable.AnimLeftAndRightTextProgressButton_progress_left_text_color, 0xFFFFFFFF);
        mLeftTextSize = ta.getDimension(R.styleable.AnimLeftAndRightTextProgressButton_progress_left_text_size,24);
        mLeftBackgroundColor = ta.getColor(R.styleable.AnimLeftAndRightTextProgressButton_progress_left_background_color,Color.parseColor("#EE2C29"));


        // The layout is not yet measured inside the constructor, so this fallback is half of a
        // zero height, which is 0; the value is read as a plain float, not a dimension.
        mButtonRadius =  ta.getFloat(R.styleable.AnimLeftAndRightTextProgressButton_progress_radius, (float) ( getMeasuredHeight()>>1L));
        ta.recycle();
    }

    private void init(Context context, AttributeSet attrs) {

        mButtonRight =new AnimDownloadProgressButton(context);
        mButtonRight.setTextCoverColor(mRightTextColor);
        mButtonRight.setProgressBtnBackgroundColor(mRightBackgroundColor);
        mButtonRight.setTextSize(mRightTextSize);
        // Built from this layout's own attributes, so each child starts with the parent's XML
        // width and height before its alignment rule is added.
        AutoRelativeLayout.LayoutParams LayoutParams=  new AutoRelativeLayout.LayoutParams(context,attrs);


        LayoutParams.addRule(ALIGN_PARENT_RIGHT);
        mButtonRight.setLayoutParams(LayoutParams);

        // The right child is added first, so the left child draws above it where the two overlap.
        addView(mButtonRight);
        //左侧

        mButtonLeft =new AnimDownloadProgressButton(context);
        mButtonLeft.setTextCoverColor(mLeftTextColor);
        mButtonLeft.setProgressBtnBackgroundColor(mLeftBackgroundColor);
        mButtonLeft.setTextSize(mLeftTextSize);
        AutoRelativeLayout.LayoutParams LayoutParamsleft=  new AutoRelativeLayout.LayoutParams(context,attrs);
        LayoutParamsleft.addRule(ALIGN_PARENT_LEFT);
        mButtonLeft.setLayoutParams(LayoutParamsleft);
        addView(mButtonLeft);

        // The children get the radius read in initAttrs; the half-height fallback in
        // drawBackground does not reach them.
        setButtonRadius(mButtonRadius);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.e("Draw","onDraw");
                drawBackground(canvas);
                drawView();
    }

    @Override
    public void invalidate() {
        super.invalidate();
        mButtonLeft.invalidate();
        mButtonRight.invalidate();
    }

    private  void drawView(){
        Log.e("Draw"," getMeasuredWidth() = "+getMeasuredWidth());
        Log.e("Draw"," percent = "+percent);
     // One percent of the width in pixels. It is zero before measurement, and a negative percent
     // means none has been set, so both cases leave the widths alone.
     double sizePer=((double)   getMeasuredWidth())/ 100;
        if(percent<0 || sizePer==0)
            return;


        ViewGroup.LayoutParams leftparams= mButtonLeft.getLayoutParams();
        // Example: width 400 and percent 30 give sizePer 4, a left width of 120 and a right width
        // of (100-30+2.5)*4 = 290, so the two children overlap by 10 px; the casts truncate.
        leftparams.width=((int)(percent*sizePer));
        mButtonLeft.setLayoutParams(leftparams);
        ViewGroup.LayoutParams rightparams= mButtonRight.getLayoutParams();
         //右侧多留2.5%的宽度，与左侧重叠
        rightparams.width=((int)((100-percent+2.5)*sizePer));
        mButtonRight.setLayoutParams(rightparams);
        // Stops onDraw from running again, so after the first sizing pass the outline is no longer
        // drawn and later widths come only from setPercent.
        setWillNotDraw(true);

    }
    public void setRightText(String text){
        mButtonRight.setCurrentText(text);
    }
    public void  setLeftText(String text){

        mButtonLeft.setCurrentText(text);
    }

    /**
     * Expects a value on a 0 to 100 scale and resizes the children at once; a negative value is
     * stored but changes nothing.
     */
    public void setPercent(double mpercent) {
        this.percent=mpercent;
        drawView();
    }

    private void setButtonRadius(float buttonRadius) {
        mButtonRight.setButtonRadius(buttonRadius);
        mButtonLeft.setButtonRadius(buttonRadius);
    }
    /**
     * GONE hides the right child and frees its space; the left child keeps its width.
     */
    public void setRightButtomShow(boolean tag){
        mButtonRight.setVisibility(tag?View.VISIBLE:View.GONE);
    }

    private void drawBackground(Canvas canvas ) {
        if (isDraw) {
            if (mBackgroundPaint == null) {
                mBackgroundPaint = new Paint();
                mBackgroundPaint.setAntiAlias(true);
                mBackgroundPaint.setStyle(Paint.Style.STROKE);
                mBackgroundPaint.setStrokeWidth(2);
                mBackgroundPaint.setColor(mRightEmptyBackgroundColor);
            }
            if (mBackgroundBounds == null) {
                mBackgroundBounds = new RectF();
                mBackgroundBounds.left = 0;
                mBackgroundBounds.top = 0;
                mBackgroundBounds.right = getMeasuredWidth();
                mBackgroundBounds.bottom = getMeasuredHeight();
            }
            // A zero radius becomes half the height, so a view 40 px high gives 20 and a
            // pill-shaped outline with a 2 px stroke.
            if (mButtonRadius == 0) {
                mButtonRadius = getMeasuredHeight() >> 1;
            }
            canvas.drawRoundRect(mBackgroundBounds, mButtonRadius, mButtonRadius, mBackgroundPaint);
            isDraw = true;
        }

    }
}
