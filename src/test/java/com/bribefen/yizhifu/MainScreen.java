package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.find;
import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.selvinex.app.core.activity.ActMainModule;

import org.robolectric.Robolectric;

/** The main screen after login; taps on rows whose click sits on the row around the text; screens followed as started. */
final class MainScreen {
    private MainScreen() {}

    static ActMainModule open() {
        return Robolectric.buildActivity(ActMainModule.class, Session.login()).setup().get();
    }

    /** Waits until {@code text} shows in {@code root}, then clicks it or the nearest clickable row around it. */
    static void tap(View root, String text) {
        if (!waitFor(() -> find(root, text) != null, 100)) throw new AssertionError("no view shows " + text);
        View v = find(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the screen the app starts next of class {@code type}, from the intent it got. */
    static <T extends Activity> T follow(Class<T> type) {
        Intent intent = nextStarted(type.getName());
        if (intent == null) throw new AssertionError(type.getSimpleName() + " was not started");
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
