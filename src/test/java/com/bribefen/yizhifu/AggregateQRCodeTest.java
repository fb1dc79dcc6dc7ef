/*
 * Checks that the collection QR screen, opened through ARouter with a BeanAggregateCollection,
 * shows the bean's qrCode as a picture ZXing reads back to the same text, and that tapping the
 * card saves it as a PNG of the card's size. NATIVE graphics mode renders real pixels, which the
 * decoding and the saved file depend on.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static com.bribefen.yizhifu.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.selvinex.app.main.activity.aggregate.ActAggregateCollectionQRCode;
import com.selvinex.app.main.bean.BeanAggregateCollection;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The collection QR screen draws the server's aggregate code; reading the shown picture back gives that code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AggregateQRCodeTest {

    @Before
    public void setUp() {
        // Clears mappings and recorded requests left by other tests.
        StubServer.reset();
    }

    @Test
    public void shownQRCodeDecodesToTheServersCode() throws Exception {
        // The QR screen is opened as a logged-in user.
        Session.login();
        BeanAggregateCollection bean = new BeanAggregateCollection();
        // The text the decoded picture must equal.
        bean.setQrCode("https://qr.pay.example/gqr/8820001");
        bean.setMoney("100.00");
        bean.setMerchantName("张三便利店");
        // ARouter starts the screen by route path with the bean as an extra; nextStarted collects
        // that intent and Screens.open builds it.
        ARouter.getInstance().build("/tq/act/ActAggregateCollectionQRCode").withObject("bean", bean).navigation();
        ActAggregateCollectionQRCode screen = open(nextStarted(ActAggregateCollectionQRCode.class.getName()), ActAggregateCollectionQRCode.class);
        ImageView qr = screen.findViewById(R.id.sdv_qrcode);
        // The code image is set later than setup, so the test waits until the drawable is a bitmap
        // before reading it.
        assertTrue(waitFor(() -> qr.getDrawable() instanceof BitmapDrawable, 100));
        assertEquals("https://qr.pay.example/gqr/8820001", decode(qr));

        // a tap on the card saves it as a picture
        screen.findViewById(R.id.rl_card).performClick();
        // The expected file is "收款二维码.png" in the app directory; the toast must name this exact
        // path.
        String saved = new java.io.File(com.selvinex.app_core.utils.core.UtilFile.fileToAppDir(), "收款二维码.png").getAbsolutePath();
        assertTrue(waitFor(() -> ShadowToast.showedToast("图片已保存到" + saved), 100));
        Bitmap picture;
        try (java.io.FileInputStream in = new java.io.FileInputStream(saved)) {
            picture = android.graphics.BitmapFactory.decodeStream(in);
        }
        android.view.View card = screen.findViewById(R.id.rl_card);
        // Saved width and height must match the card view's laid-out size.
        assertEquals(card.getWidth(), picture.getWidth());
        assertEquals(card.getHeight(), picture.getHeight());
    }

    /** The code ZXing reads from the picture {@code view} shows. */
    static String decode(ImageView view) throws Exception {
        // Only valid once the drawable is a BitmapDrawable, which the waitFor above ensures.
        return decode(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    static String decode(Bitmap b) throws Exception {
        // Copies the ARGB pixels row by row with stride equal to the width, then turns them into
        // luminance and binarizes them for the multi-format reader; decode throws if no code is
        // found.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }
}
