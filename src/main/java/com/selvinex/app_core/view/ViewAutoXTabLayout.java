package com.selvinex.app_core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;

public class ViewAutoXTabLayout extends XTabLayout {

    private final AutoLayoutHelper mHelper = new AutoLayoutHelper(this);

    public ViewAutoXTabLayout(Context context) {
        super(context);
    }

    public ViewAutoXTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewAutoXTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns {@link AutoFrameLayout.LayoutParams} built from the given attributes.
     *
     * @param attrs the AttributeSet
     * @return the LayoutParams contains the position info
     */
    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Gives XML children the params that mHelper.adjustChildren reads.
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
        if (!isInEditMode()) {
            // Runs before super.onMeasure so children are measured with the adjusted values.
            // Skipped in the layout editor preview.
            mHelper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setItemClickable(boolean b){
        // Assumes the first child is the LinearLayout tab strip. Call it once that child exists,
        // since getChildAt(0) returns null otherwise.
        LinearLayout mTabStrip=(LinearLayout)getChildAt(0);
        for (int i=0;i<mTabStrip.getChildCount();i++){
            View tabView=mTabStrip.getChildAt(i);
            // Null children are skipped; only the tab views' clickability changes.
            if (tabView!=null){
                tabView.setClickable(b);
            }
        }
    }
}
