/*
 * Checks the OCR 实名 screen on platforms other than the default. AbstractApp.ocrSelect is called
 * before RealNameTest.openOcrFromMine so the screen starts with that platform. Tapping the
 * front-card view must then show a licence toast, and no OCR request or camera activity may
 * follow. The last test bypasses the screen: it builds BaiduRealPeopleActivity directly with a
 * static callback and feeds it liveness timeouts.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.startedNow;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;

import com.baidu.aip.fp.BaiduRealPeopleActivity;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.selvinex.app.core.ActCameraView;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.main.activity.realname.ActAutoRealName;
import com.selvinex.app_core.utils.libs.ocr.EnumPlatformOCR;
import com.selvinex.app_core.utils.libs.ocr.InterOCRRealPeopleCertificationCallback;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/**
 * 实名 OCR on the two other platforms. The platform is chosen at start from the stored "ocr_select_key" (nothing in the
 * app writes it) through AbstractApp.ocrSelect, called here the same way. Their licence checks refuse, so the card
 * camera never opens and recognition is not reached.
 */
@RunWith(RobolectricTestRunner.class)
public class OcrPlatformTest {

    @Before
    public void setUp() {
        StubServer.reset();
    }

    /**
     * Taps the front-card view, waits for the exact toast text, and checks that no request under
     * /ocr/ was recorded.
     */
    static void tapFrontAndSeeToast(ActAutoRealName screen, String toast) {
        screen.findViewById(R.id.sdv_card_front).performClick();
        assertTrue(waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 100));
        assertTrue(StubServer.requests("/ocr/").isEmpty());
    }

    @Test
    public void baiduWithoutTokenOpensNoCamera() {
        // The platform must be selected before the screen opens, since the choice is made at
        // start.
        AbstractApp.ocrSelect(EnumPlatformOCR.百度.ocr);
        ActAutoRealName screen = RealNameTest.openOcrFromMine();
        tapFrontAndSeeToast(screen, "OCR token异常，请稍后重试");
        assertFalse(startedNow(CameraActivity.class.getName()));
        assertFalse(startedNow(ActCameraView.class.getName()));
    }

    @Test
    public void shuJuBaoWithMembershipRefusedOpensNoCameraAndChecksAgain() {
        AbstractApp.ocrSelect(EnumPlatformOCR.数据宝.ocr);
        // Selecting this platform triggers the first membership check by itself. The test waits
        // for it before opening the screen, so the second count below is caused by the tap.
        assertTrue(waitFor(() -> StubServer.requests("/cdp/checkMembership").size() == 1, 100));
        ActAutoRealName screen = RealNameTest.openOcrFromMine();
        tapFrontAndSeeToast(screen, "OCR 初始化异常，请稍后重试");
        assertFalse(startedNow(ActCameraView.class.getName()));
        assertTrue(waitFor(() -> StubServer.requests("/cdp/checkMembership").size() == 2, 100));
        // The tap's check is the second recorded request. It is sent as a form body beginning with
        // appKey=.
        assertTrue(StubServer.requests("/cdp/checkMembership").getJSONObject(1).getString("body").startsWith("appKey="));
        // With membership refused, no image upload is attempted.
        assertTrue(StubServer.requests("/cdp/imgUpload").isEmpty());
    }

    /** The face SDK ends a Baidu liveness check with a timeout: the question shows on the face screen, 确定 tries again, 取消 gives up. */
    @Test
    public void baiduLivenessTimeoutRetriesOnConfirmAndFailsOnCancel() {
        // A one-element array lets the anonymous callback record the failure message. null means
        // onFailed was never called.
        String[] failed = new String[1];
        // The activity reports through this static field, so it must be set before the activity is
        // built.
        BaiduRealPeopleActivity.callback = new InterOCRRealPeopleCertificationCallback() {
            @Override public void onSuccess(Activity context, Intent data, Bitmap bitmap) {}
            @Override public void onFailed(Activity context, String msg) { failed[0] = msg; }
            @Override public void skipToPeopleCertification(Activity context) {}
        };
        ActAutoRealName screen = RealNameTest.openOcrFromMine();
        // Built with an intent from the OCR screen, as the screen would start it.
        BaiduRealPeopleActivity face = Robolectric.buildActivity(BaiduRealPeopleActivity.class, new Intent(screen, BaiduRealPeopleActivity.class)).setup().get();
        face.onLivenessCompletion(FaceStatusEnum.Error_Timeout, "超时", new HashMap<>());
        Dialog retry = AppTestSupport.dialogWith("活体检测采集超时,是否重试？");
        // The retry question is attached to the face activity, not to the OCR screen.
        assertSame(face, AppTestSupport.shownOn(retry));
        AppTestSupport.click(retry.getWindow().getDecorView(), "确定");
        // 确定 restarts the check without reporting a failure.
        assertNull(failed[0]);
        face.onLivenessCompletion(FaceStatusEnum.Error_Timeout, "超时", new HashMap<>());
        Screens.answer("活体检测采集超时,是否重试？", "取消");
        // Cancelling reports a failure with an empty message.
        assertEquals("", failed[0]);
    }
}
