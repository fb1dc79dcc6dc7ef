/*
 * Drives the manual 实名 screen end to end under Robolectric and checks what reaches StubServer.
 * openFromMine routes a not-yet-verified user to ActManualRealName. filledIn then adds three album
 * photos of distinct sizes, the name, the ID and both validity dates, and stubs the verify and
 * UserSave replies. Each test sets its own RealAuth reply before tapping 提交 (tv_confirm). The
 * recorded requests show the order: the ID/name check comes first, and UserSave and RealAuth are
 * only sent once it passes.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.AppTestSupport.startedNow;
import static com.bribefen.yizhifu.MainScreen.follow;
import static com.bribefen.yizhifu.MainScreen.sdk;
import static com.bribefen.yizhifu.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app.main.activity.realname.ActManualRealName;
import com.selvinex.app.main.activity.realname.ActManualRealNameSubmitSuccess;
import com.selvinex.app_photo.activity.ActImagePicker;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** 实名 by manual review: 我的 → 实名认证 when the SDK asks for manual review, three photos, name, ID, validity, submit. */
@RunWith(RobolectricTestRunner.class)
public class ManualRealNameTest {

    @Before
    public void setUp() {
        // The tests read requests with getJSONObject(0) and check isEmpty(), so they rely on this
        // reset leaving only the current test's calls recorded.
        StubServer.reset();
    }

    static ActManualRealName openFromMine() {
        // Builds the main screen for an unverified SDK user through RealNameTest.
        ActMainModule main = RealNameTest.mainScreen(RealNameTest.sdkUser("NOT_RealName", false));
        // The AuthQuery reply must be stubbed before 实名认证 is tapped, because follow below expects
        // this tap to have started ActManualRealName.
        sdk("AuthQuery", new JSONObject().fluentPut("authStatus", "2"));
        tap(content(main), "我的");
        tap(content(main), "实名认证");
        return follow(ActManualRealName.class);
    }

    /** Taps a photo view; the picker asks 拍照 or 从相册选择; the album (none here) answers with a {@code side}² picture. */
    static void pickPhoto(ActManualRealName screen, int view, int side) throws IOException {
        // Picking goes through ActImagePicker. Item 1 of its dialog is the album choice. The album
        // activity is never run: its result is faked with a file URI.
        screen.findViewById(view).performClick();
        ActImagePicker picker = follow(ActImagePicker.class);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent album = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The image is written to the picker's own cache dir. Its side (10, 20 or 30 in filledIn)
        // later lets width() tell which photo was sent in which field.
        File photo = new File(picker.getCacheDir(), "album-" + side + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless, so the quality argument of 100 has no effect. The decoded width
            // stays exactly side.
            Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK to the picker for the album intent it started, as the album app
        // would.
        shadowOf(picker).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Taps a validity row and confirms the date the picker shows first. */
    static void pickDate(ActManualRealName screen, int row) {
        screen.findViewById(row).performClick();
        // Confirms without scrolling, so the date is whatever the picker preselects.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    /** Taps the end-of-validity row, drags the first wheel down to its last entry (长期) and confirms. */
    static void pickLongTerm(ActManualRealName screen) {
        screen.findViewById(R.id.tv_id_card_end).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheel is looked up only once the dialog has laid it out. Without this wait,
        // findViewById below could return null.
        AppTestSupport.waitFor(() -> picker.findViewById(R.id.wheel_view) != null, 20);
        View years = picker.findViewById(R.id.wheel_view);
        // The finger goes down at y 100000 and moves to y 0 in a single drag. That distance is
        // larger than any year list, so the wheel ends on its last entry.
        years.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100000, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 0, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_MOVE, 10, 0, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(0, 4000, MotionEvent.ACTION_UP, 10, 0, 0));
        // tv_phone in this dialog shows the current wheel selection. It must read 长期 before
        // confirming, or the long-term test would send an ordinary date.
        TextView shown = picker.findViewById(R.id.tv_phone);
        assertTrue(AppTestSupport.waitFor(() -> shown.getText().toString().startsWith("长期"), 20));
        picker.findViewById(R.id.tv_confirm).performClick();
    }

    static ActManualRealName filledIn() throws IOException {
        // The default form uses a dated end of validity rather than 长期.
        return filledIn(false);
    }

    static ActManualRealName filledIn(boolean longTerm) throws IOException {
        ActManualRealName manual = openFromMine();
        pickPhoto(manual, R.id.sdv_card_front, 10);
        pickPhoto(manual, R.id.sdv_card_back, 20);
        // Each photo gets a distinct side (front 10, back 20, in hand 30) so the submission test
        // can match them to idCard, idCardBack and personAndCard.
        pickPhoto(manual, R.id.sdv_card_in_hand, 30);
        ((EditText) manual.findViewById(R.id.et_name)).setText("张三");
        ((EditText) manual.findViewById(R.id.et_pass)).setText(RealNameTest.ID);
        pickDate(manual, R.id.tv_id_card_start);
        if (longTerm) pickLongTerm(manual);
        else pickDate(manual, R.id.tv_id_card_end);
        // The ID/name check and UserSave are stubbed to succeed here. RealAuth is left to each
        // test, so a test can make it succeed or fail.
        StubServer.ok("/verify/cred/item2/auth/app", null);
        sdk("UserSave", new JSONObject());
        return manual;
    }

    static int width(JSONObject sent, String image) {
        // Decodes the Base64 field of the RealAuth body back to an image and returns its pixel
        // width. A 10×10 front photo therefore yields 10.
        byte[] jpeg = Base64.decode(sent.getString(image), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth();
    }

    @Test
    public void submissionSendsNameIdPhotosAndDatesThenTheSuccessPageLeadsToTheMainScreen() throws IOException {
        ActManualRealName manual = filledIn();
        sdk("RealAuth", new JSONObject());
        // Submitting runs the ID check, then UserSave, then RealAuth. Only after all three does
        // the success page open.
        manual.findViewById(R.id.tv_confirm).performClick();

        ActManualRealNameSubmitSuccess done = follow(ActManualRealNameSubmitSuccess.class);
        // The success page's confirm starts ActMainModule.
        done.findViewById(R.id.tv_confirm).performClick();
        assertNotNull(nextStarted(ActMainModule.class.getName()));

        String verify = StubServer.requests("/verify/cred/item2/auth/app").getJSONObject(0).getString("body");
        // The check is sent form-encoded, so the name appears URL-encoded after idName=.
        assertTrue(verify, verify.contains("idNo=" + RealNameTest.ID) && verify.contains("idName=" + Uri.encode("张三")));
        JSONObject saved = JSON.parseObject(StubServer.requests("/sdk/UserSave").getJSONObject(0).getString("body"));
        assertEquals(RealNameTest.ID, saved.getString("idCard"));
        assertEquals("张三", saved.getString("realName"));
        JSONObject auth = JSON.parseObject(StubServer.requests("/sdk/RealAuth").getJSONObject(0).getString("body"));
        assertEquals(10, width(auth, "idCard"));
        assertEquals(20, width(auth, "idCardBack"));
        assertEquals(30, width(auth, "personAndCard"));
        String start = auth.getString("startDate"), end = auth.getString("endDate");
        // Both dates must be eight digits. For equal-length digit strings, compareTo ordering is
        // date order, so start < end means the end date is later. A dated end must not be the
        // 99991231 used for 长期.
        assertTrue(start + " " + end, start.matches("\\d{8}") && end.matches("\\d{8}") && start.compareTo(end) < 0 && !"99991231".equals(end));
    }

    @Test
    public void longTermValidityIsSentAsTheLastDay() throws IOException {
        ActManualRealName manual = filledIn(true);
        // The row shows 长期 while the request carries 99991231, as asserted below.
        assertEquals("长期", ((TextView) manual.findViewById(R.id.tv_id_card_end)).getText().toString());
        sdk("RealAuth", new JSONObject());
        manual.findViewById(R.id.tv_confirm).performClick();
        assertNotNull(nextStarted(ActManualRealNameSubmitSuccess.class.getName()));
        assertEquals("99991231", JSON.parseObject(StubServer.requests("/sdk/RealAuth").getJSONObject(0).getString("body")).getString("endDate"));
    }

    @Test
    public void turningThePhoneWhileThePickerAsksAsksAgain() {
        openFromMine().findViewById(R.id.sdv_card_front).performClick();
        // The picker is built from the intent the manual screen started, rather than with follow,
        // so this test holds a controller that can recreate it.
        ActivityController<ActImagePicker> picker = Robolectric.buildActivity(ActImagePicker.class, nextStarted(ActImagePicker.class.getName())).setup();
        Dialog asked = ShadowAlertDialog.getLatestAlertDialog();
        picker.recreate();
        // After recreation the latest alert dialog is a new instance, and it is showing. The 拍照/相册
        // question is therefore asked again, not lost.
        assertNotSame(asked, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void refusedPhotoUploadShowsTheSdkMessageAndStays() throws IOException {
        ActManualRealName manual = filledIn();
        // RealAuth answers with a non-success code and a msg.
        StubServer.replyRaw("/sdk/RealAuth", "{\"code\":\"9002\",\"msg\":\"照片模糊\",\"data\":{}}");
        manual.findViewById(R.id.tv_confirm).performClick();
        // The error dialog carries the server's code and msg after the fixed prefix shown.
        assertNotNull(dialogWith("[S:9002 CTM:98]照片提交失败，失败信息为：照片模糊"));
        assertFalse(startedNow(ActManualRealNameSubmitSuccess.class.getName()));
        // On failure the success page is not started and the form stays open for another try.
        assertFalse(manual.isFinishing());
    }

    @Test
    public void refusedIdCheckStopsBeforeTheSdk() throws IOException {
        ActManualRealName manual = filledIn();
        // The ID check replies with an error code and message.
        StubServer.reply("/verify/cred/item2/auth/app", "ER", "301.001.001", "身份证号与姓名不一致", null);
        manual.findViewById(R.id.tv_confirm).performClick();
        // Its message is shown with the [R:0] prefix. No UserSave or RealAuth request is recorded,
        // so a refused check stops before either SDK call.
        assertNotNull(dialogWith("[R:0]身份证号与姓名不一致"));
        assertTrue(StubServer.requests("/sdk/UserSave").isEmpty());
        assertTrue(StubServer.requests("/sdk/RealAuth").isEmpty());
    }
}
