/*
 * Draws a fixed-length PIN box: a rounded border split into count square cells, with one filled
 * dot per entered digit. Callers push digits with enterNum and remove them with deletNum; each
 * change redraws the view. When the count-th digit arrives, the digits are joined into a string
 * and passed to InputCallBack. The cell side is held in size; onMeasure updates it and onDraw
 * positions the dividers and dots with it.
 */
package com.selvinex.app_core.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.selvinex.app_core.R;

import java.util.ArrayList;

public class PswInputView extends View {

    private int mBorderColor;
    private int mDotColor;
    private int count;
    private Paint mBorderPaint;
    private Paint mDotPaint;
    private RectF mRoundRect;
    private int mRoundRadius;

    /**
     * Digits entered so far, in order. enterNum keeps the list from growing past count.
     */
    private ArrayList<Integer> result;

    /**
     * Cell side in pixels. It starts at 30dp and onMeasure replaces it when one dimension is
     * AT_MOST.
     */
    private int size;

    private ObjectAnimator mFocusAnim;
    /**
     * onDraw draws the bottom focus line only when this is non-zero; init sets it to 0.
     */
    private float mFocusLineLength;

    public PswInputView(Context context) {
        super(context);
        init(null);
    }

    public PswInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public PswInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    void init(AttributeSet attrs) {

        // Turns dp into px. For example, density 3 gives a 90px cell and a 15px corner radius.
        float density = this.getResources().getDisplayMetrics().density;

        // Focusability, together with onCheckIsTextEditor returning true, lets this view hold
        // focus and present itself as a text editor to the input method.
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);

        result = new ArrayList<>();

        //解析属性值
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PswInputView);
            mBorderColor = typedArray.getColor(R.styleable.PswInputView_border_color, 0xFFCCCCCC);
            mDotColor = typedArray.getColor(R.styleable.PswInputView_dot_color, 0xFF888888);
            count = typedArray.getInt(R.styleable.PswInputView_count, 6);
            // A TypedArray must be recycled after reading.
            typedArray.recycle();
        } else {
            mBorderColor = 0xFFCCCCCC;
            mDotColor = 0xFF888888;
            count = 6;
        }

        size = (int) (30 * density);

        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStrokeWidth(2);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(mBorderColor);

        mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDotPaint.setStrokeWidth(3);
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(mDotColor);

        mRoundRect = new RectF();
        mRoundRadius = (int) (5 * density);

        mFocusLineLength = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST 的一边由另一边与格子数推算，都是 AT_MOST 时使用默认格子大小；
        // 最终尺寸不超过父布局给出的大小


        int w = measureWidth(widthMeasureSpec);
        int h = measureHeight(heightMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // For example, with width AT_MOST, height EXACTLY 120 and count 6, size becomes 120 and w
        // becomes 720, before the clamp below.
        if (w == -1) {
            if (h != -1) {
                size = h;
                w = size * count;
            } else {
                h = size;
                w = size * count;
            }
        } else {
            // For example, with width EXACTLY 600, height AT_MOST and count 6, size becomes 100
            // and h becomes 100.
            if (h == -1) {
                size = w / count;
                h = size;
            }
        }
        setMeasuredDimension(Math.min(w, measuredWidth), Math.min(h, measuredHeight));
    }

    /**
     * Returns -1 to mark AT_MOST (wrap_content); for EXACTLY and UNSPECIFIED it returns the spec
     * size. measureHeight follows the same rule.
     */
    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        return mode == MeasureSpec.AT_MOST ? -1 : size;
    }

    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        return mode == MeasureSpec.AT_MOST ? -1 : size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Shrinks the box on the right and bottom by the 2px border stroke width.
        int w = getWidth() - 2;
        int h = getHeight() - 2;

        mRoundRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRoundRect, mRoundRadius, mRoundRadius, mBorderPaint);

        // Draws count-1 dividers at x = size*i, which splits the box into count cells.
        for (int i = 1; i < count; i++) {
            canvas.drawLine(size * i, 0, size * i, h, mBorderPaint);
        }

        // With size 90, each dot has radius 15.
        int dotRadius = size / 6;

        for (int i = 0; i < result.size(); i++) {
            // Centres dot i in its cell. With size 90 and i=2, the dot is at x=225, y=45; y uses
            // integer division.
            canvas.drawCircle((float) (size * (i + 0.5)), size / 2, dotRadius, mDotPaint);
        }

        if (mFocusLineLength != 0) {
            // Centres the focus line horizontally on the bottom edge.
            float startX = (w - mFocusLineLength) / 2;
            canvas.drawLine(startX, h, startX + mFocusLineLength, h, mDotPaint);
        }
    }

    /**
     * Digits past count are ignored. Reaching exactly count triggers ensureFinishInput once, on
     * that transition.
     */
    public void enterNum(Integer num) {
        if (result.size() >= count) {
            return;
        }
        result.add(num);
        invalidate();

        if (result.size() == count) {
            ensureFinishInput();
        }
    }

    /**
     * Removes the most recent digit, and does nothing when the list is empty.
     */
    public void deletNum() {
        if (result.size() > 0) {
            result.remove(result.size() - 1);
            invalidate();
        }
    }

    private InputCallBack inputCallBack;

    /**
     * A null callback is allowed; finishing then reports nothing. A callback set after the box is
     * already full is not called until a digit is deleted and entered again.
     */
    public void setInputCallBack(InputCallBack callBack) {
        inputCallBack = callBack;
    }

    void ensureFinishInput() {
        if (result.size() != count || inputCallBack == null) {
            return;
        }
        // Joins the digits in entry order, so [1,2,3,4,5,6] gives "123456". A value such as 12
        // adds both of its characters.
        StringBuffer sb = new StringBuffer();

        for (Integer integer : result) {
            sb.append(integer.intValue());
        }
        inputCallBack.onInputFinish(sb.toString());
    }

    public interface InputCallBack {
        void onInputFinish(String password);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }


}
