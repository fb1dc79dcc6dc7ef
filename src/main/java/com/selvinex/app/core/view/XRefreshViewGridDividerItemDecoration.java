/*
 * Draws a 1 px grid divider: getItemOffsets reserves space to the right of and below each item,
 * and onDraw paints lines into that space. An item counts as the last in its row when its adapter
 * position plus one is a multiple of spanCount, and such items get no right line.
 */
package com.selvinex.app.core.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线: 每个条目右边和下边各画一条1px的线, 每行最后一列不画右边线
 */
public class XRefreshViewGridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final Paint paint = new Paint();
    private final int dividerSize = 1;

    public XRefreshViewGridDividerItemDecoration(int spanCount, int color) {
        this.spanCount = spanCount;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // E.g. spanCount 3: position 2 gives 3 % 3 == 0, so it is last and gets no right offset;
        // position 1 gives 2, so it does.
        boolean lastColumn = (position + 1) % spanCount == 0;
        outRect.set(0, 0, lastColumn ? 0 : dividerSize, dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = parent.getChildAdapterPosition(child);
            //下边线
            int top = child.getBottom() + params.bottomMargin;
            // The bottom line runs one pixel past the item's right edge so it also fills the
            // corner where it meets the right divider.
            c.drawRect(child.getLeft(), top, child.getRight() + dividerSize, top + dividerSize, paint);
            //右边线
            if ((position + 1) % spanCount != 0) {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop(), left + dividerSize, child.getBottom(), paint);
            }
        }
    }
}
