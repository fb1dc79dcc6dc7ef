/*
 * Vertical text ticker built on ViewFlipper: startWithList replaces all children with one TextView
 * per message, styled with the current size and colour, and restarts flipping. Each flip slides
 * the new child up from below while the old one leaves upward, and when the incoming slide ends
 * the listener receives the index of the child now shown.
 */
package com.selvinex.app.core.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 上下滚动的跑马灯: 每条消息一个TextView, 由ViewFlipper轮流翻出;
 * 每条消息滚入结束时回调其下标.
 */
public class ViewMarquee extends ViewFlipper {

    /**
     * Time between flips in milliseconds; the 500 ms slide runs within it.
     */
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    //字体大小(px)
    private int textSize = 36;
    private int textColor = Color.BLACK;
    private IOnEndAnimation iOnEndAnimation;

    public ViewMarquee(Context context) {
        this(context, null);
    }

    public ViewMarquee(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Starts one view height below and ends in place; the relative values are fractions of the
        // child's own size.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // getDisplayedChild is read when the slide finishes, so the index is that of the
                // message that just slid in.
                if (iOnEndAnimation != null) {
                    iOnEndAnimation.onEndAnimation(getDisplayedChild());
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Moves from its place to one full height above, leaving as the next one enters.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Only TextViews created by a later startWithList use this; lines already shown keep their old
     * size, and setTextColor behaves the same way.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setiOnEndAnimation(IOnEndAnimation iOnEndAnimation) {
        this.iOnEndAnimation = iOnEndAnimation;
    }

    /**
     * 用新的消息列表替换当前内容并开始滚动
     */
    public void startWithList(List<String> messages) {
        // Stopping and removing first lets the list be swapped at any time without old messages
        // staying in rotation; an empty list leaves the flipper with nothing to show.
        stopFlipping();
        removeAllViews();
        for (String message : messages) {
            TextView textView = new TextView(getContext());
            textView.setText(message);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        startFlipping();
    }

    public interface IOnEndAnimation {
        void onEndAnimation(int index);
    }
}
