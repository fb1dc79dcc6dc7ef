/*
 * Starts the app the way the launcher does, with base permissions granted and StubServer reset,
 * then prints and saves the welcome screen, accepts its dialog and prints and saves the login
 * screen it leads to. show lays the window out at 720×1280 px, draws it into a bitmap and writes
 * target/screens/name.png relative to the working directory.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.click;
import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.selvinex.app.core.activity.ActMain;
import com.selvinex.app.core.activity.ActMainLogin;
import com.selvinex.app_core.utils.core.UtilPermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start: the app as Android starts it (AppMain, then the launcher ActMain) with the stand-in
 * server up; prints each screen it reaches and saves a PNG of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer.reset();
        // Granting the base permissions up front keeps permission requests from standing between
        // the welcome screen and login.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(UtilPermission.permissions_base);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActMain welcome = Robolectric.buildActivity(ActMain.class, launcher).setup().get();
        show(welcome, "welcome");
        // Accepting the welcome dialog is what leads on to login.
        click(dialogWith("同意").getWindow().getDecorView(), "同意");
        Intent login = nextStarted(ActMainLogin.class.getName());
        // nextStarted gives null after 60 s; this turns that into a clear failure.
        if (login == null) throw new AssertionError("the login screen was not reached");
        show(Robolectric.buildActivity(ActMainLogin.class, login).setup().get(), "login");
    }

    static void show(Activity activity, String name) throws Exception {
        System.out.println("SCREEN: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the decor view at a fixed 720×1280, so the drawing has that size
        // whatever screen the test runs with.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs makes missing parent folders and leaves an existing folder as it is.
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }
}
