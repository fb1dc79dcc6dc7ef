/*
 * Tests real-name verification: the gate in front of a protected screen, OCR of both ID-card
 * sides, the face check with uploads to the server, and syncing the app's real-name status with
 * the SDK's. mainScreen opens the main screen with a given SDK user and with the main screen's own
 * first requests answered. openOcrFromMine continues from there through 我的 and 实名认证 to the OCR
 * screen. photograph writes a generated JPEG to the path the camera intent names and then calls
 * ActCameraView's static callback itself. SDK answers are registered by call name through
 * sdk(...), and their requests are read back under "/sdk/" plus that name, so each test checks
 * which SDK calls happened and what they carried.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.click;
import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.AppTestSupport.startedNow;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static com.bribefen.yizhifu.MainScreen.follow;
import static com.bribefen.yizhifu.MainScreen.sdk;
import static com.bribefen.yizhifu.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.ActCameraView;
import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.main.activity.bpos.ActBigPosMainInternal;
import com.selvinex.app.main.activity.bpos.ActBigPosRegister;
import com.selvinex.app.main.activity.realname.ActAutoRealName;
import com.selvinex.app.main.activity.realname.ActManualRealName;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** 实名: the gate, OCR + face through the payment SDK stand-in with the upload to the server, and the status sync. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    /**
     * The ID number appears both in the OCR answer and in the upload and sync bodies that the
     * tests check.
     */
    static final String ID = "110101199001011234";

    @Before
    public void setUp() {
        StubServer.reset();
    }

    /**
     * Builds the UserQuery answer. new JSONObject(true) keeps insertion order. With named set, it
     * also carries a real name and personId ID. The authFlag values used are NOT_RealName,
     * OK_RealName and OnLine_RealName.
     */
    static JSONObject sdkUser(String authFlag, boolean named) {
        JSONObject u = new JSONObject(true).fluentPut("phone", Session.PHONE).fluentPut("authFlag", authFlag).fluentPut("customerId", "C1");
        return named ? u.fluentPut("realName", "张三").fluentPut("personId", ID) : u;
    }

    /**
     * An 8×8 bitmap compressed at quality 90 gives the real image bytes that the screens and
     * uploads expect.
     */
    static byte[] picture(Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        return out.toByteArray();
    }

    /** Taps a card side; the camera screen opens; the shot (made here, there is no camera) is saved where it asked. */
    static void photograph(ActAutoRealName screen, int side) throws IOException {
        // side is the view id of the front or back card picture. Its click must start the camera
        // screen, or nextStarted returns null.
        screen.findViewById(side).performClick();
        Intent camera = nextStarted(ActCameraView.class.getName());
        assertNotNull(camera);
        // The file must exist at the path from the "outputFilePath" extra before the callback
        // runs, because the screen reads the shot from there.
        try (FileOutputStream out = new FileOutputStream(camera.getStringExtra("outputFilePath"))) {
            out.write(picture(Bitmap.CompressFormat.JPEG));
        }
        // The screen receives an intent carrying the camera intent's extras, including the file
        // path.
        ActCameraView.callback.onSuccess(screen, new Intent().putExtras(camera));
    }

    /** The main screen for an SDK user {@code sdkUser}, its own first requests answered (so no late error dialog). */
    static ActMainModule mainScreen(JSONObject sdkUser) {
        // The lambda passed to MainScreen.open registers the SDK user and the banner, member and
        // balance answers. Leaving one out can produce a late error dialog that would confuse
        // later dialog checks.
        return MainScreen.open(() -> {
            sdk("UserQuery", sdkUser);
            StubServer.ok("/facade/config/banner/getList/app", new JSONArray());
            StubServer.ok("/market/getMemberInfo/app", MainScreenTest.memberInfo());
            StubServer.ok("/integral/store/getBalCurByUid/app", "0");
        });
    }

    static ActAutoRealName openOcrFromMine() {
        // An unnamed NOT_RealName user, together with an AuthQuery status of "0", makes 实名认证 lead
        // to the OCR screen.
        ActMainModule main = mainScreen(sdkUser("NOT_RealName", false));
        sdk("AuthQuery", new JSONObject().fluentPut("authStatus", "0"));
        tap(content(main), "我的");
        tap(content(main), "实名认证");
        return follow(ActAutoRealName.class);
    }

    @Test
    public void ocrAndFaceSendImagesAndResultThenOpenTheMainScreen() throws IOException {
        ActAutoRealName screen = openOcrFromMine();
        // The front answer fills the ID field et_pass and the name field.
        sdk("CertificateRecognitionOCR", new JSONObject().fluentPut("name", "张三").fluentPut("citizenIdNumber", ID));
        photograph(screen, R.id.sdv_card_front);
        assertTrue(waitFor(() -> ID.equals(((EditText) screen.findViewById(R.id.et_pass)).getText().toString()), 100));
        assertEquals("张三", ((EditText) screen.findViewById(R.id.et_name)).getText().toString());

        // The back answer carries the validity range "2015.01.01-2035.01.01". OCRAuth is expected
        // to receive it as 20150101 and 20350101, without the dots.
        sdk("CertificateRecognitionOCR", new JSONObject().fluentPut("issueAuthority", "2015.01.01-2035.01.01"));
        photograph(screen, R.id.sdv_card_back);
        // Every answer the confirm flow needs is registered before confirm is tapped: OCRAuth,
        // Face with a Base64 PNG, FaceAuth, the image upload and the auth result.
        sdk("OCRAuth", new JSONObject());
        sdk("Face", new JSONObject().fluentPut("pass", "true").fluentPut("file", Base64.encodeToString(picture(Bitmap.CompressFormat.PNG), Base64.NO_WRAP)));
        sdk("FaceAuth", new JSONObject());
        StubServer.ok("/user/real/image/upload/app", null);
        StubServer.ok("/user/real/ocr/auth/app", null);
        // Both OCR requests must be recorded and queued work settled before confirming. Otherwise
        // the back side may not yet be recognised.
        assertTrue(waitFor(() -> StubServer.requests("/sdk/CertificateRecognitionOCR").size() == 2, 100));
        AppTestSupport.settle();
        screen.findViewById(R.id.tv_confirm).performClick();

        assertNotNull(dialogWith("实名成功"));
        assertNotNull(nextStarted(ActMainModule.class.getName()));
        String ocrAuth = StubServer.requests("/sdk/OCRAuth").getJSONObject(0).getString("body");
        assertTrue(ocrAuth, ocrAuth.contains("20150101") && ocrAuth.contains("20350101") && ocrAuth.contains(ID));
        String images = StubServer.requests("/user/real/image/upload/app").getJSONObject(0).getString("body");
        // The upload must name all three images and carry the session phone number.
        assertTrue(images.contains("IdcardFront.jpg") && images.contains("IdcardBack.jpg") && images.contains("HeadPortrait.jpg") && images.contains(Session.PHONE));
        String result = StubServer.requests("/user/real/ocr/auth/app").getJSONObject(0).getString("body");
        assertTrue(result, result.contains("idNo=" + ID) && result.contains("mobile=" + Session.PHONE));
    }

    @Test
    public void failedRecognitionShowsItsMessageAndClearsTheFields() throws IOException {
        ActAutoRealName screen = openOcrFromMine();
        // A raw failure reply with code and message. The dialog shows them joined as "9001:图片不清晰".
        StubServer.replyRaw("/sdk/CertificateRecognitionOCR", "{\"code\":\"9001\",\"msg\":\"图片不清晰\",\"data\":{}}");
        ((EditText) screen.findViewById(R.id.et_name)).setText("旧名");
        photograph(screen, R.id.sdv_card_front);
        assertNotNull(dialogWith("9001:图片不清晰"));
        assertEquals("", ((EditText) screen.findViewById(R.id.et_name)).getText().toString());

        // With no usable back photo, confirm asks for one and the face check is never called.
        screen.findViewById(R.id.tv_confirm).performClick();
        assertNotNull(dialogWith("请拍摄身份证反面照"));
        assertTrue(StubServer.requests("/sdk/Face").isEmpty());
    }

    @Test
    public void failedBackRecognitionAsksForTheBackPhotoAgain() throws IOException {
        ActAutoRealName screen = openOcrFromMine();
        sdk("CertificateRecognitionOCR", new JSONObject().fluentPut("name", "张三").fluentPut("citizenIdNumber", ID));
        photograph(screen, R.id.sdv_card_front);
        assertTrue(waitFor(() -> ID.equals(((EditText) screen.findViewById(R.id.et_pass)).getText().toString()), 100));
        // The front side succeeded and only the back fails, so the fields stay filled while the
        // back photo is asked for again.
        StubServer.replyRaw("/sdk/CertificateRecognitionOCR", "{\"code\":\"9001\",\"msg\":\"图片不清晰\",\"data\":{}}");
        photograph(screen, R.id.sdv_card_back);
        assertNotNull(dialogWith("9001:图片不清晰"));

        screen.findViewById(R.id.tv_confirm).performClick();
        assertNotNull(dialogWith("请拍摄身份证反面照"));
        // No OCRAuth request is sent while the back side is missing.
        assertTrue(StubServer.requests("/sdk/OCRAuth").isEmpty());
    }

    @Test
    public void faceOnlyWhenTheSdkAsksForItThenTheMainScreen() {
        // A named user with AuthQuery status "1" goes straight from 实名认证 to the face check,
        // without the OCR screen, and the main screen is started again.
        ActMainModule main = mainScreen(sdkUser("NOT_RealName", true));
        sdk("AuthQuery", new JSONObject().fluentPut("authStatus", "1"));
        sdk("Face", new JSONObject().fluentPut("pass", "true").fluentPut("file", Base64.encodeToString(picture(Bitmap.CompressFormat.PNG), Base64.NO_WRAP)));
        sdk("FaceAuth", new JSONObject());
        tap(content(main), "我的");
        tap(content(main), "实名认证");
        assertNotNull(nextStarted(ActMainModule.class.getName()));
        assertNotNull(dialogWith("实名认证成功"));
        // The FaceAuth body must not be empty, because it carries the captured face image.
        assertFalse(StubServer.requests("/sdk/FaceAuth").getJSONObject(0).getString("body").isEmpty());
        assertTrue(StubServer.requests("/sdk/OCRAuth").isEmpty());
        assertFalse(startedNow(ActAutoRealName.class.getName()));
    }

    @Test
    public void failedFaceCheckOffersManualReview() {
        ActMainModule main = mainScreen(sdkUser("NOT_RealName", true));
        sdk("AuthQuery", new JSONObject().fluentPut("authStatus", "1"));
        // pass "false" produces the "99999:活体检测失败" dialog and no FaceAuth call. Its 尝试人工审核 button
        // opens the manual review screen.
        sdk("Face", new JSONObject().fluentPut("pass", "false"));
        tap(content(main), "我的");
        tap(content(main), "实名认证");
        Dialog failed = dialogWith("99999:活体检测失败");
        assertNotNull(failed);
        assertTrue(StubServer.requests("/sdk/FaceAuth").isEmpty());
        click(failed.getWindow().getDecorView(), "尝试人工审核");
        assertNotNull(nextStarted(ActManualRealName.class.getName()));
    }

    @Test
    public void faceCheckWithoutACapturedImageSaysSo() {
        ActMainModule main = mainScreen(sdkUser("NOT_RealName", true));
        sdk("AuthQuery", new JSONObject().fluentPut("authStatus", "1"));
        // pass "true" without a "file" image is still refused, with its own message.
        sdk("Face", new JSONObject().fluentPut("pass", "true"));
        sdk("FaceAuth", new JSONObject());
        tap(content(main), "我的");
        tap(content(main), "实名认证");
        assertNotNull(dialogWith("活体检测失败，图片获取失败"));
    }

    @Test
    public void manualReviewWithoutTheThreePhotosIsRefusedAndSendsNothing() {
        ActAutoRealName screen = openOcrFromMine();
        // Manual review is reached from the OCR screen. Filling only name and ID leaves the three
        // photos missing.
        screen.findViewById(R.id.tv_to_manual_real_name).performClick();
        ActManualRealName manual = follow(ActManualRealName.class);
        ((EditText) manual.findViewById(R.id.et_name)).setText("张三");
        ((EditText) manual.findViewById(R.id.et_pass)).setText(ID);
        manual.findViewById(R.id.tv_confirm).performClick();
        assertNotNull(dialogWith("请完成上方的三张图片拍摄"));
        assertTrue(StubServer.requests("/verify/cred/item2/auth/app").isEmpty());
        assertTrue(StubServer.requests("/sdk/UserSave").isEmpty());
    }

    @Test
    public void gatedScreenWithoutRealNameOffersItAndGoesThere() {
        // For an unnamed user with AuthQuery status "0", the gated screen opens, shows the gate
        // dialog and finishes without its register query.
        ActMainModule main = mainScreen(sdkUser("NOT_RealName", false));
        sdk("AuthQuery", new JSONObject().fluentPut("authStatus", "0"));
        tap(content(main), "大POS收款");
        ActBigPosMainInternal screen = follow(ActBigPosMainInternal.class);
        Dialog gate = dialogWith("实名尚未完成");
        assertNotNull(gate);
        assertTrue(screen.isFinishing());
        assertTrue(StubServer.requests("/bposQueryRegister/app").isEmpty());

        click(gate.getWindow().getDecorView(), "去实名");
        assertNotNull(nextStarted(ActAutoRealName.class.getName()));
        // The AuthQuery request carries customerId C1 from sdkUser.
        assertTrue(StubServer.requests("/sdk/AuthQuery").getJSONObject(0).getString("body").contains("C1"));
    }

    @Test
    public void gatedScreenOpensWhileTheApplicationIsUnderReview() {
        // OnLine_RealName lets the gated screen through without an AuthQuery call. The register
        // query's "未注册" reply leads on to the register screen.
        ActMainModule main = mainScreen(sdkUser("OnLine_RealName", true));
        StubServer.reply("/bposQueryRegister/app", "OK", "0001", "未注册", null);
        tap(content(main), "大POS收款");
        follow(ActBigPosMainInternal.class);
        assertNotNull(nextStarted(ActBigPosRegister.class.getName()));
        assertTrue(StubServer.requests("/sdk/AuthQuery").isEmpty());
    }

    @Test
    public void mineRealNameWhenNamedSaysSoAndQueriesNothing() {
        // OK_RealName is enough for the screen to say the user is already verified, with no
        // AuthQuery call and no OCR screen.
        ActMainModule main = mainScreen(sdkUser("OK_RealName", true));
        tap(content(main), "我的");
        tap(content(main), "实名认证");
        assertNotNull(dialogWith("已实名"));
        assertTrue(StubServer.requests("/sdk/AuthQuery").isEmpty());
        assertFalse(startedNow(ActAutoRealName.class.getName()));
    }

    @Test
    public void appStatusDifferingFromTheSdkIsSyncedAndStored() {
        // The login answer has realStatus "0" while the SDK reports OK_RealName, so the app sends
        // a sync. The realStatus "1" in the sync reply is what ends up in the stored user info.
        ActMainModule main = MainScreen.open(() -> {
            StubServer.ok("/user/pass/login/auth/alias/adr", Session.user().fluentPut("realStatus", "0"));
            sdk("UserQuery", sdkUser("OK_RealName", true));
            StubServer.ok("/user/real/item2/sync/app", Session.user().fluentPut("realStatus", "1"));
        });
        assertNotNull(main);
        assertTrue(waitFor(() -> "1".equals(AbstractApp.getBeanUserInfo().getRealStatus()), 100));
        String sent = StubServer.requests("/user/real/item2/sync/app").getJSONObject(0).getString("body");
        // The sync body carries the SDK's status and ID number and never the stale "0".
        assertTrue(sent, sent.contains("realStatus=1") && sent.contains("idNo=" + ID));
        assertFalse(sent.contains("realStatus=0"));
    }
}
