/*
 * Runs one step of a WheelView fling on each timer tick. It caps the starting speed at ±2000,
 * shifts the view's total scroll by a slice of the speed and posts a redraw. It then slows by 20
 * until the ending check stops it.
 */
package com.selvinex.app_core.view.wheelView;

import java.util.TimerTask;

/**
 * 由于手动拖动wheel所产生的滑翔效果TimerTask<br>
 * Inertia due to manual dragging wheel effect of the produced TimerTask
 */
public final class InertiaTimerTask extends TimerTask {

    private final float mFirstVelocityY;

    private float mCurrentVelocityY;

    private final WheelView mWheelView;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        mWheelView = wheelView;
        mFirstVelocityY = velocityY;
        // Integer.MAX_VALUE marks that the first run has not yet capped the starting speed.
        mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            if (Math.abs(mFirstVelocityY) > 2000F)
                mCurrentVelocityY = mFirstVelocityY > 0 ? 2000F : -2000F;
            else
                mCurrentVelocityY = mFirstVelocityY;
        }
        // At a speed of 20 or less the fling ends: the task is cancelled and WHAT_SMOOTH_SCROLL is
        // sent.
        if (Math.abs(mCurrentVelocityY) >= 0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.cancelFuture();
            mWheelView.getHandler().sendEmptyMessage(WheelView.WHAT_SMOOTH_SCROLL);
            return;
        }
        // Each run moves the wheel by a hundredth of the speed, so 2000 shifts it 20; a positive
        // speed lowers the total scroll.
        int i = (int) (mCurrentVelocityY / 100F);
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - i);
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            float top = -mWheelView.getInitPosition() * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            // When not looping, coming within a quarter item of either end pins the offset to
            // where this step began and sets a speed of 40 back toward the items.
            if (mWheelView.getTotalScrollY() - itemHeight * 0.25 < top)
                top = mWheelView.getTotalScrollY() + i;
            else if (mWheelView.getTotalScrollY() + itemHeight * 0.25 > bottom)
                bottom = mWheelView.getTotalScrollY() + i;
            if (mWheelView.getTotalScrollY() <= top) {
                mCurrentVelocityY = 40F;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }
        // A start of 2000 ends on the hundredth run, once the speed has fallen to 20.
        if (mCurrentVelocityY < 0F)
            mCurrentVelocityY += 20F;
        else
            mCurrentVelocityY -= 20F;
        mWheelView.getHandler().sendEmptyMessage(WheelView.WHAT_INVALIDATE_LOOP_VIEW);
    }
}
