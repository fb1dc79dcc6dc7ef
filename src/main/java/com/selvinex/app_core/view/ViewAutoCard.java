/*
 * A CardView whose corner radius and content padding are scaled through
 * AutoUtils.getPercentWidthSizeBigger when the view is built. It gives its children
 * AutoFrameLayout layout params, so that AutoLayoutHelper can rescale each child's attributes in
 * every onMeasure pass, before the CardView measures them.
 */
package com.selvinex.app_core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

import com.selvinex.app_core.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;
import com.zhy.autolayout.utils.AutoUtils;

public class ViewAutoCard extends CardView {

    /**
     * Bound to this view; used in onMeasure to adjust the children.
     */
    private final AutoLayoutHelper mHelper = new AutoLayoutHelper(this);
    /**
     * Holds the scaled padding for each side, which is applied with setContentPadding.
     */
    final Rect mContentPadding = new Rect();

    public ViewAutoCard(Context context) {
        this(context, null);
    }

    public ViewAutoCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewAutoCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reads the CardView attributes again, with the CardView default style, so the raw values
        // from the layout can be scaled.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardView,
                defStyleAttr, R.style.CardView);
        float radius = a.getDimension(R.styleable.CardView_cardCornerRadius, 0);
        // Replaces the corner radius with the scaled value.
        setRadius(AutoUtils.getPercentWidthSizeBigger(radius));
        // contentPadding is the fallback for any side without its own attribute. For example,
        // contentPadding=20 with contentPaddingTop=8 gives 20 on left, right and bottom and 8 on
        // top, each then scaled.
        int defaultPadding = a.getDimensionPixelSize(R.styleable.CardView_contentPadding, 0);
        mContentPadding.left = AutoUtils.getPercentWidthSizeBigger(a.getDimensionPixelSize(R.styleable.CardView_contentPaddingLeft, defaultPadding));
        mContentPadding.top = AutoUtils.getPercentWidthSizeBigger(a.getDimensionPixelSize(R.styleable.CardView_contentPaddingTop, defaultPadding));
        mContentPadding.right = AutoUtils.getPercentWidthSizeBigger(a.getDimensionPixelSize(R.styleable.CardView_contentPaddingRight, defaultPadding));
        mContentPadding.bottom = AutoUtils.getPercentWidthSizeBigger(a.getDimensionPixelSize(R.styleable.CardView_contentPaddingBottom, defaultPadding));
        // Applies the scaled padding in place of the padding read by the superclass.
        setContentPadding(mContentPadding.left, mContentPadding.top, mContentPadding.right,
                mContentPadding.bottom);
        a.recycle();
    }

    /**
     * Returns {@link AutoFrameLayout.LayoutParams} built from the given attributes.
     *
     * @param attrs the AttributeSet
     * @return the LayoutParams contains the position info
     */
    @Override
    public AutoFrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // AutoFrameLayout.LayoutParams extends FrameLayout.LayoutParams, so CardView's children
        // accept it, and AutoLayoutHelper can find the scaling attributes on it.
        return new AutoFrameLayout.LayoutParams(getContext(), attrs);
    }

    /**
     * Invoking {@link AutoLayoutHelper#adjustChildren()} to traverse it's children except edit
     * mode.
     * <p/>
     * 获取自己的LayoutParams及设置marginLeft,marginRight,marginTop,paddingBottom的进行同比例缩放
     * 遍历子View重复执行
     *
     * @param widthMeasureSpec  the width measureSpec
     * @param heightMeasureSpec the height measureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skipped in the layout editor preview. Children are adjusted before super.onMeasure so
        // that the measurement uses the scaled values.
        if (!isInEditMode()) {
            mHelper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
