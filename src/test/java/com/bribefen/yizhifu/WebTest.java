package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.AppTestSupport.startedNow;
import static com.bribefen.yizhifu.AppTestSupport.tap;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app.core.activity.ActMainWeb;
import com.selvinex.app.core.enums.EnumOKModuleFeature;
import com.selvinex.app_core.utils.core.UtilFile;
import com.selvinex.app_photo.activity.ActImagePicker;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;

/** Web pages opened from the tabs (ActMainWeb) and the yipay:// actions a page asks of the app. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Before
    public void setUp() {
        StubServer.reset();
    }

    /** The main screen, its tabs' data answered so that no error dialog comes over the pages. */
    static ActMainModule main() {
        // Banner list, member info and balance each get a successful reply: an empty list,
        // MainScreenTest's member data and "0".
        StubServer.ok("/facade/config/banner/getList/app", new JSONArray());
        StubServer.ok("/market/getMemberInfo/app", MainScreenTest.memberInfo());
        StubServer.ok("/integral/store/getBalCurByUid/app", "0");
        // Session.login() supplies the intent of a logged-in user; the user data asserted later
        // (token T-1001, userId U1001) comes from it.
        ActMainModule a = Robolectric.buildActivity(ActMainModule.class, Session.login()).setup().get();
        waitFor(() -> true, 100);
        return a;
    }

    static WebView web(ActMainWeb a) {
        return a.findViewById(R.id.web);
    }

    /** The page navigates to {@code url}: what the screen's WebViewClient does with it. */
    static boolean navigate(ActMainWeb a, String url) {
        // Calls the client directly instead of loading a page; by Android's contract true means
        // the screen handled the URL itself and false leaves loading to the WebView.
        boolean handled = shadowOf(web(a)).getWebViewClient().shouldOverrideUrlLoading(web(a), url);
        // The condition already holds; the handled flag is captured before this call and returned
        // unchanged.
        waitFor(() -> true, 100);
        return handled;
    }

    /** Opens 关于我们 from 我的, as a person does, and shows the web screen it starts. */
    static ActMainWeb aboutPage() {
        ActMainModule a = main();
        // The tab is tapped inside the bottom list, then the entry is looked up across the whole
        // window, since it lives in the tab's content.
        tap(a.findViewById(R.id.rv_list), "我的");
        tap(a.getWindow().getDecorView(), "关于我们");
        // nextStarted yields the intent the app just started; building ActMainWeb from it runs the
        // page screen with the same extras the app put there.
        Intent intent = nextStarted(ActMainWeb.class.getName());
        assertNotNull(intent);
        return Robolectric.buildActivity(ActMainWeb.class, intent).setup().get();
    }

    static String yipay(String action, String query) {
        return "yipay://" + action + "?token=T-1001" + query;
    }

    @Test
    public void appPageOpensWithTheUsersParamsAndBackCloses() {
        ActMainWeb page = aboutPage();
        // getLastLoadedUrl is the URL the screen passed to loadUrl, so its query shows the user
        // parameters the screen appended.
        Uri loaded = Uri.parse(shadowOf(web(page)).getLastLoadedUrl());
        assertTrue(loaded.toString(), loaded.toString().startsWith(StubServer.BASE + "/yzf/html/"));
        assertEquals("10002", loaded.getQueryParameter("brandId"));
        assertEquals("T-1001", loaded.getQueryParameter("token"));
        assertEquals("U1001", loaded.getQueryParameter("userId"));
        assertEquals(Session.PHONE, loaded.getQueryParameter("phone"));
        assertEquals("张三", loaded.getQueryParameter("name"));
        assertNotNull(loaded.getQueryParameter("versionName"));
        // The title bar's left button acts as back and must finish the page.
        page.findViewById(R.id.iv_titleLeft).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void growthHistoryPageAlsoCarriesTheMemberId() {
        ActMainModule a = main();
        tap(a.findViewById(R.id.rv_list), "我的");
        a.findViewById(R.id.iv_grow).performClick();
        Intent intent = nextStarted(ActMainWeb.class.getName());
        ActMainWeb page = Robolectric.buildActivity(ActMainWeb.class, intent).setup().get();
        Uri loaded = Uri.parse(shadowOf(web(page)).getLastLoadedUrl());
        assertTrue(loaded.getPath().endsWith("/building/developmenthistory/index.html"));
        // This page is expected to get memberId alongside the token used by the other app pages.
        assertEquals("U1001", loaded.getQueryParameter("memberId"));
        assertEquals("T-1001", loaded.getQueryParameter("token"));
    }

    @Test
    public void privacyLinkBeforeLoginCarriesOnlyTheBrand() {
        // No Session here: the welcome screen is launched before login, so the page opened must
        // get no user token.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(com.selvinex.app.core.activity.ActMain.class, launcher).setup();
        android.app.Dialog privacy = dialogWith("同意");
        android.text.Spanned text = (android.text.Spanned) spannedIn(privacy.getWindow().getDecorView());
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        // Invokes the first link in the privacy text directly, as a tap on it would.
        links[0].onClick(null);
        Intent intent = nextStarted(ActMainWeb.class.getName());
        assertNotNull(intent);
        ActMainWeb page = Robolectric.buildActivity(ActMainWeb.class, intent).setup().get();
        Uri loaded = Uri.parse(shadowOf(web(page)).getLastLoadedUrl());
        // clearQuery strips the parameters so the page address is compared alone; the brand must
        // still be there while token and versionName are absent.
        assertEquals(StubServer.BASE + "/yzf/html/yinsiAgreement20200817/index.html", loaded.buildUpon().clearQuery().build().toString());
        assertEquals("10002", loaded.getQueryParameter("brandId"));
        assertNull(loaded.getQueryParameter("token"));
        assertNull(loaded.getQueryParameter("versionName"));
    }

    /**
     * Depth-first search for the first TextView whose Spanned text has a ClickableSpan overlapping
     * its first 1000 characters; null when none is found, which would make the caller's cast fail.
     */
    static CharSequence spannedIn(View v) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText() instanceof android.text.Spanned
                && ((android.text.Spanned) ((android.widget.TextView) v).getText()).getSpans(0, 1000, android.text.style.ClickableSpan.class).length > 0) {
            return ((android.widget.TextView) v).getText();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CharSequence found = spannedIn(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pageTilesOpenTheirPages() {
        ActMainModule a = main();
        View bar = a.findViewById(R.id.rv_list);
        // Each row is tab, entry label, expected path; the expected URL is read from the "url"
        // field of the JSON in the "bean" extra. For example {"代理", "商学院", …} expects
        // StubServer.BASE plus "/yzf/html/skyClassRoom/index.html?type=shopschool", query
        // included.
        String[][] tiles = {
                {"收款", "财富商城", "/yzf/html/building/shop.html"},
                {"代理", "拓展奖励", "/yzf/html/building/bouns.html"},
                {"代理", "积分领取", "/yzf/html/building/scoreActive.html"},
                {"代理", "商学院", "/yzf/html/skyClassRoom/index.html?type=shopschool"},
                {"利润", "《代理合作标准协议》", "/yzf/html/building/agency20200817/index.html"},
        };
        for (String[] t : tiles) {
            // Each row taps its own tab first, since the entry may live on a tab other than the
            // one left showing by the previous row.
            tap(bar, t[0]);
            tap(a.getWindow().getDecorView(), t[1]);
            Intent intent = nextStarted(ActMainWeb.class.getName());
            assertNotNull(t[1], intent);
            assertEquals(t[1], StubServer.BASE + t[2], com.alibaba.fastjson.JSON.parseObject(intent.getStringExtra("bean")).getString("url"));
        }
        tap(bar, "收款");
        // The grade view on the 收款 tab only needs its page path to appear somewhere in the extra.
        a.findViewById(R.id.tv_grade).performClick();
        Intent grade = nextStarted(ActMainWeb.class.getName());
        assertTrue(grade.getStringExtra("bean").contains("/yzf/html/building/bgcImg20200817/index.html"));
    }

    @Test
    public void bannerLinkOpensAsGivenWithoutUserParams() {
        // A banner link with its own query: the page must load it exactly as given, with no user
        // parameters appended.
        String link = StubServer.BASE + "/activity/spring.html?id=3";
        StubServer.ok("/facade/config/banner/getList/app", new JSONArray().fluentAdd(new JSONObject(true).fluentPut("id", "B1")
                .fluentPut("title", "春季活动").fluentPut("imgUrl", StubServer.BASE + "/img/b1.png").fluentPut("linkUrl", link)));
        ActMainModule a = Robolectric.buildActivity(ActMainModule.class, Session.login()).setup().get();
        View banner = a.findViewById(R.id.banner);
        // Banner items arrive after the reply is handled, so this waits up to 100 for a clickable
        // child before clicking it.
        assertTrue(waitFor(() -> firstClickable(banner) != null, 100));
        firstClickable(banner).performClick();
        Intent intent = nextStarted(ActMainWeb.class.getName());
        assertNotNull(intent);
        ActMainWeb page = Robolectric.buildActivity(ActMainWeb.class, intent).setup().get();
        assertEquals(link, shadowOf(web(page)).getLastLoadedUrl());
    }

    @Test
    public void linkOfAnotherSiteThatNamesAnAppPageGetsNoUserParams() {
        // The link's host is another site even though its query names an app page path, so it must
        // still load unchanged.
        String link = "https://partner.example/activity/spring.html?back=" + StubServer.BASE + "/yzf/html/building/developmenthistory/index.html";
        StubServer.ok("/facade/config/banner/getList/app", new JSONArray().fluentAdd(new JSONObject(true).fluentPut("id", "B1")
                .fluentPut("title", "春季活动").fluentPut("imgUrl", StubServer.BASE + "/img/b1.png").fluentPut("linkUrl", link)));
        ActMainModule a = Robolectric.buildActivity(ActMainModule.class, Session.login()).setup().get();
        assertTrue(waitFor(() -> firstClickable(a.findViewById(R.id.banner)) != null, 100));
        firstClickable(a.findViewById(R.id.banner)).performClick();
        ActMainWeb page = Robolectric.buildActivity(ActMainWeb.class, nextStarted(ActMainWeb.class.getName())).setup().get();
        assertEquals(link, shadowOf(web(page)).getLastLoadedUrl());
    }

    /**
     * Depth-first: returns v itself when it has a click listener, else the first such descendant
     * in child order, or null.
     */
    static View firstClickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void chartWebViewsOfTheProfitTabRunScriptsAndLoadTheirPages() {
        ActMainModule a = main();
        tap(a.findViewById(R.id.rv_list), "利润");
        WebView chart = a.findViewById(R.id.webview);
        WebView grade = a.findViewById(R.id.webview2);
        // The two chart views on the 利润 tab load their pages at once; JavaScript and DOM storage
        // must be on for them.
        assertTrue(chart.getSettings().getJavaScriptEnabled());
        assertTrue(grade.getSettings().getDomStorageEnabled());
        assertEquals(StubServer.BASE + "/yzf/html/building/echarts20200817/index.html", shadowOf(chart).getLastLoadedUrl());
        assertEquals(StubServer.BASE + "/yzf/html/building/bgcImg20200817/index.html", shadowOf(grade).getLastLoadedUrl());
    }

    @Test
    public void copyAndSaveActions() throws Exception {
        ActMainWeb page = aboutPage();
        assertTrue(navigate(page, yipay("util/copy", "&text=YQ-8899")));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YQ-8899", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNotNull(dialogWith("已经复制到剪切板"));

        // A 4x4 PNG is Base64-encoded without line breaks, then URL-encoded, because "+", "/" and
        // "=" would otherwise be misread in the query ("+" as a space).
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        String base64 = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        assertTrue(navigate(page, yipay("util/save", "&image=" + URLEncoder.encode(base64, "UTF-8"))));
        // Exactly one picture*.png file is expected in the app directory; listFiles returns null
        // if that directory is missing.
        File[] saved = new File(UtilFile.fileToAppDir()).listFiles((dir, name) -> name.startsWith("picture") && name.endsWith(".png"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void shareOpensTheShareScreenAndCloseEndsThePage() {
        ActMainWeb page = aboutPage();
        assertTrue(navigate(page, yipay("pos/share", "")));
        Intent share = nextStarted("com.selvinex.app.main.activity.share.ActShareMain");
        assertNotNull(share);
        // Sharing starts ActShareMain but leaves the page open; only pos/web/close finishes it.
        assertFalse(page.isFinishing());
        assertTrue(navigate(page, yipay("pos/web/close", "")));
        assertTrue(page.isFinishing());
    }

    @Test
    public void homeActionReturnsToTheMainScreen() {
        ActMainWeb page = aboutPage();
        assertTrue(navigate(page, yipay("pos/recharge/home", "")));
        Intent home = nextStarted(ActMainModule.class.getName());
        assertNotNull(home);
        // The home action starts the main screen with the Purse feature in its "bean" extra.
        assertEquals(EnumOKModuleFeature.Purse.feature, home.getStringExtra("bean"));
    }

    @Test
    public void downloadIsHandedToTheDownloadManager() {
        ActMainWeb page = aboutPage();
        String file = StubServer.BASE + "/files/guide.pdf";
        // Uri.encode keeps the file URL's own ":" and "/" from being read as part of the yipay
        // query.
        assertTrue(navigate(page, yipay("util/download", "&url=" + Uri.encode(file))));
        DownloadManager dm = (DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE);
        // One request queued, and its COLUMN_URI must be the file URL itself, not a yipay link.
        assertEquals(1, shadowOf(dm).getRequestCount());
        android.database.Cursor queued = dm.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        assertEquals(file, queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
    }

    @Test
    public void pickedImageGoesBackToThePageAsBase64() throws Exception {
        ActMainWeb page = aboutPage();
        // The action starts ActImagePicker, which in turn asks for an image through
        // ACTION_GET_CONTENT for a result.
        assertTrue(navigate(page, yipay("util/pick/image", "&option=2")));
        Intent pick = nextStarted(ActImagePicker.class.getName());
        assertNotNull(pick);
        ActImagePicker picker = Robolectric.buildActivity(ActImagePicker.class, pick).setup().get();
        Intent album = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers an 8x8 PNG as the picked result; the picker finishes and the image goes back to
        // the page as JavaScript.
        shadowOf(picker).receiveResult(album, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(picker.isFinishing());
        String js = shadowOf(web(page)).getLastEvaluatedJavascript();
        assertNotNull(js);
        // The evaluated script must call document.setImg with one quoted Base64 string of at least
        // 20 characters.
        assertTrue(js, js.matches("javascript:document\\.setImg\\('[A-Za-z0-9+/=]{20,}'\\)"));
    }

    @Test
    public void payActionPaysTheOrderThroughThePaymentSdkOnceLocated() {
        // The payment reply is given raw, outside the app's envelope, with code "0000" and the
        // order number OD-77.
        StubServer.replyRaw("/sdk/PayCard", "{\"code\":\"0000\",\"msg\":\"成功\",\"data\":{\"orderNo\":\"OD-77\"}}");
        Screens.located();

        ActMainWeb page = aboutPage();
        // The Screens calls are ordered around the action: located() before the page opens,
        // noReader() before navigating, then pickReader() and next(DiySwipeCardActivity) for the
        // screens the pay action starts.
        Screens.noReader();
        assertTrue(navigate(page, yipay("pos/recharge/pay", "&amount=12345&ordercode=OD-77")));
        Screens.pickReader();
        Screens.next(com.selvinex.app.core.activity.DiySwipeCardActivity.class);
        assertNotNull(dialogWith("支付成功！"));
        JSONObject sent = com.alibaba.fastjson.JSON.parseObject(StubServer.requests("/sdk/PayCard").getJSONObject(0).getString("body"));
        // The amount in the link is read as hundredths: amount=12345 is sent as money "123.45".
        assertEquals("123.45", sent.getString("money"));
        assertEquals("OD-77", sent.getString("orderNo"));
    }

    @Test
    public void anotherAccountsTokenIsRefused() {
        ActMainWeb page = aboutPage();
        // T-OTHER differs from the logged-in T-1001: the link counts as handled, but it shows a
        // dialog and never starts the share screen.
        assertTrue(navigate(page, "yipay://pos/share?token=T-OTHER"));
        assertNotNull(dialogWith("token与当前账号不符"));
        assertFalse(startedNow("com.selvinex.app.main.activity.share.ActShareMain"));
        // An ordinary page URL is not handled by the screen, so the WebView loads it itself.
        assertFalse(navigate(page, StubServer.BASE + "/yzf/html/next.html"));
    }
}
