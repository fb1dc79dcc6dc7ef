/*
 * Robolectric tests for the certificate screen, reached through ARouter after a login. The first
 * test waits for the blank certificate image to be requested, taps commit until a dialog reports
 * the saved path, then decodes the written PNG and looks for dark text pixels where the name goes.
 * The second logs in with a user query reply whose authFlag is NOT_RealName, and checks that the
 * screen closes, offers 去实名 and never asks for the image. StubServer is reset before each test so
 * replies and recorded requests start empty.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.activity.ActBrandLicensing;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;

/** 我的 → 授权证书: the blank certificate from the static host gets the agent's name, masked ID and uid, and is saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowFrescoBitmaps.class)
public class BrandLicensingTest {

    @Before
    public void setUp() {
        StubServer.reset();
    }

    @Test
    public void certificateIsDrawnAndSaved() throws Exception {
        // the 我的 row's start of this route is in MainScreenTest; native graphics measure the tab's rows past the screen
        Session.login();
        ARouter.getInstance().build("/tq/act/ActBrandLicensing").navigation();
        ActBrandLicensing screen = MainScreen.follow(ActBrandLicensing.class);
        // Waiting for the image request first means the later taps act on a screen that has at
        // least begun loading the certificate; this check proves only that the request went out.
        assertTrue("certificate not loaded", waitFor(() -> !StubServer.requests("/images/image_authorization.jpg").isEmpty(), 100));
        // A one-slot array because the lambda below may only capture effectively final locals, so
        // this is how it hands the found dialog out.
        Dialog[] saved = new Dialog[1];
        assertTrue("not saved", waitFor(() -> {
            // The tap sits inside the polled lambda so that each attempt taps again, and a tap
            // made before the certificate is ready gets retried. A dialog counts only when it is
            // showing and holds 已保存在 followed by exactly the path that path() builds.
            screen.findViewById(R.id.tv_commit).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && AppTestSupport.find(d.getWindow().getDecorView(), "已保存在" + path(screen)) != null) saved[0] = d;
            return saved[0] != null;
        }, 100));
        Bitmap written;
        // try-with-resources closes the stream even when decoding throws; decodeStream returns
        // null for a file it cannot read, which the next assertion catches.
        try (FileInputStream in = new FileInputStream(path(screen))) {
            written = BitmapFactory.decodeStream(in);
        }
        assertNotNull(written);
        // The saved bitmap must keep the certificate's 750 px width.
        assertEquals(750, written.getWidth());
        // the name line (centred in 188..580 at y 344) now holds dark text on the cream ground
        boolean dark = false;
        // Scans x 188..579 and y 344..379 and stops at the first dark pixel. The mask keeps the
        // low byte of the ARGB int, its blue channel, so 0xFF202020 gives 0x20, below 0x80, and
        // counts as dark.
        for (int x = 188; x < 580 && !dark; x++) {
            for (int y = 344; y < 380 && !dark; y++) dark = (written.getPixel(x, y) & 0xff) < 0x80;
        }
        assertTrue("no text drawn on the certificate", dark);
    }

    /**
     * The app-specific external files directory plus a fixed file name; the dialog text check and
     * the file read both use this, so they must agree on it.
     */
    static String path(ActBrandLicensing screen) {
        return new File(screen.getExternalFilesDir(null), "品牌授权书.png").getAbsolutePath();
    }

    @Test
    public void agentWithoutRealNameIsSentToRealNameFirst() {
        Session.serverAcceptsLogin();
        // replyRaw sends this body as written, so the query reply carries only the phone and the
        // NOT_RealName flag.
        StubServer.replyRaw("/sdk/UserQuery", "{\"code\":\"0000\",\"msg\":\"成功\",\"data\":{\"phone\":\"" + Session.PHONE
                + "\",\"authFlag\":\"NOT_RealName\"}}");
        Session.typeAndSubmit(Session.PHONE, Session.PASS);
        assertNotNull(AppTestSupport.nextStarted(com.selvinex.app.core.activity.ActMainModule.class.getName()));
        ARouter.getInstance().build("/tq/act/ActBrandLicensing").navigation();
        ActBrandLicensing screen = MainScreen.follow(ActBrandLicensing.class);
        // Navigating to the screen is enough to make it finish at once for this user.
        assertTrue(screen.isFinishing());
        assertNotNull(dialogWith("去实名"));
        // No image request proves that the certificate was never fetched for an unverified agent.
        assertTrue(StubServer.requests("/images/image_authorization.jpg").isEmpty());
    }
}
