/*
 * Keeps one scroll offset, totalScrollY, that touch handling moves on the main thread and that
 * fling and snap tasks move on a shared background executor. Drawing and getCurrentItem turn it
 * into rows with initPosition and itemHeight. The background tasks never touch the view. They post
 * WHAT_* codes to a main-looper handler, which redraws, starts the snap or reports the selection.
 * A touch-down and the start of any fling or snap first cancel the tracked future, and setting the
 * adapter or the current item folds the offset back into initPosition.
 */
package com.selvinex.app_core.view.wheelView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 滚轮选择控件：中间一行为选中项，上下拖动/甩动滚动，停下后对齐到最近的一项并回调选中监听。
 * 滚动位置 = initPosition(setCurrentItem 设置的项) + totalScrollY / itemHeight。
 * 甩动的惯性由 InertiaTimerTask 在后台线程推进，经 getHandler() 的消息回到主线程。
 */
public class WheelView extends View {

    //刷新界面
    public static final int WHAT_INVALIDATE_LOOP_VIEW = 1000;
    //惯性滚动结束，对齐到最近的一项
    public static final int WHAT_SMOOTH_SCROLL = 2000;
    //对齐结束，回调选中
    public static final int WHAT_ITEM_SELECTED = 3000;

    private static final float LINE_SPACING_MULTIPLIER = 2.0f;
    private static final int TEXT_SIZE_SP = 16;
    private static final int COLOR_TEXT_CENTER = 0xFF2A2A2A;
    private static final int COLOR_TEXT_OUTER = 0xFFA8A8A8;
    private static final int COLOR_DIVIDER = 0xFFD5D5D5;

    //所有滚轮共用一个后台线程推进滚动
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "WheelView");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Bound to the main looper, so messages posted from the executor thread run where the view can
     * be invalidated.
     */
    private final Handler handler = new MessageHandler(this);
    private final GestureDetector gestureDetector;
    private final int touchSlop;
    /**
     * The running fling or snap task. It is guarded by this view's monitor, which cancelFuture and
     * SmoothScrollTask also take.
     */
    private ScheduledFuture<?> future;

    private final Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;

    private boolean isLoop = true;
    private int itemsVisible = 11;
    private float itemHeight;
    private int initPosition;
    /**
     * Pixels scrolled since initPosition, positive toward later items. It is volatile because
     * executor tasks write it while the main thread reads it.
     */
    private volatile float totalScrollY;

    private float previousY;
    private float downY;
    /**
     * Becomes true once a move strays beyond touchSlop from the down point, which turns the
     * release into a drag-snap rather than a tap.
     */
    private boolean isDragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paintText.setTextAlign(Paint.Align.CENTER);
        paintText.setTextSize(TEXT_SIZE_SP * context.getResources().getDisplayMetrics().scaledDensity);
        paintText.setTypeface(Typeface.DEFAULT);
        paintDivider.setColor(COLOR_DIVIDER);
        paintDivider.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Hands the vertical velocity to the inertia task. Returning true is what tells
                // onTouchEvent to skip its own snap on release.
                scrollBy(velocityY);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
        remeasureItemHeight();
    }

    // ------------------------------------------------------------------ 设置

    public final void setAdapter(WheelAdapter adapter) {
        cancelFuture();
        // Read before the adapter is swapped, so the same index is kept, clamped to the new item
        // count.
        int current = getCurrentItem();
        this.adapter = adapter;
        totalScrollY = 0;
        initPosition = clampIndex(current);
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    /**
     * 选中第 currentItem 项(不回调选中监听)
     */
    public final void setCurrentItem(int currentItem) {
        cancelFuture();
        // Zeroing the offset makes the centre row exactly initPosition. The running task is
        // cancelled first so it cannot move the offset again.
        totalScrollY = 0;
        initPosition = clampIndex(currentItem);
        invalidate();
    }

    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count <= 0) {
            return 0;
        }
        // Rounds to the nearest row. For example, initPosition 3, offset -130 and itemHeight 50
        // give 3 + round(-2.6) = 0.
        int position = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            // The double modulo keeps negative positions in range. For example, position -2 with 5
            // items gives 3.
            return ((position % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, position));
    }

    /**
     * 是否循环滚动
     */
    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        invalidate();
    }

    public final void setTypeface(Typeface font) {
        paintText.setTypeface(font);
        remeasureItemHeight();
        requestLayout();
        invalidate();
    }

    /**
     * 可见条目数(决定控件高度)
     */
    public void setItemsVisible(int visibleCount) {
        itemsVisible = Math.max(3, visibleCount);
        requestLayout();
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    // ------------------------------------------------------------------ 给 InertiaTimerTask 用

    @Override
    public Handler getHandler() {
        return handler;
    }

    public synchronized void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            // Interrupts a task that is running. Clearing the field lets the next scroll store its
            // own future.
            future.cancel(true);
            future = null;
        }
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    // ------------------------------------------------------------------ 滚动

    //甩动：交给 InertiaTimerTask 每 5ms 推进一次
    private void scrollBy(float velocityY) {
        cancelFuture();
        synchronized (this) {
            // Runs at once, then again 5 ms after each run ends, until cancelFuture stops it, for
            // example on the next touch-down or when the snap starts.
            future = EXECUTOR.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * 平滑滚动到最近的一项(再偏移 itemOffset 项)，到位后回调选中
     */
    private void smoothScroll(int itemOffset) {
        cancelFuture();
        // Finds the nearest row boundary plus the offset. For example, offset 70 and itemHeight 50
        // give round(1.4) = 1, so the target is 50, or 100 with itemOffset 1.
        float target = (Math.round(totalScrollY / itemHeight) + itemOffset) * itemHeight;
        if (!isLoop) {
            // Without looping, the target is held between row 0 (an offset of -initPosition rows)
            // and the last item, so a tap beyond either end snaps to that end.
            float top = -initPosition * itemHeight;
            float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
            target = Math.max(top, Math.min(bottom, target));
        }
        SmoothScrollTask task = new SmoothScrollTask(target);
        // Scheduling and setting self under the same monitor that run's finishing branch takes
        // means that branch never reads self before it is set.
        synchronized (this) {
            future = EXECUTOR.scheduleWithFixedDelay(task, 0, 10, TimeUnit.MILLISECONDS);
            task.self = future;
        }
    }

    /**
     * Eases totalScrollY toward target on the executor thread, one step every 10 ms. Once within 1
     * px it cancels itself, lands exactly, and asks the main thread to redraw and report the
     * selection.
     */
    private class SmoothScrollTask implements Runnable {
        private final float target;
        private ScheduledFuture<?> self;

        SmoothScrollTask(float target) {
            this.target = target;
        }

        @Override
        public void run() {
            float remain = target - totalScrollY;
            if (Math.abs(remain) <= 1) {
                synchronized (WheelView.this) {
                    // A cancel from a newer touch or scroll wins, so this snap neither lands nor
                    // reports.
                    if (self.isCancelled()) {
                        return;
                    }
                    self.cancel(false);
                    if (future == self) {
                        future = null;
                    }
                }
                totalScrollY = target;
                handler.sendEmptyMessage(WHAT_INVALIDATE_LOOP_VIEW);
                handler.sendEmptyMessage(WHAT_ITEM_SELECTED);
                return;
            }
            //每次走剩余距离的 1/10，至少 1px
            float step = remain * 0.1f;
            // With 50 px left a run moves 5 px, and with 8 px left it moves 1 px. Once within 1
            // px, the branch above finishes the snap.
            if (Math.abs(step) < 1) {
                step = Math.signum(remain);
            }
            totalScrollY += step;
            handler.sendEmptyMessage(WHAT_INVALIDATE_LOOP_VIEW);
        }
    }

    private void onItemSelected() {
        // Nothing is reported while the wheel is empty, since getCurrentItem returns 0 with no
        // item behind it.
        if (onItemSelectedListener != null && getItemsCount() > 0) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is fed here first, so fling detection sees the whole gesture. It returns
        // true only when onFling fired, because the other callbacks keep the false defaults.
        boolean isFling = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                previousY = downY = event.getRawY();
                isDragged = false;
                if (getParent() != null) {
                    // Keeps parent containers from taking over the drag. This is released again on
                    // up or cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                if (Math.abs(event.getRawY() - downY) > touchSlop) {
                    isDragged = true;
                }
                totalScrollY += dy;
                if (!isLoop) {
                    //两端最多多拉出 0.25 项
                    float top = (-initPosition - 0.25f) * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition + 0.25f) * itemHeight;
                    // With itemHeight 50, a drag can overshoot either end by 12.5 px before the
                    // release snaps it back.
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a fling the inertia task owns the scroll, so no snap starts here.
                if (!isFling) {
                    // A tap is an up with no drag, and it moves by its distance from the centre in
                    // rows. For example, height 400, tap at y 290 and itemHeight 50 give
                    // round(1.8) = 2 rows down.
                    if (!isDragged && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        //点击：滚到被点的那一项
                        smoothScroll(Math.round((event.getY() - getHeight() / 2f) / itemHeight));
                    } else {
                        smoothScroll(0);
                    }
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return true;
    }

    // ------------------------------------------------------------------ 测量与绘制

    private void remeasureItemHeight() {
        Paint.FontMetrics fm = paintText.getFontMetrics();
        itemHeight = (fm.descent - fm.ascent) * LINE_SPACING_MULTIPLIER;
        if (itemHeight <= 0) {
            // The fallback keeps itemHeight positive, since positions and offsets divide by it.
            itemHeight = paintText.getTextSize() * LINE_SPACING_MULTIPLIER;
        }
    }

    private int clampIndex(int index) {
        int count = getItemsCount();
        if (count <= 0) {
            return Math.max(0, index);
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private String getText(int index) {
        String text = adapter.getStr(index);
        return text == null ? "" : text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度与 itemsVisible 项排在半个圆周上投影的高度相当
        int wantHeight = (int) (itemHeight * (itemsVisible - 1) * 2 / Math.PI) + getPaddingTop() + getPaddingBottom();
        // Height above: itemHeight 50 with 11 visible rows gives 50 × 10 × 2 / π ≈ 318 px plus
        // padding. Width is the widest label plus twice the text size.
        int wantWidth = getPaddingLeft() + getPaddingRight();
        int count = getItemsCount();
        float maxTextWidth = 0;
        for (int i = 0; i < count; i++) {
            maxTextWidth = Math.max(maxTextWidth, paintText.measureText(getText(i)));
        }
        wantWidth += (int) (maxTextWidth + paintText.getTextSize() * 2);
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float centerY = height / 2f;
        float centerX = getPaddingLeft() + (width - getPaddingLeft() - getPaddingRight()) / 2f;
        float available = width - getPaddingLeft() - getPaddingRight();

        int count = getItemsCount();
        if (count > 0) {
            // Fractional centre position. For example, 2.4 puts item 2 at 0.4 rows above the
            // centre.
            float position = initPosition + totalScrollY / itemHeight;
            int base = (int) Math.floor(position);
            // Draws enough rows on each side to cover half the height plus one, so the rows cut
            // off at the edges are drawn too.
            int range = (int) Math.ceil(centerY / itemHeight) + 1;
            Paint.FontMetrics fm = paintText.getFontMetrics();
            for (int k = -range; k <= range; k++) {
                int index = base + k;
                if (!isLoop && (index < 0 || index >= count)) {
                    continue;
                }
                int realIndex = isLoop ? ((index % count) + count) % count : index;
                float y = centerY + (index - position) * itemHeight;
                String text = getText(realIndex);
                float distance = Math.abs(y - centerY);
                paintText.setColor(distance < itemHeight / 2 ? COLOR_TEXT_CENTER : COLOR_TEXT_OUTER);
                //离中心越远越淡
                paintText.setAlpha((int) (255 * (1 - 0.7f * Math.min(1, distance / centerY))));
                // The alpha set above is 255 at the centre and falls to 76 at the top or bottom
                // edge.
                float textWidth = paintText.measureText(text);
                // A label wider than the padded width is squeezed horizontally to fit rather than
                // clipped.
                paintText.setTextScaleX(textWidth > available && textWidth > 0 ? available / textWidth : 1f);
                // Subtracting half of ascent plus descent puts the glyphs' vertical middle on y.
                canvas.drawText(text, centerX, y - (fm.ascent + fm.descent) / 2, paintText);
            }
            // Restored because onMeasure measures labels with the same paint, and measureText
            // depends on the X scale.
            paintText.setTextScaleX(1f);
            paintText.setAlpha(255);
        }
        //选中项上下的分隔线
        canvas.drawLine(0, centerY - itemHeight / 2, width, centerY - itemHeight / 2, paintDivider);
        canvas.drawLine(0, centerY + itemHeight / 2, width, centerY + itemHeight / 2, paintDivider);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the background task so it no longer posts redraws or snaps for this view once it
        // leaves the window.
        cancelFuture();
        super.onDetachedFromWindow();
    }

    // ------------------------------------------------------------------ 接口

    /**
     * 滚轮数据源
     */
    public interface WheelAdapter<T> {
        //条目数
        int getItemsCount();

        //第 index 项
        T getItem(int index);

        //o 所在位置
        int indexOf(T o);

        //第 index 项显示的文字
        String getStr(int index);
    }

    /**
     * 滚动停下后选中的项
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static class MessageHandler extends Handler {
        private final WheelView wheelView;

        MessageHandler(WheelView wheelView) {
            super(Looper.getMainLooper());
            this.wheelView = wheelView;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_INVALIDATE_LOOP_VIEW:
                    wheelView.invalidate();
                    break;
                case WHAT_SMOOTH_SCROLL:
                    wheelView.smoothScroll(0);
                    break;
                case WHAT_ITEM_SELECTED:
                    // Sent only after SmoothScrollTask lands, so getCurrentItem reads the final
                    // offset.
                    wheelView.onItemSelected();
                    break;
            }
        }
    }
}
