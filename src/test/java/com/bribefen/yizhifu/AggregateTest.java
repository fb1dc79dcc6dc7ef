/*
 * Checks the WeChat/Alipay collection flow started from MPOS tile 3, where
 * ActAggregateCollectionInternal queries QUERY and closes once it routes on. In these tests a
 * "0000" reply leads to the amount screen, "0001" to the registration form after a dialog, and an
 * "ER" reply to the settlement card list after a dialog. pick and photo drive the form's wheel
 * pickers and its photo rows; each photo upload is counted through requests whose path ends in
 * "Img.jpg".
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.Screens.answer;
import static com.bribefen.yizhifu.Screens.next;
import static com.bribefen.yizhifu.Screens.type;
import static org.robolectric.Shadows.shadowOf;
import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.find;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.main.activity.aggregate.ActAggregateCollectionCompanySubmit;
import com.selvinex.app.main.activity.aggregate.ActAggregateCollectionInput;
import com.selvinex.app.main.activity.aggregate.ActAggregateCollectionInternal;
import com.selvinex.app.main.activity.aggregate.ActAggregateCollectionQRCode;
import com.selvinex.app.main.activity.cardmanager.ActCardManagerCollectionCardList;
import com.selvinex.app_photo.activity.ActImagePicker;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/** 收款 → MPOS收款 → 微信支付宝: the QR-merchant check sends the user to collection or to registration. */
@RunWith(RobolectricTestRunner.class)
public class AggregateTest {
    /**
     * The merchant-check path; the amount screen calls it again to get the code.
     */
    static final String QUERY = "/payment/queryGqrMerchant/app";

    @Before
    public void setUp() {
        StubServer.reset();
    }

    @Test
    public void amountGetsTheWechatAlipayCodeFromTheServer() {
        // Two replies in turn: the first answers the check as registered, the second answers the
        // amount submit with the code.
        StubServer.replyInTurn(QUERY, StubServer.envelope("OK", "0000", "已登记", new JSONObject().fluentPut("merchantName", "张三便利店")),
                StubServer.envelope("OK", "0003", "成功", new JSONObject().fluentPut("qrCode", "https://qr.pay.example/gqr/77").fluentPut("merchantName", "张三便利店")));
        // A channel with rate 0.0038, which the amount screen shows as "0.38%".
        StubServer.ok("/payment/channelList/app", new JSONArray().fluentAdd(CloudPayTest.channel("GQR_SCAN", "0.0038", "0", "5000")));
        StubServer.ok("/market/getMemberInfo/app", MainScreenTest.memberInfo());
        Screens.mposTile(3);
        ActAggregateCollectionInternal check = next(ActAggregateCollectionInternal.class);
        ActAggregateCollectionInput input = next(ActAggregateCollectionInput.class);
        // The check screen finishes once it has sent the user on.
        assertTrue(check.isFinishing());
        assertTrue(waitFor(() -> find(content(input), "0.38%") != null, 100));
        // Keys 5 then 0 give the amount "50".
        input.findViewById(R.id.tv_kb5).performClick();
        input.findViewById(R.id.tv_kb0).performClick();
        input.findViewById(R.id.ll_submit).performClick();
        Intent qr = nextStarted(ActAggregateCollectionQRCode.class.getName());
        assertNotNull(qr);
        // The bean extra is JSON text; it must hold the server's code and money "50".
        assertTrue(qr.getStringExtra("bean"), qr.getStringExtra("bean").contains("https://qr.pay.example/gqr/77") && qr.getStringExtra("bean").contains("\"money\":\"50\""));
        // The second query carries the typed amount.
        assertEquals("50", Screens.sent(QUERY).getString("amount"));
    }

    @Test
    public void bannerWithoutALinkDoesNothingWhenTapped() {
        StubServer.reply(QUERY, "OK", "0000", "已登记", new JSONObject().fluentPut("merchantName", "张三便利店"));
        StubServer.ok("/market/getMemberInfo/app", MainScreenTest.memberInfo());
        Screens.mposTile(3);
        next(ActAggregateCollectionInternal.class);
        // A banner title with no link is stored before the amount screen opens, so that screen
        // reads it.
        com.selvinex.app.core.application.AbstractApp.getMainDaoSession().getBeanOemInfoDao()
                .insertOrReplace(new com.selvinex.app.core.bean.BeanOemInfo("payBannerTitle", "快速提现"));
        ActAggregateCollectionInput input = next(ActAggregateCollectionInput.class);
        input.findViewById(R.id.card_link).performClick();
        // After the tap the banner card is still shown on the same screen.
        assertTrue(input.findViewById(R.id.card_link).isShown());
    }

    @Test
    public void failedCheckSendsToTheSettlementCard() {
        // A failed check whose message the dialog shows with the "[R:0]" prefix.
        StubServer.reply(QUERY, "ER", "201.002.001", "未绑定结算卡", null);
        Screens.mposTile(3);
        next(ActAggregateCollectionInternal.class);
        answer("[R:0]未绑定结算卡", "确定");
        // Confirming the dialog opens the settlement card list.
        assertNotNull(nextStarted(ActCardManagerCollectionCardList.class.getName()));
    }

    /** Confirms the wheel picker that {@code field} opens (its first rows). */
    static void pick(Activity screen, int field) {
        // Confirms without scrolling, so each picker keeps its first rows.
        screen.findViewById(field).performClick();
        AppTestSupport.click(AppTestSupport.dialogWith("确定").getWindow().getDecorView(), "确定");
    }

    /** Taps photo row {@code row}, chooses the album in the picker and returns {@code photo}; the app uploads it. */
    static void photo(ActAggregateCollectionCompanySubmit form, int row, File photo) {
        RecyclerView rows = form.findViewById(R.id.rv_list);
        // Scrolling makes the row's view holder exist before it is clicked.
        rows.scrollToPosition(row);
        waitFor(() -> rows.findViewHolderForAdapterPosition(row) != null, 100);
        // The upload count before the tap, so the wait below can spot the one new upload.
        int before = StubServer.requests("Img.jpg").size();
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.sdv_certification).performClick();
        ActImagePicker picker = Robolectric.buildActivity(ActImagePicker.class, nextStarted(ActImagePicker.class.getName())).setup().get();
        // Item 1 of the source dialog is the album choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent album = shadowOf(picker).getNextStartedActivityForResult().intent;
        // Feeds the photo file back as the album's result.
        shadowOf(picker).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(waitFor(() -> StubServer.requests("Img.jpg").size() == before + 1, 100));
    }

    @Test
    @Config(shadows = ShadowNumericAddress.class)
    public void registrationSendsTheFormWithTheUploadedPhotosAndBank() throws Exception {
        // The not-yet-registered reply whose dialog leads to the form.
        StubServer.reply(QUERY, "OK", "0001", "您尚未登记为二维码商户", null);
        StubServer.ok("/payment/getBusCategoryList/app", new JSONArray().fluentAdd(new JSONObject().fluentPut("categoryId", "5411").fluentPut("categoryName", "便利店")));
        // Temporary OSS credentials the app requests before uploading the photos.
        StubServer.ok("/payment/aliyunOssTmptoken/app", new JSONObject().fluentPut("accessKeyId", "STS.k").fluentPut("accessKeySecret", "s").fluentPut("securityToken", "t"));
        StubServer.reply("/payment/applyGqrMerchant/app", "OK", "0000", "登记已提交", null);
        // Registers the branch data that pickBranch later chooses.
        CardManagerTest.oneBranch();
        Screens.mposTile(3);
        next(ActAggregateCollectionInternal.class);
        answer("[R:0]您尚未登记为二维码商户", "确定");
        ActAggregateCollectionCompanySubmit form = next(ActAggregateCollectionCompanySubmit.class);

        type(form, R.id.text_1, "张三便利店");
        type(form, R.id.text_2, "日用百货");
        type(form, R.id.text_5, "91110000123456789X");
        type(form, R.id.text_7, "三三小店");
        type(form, R.id.text_10, "13900000001");
        type(form, R.id.text_12, "张三");
        type(form, R.id.text_14, "6222020000001234");
        type(form, R.id.text_15, "张三");
        pick(form, R.id.tv_type);
        pick(form, R.id.text_3);
        pick(form, R.id.text_4);
        pick(form, R.id.text_8);
        pick(form, R.id.text_9);
        pick(form, R.id.text_11);
        pick(form, R.id.text_16);
        pick(form, R.id.text_17);
        form.findViewById(R.id.text_13).performClick();
        CardManagerTest.pickBranch(form);
        assertEquals("便利店", ((android.widget.TextView) form.findViewById(R.id.text_3)).getText().toString());

        // Ticks the box and confirms before any photo is set; the app asks for the cashier-desk
        // photo first.
        form.findViewById(R.id.iv_select).performClick();
        form.findViewById(R.id.tv_confirm).performClick();
        answer("请上传店面收银台照", "确定");

        // A blank 64×64 PNG used for every photo row.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Uploads one photo for each of rows 0 to 6; each row must raise the upload count by one.
        for (int row = 0; row < 7; row++) photo(form, row, photo);
        form.findViewById(R.id.tv_confirm).performClick();
        answer("[R:0]登记已提交", "确定");
        assertTrue(form.isFinishing());
        JSONObject sent = Screens.sent("/payment/applyGqrMerchant/app");
        assertEquals("张三便利店", sent.getString("merchantName"));
        // The merchant type and category are the values behind the first picker rows and the
        // chosen category.
        assertEquals("0", sent.getString("merchantType"));
        assertEquals("5411", sent.getString("categoryId"));
        // The bank name comes from the branch chosen through CardManagerTest.pickBranch.
        assertEquals("工商银行", sent.getString("bankName"));
        // Image URLs end in the object names the uploads used for each photo kind.
        assertTrue(sent.getString("cashierDeskImgUrl"), sent.getString("cashierDeskImgUrl").endsWith("/cashierDeskImg.jpg"));
        assertTrue(sent.getString("settleHandCardImgUrl"), sent.getString("settleHandCardImgUrl").endsWith("/settleHandCardImg.jpg"));
        assertTrue(sent.toJSONString(), sent.getString("province") != null && !sent.getString("province").isEmpty());
    }
}
