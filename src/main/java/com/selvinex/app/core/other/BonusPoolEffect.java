/*
 * Animates a TextView from random digits to a target number string. setText runs a ValueAnimator
 * whose string evaluator rebuilds the text on each frame, keeping decimal points fixed and showing
 * a random digit at every position that has not yet settled on its target.
 */
package com.selvinex.app.core.other;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.widget.TextView;

public class BonusPoolEffect {
    public static void setText(final TextView textTV, String number, int duration) {
        // The start value "0" is ignored by both evaluators; each frame is built from the target
        // string and the fraction alone, so the text has the target's length throughout.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new NumberEvaluatorEndToStartRandom(), "0", number);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> textTV.setText((String) animation.getAnimatedValue()));
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * 每个数字都随机跳动，从末尾开始停止在目标数字上
     */
    private static class NumberEvaluatorEndToStartRandom implements TypeEvaluator<String> {

        @Override
        public String evaluate(float fraction, String startValue, String endValue) {
            int numberLength = endValue.length();
            StringBuilder buf = new StringBuilder();
            for (int index = numberLength - 1; index >= 0; index--) {
                // The loop index counts down while the character position counts up, so position p
                // settles once fraction reaches (n-p)/n. For "12.5" (n=4), "5" settles at 0.25,
                // "2" at 0.75 and "1" only at 1.0; at 0.5 the text is two random digits, then
                // ".5".
                char startChar = endValue.charAt(numberLength - index - 1);
                if ((index + 1) * 1.0 / numberLength > fraction && !TextUtils.equals(String.valueOf(startChar), ".")) {
                    //正在跳动
                    buf.insert(buf.length(), (int) Math.ceil(Math.random() * 9));
                } else {
                    //是小数点或者结束了跳动，直接显示目标数字
                    buf.insert(buf.length(), startChar);
                }
            }
            return buf.toString();
        }
    }


    /**
     * 每个数字都随机跳动，从开始停止到目标数字上
     */
    private static class NumberEvaluatorStartToEndRandom implements TypeEvaluator<String> {

        @Override
        public String evaluate(float fraction, String startValue, String endValue) {
            int numberLength = endValue.length();
            StringBuilder buf = new StringBuilder();
            for (int index = 0; index < numberLength; index++) {
                char startChar = endValue.charAt(index);
                // Here position i settles once fraction reaches (i+1)/n, so digits settle from the
                // left: for "12.5", "1" at 0.25 and "2" at 0.5.
                if ((index + 1) * 1.0 / numberLength > fraction && !TextUtils.equals(String.valueOf(startChar), ".")) {
                    //正在跳动
                    buf.append((int) Math.ceil(Math.random() * 9));
                } else {
                    //是小数点或者结束了跳动，直接显示目标数字
                    buf.append(endValue.charAt(index));
                }
            }
            return buf.toString();
        }
    }
}
