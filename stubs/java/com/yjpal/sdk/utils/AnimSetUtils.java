// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Builds one AnimatorSet: a(view, property, values) starts it, b(view, property, values) plays along with
 * it, a(listener) listens, b() starts the set.
 */
public class AnimSetUtils {

    public static final String a = "translationX";
    public static final String b = "translationY";
    public static final String e = "scaleX";
    public static final String f = "scaleY";

    private static final long DURATION = 400;

    private final AnimatorSet set = new AnimatorSet();
    private AnimatorSet.Builder builder;

    public static AnimSetUtils a() {
        return new AnimSetUtils();
    }

    public AnimSetUtils a(View view, String property, float... values) {
        builder = set.play(ObjectAnimator.ofFloat(view, property, values));
        return this;
    }

    public AnimSetUtils b(View view, String property, float... values) {
        if (builder == null) {
            return a(view, property, values);
        }
        builder.with(ObjectAnimator.ofFloat(view, property, values));
        return this;
    }

    public AnimSetUtils a(Animator.AnimatorListener listener) {
        set.addListener(listener);
        return this;
    }

    public void b() {
        set.setDuration(DURATION);
        set.start();
    }
}
