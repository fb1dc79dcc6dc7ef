package com.bribefen.yizhifu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Drives the app under Robolectric the way a person would: waits for replies, clicks texts, follows screens. */
public final class AppTestSupport {
    private AppTestSupport() {}

    /** Runs the main looper (and the app's delayed posts up to {@code clockMs}) until {@code done} holds, 60 s at most. */
    public static boolean waitFor(java.util.function.BooleanSupplier done, long clockMs) {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockMs));
            if (done.getAsBoolean()) return true;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        return done.getAsBoolean();
    }

    /** The next activity the app starts whose class is {@code className}; null when none comes within 60 s. */
    public static Intent nextStarted(String className) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && className.equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, 100);
        return found[0];
    }

    /** Whether the app has asked to start {@code className} by now (no waiting). */
    public static boolean startedNow(String className) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && className.equals(i.getComponent().getClassName())) return true;
        }
        return false;
    }

    /** The dialog now showing, waiting for one that holds {@code text}. */
    public static Dialog dialogWith(String text) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null) found[0] = d;
            return found[0] != null;
        }, 100);
        return found[0];
    }

    /** The screen that {@code dialog} is shown on. */
    public static Activity shownOn(Dialog dialog) {
        Context c = dialog.getContext();
        while (!(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return (Activity) c;
    }

    /** Clicks the view showing {@code text} inside {@code root}. */
    public static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row/tile showing {@code text} (waiting for it to be laid out): the nearest view, it or a parent, that has a click listener. */
    public static void tap(View root, String text) {
        View[] tappable = new View[1];
        waitFor(() -> {
            View v = find(root, text);
            while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            return (tappable[0] = v) != null;
        }, 20);
        if (tappable[0] == null) throw new AssertionError("no tappable view shows " + text);
        tappable[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static View content(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Lets a reply already on its way reach the main looper. */
    public static void settle() {
        try { Thread.sleep(300); } catch (InterruptedException e) { throw new AssertionError(e); }
        waitFor(() -> true, 100);
    }
}
