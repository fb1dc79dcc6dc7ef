/*
 * Drives the scanner under Robolectric without a real camera. A QR code is rendered with ZXing
 * into a synthetic preview frame and passed to the scan activity's onPreviewFrame, then the tests
 * check where the decoded text leads. scanner() reaches the scanner through the MPOS menu as a
 * person would, and setUp grants the camera permission first so the scanner can open.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.Screens.answer;
import static com.bribefen.yizhifu.Screens.next;
import static com.bribefen.yizhifu.Screens.open;
import static com.bribefen.yizhifu.Screens.sentSoon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;

import com.alibaba.fastjson.JSONArray;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selvinex.app.core.activity.ActQRCodeScan;
import com.selvinex.app.main.activity.ActStartQRCode;
import com.selvinex.app.main.activity.cardmanager.ActCardManagerCollectionCardList;
import com.selvinex.app.main.activity.cloudpay.ActCloudPayCollectionInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 收款 → MPOS收款 → 扫一扫: the camera frame is decoded with ZXing and the code is dispatched. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @Before
    public void setUp() {
        StubServer.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** From the MPOS menu (the built-in tiles: the server has no menu JSON) to the scanner screen. */
    static ActQRCodeScan scanner() {
        // Tile index 2 of the built-in MPOS menu leads to ActStartQRCode, which in turn starts the
        // scanner.
        Screens.mposTile(2);
        next(ActStartQRCode.class);
        return next(ActQRCodeScan.class);
    }

    /** A camera preview frame (luminance plane, landscape) showing the QR code of {@code text}. */
    static void showToCamera(ActQRCodeScan scan, String text) throws Exception {
        showToCamera(scan, new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240));
    }

    /** A landscape camera frame that, turned upright as the phone is held, shows {@code code} in the middle. */
    static void showToCamera(ActQRCodeScan scan, BitMatrix code) throws Exception {
        int w = 400, h = 300;
        // A YUV 4:2:0 frame of width times height luminance bytes plus half as many chroma bytes:
        // 400*300*3/2 = 180000. Only the luminance plane is filled; chroma stays zero.
        byte[] frame = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Rotates the code a quarter turn and centres it. Frame rows map, reversed, to
                // code columns, and frame columns to code rows. For a 240x240 code the offsets are
                // (300-240)/2 = 30 and (400-240)/2 = 80, so frame pixel x=80, y=269 gives qx =
                // 299-269-30 = 0 and qy = 80-80 = 0, the code's corner.
                int qx = h - 1 - y - (h - code.getWidth()) / 2, qy = x - (w - code.getHeight()) / 2;
                boolean dark = qx >= 0 && qy >= 0 && qx < code.getWidth() && qy < code.getHeight() && code.get(qx, qy);
                // Dark modules become 0 and everything else 255, so the margin around the code
                // reads as white.
                frame[y * w + x] = (byte) (dark ? 0 : 255);
            }
        }
        Camera camera = Camera.open();
        Camera.Parameters p = camera.getParameters();
        // The preview size on the camera parameters must match w and h so the scanner reads the
        // frame with the right dimensions.
        p.setPreviewSize(w, h);
        camera.setParameters(p);
        scan.onPreviewFrame(frame, camera);
    }

    @Test
    public void unionPayCodeOpensCloudPayCollectionWhichAsksForASettlementCard() throws Exception {
        StubServer.ok("/user/card/dr/list/get/app", new JSONArray());
        ActQRCodeScan scan = scanner();
        // A digit-only code is dispatched to cloud-pay collection with the raw text as the bean
        // extra.
        showToCamera(scan, "6220485012345678901");
        Intent collect = nextStarted(ActCloudPayCollectionInput.class.getName());
        assertNotNull(collect);
        assertEquals("6220485012345678901", collect.getStringExtra("bean"));
        // The scanner finishes itself once it has dispatched the code.
        assertTrue(scan.isFinishing());
        open(collect, ActCloudPayCollectionInput.class);
        // With an empty card list from the server, the collection screen asks the user to bind a
        // card.
        assertTrue(sentSoon("/user/card/dr/list/get/app"));
        answer("您尚未绑定收款银行卡，点击确定进入绑定页面", "确定");
        assertNotNull(nextStarted(ActCardManagerCollectionCardList.class.getName()));
    }

    @Test
    public void unknownCodeIsShownForCopying() throws Exception {
        ActQRCodeScan scan = scanner();
        showToCamera(scan, "SN-ABC-001");
        // Text the app does not recognise is shown in a dialog offering to copy it.
        answer("识别出来的二维码为：SN-ABC-001", "复制到剪切板");
        android.content.ClipboardManager cm = (android.content.ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("SN-ABC-001", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
