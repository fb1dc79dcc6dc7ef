/*
 * Drives the share screens end to end under Robolectric against the local StubServer. Each test
 * clears the server's stubs and recorded requests, stubs the endpoints its screen reads, and
 * reaches the share hub from the main screen's 代理 tab. The helpers here open the hub, tap one of
 * its three tiles, and register an installed share target for a MIME type. Checks run on what
 * leaves the app: the started send Intent, the clipboard, shown dialogs, recorded request bodies,
 * and the pixels of the poster file written before sharing.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.find;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static com.bribefen.yizhifu.MainScreen.follow;
import static com.bribefen.yizhifu.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app.main.activity.share.ActOpenSalesman;
import com.selvinex.app.main.activity.share.ActPictureShare;
import com.selvinex.app.main.activity.share.ActShareMain;
import com.selvinex.app.main.activity.share.ActWordShare;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** 分享推广: the share hub sends the referral link through the chosen app; the article list copies its text. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Before
    public void setUp() {
        // Stubs and recorded requests live in static server state, so clearing them first keeps
        // one test's replies and request log out of the next.
        StubServer.reset();
    }

    /**
     * Reaches the hub the way a user does: the 代理 tab, then its 发展代理 entry, then the activity that
     * entry started, built by MainScreen.follow.
     */
    static ActShareMain openHub() {
        ActMainModule main = MainScreen.open();
        tap(content(main), "代理");
        tap(content(main), "发展代理");
        return follow(ActShareMain.class);
    }

    /** Taps the hub's tile {@code index} (0 poster, 1 articles, 2 sub-agent) once all three show. */
    static void tapTile(ActShareMain hub, int index) {
        // Tiles are RecyclerView children, which exist only after layout, so the poll waits for
        // all three before indexing; index 0 is the poster, 1 the articles, 2 the sub-agent form.
        RecyclerView tiles = hub.findViewById(R.id.rv_list1);
        waitFor(() -> tiles.getChildCount() == 3, 100);
        tiles.getChildAt(index).performClick();
    }

    @Test
    public void hubSendsTitleTextAndReferralLinkToWechat() {
        // Without a registered activity that accepts ACTION_SEND of text/plain, the hub would have
        // no 微信 target to resolve.
        wechatTakes("text/plain");

        ActShareMain hub = openHub();
        tap(content(hub), "微信");
        Intent[] sent = new Intent[1];
        // The lambda cannot assign a local, so the one-element array carries the popped Intent
        // out; polling is needed because the send may start only after the hub's work settles.
        waitFor(() -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 100);
        Intent shared = sent[0];
        assertNotNull(shared);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("com.tencent.mm", shared.getPackage());
        // Subject is the app name, and the text opens with that name, a newline and 注册即送, followed
        // by a referral link holding the logged-in phone and user id U1001.
        assertEquals(hub.getString(R.string.app_name), shared.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = shared.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(hub.getString(R.string.app_name) + "\n注册即送"));
        assertTrue(text, text.contains("phone=" + Session.PHONE) && text.contains("userId=U1001"));
    }

    @Test
    public void articleTextIsCopiedToTheClipboard() {
        // One article with text only; the list endpoint wraps its items in a content array, as the
        // paged endpoints below do.
        StubServer.ok("/promo/article/getPage/app", new JSONObject().fluentPut("content", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("id", "A1").fluentPut("content", "刷卡就用好支付").fluentPut("createTime", "2026-12-01"))));
        ActShareMain hub = openHub();
        tapTile(hub, 1);
        ActWordShare words = follow(ActWordShare.class);
        RecyclerView articles = words.findViewById(R.id.rv_share);
        // Rows appear only after the page request is answered, so the count is polled before
        // reading the row's tv_text.
        assertTrue(waitFor(() -> articles.getChildCount() == 1, 100));
        assertEquals("刷卡就用好支付", ((android.widget.TextView) articles.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());

        // The copy button puts the row's text, not its id, into the clipboard's primary clip and
        // confirms with a dialog.
        articles.getChildAt(0).findViewById(R.id.vrb_copy_text).performClick();
        ClipboardManager clipboard = (ClipboardManager) words.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("刷卡就用好支付", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNotNull(AppTestSupport.dialogWith("文案已复制到剪贴板！"));
    }

    @Test
    public void articleImageIsViewedAndSavedFromTheServer() {
        // The image URL points back at StubServer, so loading and saving it are recorded as
        // requests the test can wait on.
        String image = StubServer.BASE + "/images/image_authorization.jpg";
        StubServer.ok("/promo/article/getPage/app", new JSONObject().fluentPut("content", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("id", "A2").fluentPut("content", "图文").fluentPut("imgUrl", image))));
        ActShareMain hub = openHub();
        tapTile(hub, 1);
        ActWordShare words = follow(ActWordShare.class);
        RecyclerView articles = words.findViewById(R.id.rv_share);
        assertTrue(waitFor(() -> articles.getChildCount() == 1, 100));

        // Tapping the picture opens a viewer dialog whose page counter reads 1/1 for the single
        // URL.
        articles.getChildAt(0).findViewById(R.id.sdv_image).performClick();
        android.app.Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertNotNull(find(viewer.getWindow().getDecorView(), "1/1"));
        viewer.dismiss();

        articles.getChildAt(0).findViewById(R.id.vrb_save_picture).performClick();
        // Saving downloads the picture again from the server; the recorded GET of that path shows
        // the download started.
        assertTrue(waitFor(() -> !StubServer.requests("/images/image_authorization.jpg").isEmpty(), 100));
        // The expected dialog text is built from the same app-directory helper the screen uses, so
        // it matches wherever that directory resolves.
        String saved = "已保存在" + com.selvinex.app_core.utils.core.UtilFile.fileToAppDir();
        // the main screen behind keeps its own (unanswered) requests, so the save dialog need not be the latest
        assertTrue(waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> find(d.getWindow().getDecorView(), saved) != null), 100));
    }

    @Test
    public void laterArticleOpensItsOwnFirstImageAndTextOnlyArticleHasNoSave() {
        String image = StubServer.BASE + "/images/image_authorization.jpg";
        // The first article has no imgUrl; the second lists two comma-separated URLs, which the
        // viewer counts as two pages.
        StubServer.ok("/promo/article/getPage/app", new JSONObject().fluentPut("content", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("id", "A1").fluentPut("content", "文案"))
                .fluentAdd(new JSONObject().fluentPut("id", "A2").fluentPut("content", "图文").fluentPut("imgUrl", image + "," + image))));
        ActShareMain hub = openHub();
        tapTile(hub, 1);
        RecyclerView articles = follow(ActWordShare.class).findViewById(R.id.rv_share);
        assertTrue(waitFor(() -> articles.getChildCount() == 2, 100));
        // With no picture the save button is hidden rather than disabled, so GONE is the checked
        // state.
        assertEquals(android.view.View.GONE, articles.getChildAt(0).findViewById(R.id.vrb_save_picture).getVisibility());
        articles.getChildAt(1).findViewById(R.id.sdv_image).performClick();
        // The second row's viewer starts at its own first image and reads 1/2, showing the row
        // index chose the right article's list.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1/2"));
    }

    @Test
    public void openingASubAgentSendsTheirPhoneCodeAndOurAliasAsInviter() {
        StubServer.ok("/user/info/add/regInviteByAlias/app", null);
        ActShareMain hub = openHub();
        tapTile(hub, 2);
        ActOpenSalesman open = follow(ActOpenSalesman.class);
        ((EditText) open.findViewById(R.id.et_phone)).setText("13900000009");
        // A submit with only the phone filled must send nothing, since the SMS code and password
        // are still empty.
        open.findViewById(R.id.tv_submit).performClick();
        assertTrue(StubServer.requests("/regInviteByAlias/app").isEmpty());

        ((EditText) open.findViewById(R.id.et_auth_code)).setText("246810");
        ((EditText) open.findViewById(R.id.et_pass)).setText("pw1234");
        open.findViewById(R.id.tv_submit).performClick();
        AppTestSupport.click(AppTestSupport.dialogWith("[R:0]成功").getWindow().getDecorView(), "确定");
        assertTrue(open.isFinishing());
        String sent = StubServer.requests("/regInviteByAlias/app").getJSONObject(0).getString("body");
        // alias carries the new agent's phone and preAlias the logged-in phone as inviter,
        // together with the typed code and password, form-encoded in the body.
        assertTrue(sent, sent.contains("alias=13900000009") && sent.contains("preAlias=" + Session.PHONE)
                && sent.contains("smsCode=246810") && sent.contains("loginPwd=pw1234"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = ShadowFrescoBitmaps.class)
    public void posterGetsTheReferrerAndTheirQRCodeAndGoesToWechat() throws Exception {
        wechatTakes("image/*");
        // One poster template whose image the server serves, so the drawing step has real pixels
        // to combine.
        StubServer.ok("/promo/qrcode/getPage/app", new JSONObject().fluentPut("content", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("id", "P1").fluentPut("imgUrl", StubServer.BASE + "/images/image_authorization.jpg"))));
        // the main screen goes to the background as the hub opens (its tab's marquee stops flipping)
        org.robolectric.android.controller.ActivityController<ActMainModule> main = org.robolectric.Robolectric.buildActivity(ActMainModule.class, Session.login()).setup();
        tap(content(main.get()), "代理");
        tap(content(main.get()), "发展代理");
        main.pause().stop();
        ActShareMain hub = follow(ActShareMain.class);
        tapTile(hub, 0);
        ActPictureShare poster = follow(ActPictureShare.class);
        assertTrue(waitFor(() -> find(content(poster), "1/1") != null, 100));
        // The poster list request carries version=2 in its URL query.
        assertTrue(StubServer.requests("/promo/qrcode/getPage/app").getJSONObject(0).getString("url").contains("version=2"));
        // a tap shares the poster once the picture shown has come in
        assertTrue(waitFor(() -> {
            // Each round looks for a 微信 option in the latest dialog, or in the screen if none is
            // shown, and otherwise taps the picture again; early taps do nothing until the picture
            // has loaded.
            if (find(ShadowDialog.getLatestDialog() == null ? content(poster) : ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信") != null) return true;
            poster.findViewById(R.id.sdv_image).performClick();
            return false;
        }, 100));
        AppTestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信");
        Intent[] sent = new Intent[1];
        assertTrue(waitFor(() -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 100));
        assertEquals(Intent.ACTION_SEND, sent[0].getAction());
        assertEquals("com.tencent.mm", sent[0].getPackage());
        assertNotNull(sent[0].getParcelableExtra(Intent.EXTRA_STREAM));

        Bitmap shared;
        // Before sending, the screen writes the composed poster as 收款二维码.png into the app's
        // external files directory; reading it back checks what was shared.
        try (java.io.FileInputStream in = new java.io.FileInputStream(new java.io.File(poster.getExternalFilesDir(null), "收款二维码.png"))) {
            shared = BitmapFactory.decodeStream(in);
        }
        // The poster is the 750-wide picture, 1100 high, with a 170-high strip added beneath it
        // for the referrer text and code.
        assertEquals(750, shared.getWidth());
        assertEquals(1100 + 170, shared.getHeight());
        boolean referrerWritten = false;
        // Scans x 25 to 399 and y 1145 to 1224 inside the strip; the low byte of an ARGB pixel is
        // blue, and blue under 0x80 marks dark ink on a light strip, which stops both loops at the
        // first hit.
        for (int x = 25; x < 400 && !referrerWritten; x++) {
            for (int y = 1100 + 45; y < 1100 + 125 && !referrerWritten; y++) referrerWritten = (shared.getPixel(x, y) & 0xff) < 0x80;
        }
        assertTrue("no referrer lines under the picture", referrerWritten);
        // Crops x 570 to 749 and y 1100 to 1269, the strip's bottom-right corner, and decodes it
        // as a QR code that must carry the same phone and user id as the link.
        String code = AggregateQRCodeTest.decode(Bitmap.createBitmap(shared, 570, 1100, 180, 170));
        assertTrue(code, code.contains("phone=" + Session.PHONE) && code.contains("userId=U1001"));
    }

    /** WeChat is installed and takes shares of {@code type}. */
    static void wechatTakes(String type) {
        // A send filter needs the DEFAULT category for implicit resolution to match; the type is
        // added after that.
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        // addDataType throws a checked exception for a bad MIME string, turned into an
        // AssertionError so the test fails at setup.
        try { send.addDataType(type); } catch (IntentFilter.MalformedMimeTypeException e) { throw new AssertionError(e); }
        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ShareActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(wechat);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(wechat, send);
    }
}
