/*
 * Robolectric tests that drive the app's 大POS pages through their real activities against a stub
 * HTTP server, then check both the screens and the request bodies the app posted. Each test queues
 * canned answers with StubServer.reply, ok or replyInTurn, then opens the 收款 tile and follows each
 * activity it starts by building it from the started intent. Answers must be queued before the tap
 * that sends the request. Picker pages are built by hand and their result is handed back to the
 * calling form with receiveResult. A sequence set with replyInTurn is reset before each area
 * picker so that every picker starts again at the province.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.click;
import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static com.bribefen.yizhifu.AppTestSupport.find;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static com.bribefen.yizhifu.MainScreen.follow;
import static com.bribefen.yizhifu.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.Code128Writer;
import com.selvinex.app.core.activity.ActQROneDimensionalCode;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app.main.activity.bpos.ActBigPosArea1;
import com.selvinex.app.main.activity.bpos.ActBigPosArea3;
import com.selvinex.app.main.activity.bpos.ActBigPosArea;
import com.selvinex.app.main.activity.bpos.ActBigPosBind;
import com.selvinex.app.main.activity.bpos.ActBigPosMain;
import com.selvinex.app.main.activity.bpos.ActBigPosMainInternal;
import com.selvinex.app.main.activity.bpos.ActBigPosMccInfo;
import com.selvinex.app.main.activity.bpos.ActBigPosRealMerchant;
import com.selvinex.app.main.activity.bpos.ActBigPosRegister;
import com.selvinex.app.main.activity.bpos.ActBigPosTinyMerchant;
import com.selvinex.app.main.activity.bpos.ActBigPosTinyUpdate;
import com.selvinex.app.main.activity.bpos.ActBigPosWxArea;
import com.selvinex.app.main.activity.bpos.ActBigPosWxCategory;
import com.selvinex.app.main.activity.bpos.ActMyMerchant;
import com.selvinex.app.main.activity.bpos.ActMyXwMerchant;
import com.selvinex.app.main.activity.bpos.ActMyXwMerchantQrCode;
import com.selvinex.app.main.activity.bpos.ActWritePosMain;
import com.selvinex.app.main.bean.bpos.BeanXwMerchantQuery;
import com.selvinex.app_core.utils.core.UtilApk;
import com.selvinex.app_photo.activity.ActImagePicker;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 大POS: the 收款 tile asks the server whether the user is registered and opens the home or the register page; from the
 * home: SN binding, sign-in, service type, real-merchant and micro-merchant certification (with their pickers), rename.
 */
@RunWith(RobolectricTestRunner.class)
public class BposTest {
    /**
     * Endpoint the tile asks first. In these tests the query carries actType=0 and the register
     * page's submit carries actType=1. Answer code 0000 opens the home, 0001 opens the register
     * page, and any other code keeps the dispatcher open.
     */
    static final String REGISTER = "/bposQueryRegister/app";

    @Before
    public void setUp() {
        // Runs before each test, so request index 0 read through body() is this test's own first
        // call and no earlier test's canned answer is still in place.
        StubServer.reset();
    }

    /**
     * Reads the posted body of the i-th recorded request to path, counting from 0 in order of
     * arrival. Callers either search it as text or parse it with Screens.form to read single
     * fields.
     */
    static String body(String path, int i) {
        return StubServer.requests(path).getJSONObject(i).getString("body");
    }

    /** Taps 大POS收款 on the main screen and builds the dispatcher page it opens. */
    static ActBigPosMainInternal openFromTile() {
        // The dispatcher is what the tile starts; follow builds that started activity so its
        // register query actually runs.
        tap(content(MainScreen.open()), "大POS收款");
        return follow(ActBigPosMainInternal.class);
    }

    /** Draws a stroke on the signature pad, saves it and waits for the upload's answer to close the page. */
    static void sign(ActWritePosMain write) {
        View pad = write.findViewById(R.id.gs_write);
        // All three events share downTime t and their event times advance by 0, 10 and 20. The
        // stroke runs from (10,10) through (60,40) to (90,50), so the pad holds a non-empty
        // drawing. With no stroke, saving is refused with 您尚未签字 and nothing is uploaded.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 50, 0));
        write.findViewById(R.id.signSave_tv_save).performClick();
        // The page only finishes after the upload answers, so callers must queue the
        // /flm/microUpfile/app reply first.
        assertTrue(waitFor(write::isFinishing, 100));
    }

    /** Builds the screen {@code caller} started for a result, taps {@code rows} in turn (each waited for) and hands its result back. */
    static void pick(Activity caller, Class<? extends Activity> type, String... rows) {
        // The intent the caller fired is reused twice: to build the picker with the same extras,
        // and in receiveResult so Robolectric can match it to the caller's request code.
        Intent started = AppTestSupport.nextStarted(type.getName());
        assertNotNull(type.getSimpleName() + " not started", started);
        // setup() takes the picker through create, start and resume, which is where it loads its
        // first list.
        Activity picker = Robolectric.buildActivity(type, started).setup().get();
        for (String row : rows) tap(content(picker), row);
        // A picker that is still open has set no result, so forwarding it would give the caller
        // nothing to fill in.
        assertTrue(type.getSimpleName() + " still open", picker.isFinishing());
        // The result code and data are copied from the picker's shadow exactly as it set them, so
        // the caller's onActivityResult parses the same extras that a real return would carry.
        shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Picks a photo from the album for tile {@code position} of the form's photo grid and waits for its upload. */
    static void photo(Activity form, int position) throws Exception {
        // The grid lays out its tiles asynchronously, so the holder for position may be null until
        // the wait below succeeds.
        RecyclerView grid = form.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null, 100));
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sdv_certification).performClick();
        // Tapping the tile's image opens the image picker, which first shows a choice dialog.
        ActImagePicker picker = follow(ActImagePicker.class);
        // Chooses item index 1 of that dialog. The next intent started for a result is then the
        // album request.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Kept so the album answer is delivered back under the request code the picker used.
        Intent album = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The name and width both depend on position. Tile 0 gets shop0.png at 8x8 and tile 2 gets
        // shop2.png at 10x8, so no two files share bytes.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop" + position + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // each tile a different picture (the same picture sent again within the app's cache time gets the cached answer)
            Bitmap.createBitmap(8 + position, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file URI is the picked image. The picker then compresses it and the form uploads it.
        shadowOf(picker).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // once the upload has answered, the tile previews the compressed copy
        assertTrue("photo " + position + " not uploaded", waitFor(() -> {
            // The holder can be null while the grid rebinds, so it is checked before its view is
            // read.
            RecyclerView.ViewHolder tile = grid.findViewHolderForAdapterPosition(position);
            return tile != null && String.valueOf(((SimpleDraweeView) tile.itemView.findViewById(R.id.sdv_certification)).getController()).contains("compress_");
        }, 100));
    }

    /**
     * The registered user sees their merchant on the home page, picks a brand and model, scans an
     * SN and submits the binding.
     */
    @Test
    public void registeredUserGetsTheHomeWithMerchantAndBindsAScannedSn() throws Exception {
        // The scan page uses the camera, so the permission is granted before anything asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // Code 0000 routes to the home page. merchantId and name are the two values the home shows
        // and the bind page copies.
        StubServer.reply(REGISTER, "OK", "0000", "已注册", new JSONObject().fluentPut("merchantId", "M88001").fluentPut("name", "张三小店"));
        StubServer.ok("/bposSnBindList/app", new JSONArray());
        StubServer.ok("/flm/microMchtQuery/app", new JSONObject().fluentPut("status", "03"));
        // There is one brand, and the model E1 points to it through dicPcode B1, so the wheel's
        // first and only choice is B1/E1.
        StubServer.ok("/bposQueryBrandList/app", new JSONArray().fluentAdd(new JSONObject().fluentPut("dicCode", "B1").fluentPut("dicName", "联迪")));
        StubServer.ok("/bposQueryModeList/app", new JSONArray().fluentAdd(new JSONObject().fluentPut("dicCode", "E1").fluentPut("dicPcode", "B1").fluentPut("name", "A8")));
        StubServer.ok("/bposSnBind/app", null);
        openFromTile();
        // The tile's first request is the query, sent with actType=0.
        assertTrue(body(REGISTER, 0), body(REGISTER, 0).contains("actType=0"));

        ActBigPosMain home = follow(ActBigPosMain.class);
        assertTrue(waitFor(() -> find(content(home), "M88001") != null && find(content(home), "张三小店") != null, 100));

        home.findViewById(R.id.vrb_button).performClick();
        ActBigPosBind bind = follow(ActBigPosBind.class);
        assertEquals("M88001", ((android.widget.TextView) bind.findViewById(R.id.text_1)).getText().toString());
        // The result of this wait is not asserted. It only holds the test until the model list has
        // been requested and stored in the local machine table, so the wheel on text_2 has rows to
        // show.
        waitFor(() -> StubServer.requests("/bposQueryModeList/app").size() > 0 && !com.selvinex.app.core.application.AbstractApp.getMainDaoSession().getBeanBPOSMachineDao().loadAll().isEmpty(), 100);
        // Opens the brand and model wheel. Confirming takes its first entry, B1 with E1.
        bind.findViewById(R.id.text_2).performClick();
        click(dialogWith("确定").getWindow().getDecorView(), "确定");
        bind.findViewById(R.id.sdv_scan).performClick();
        ActQROneDimensionalCode scanner = follow(ActQROneDimensionalCode.class);
        // Encodes SN000123 as a 240x80 Code 128 bit matrix and feeds it to the scanner's camera.
        // The scanner finishes once it decodes it.
        ScanTest.showToCamera(scanner, new Code128Writer().encode("SN000123", BarcodeFormat.CODE_128, 240, 80));
        assertTrue(waitFor(scanner::isFinishing, 100));
        // The decoded text is returned to the bind page and fills the SN field.
        assertEquals("SN000123", ((EditText) bind.findViewById(R.id.text_3)).getText().toString());
        bind.findViewById(R.id.tv_commit).performClick();
        // The commit posts one request. Its body must carry the SN together with the chosen model
        // and brand codes.
        waitFor(() -> StubServer.requests("/bposSnBind/app").size() == 1, 100);
        String sent = body("/bposSnBind/app", 0);
        assertTrue(sent, sent.contains("SN000123") && sent.contains("E1") && sent.contains("B1"));
    }

    /**
     * The micro-merchant signature page refuses an empty pad, then uploads the drawn signature and
     * returns the picture id.
     */
    @Test
    public void microMerchantSignatureIsRefusedEmptyAndUploadedWhenDrawn() {
        StubServer.reply(REGISTER, "OK", "0000", "已注册", new JSONObject().fluentPut("merchantId", "M88001").fluentPut("name", "张三小店"));
        // Status 00 opens the certification form ActBigPosTinyMerchant. Status 03, used by the
        // rename test, opens the update page instead.
        StubServer.ok("/flm/microMchtQuery/app", new JSONObject().fluentPut("status", "00"));
        StubServer.ok("/flm/microUpfile/app", new JSONObject().fluentPut("picId", "PIC-9"));
        openFromTile();
        ActBigPosMain home = follow(ActBigPosMain.class);
        home.findViewById(R.id.layout_xw_merchant).performClick();
        ActBigPosTinyMerchant tiny = follow(ActBigPosTinyMerchant.class);
        tiny.findViewById(R.id.sdv_image).performClick();
        ActWritePosMain write = follow(ActWritePosMain.class);

        // The pad has no stroke yet, so saving only shows a toast.
        write.findViewById(R.id.signSave_tv_save).performClick();
        assertEquals("您尚未签字", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.requests("/flm/microUpfile/app").isEmpty());

        sign(write);
        // The upload's picId comes back to the form under the extra picUrl with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        assertEquals("PIC-9", shadowOf(write).getResultIntent().getStringExtra("picUrl"));
        String sent = body("/flm/microUpfile/app", 0);
        // picType=C marks the signature upload, picStr carries the image data, and accountNo is
        // the logged-in phone.
        assertTrue(sent, sent.contains("picType=C") && sent.contains("picStr=") && sent.contains("accountNo=" + Session.PHONE));
    }

    /**
     * A certified real merchant with useStatus 0 is offered the bind button, and binding flips it
     * to unbind.
     */
    @Test
    public void realMerchantIsShownAndItsUseSwitchedOn() {
        StubServer.reply(REGISTER, "OK", "0000", "已注册", new JSONObject().fluentPut("merchantId", "M88001").fluentPut("name", "张三小店"));
        // Code 0002 means certified. useStatus 0 is what leaves tv_bind visible before the switch.
        StubServer.reply("/bposRealMerchant/app", "OK", "0002", "已认证", new JSONObject().fluentPut("busName", "张三便利店").fluentPut("busNo", "8980001").fluentPut("useStatus", "0"));
        StubServer.reply("/bposUseRealMerchant/app", "OK", "000.000.000", "绑定成功", null);
        openFromTile();
        ActBigPosMain home = follow(ActBigPosMain.class);
        home.findViewById(R.id.layout_my_merchant).performClick();
        ActMyMerchant mine = follow(ActMyMerchant.class);
        assertTrue(waitFor(() -> find(content(mine), "张三便利店") != null && find(content(mine), "8980001") != null, 100));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_bind).getVisibility());

        // The switch request is sent with actType=1. A success dialog hides tv_bind and shows
        // tv_unbind without reloading the page.
        mine.findViewById(R.id.tv_bind).performClick();
        assertNotNull(dialogWith("绑定成功"));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_bind).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_unbind).getVisibility());
        assertTrue(body("/bposUseRealMerchant/app", 0).contains("actType=1"));
    }

    /**
     * Code 0002 alone, even with null data, is enough for the home to label the entry 我的商户.
     */
    @Test
    public void certifiedRealMerchantIsLabelledAsMine() {
        StubServer.reply(REGISTER, "OK", "0000", "已注册", new JSONObject().fluentPut("merchantId", "M88001").fluentPut("name", "张三小店"));
        StubServer.reply("/bposRealMerchant/app", "OK", "0002", "已认证", null);
        openFromTile();
        ActBigPosMain home = follow(ActBigPosMain.class);
        assertTrue(waitFor(() -> find(content(home), "我的商户") != null, 100));
    }

    /**
     * An unregistered user lands on the register page. Submitting without a province is refused,
     * and a full submit sends the invite and area.
     */
    @Test
    public void unregisteredUserGetsTheRegisterPageThatSendsInviteAndCity() {
        StubServer.reply(REGISTER, "OK", "0001", "未注册", null);
        openFromTile();
        ActBigPosRegister register = follow(ActBigPosRegister.class);
        // Only the register page was started, never the home page.
        assertFalse(AppTestSupport.startedNow(ActBigPosMain.class.getName()));

        register.findViewById(R.id.tv_commit).performClick();
        // The province is checked first: nothing was picked, so the dialog names it and the test
        // sends no second request.
        assertNotNull(dialogWith("请选择注册省份"));

        // This answer is queued before the second commit, so that commit's request (index 1) gets
        // the success message.
        StubServer.reply(REGISTER, "OK", "0000", "注册成功", null);
        register.findViewById(R.id.text_2).performClick();
        // Confirming the wheel takes its first province, which is why the body only needs
        // areaCode= to be present.
        click(dialogWith("确定").getWindow().getDecorView(), "确定");
        ((EditText) register.findViewById(R.id.text_1)).setText("INV77");
        register.findViewById(R.id.tv_commit).performClick();
        assertNotNull(dialogWith("[R:0]注册成功"));
        String sent = body(REGISTER, 1);
        // The invite code typed into text_1 is posted under cArea.
        assertTrue(sent, sent.contains("actType=1") && sent.contains("cArea=INV77") && sent.contains("areaCode="));
    }

    /**
     * A code other than 0000 or 0001 leaves the dispatcher open beneath a dialog with the server's
     * message.
     */
    @Test
    public void anyOtherAnswerKeepsThePageUnderTheServersMessage() {
        StubServer.reply(REGISTER, "OK", "0002", "大POS业务维护中", null);
        ActBigPosMainInternal entry = openFromTile();
        // the main screen's own answers may put a dialog over it later: look among all shown
        assertTrue(waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && find(d.getWindow().getDecorView(), "[R:0]大POS业务维护中") != null), 100));
        // The dispatcher routed nowhere, so it is still open.
        assertFalse(entry.isFinishing());
    }

    /**
     * Micro-merchant status 03 opens the rename page. It shows the remaining rename count and
     * posts the new shop name.
     */
    @Test
    public void microMerchantShopIsRenamedWhileEditsAreLeft() {
        StubServer.reply(REGISTER, "OK", "0000", "已注册", new JSONObject().fluentPut("merchantId", "M88001").fluentPut("name", "张三小店"));
        StubServer.ok("/flm/microMchtQuery/app", new JSONObject().fluentPut("status", "03").fluentPut("shopName", "张三小店"));
        // The remaining count and maximum are shown as "2 / 5".
        StubServer.ok("/flm/microQcnNum/app", new JSONObject().fluentPut("numberCurrentResidue", "2").fluentPut("numberMax", "5"));
        StubServer.reply("/flm/microCnShopname/app", "OK", "000.000.000", "修改成功", null);
        openFromTile();
        ActBigPosMain home = follow(ActBigPosMain.class);
        home.findViewById(R.id.layout_xw_merchant).performClick();
        ActBigPosTinyUpdate update = follow(ActBigPosTinyUpdate.class);
        EditText name = update.findViewById(R.id.et_shop_Name);
        assertEquals("张三小店", name.getText().toString());
        assertTrue(waitFor(() -> find(content(update), "2 / 5") != null, 100));
        // The count query sends the phone in the URL, not in the body.
        assertTrue(StubServer.requests("/flm/microQcnNum/app").getJSONObject(0).getString("url").contains("phone=" + Session.PHONE));

        name.setText("张三便民店");
        update.findViewById(R.id.tv_confirm1).performClick();
        // The page finishes only after its success dialog is confirmed.
        click(dialogWith("[R:0]修改成功").getWindow().getDecorView(), "确定");
        assertTrue(update.isFinishing());
        String sent = body("/flm/microCnShopname/app", 0);
        // The body is form-decoded so the Chinese shop name is compared after URL decoding.
        assertTrue(sent, Screens.form(sent).getString("shopName").equals("张三便民店") && sent.contains("accountNo=" + Session.PHONE));
    }

    /**
     * The page opened by route with a bean switches the micro merchant on, then shows its auth
     * code image.
     */
    @Test
    public void routedMicroMerchantIsSwitchedOnAndShowsItsAuthCode() {
        StubServer.reply("/xwMerchantSwitch/app", "OK", "000.000.000", "开启成功", null);
        // The route is used without the tile, so the session is logged in directly.
        Session.login();
        BeanXwMerchantQuery bean = new BeanXwMerchantQuery();
        // xwFlag 0 is what makes the page offer tv_bind. After the switch the request carries
        // xwFlag=1.
        bean.setXwFlag("0");
        bean.setShopName("张三小店");
        bean.setFixedAuthCode(StubServer.BASE + "/images/xw-auth-code.png");
        // The bean travels as a route object under the key bean, and the page reads it from there.
        ARouter.getInstance().build("/tq/act/ActMyXwMerchant").withObject("bean", bean).navigation();
        ActMyXwMerchant xw = follow(ActMyXwMerchant.class);
        assertTrue(waitFor(() -> find(content(xw), "张三小店") != null, 100));
        assertEquals(View.VISIBLE, xw.findViewById(R.id.tv_bind).getVisibility());
        assertEquals(View.GONE, xw.findViewById(R.id.tv_unbind).getVisibility());

        xw.findViewById(R.id.tv_bind).performClick();
        assertNotNull(dialogWith("开启成功"));
        assertEquals(View.GONE, xw.findViewById(R.id.tv_bind).getVisibility());
        assertEquals(View.VISIBLE, xw.findViewById(R.id.tv_unbind).getVisibility());
        assertTrue(body("/xwMerchantSwitch/app", 0).contains("xwFlag=1"));

        // The QR page gets fixedAuthCode from the bean and loads it into its drawee.
        xw.findViewById(R.id.tv_weixin).performClick();
        ActMyXwMerchantQrCode qr = follow(ActMyXwMerchantQrCode.class);
        // the image view is given the code's picture (the drawee's request names its URI)
        String image = String.valueOf(((com.facebook.drawee.view.SimpleDraweeView) qr.findViewById(R.id.iv_qr_code)).getController());
        assertTrue(image, image.contains("uri=" + StubServer.BASE + "/images/xw-auth-code.png"));
    }

    /** One answer of the WeChat-style area list (province, city, district in turn). */
    static String wxArea(String code, String name) {
        // Each answer carries one row, so a picker tap on that name advances to the next level,
        // whose answer is the next call in turn.
        return StubServer.envelope("OK", "000.000.000", "成功", new JSONArray().fluentAdd(new JSONObject().fluentPut("code", code).fluentPut("name", name)));
    }

    /** The area list at {@code path} answers province, city, district in turn (from the first again). */
    static void wxAreasInTurn(String path) {
        // The earlier picker left the sequence at the district. Resetting the scenarios makes the
        // next picker's first call get the province again.
        StubServer.call("POST", "/__admin/scenarios/reset", "");
        StubServer.replyInTurn(path, wxArea("310000", "上海"), wxArea("310100", "上海城区"), wxArea("310101", "黄浦区"));
    }

    /**
     * There is one group with one code. The MCC picker taps the group name, then the code name,
     * and the form sends mcc 5411.
     */
    static final JSONArray MCC = new JSONArray().fluentAdd(new JSONObject().fluentPut("mccGroup", "G54").fluentPut("mccGroupName", "零售")
            .fluentPut("mcc", "5411").fluentPut("mccName", "超市"));
    /**
     * A single row carries all three UnionPay levels, so each level's list shows one name: 上海,
     * 上海市区 and 黄浦区.
     */
    static final JSONArray UNIONPAY_AREA = new JSONArray().fluentAdd(new JSONObject().fluentPut("provNo", "31").fluentPut("provName", "上海")
            .fluentPut("cityNo", "3100").fluentPut("cityName", "上海市区").fluentPut("areaNo", "310101").fluentPut("areaName", "黄浦区"));

    /**
     * The certification form fills both area pickers, the MCC, three photos and a signature, then
     * submits. It is refused while the signature is missing.
     */
    @Test
    public void microMerchantCertificationPicksAreasAndMccAndIsSentWithPhotosAndSignature() throws Exception {
        StubServer.reply(REGISTER, "OK", "0000", "已注册", new JSONObject().fluentPut("merchantId", "M88001").fluentPut("name", "张三小店"));
        StubServer.ok("/flm/microMchtQuery/app", new JSONObject().fluentPut("status", "00"));
        StubServer.ok("/payment/mccInfo/app", MCC);
        StubServer.ok("/payment/areaInfo/app", UNIONPAY_AREA);
        StubServer.reply("/flm/microMchtNetwork/app", "OK", "000.000.000", "提交成功", null);
        openFromTile();
        ActBigPosMain home = follow(ActBigPosMain.class);
        home.findViewById(R.id.layout_xw_merchant).performClick();
        ActBigPosTinyMerchant tiny = follow(ActBigPosTinyMerchant.class);
        ((EditText) tiny.findViewById(R.id.text_1)).setText("张三小店");
        ((EditText) tiny.findViewById(R.id.text_5)).setText("南京东路1号");
        ((EditText) tiny.findViewById(R.id.text_12)).setText("310101199001011234");

        wxAreasInTurn("/flm/wxAreaInfo/ecs");
        tiny.findViewById(R.id.text_4).performClick();
        pick(tiny, ActBigPosArea3.class, "上海", "上海城区", "黄浦区");
        assertEquals("上海上海城区黄浦区", ((android.widget.TextView) tiny.findViewById(R.id.text_4)).getText().toString());
        // The third area request asks for the districts of the picked city, whose code 310100 is
        // the parent.
        assertTrue(StubServer.requests("/flm/wxAreaInfo/ecs").getJSONObject(2).getString("url").contains("pcode=310100"));
        // Each area field runs its own three-call picker, so the sequence is reset before the
        // text_zhizhao picker.
        wxAreasInTurn("/flm/wxAreaInfo/ecs");
        tiny.findViewById(R.id.text_zhizhao).performClick();
        pick(tiny, ActBigPosArea3.class, "上海", "上海城区", "黄浦区");
        tiny.findViewById(R.id.text_zhuangji).performClick();
        pick(tiny, ActBigPosArea1.class, "上海", "上海市区", "黄浦区");
        assertEquals("上海上海市区黄浦区", ((android.widget.TextView) tiny.findViewById(R.id.text_zhuangji)).getText().toString());
        tiny.findViewById(R.id.text_3).performClick();
        pick(tiny, ActBigPosMccInfo.class, "零售", "超市");
        assertEquals("超市", ((android.widget.TextView) tiny.findViewById(R.id.text_3)).getText().toString());
        // Each upload answer is queued just before its photo, so tiles 0, 1 and 2 get PIC-1, PIC-2
        // and PIC-3. These are sent as the cashier, front and indoor image ids.
        for (int i = 0; i < 3; i++) {
            StubServer.ok("/flm/microUpfile/app", new JSONObject().fluentPut("picId", "PIC-" + (i + 1)));
            photo(tiny, i);
        }
        tiny.findViewById(R.id.iv_select).performClick();

        // Everything else is filled in but the signature is missing, so the form stops at a dialog
        // and sends nothing.
        tiny.findViewById(R.id.tv_confirm).performClick();
        assertNotNull(dialogWith("请输入您的电子签名"));
        assertTrue(StubServer.requests("/flm/microMchtNetwork/app").isEmpty());

        // Queued after the photos so that the signature's upload answers with SIGN-4.
        StubServer.ok("/flm/microUpfile/app", new JSONObject().fluentPut("picId", "SIGN-4"));
        tiny.findViewById(R.id.sdv_image).performClick();
        // The signature page is built by hand because sign() needs the page itself, and the result
        // is then forwarded as pick() would do it.
        Intent toWrite = AppTestSupport.nextStarted(ActWritePosMain.class.getName());
        ActWritePosMain write = Robolectric.buildActivity(ActWritePosMain.class, toWrite).setup().get();
        sign(write);
        shadowOf(tiny).receiveResult(toWrite, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());

        tiny.findViewById(R.id.tv_confirm).performClick();
        click(dialogWith("[R:0]提交成功").getWindow().getDecorView(), "确定");
        assertTrue(tiny.isFinishing());
        // The WeChat-style picker supplies scanAreaCd 310101 and cityCd 310100. The UnionPay
        // picker supplies installCityCd 3100 and installAreaCd 310101.
        JSONObject sent = Screens.form(body("/flm/microMchtNetwork/app", 0));
        assertEquals("SIGN-4", sent.getString("signFileId"));
        assertEquals("PIC-1", sent.getString("shopCashierImgId"));
        assertEquals("PIC-2", sent.getString("shopFrontImgId"));
        assertEquals("PIC-3", sent.getString("shopIndoorImgId"));
        assertEquals("5411", sent.getString("mcc"));
        assertEquals("310101", sent.getString("scanAreaCd"));
        assertEquals("310100", sent.getString("cityCd"));
        assertEquals("3100", sent.getString("installCityCd"));
        assertEquals("310101", sent.getString("installAreaCd"));
        assertEquals("张三小店", sent.getString("shopName"));
        assertEquals(Session.PHONE, sent.getString("accountNo"));
    }

    /** One level of the UnionPay area list: {@code level} is prov, city or area. */
    static String area(String level, String no, String name) {
        // The level prefix names both keys. For example, city gives cityNo and cityName, the same
        // keys UNIONPAY_AREA uses.
        return StubServer.envelope("OK", "000.000.000", "成功", new JSONArray().fluentAdd(new JSONObject().fluentPut(level + "No", no).fluentPut(level + "Name", name)));
    }

    /**
     * A province tapped twice before the cities appear still yields a single province in the
     * picked text.
     */
    @Test
    public void provinceTappedTwiceIsPickedOnce() {
        StubServer.reply(REGISTER, "OK", "0000", "已注册", new JSONObject().fluentPut("merchantId", "M88001").fluentPut("name", "张三小店"));
        StubServer.ok("/flm/microMchtQuery/app", new JSONObject().fluentPut("status", "00"));
        String city = area("city", "3100", "上海市区");
        // The city answer is queued twice because both taps on the province ask for cities. The
        // district then comes fourth.
        StubServer.replyInTurn("/payment/areaInfo/app", area("prov", "31", "上海"), city, city, area("area", "310101", "黄浦区"));
        openFromTile();
        follow(ActBigPosMain.class).findViewById(R.id.layout_xw_merchant).performClick();
        ActBigPosTinyMerchant tiny = follow(ActBigPosTinyMerchant.class);
        tiny.findViewById(R.id.text_zhuangji).performClick();
        Intent started = AppTestSupport.nextStarted(ActBigPosArea1.class.getName());
        ActBigPosArea1 picker = Robolectric.buildActivity(ActBigPosArea1.class, started).setup().get();
        assertTrue(waitFor(() -> find(content(picker), "上海") != null, 100));
        // the second tap comes before the list shows the cities
        View province = find(content(picker), "上海");
        province.performClick();
        province.performClick();
        tap(content(picker), "上海市区");
        tap(content(picker), "黄浦区");
        shadowOf(tiny).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The text shows 上海 only once in front of the city and district.
        assertEquals("上海上海市区黄浦区", ((android.widget.TextView) tiny.findViewById(R.id.text_zhuangji)).getText().toString());
    }

    /** Opens the wheel picker of field {@code id} and confirms its first choice (first date of the range, first option). */
    static void confirmFirst(Activity form, int id) {
        // Every wheel confirmed this way takes its first entry.
        form.findViewById(id).performClick();
        click(dialogWith("确定").getWindow().getDecorView(), "确定");
    }

    /**
     * The real-merchant form goes through its MCC, area, category and wheel pickers. It is refused
     * on a short name and on missing photos, then submitted with photo paths.
     */
    @Test
    @Config(shadows = ShadowNumericAddress.class)
    public void realMerchantCertificationPicksThroughItsPickersAndIsSentWithUploadedPhotos() throws Exception {
        StubServer.reply(REGISTER, "OK", "0000", "已注册", new JSONObject().fluentPut("merchantId", "M88001").fluentPut("name", "张三小店"));
        // Code 0001 means not certified, so the home's entry opens the certification form.
        StubServer.reply("/bposRealMerchant/app", "OK", "0001", "未认证", null);
        StubServer.ok("/payment/mccInfo/app", MCC);
        StubServer.ok("/payment/areaInfo/app", UNIONPAY_AREA);
        // The category picker walks four name levels, ending at the licence type. The row's
        // categoryid 292 is sent as wxCategoryId.
        StubServer.ok("/payment/wxCategory/app", new JSONArray().fluentAdd(new JSONObject().fluentPut("stairname", "个体").fluentPut("moversname", "零售批发")
                .fluentPut("flyersname", "便利店").fluentPut("licensetype", "食品经营许可证").fluentPut("categoryid", "292")));
        StubServer.ok("/aliyunOssTmptoken/app", new JSONObject().fluentPut("accessKeyId", "STS.K1").fluentPut("accessKeySecret", "S1").fluentPut("securityToken", "T1"));
        openFromTile();
        ActBigPosMain home = follow(ActBigPosMain.class);
        home.findViewById(R.id.layout_my_merchant).performClick();
        ActBigPosRealMerchant form = follow(ActBigPosRealMerchant.class);

        form.findViewById(R.id.text_3).performClick();
        pick(form, ActBigPosMccInfo.class, "零售", "超市");
        wxAreasInTurn("/payment/wxAreaInfo/app");
        form.findViewById(R.id.text_4).performClick();
        pick(form, ActBigPosWxArea.class, "上海", "上海城区", "黄浦区");
        // The WeChat area list here is requested with type=1.
        assertTrue(StubServer.requests("/payment/wxAreaInfo/app").getJSONObject(0).getString("url").contains("type=1"));
        wxAreasInTurn("/payment/wxAreaInfo/app");
        form.findViewById(R.id.text_shop_address).performClick();
        pick(form, ActBigPosWxArea.class, "上海", "上海城区", "黄浦区");
        form.findViewById(R.id.text_weixin).performClick();
        pick(form, ActBigPosWxCategory.class, "个体", "零售批发", "便利店", "食品经营许可证");
        form.findViewById(R.id.text_zhuangji).performClick();
        // This UnionPay picker stops at the city, so the text joins only two names and ucBcCd is
        // the city number 3100.
        pick(form, ActBigPosArea.class, "上海", "上海市区");
        assertEquals("上海上海市区", ((android.widget.TextView) form.findViewById(R.id.text_zhuangji)).getText().toString());
        // These are the six wheel fields. The first date of the range is what makes
        // licenceValidStartDate 19700101.
        for (int id : new int[]{R.id.text_8, R.id.text_9, R.id.text_16, R.id.text_17, R.id.text_11, R.id.text_type}) confirmFirst(form, id);
        ((EditText) form.findViewById(R.id.text_1)).setText("张三便利店有限公司");
        ((EditText) form.findViewById(R.id.text_2)).setText("张三便利店上海");
        ((EditText) form.findViewById(R.id.text_5)).setText("南京东路1号");
        ((EditText) form.findViewById(R.id.text_7)).setText("91310101MA1FL00000");
        ((EditText) form.findViewById(R.id.text_10)).setText("张三");
        ((EditText) form.findViewById(R.id.text_12)).setText("310101199001011234");
        ((EditText) form.findViewById(R.id.text_shop_address_info)).setText("南京东路1号一楼");
        form.findViewById(R.id.iv_select).performClick();

        form.findViewById(R.id.tv_confirm).performClick();
        // 张三便利店上海 is 7 characters, one short of the 8 to 16 allowed. Adding 店 makes 8, which
        // passes.
        assertNotNull(dialogWith("请输入8-16位商户简称"));
        ((EditText) form.findViewById(R.id.text_2)).setText("张三便利店上海店");
        form.findViewById(R.id.tv_confirm).performClick();
        // With the name accepted, the next thing checked is the first photo.
        assertNotNull(dialogWith("请上传店面收银台照"));

        for (int i = 0; i < 8; i++) photo(form, i);
        // The submit answer replaces the earlier not-certified one before the final confirm.
        StubServer.reply("/bposRealMerchant/app", "OK", "0000", "提交成功", null);
        form.findViewById(R.id.tv_confirm).performClick();
        click(dialogWith("[R:0]提交成功").getWindow().getDecorView(), "确定");
        assertTrue(form.isFinishing());
        // The endpoint was also called when the form opened, so the submit is read as the last
        // recorded request.
        JSONArray all = StubServer.requests("/bposRealMerchant/app");
        JSONObject sent = Screens.form(all.getJSONObject(all.size() - 1).getString("body"));
        // The submit is sent with actType=2.
        assertEquals("2", sent.getString("actType"));
        assertEquals("张三便利店上海店", sent.getString("name"));
        assertEquals("5411", sent.getString("mccCode"));
        assertEquals("310101", sent.getString("areaCd"));
        assertEquals("310100", sent.getString("smCityCd"));
        assertEquals("292", sent.getString("wxCategoryId"));
        assertEquals("3100", sent.getString("ucBcCd"));
        assertEquals("00", sent.getString("flag"));
        assertEquals("0", sent.getString("enterpriseType"));
        assertEquals("19700101", sent.getString("licenceValidStartDate"));
        // The photo fields carry paths ending in the field name plus .jpg rather than ids.
        assertTrue(sent.getString("busImg"), sent.getString("busImg").endsWith("/busImg.jpg"));
        assertTrue(sent.getString("certifHandleImg"), sent.getString("certifHandleImg").endsWith("/certifHandleImg.jpg"));
    }

    /**
     * The bound terminal's service is switched, the user signs in at the simulated location, and
     * the SN is unbound.
     */
    @Test
    @Config(shadows = ShadowGeocoderHere.class)
    public void boundTerminalsServiceIsChangedTheUserSignsInWhereLocatedAndItIsUnbound() {
        StubServer.reply(REGISTER, "OK", "0000", "已注册", new JSONObject().fluentPut("merchantId", "M88001").fluentPut("name", "张三小店"));
        StubServer.ok("/bposSnBindList/app", new JSONArray().fluentAdd(new JSONObject().fluentPut("snCode", "SN000123").fluentPut("phone", Session.PHONE)
                .fluentPut("snBrandName", "联迪").fluentPut("snModelName", "A8").fluentPut("serviceType", "0").fluentPut("serviceSwitchable", "1")));
        StubServer.ok("/bposChangeSertype/app", null);
        StubServer.reply("/bposSignIn/app", "OK", "000.000.000", "签到成功", null);
        StubServer.reply("/bposSnUnbind/app", "OK", "000.000.000", "解绑成功", null);
        // the device knows where it is: Shanghai
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        // Location comes from the GPS provider. The geocoder shadow then answers with the Shanghai
        // address, and startLocation is called before the home opens.
        shadowOf(lm).simulateLocation(here);
        Address address = new Address(java.util.Locale.CHINA);
        address.setLocality("上海市");
        address.setAddressLine(0, "上海市黄浦区南京东路1号");
        ShadowGeocoderHere.at(address);
        UtilPaySDK.getInstance().startLocation();

        openFromTile();
        ActBigPosMain home = follow(ActBigPosMain.class);
        assertTrue(waitFor(() -> find(content(home), "型号:联迪 A8") != null, 100));
        tap(home.findViewById(R.id.rv_list2), "普通服务  更改");
        click(dialogWith("确定").getWindow().getDecorView(), "确定");
        // Confirming the wheel's first entry sets serviceType 1, which the row then shows as 高端服务.
        assertTrue(waitFor(() -> find(content(home), "高端服务  更改") != null, 100));
        JSONObject changed = Screens.form(body("/bposChangeSertype/app", 0));
        assertEquals("SN000123", changed.getString("snCode"));
        assertEquals("1", changed.getString("serviceType"));

        // Sign-in must wait until the pay SDK has a city, or the request would lack it.
        assertTrue(waitFor(() -> UtilPaySDK.getInstance().getPaySdkInstance().getCity() != null, 100));
        home.findViewById(R.id.tv_commit).performClick();
        // Debug builds append the city name to the success message.
        assertNotNull(dialogWith("[R:0]签到成功" + (UtilApk.isApkDebug() ? "上海市" : "")));
        assertEquals("当前地址:上海市", ((android.widget.TextView) home.findViewById(R.id.tv_address)).getText().toString());
        JSONObject signIn = Screens.form(body("/bposSignIn/app", 0));
        assertEquals("上海市", signIn.getString("cityName"));
        assertEquals("310000", signIn.getString("cityCode"));
        // cArea carries the geocoded address line, and cityName carries its locality.
        assertEquals("上海市黄浦区南京东路1号", signIn.getString("cArea"));

        tap(home.findViewById(R.id.rv_list), "SN000123  解绑");
        assertNotNull(dialogWith("[R:0]解绑成功"));
        // Once its only terminal is unbound, the home shows the bind button again.
        assertEquals(View.VISIBLE, home.findViewById(R.id.vrb_button).getVisibility());
        assertEquals("SN000123", Screens.form(body("/bposSnUnbind/app", 0)).getString("snCode"));
    }
}
