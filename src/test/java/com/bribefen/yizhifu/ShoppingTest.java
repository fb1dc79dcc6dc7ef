/*
 * Drives the device shop end to end under Robolectric against the local StubServer, entering it
 * from the 代理 tab, the 财富商城 web page and a router link that selects the shop tab. toOrder stubs
 * one package and one address and lands on the order-confirm screen; the tests then pick an
 * address, count and pay type and check the body the order endpoint records. Activities are built
 * one by one from the Intents the previous screen started, so results between them are handed back
 * by hand with receiveResult. The tall screen qualifier lets lists lay out several rows, and the
 * numeric-address shadow serves the proof-picture upload to the server's own host.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.click;
import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static com.bribefen.yizhifu.AppTestSupport.find;
import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.ActFragmentNoTitle;
import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app.core.activity.ActMainWeb;
import com.selvinex.app.main.activity.aggregate.ActAggregateCollectionQRCode;
import com.selvinex.app.main.activity.shopping.ActShoppingAddressEdit;
import com.selvinex.app.main.activity.shopping.ActShoppingDeviceLogisticDetail;
import com.selvinex.app.main.activity.shopping.ActShoppingMain;
import com.selvinex.app.main.activity.shopping.ActShoppingOrderDetail;
import com.selvinex.app.main.activity.shopping.ActShoppingTransferInfo;
import com.selvinex.app.main.activity.shopping.ActShoppingOrderComfim;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvinex.app_photo.activity.ActImagePicker;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The machine shop, reached as a person does (代理 → 财富商城 → the web shop page's link into it): buy a package, keep addresses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1800dp", shadows = ShadowNumericAddress.class)
public class ShoppingTest {
    /**
     * One order endpoint serves every pay type; tests tell the types apart by the payType field it
     * receives.
     */
    static final String ORDER = "/device/orderOperate/app";
    static final String ADDRESS_EDIT = "/device/addressEdit/app";

    @Before
    public void setUp() {
        StubServer.reset();
    }

    /** 代理 → 财富商城, then the web shop page's link into the app's shop, on tab {@code tab}. */
    static ActShoppingMain shop(int tab) {
        // The web page's router link carries the tab as bean; navigate must report the link as
        // handled before the shop activity is followed.
        ActMainModule main = WebTest.main();
        AppTestSupport.tap(main.findViewById(R.id.rv_list), "代理");
        AppTestSupport.tap(content(main), "财富商城");
        ActMainWeb page = follow(ActMainWeb.class);
        assertTrue(WebTest.navigate(page, "yifu_router://com.bribefen.yizhifu/tq/act/ActShoppingMain?bean=" + tab));
        return follow(ActShoppingMain.class);
    }

    /**
     * Builds and fully sets up the activity from the last Intent started for that class name, so
     * each call depends on the previous screen having just started it.
     */
    static <T extends Activity> T follow(Class<T> screen) {
        return Robolectric.buildActivity(screen, nextStarted(screen.getName())).setup().get();
    }

    static ActShoppingOrderComfim toOrder() {
        // One package and one saved address; the package price 990.00 is what card payment later
        // charges.
        StubServer.ok("/device/queryPackagePage/app", new JSONObject().fluentPut("content", new JSONArray().fluentAdd(new JSONObject()
                .fluentPut("id", "PK1").fluentPut("packageName", "MPOS十台装").fluentPut("packagePrice", "990.00").fluentPut("rewardDesc", "激活返现"))));
        StubServer.ok("/device/queryAddressList/app", new JSONArray().fluentAdd(new JSONObject().fluentPut("id", "AD1").fluentPut("name", "张三")
                .fluentPut("phone", Session.PHONE).fluentPut("province", "北京市").fluentPut("city", "北京市").fluentPut("area", "东城区").fluentPut("detailAddress", "一号")));
        ActShoppingMain shop = shop(0);
        assertTrue(waitFor(() -> find(content(shop), "MPOS十台装") != null, 100));
        shop.findViewById(R.id.vrb_button).performClick();
        ActShoppingOrderComfim order = follow(ActShoppingOrderComfim.class);
        // The confirm screen shows the default address once the address list is answered; either
        // its name or its detail line proves it loaded.
        assertTrue(waitFor(() -> find(content(order), "张三") != null || find(content(order), "一号") != null, 100));
        return order;
    }

    /** The payer's name, card, bank and transfer time on the transfer-proof screen. */
    static void fillPayer(ActShoppingTransferInfo proof) {
        ((EditText) proof.findViewById(R.id.et_name)).setText("张三");
        ((EditText) proof.findViewById(R.id.et_pass)).setText("6222000000000002");
        ((EditText) proof.findViewById(R.id.et_bank)).setText("建设银行");
        // Tapping the time field opens a picker dialog; confirming it keeps the picker's preset
        // value as the transfer time.
        proof.findViewById(R.id.tv_trans_time).performClick();
        click(dialogWith("确定").getWindow().getDecorView(), "确定");
    }

    @Test
    public void orderSendsPackageCountAddressAndPayType() {
        // Amount 1980.00 is two packages of 990.00, matching the count the test raises to 2.
        StubServer.ok(ORDER, new JSONObject().fluentPut("orderCode", "OD1").fluentPut("amount", "1980.00").fluentPut("qrCode", "https://qr.example/OD1"));
        StubServer.ok("/device/queryAddressPage/app", new JSONObject().fluentPut("content", new JSONArray().fluentAdd(new JSONObject().fluentPut("id", "AD2")
                .fluentPut("name", "李四").fluentPut("phone", "13900000002").fluentPut("province", "上海市").fluentPut("city", "上海市").fluentPut("area", "黄浦区").fluentPut("detailAddress", "二号"))));
        ActShoppingOrderComfim order = toOrder();
        // Changing the address starts a list fragment host for a result; the test builds that host
        // itself, taps the 李四 row, and passes its result back to the order screen.
        order.findViewById(R.id.vrb_change_address).performClick();
        Intent pick = nextStarted(ActFragmentNoTitle.class.getName());
        ActFragmentNoTitle addresses = Robolectric.buildActivity(ActFragmentNoTitle.class, pick).setup().get();
        AgentManagerTest.tapRow(content(addresses), "李四", R.id.v_bg);
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("李四", ((TextView) order.findViewById(R.id.tv_name)).getText().toString());
        // The plus button raises the count from 1 to 2, and the Alipay row selects payType 2, both
        // checked in the sent body.
        order.findViewById(R.id.sdv_add).performClick();
        order.findViewById(R.id.rl_bg_ali_pay).performClick();
        order.findViewById(R.id.tv_to_pay).performClick();
        assertNotNull(nextStarted(ActAggregateCollectionQRCode.class.getName()));
        String body = StubServer.requests(ORDER).getJSONObject(0).getString("body");
        assertTrue(body, body.contains("packageId=PK1") && body.contains("addressId=AD2") && body.contains("orderNumber=2") && body.contains("payType=2"));
    }

    @Test
    public void weChatOrderShowsTheReturnedQrCode() {
        // The returned qrCode goes into the QR screen's bean JSON with type 1; the default pay
        // choice sends payType 3.
        StubServer.ok(ORDER, new JSONObject().fluentPut("orderCode", "OD1").fluentPut("amount", "990.00").fluentPut("qrCode", "weixin://wxpay/OD1"));
        ActShoppingOrderComfim order = toOrder();
        order.findViewById(R.id.tv_to_pay).performClick();
        Intent qr = nextStarted(ActAggregateCollectionQRCode.class.getName());
        String shown = qr.getStringExtra("bean");
        assertTrue(shown, shown.contains("weixin://wxpay/OD1") && shown.contains("\"type\":1"));
        assertTrue(Screens.sent(ORDER).getString("payType").equals("3"));
    }

    @Test
    public void posOrderIsPaidByCardWithTheReturnedOrderCode() {
        // For card payment the order code returned here, OD3, becomes the card request's orderNo,
        // and the amount charged is the package price 990.00 because no amount comes back.
        StubServer.ok(ORDER, new JSONObject().fluentPut("orderCode", "OD3"));
        Screens.sdk("PayCard", new JSONObject().fluentPut("orderNo", "OD3"));
        Screens.located();
        ActShoppingOrderComfim order = toOrder();
        order.findViewById(R.id.rl_bg_pos_pay).performClick();
        // The reader state is set after choosing POS but before paying, so paying has to go
        // through picking a reader before the swipe screen.
        Screens.noReader();
        order.findViewById(R.id.tv_to_pay).performClick();
        Screens.pickReader();
        Screens.next(com.selvinex.app.core.activity.DiySwipeCardActivity.class);
        Screens.answer("支付成功！", "确定");
        // A paid order returns to the shop on its orders tab, index 1.
        assertEquals(1, nextStarted(ActShoppingMain.class.getName()).getIntExtra("bean", -1));
        assertEquals("1", Screens.sent(ORDER).getString("payType"));
        JSONObject pay = Screens.sent("/sdk/PayCard");
        assertEquals("OD3", pay.getString("orderNo"));
        assertEquals("990.00", pay.getString("money"));
    }

    @Test
    public void addressNeedsANameThenSavesTheChosenRegion() {
        // A bare OK reply with a message, so a successful save shows 保存成功.
        StubServer.reply(ADDRESS_EDIT, "OK", "000.000.000", "保存成功", null);
        StubServer.ok("/device/queryAddressPage/app", new JSONObject().fluentPut("content", new JSONArray()));
        Screens.tap(shop(2), "添加");
        ActShoppingAddressEdit edit = follow(ActShoppingAddressEdit.class);
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13900000002");
        ((EditText) edit.findViewById(R.id.et_address)).setText("长安街1号");
        // Confirming the region picker without scrolling keeps its first choices, shown joined
        // with no separator.
        edit.findViewById(R.id.tv_province).performClick();
        click(dialogWith("确定").getWindow().getDecorView(), "确定");
        assertEquals("北京市北京市东城区", ((TextView) edit.findViewById(R.id.tv_province)).getText().toString());

        // Without a name the screen only toasts; settle lets any queued request run so an empty
        // request log proves nothing was sent.
        edit.findViewById(R.id.vrb_confirm).performClick();
        AppTestSupport.settle();
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue("no name: nothing is sent", StubServer.requests(ADDRESS_EDIT).isEmpty());

        ((EditText) edit.findViewById(R.id.et_name)).setText("李四");
        edit.findViewById(R.id.vrb_confirm).performClick();
        assertNotNull(dialogWith("保存成功"));
        String body = StubServer.requests(ADDRESS_EDIT).getJSONObject(0).getString("body");
        // The province is form-encoded in UTF-8 percent form; uid carries the logged-in user's id.
        assertTrue(body, body.contains("province=%E5%8C%97%E4%BA%AC%E5%B8%82") && body.contains("phone=13900000002") && body.contains("uid=U1001"));
    }

    @Test
    public void orderListDetailLogisticsAndConfirmReceipt() {
        // Status 9 with 已发货 gives the detail screen its logistics and 确认收货 actions; the order row
        // shows 购买数量：2 from orderNumber.
        JSONObject order = new JSONObject().fluentPut("orderCode", "OD1").fluentPut("orderNumber", "2").fluentPut("payType", "2").fluentPut("currentStatus", "9")
                .fluentPut("statusDesc", "已发货").fluentPut("createTime", "2020-08-01 10:00:00")
                .fluentPut("devicePackage", new JSONObject().fluentPut("id", "PK1").fluentPut("packageName", "MPOS十台装"))
                .fluentPut("shopAddress", new JSONObject().fluentPut("id", "AD1").fluentPut("name", "张三").fluentPut("phone", Session.PHONE));
        StubServer.ok("/device/queryOrderPage/app", new JSONObject().fluentPut("content", new JSONArray().fluentAdd(order)));
        StubServer.ok("/device/queryLogisticList/app", new JSONArray().fluentAdd(new JSONObject().fluentPut("orderCode", "OD1").fluentPut("logisticNo", "SF1001").fluentPut("logsiticTypeDesc", "顺丰速运")));
        StubServer.ok("/device/queryLogisticDetail/app", new JSONObject().fluentPut("status_desc", "运输中").fluentPut("list", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("datetime", "2020-08-02 09:30:00").fluentPut("remark", "已揽收"))
                .fluentAdd(new JSONObject().fluentPut("datetime", "2020-08-03 14:05:00").fluentPut("remark", "到达北京转运中心"))));
        StubServer.reply("/device/confirmReceive/app", "OK", "000.000.000", "确认收货成功", null);
        ActShoppingMain shop = shop(1);
        AgentManagerTest.tapRow(content(shop), "购买数量：2", R.id.v_bg);
        ActShoppingOrderDetail detail = follow(ActShoppingOrderDetail.class);
        assertTrue(waitFor(() -> find(content(detail), "SF1001") != null, 100));
        assertNotNull(find(content(detail), "顺丰速运"));
        AgentManagerTest.tap(content(detail), "查看物流");
        ActShoppingDeviceLogisticDetail track = follow(ActShoppingDeviceLogisticDetail.class);
        assertTrue(waitFor(() -> find(content(track), "到达北京转运中心") != null, 100));
        assertEquals("运输中", ((TextView) track.findViewById(R.id.tv_distribution_type)).getText().toString());
        // The later of the two entries is the first row, and its time is cut to month and day.
        assertEquals("08-03", ((TextView) ((RecyclerView) track.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.tv_data1)).getText().toString());
        assertTrue(Screens.sent("/device/queryLogisticDetail/app").getString("logisticNo").equals("SF1001"));

        // Confirming receipt sends the order code and, once the dialog is dismissed, returns to
        // the shop's orders tab.
        AgentManagerTest.tap(content(detail), "确认收货");
        click(dialogWith("确认收货成功").getWindow().getDecorView(), "确定");
        assertTrue(StubServer.requests("/device/confirmReceive/app").getJSONObject(0).getString("body").contains("orderCode=OD1"));
        assertEquals(1, nextStarted(ActShoppingMain.class.getName()).getIntExtra("bean", -1));
    }

    @Test
    public void offlineTransferWithoutAProofPictureIsRefused() {
        // initOrder returns a bare code string, which the transfer screen receives as bean.
        StubServer.ok("/device/initOrder/app", "OD2");
        StubServer.ok("/facade/config/corpAccount/getList/app", new JSONArray().fluentAdd(new JSONObject().fluentPut("id", "C1")
                .fluentPut("userName", "某某公司").fluentPut("cardNo", "6222000000000001").fluentPut("bankName", "工商银行")));
        ActShoppingOrderComfim order = toOrder();
        order.findViewById(R.id.rl_bg_union_pay).performClick();
        ActShoppingTransferInfo proof = follow(ActShoppingTransferInfo.class);
        assertEquals("OD2", proof.getIntent().getStringExtra("bean"));
        fillPayer(proof);
        // With no proof picture, confirm shows an error dialog, keeps the form open and sends no
        // order.
        proof.findViewById(R.id.tv_confirm).performClick();
        assertNotNull(dialogWith("至少上传一张图片"));
        assertFalse(proof.isFinishing());
        assertTrue(StubServer.requests(ORDER).isEmpty());
    }

    @Test
    public void transferProofPictureIsUploadedAndGoesWithTheOfflineOrder() throws Exception {
        StubServer.ok("/device/initOrder/app", "OD2");
        StubServer.ok("/facade/config/corpAccount/getList/app", new JSONArray().fluentAdd(new JSONObject().fluentPut("id", "C1")
                .fluentPut("userName", "某某公司").fluentPut("cardNo", "6222000000000001").fluentPut("bankName", "工商银行")));
        // Temporary storage credentials let the client sign the picture upload sent to the local
        // server.
        StubServer.ok("/payment/aliyunOssTmptoken/app", new JSONObject().fluentPut("accessKeyId", "AK").fluentPut("accessKeySecret", "SK").fluentPut("securityToken", "ST"));
        StubServer.reply(ORDER, "OK", "000.000.000", "下单成功", new JSONObject());
        ActShoppingOrderComfim order = toOrder();
        order.findViewById(R.id.rl_bg_union_pay).performClick();
        Intent toProof = nextStarted(ActShoppingTransferInfo.class.getName());
        ActShoppingTransferInfo proof = Robolectric.buildActivity(ActShoppingTransferInfo.class, toProof).setup().get();
        fillPayer(proof);

        RecyclerView pictures = proof.findViewById(R.id.rv_list_picture);
        // The first picture slot appears only after layout; tapping it opens the image picker,
        // whose second dialog item starts an activity for a result that the test answers with an
        // 8×8 PNG file URI.
        waitFor(() -> pictures.findViewHolderForAdapterPosition(0) != null, 100);
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sdv_certification).performClick();
        ActImagePicker picker = Robolectric.buildActivity(ActImagePicker.class, nextStarted(ActImagePicker.class.getName())).setup().get();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Intent album = shadowOf(picker).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload is a PUT whose path ends with the order code and the form field it fills.
        assertTrue("proof not uploaded", waitFor(() -> !StubServer.requests("/OD2/certificate1Path.jpg").isEmpty(), 100));
        assertEquals("PUT", StubServer.requests("/OD2/certificate1Path.jpg").getJSONObject(0).getString("method"));

        // A controller set on the slot's view shows the uploaded picture was handed back to the
        // form before confirming.
        assertTrue("uploaded picture not shown", waitFor(() -> pictures.findViewHolderForAdapterPosition(0) != null && ((SimpleDraweeView) pictures
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sdv_certification)).getController() != null, 100));
        proof.findViewById(R.id.tv_confirm).performClick();
        assertTrue(proof.isFinishing());
        // The proof result goes back to the order screen by hand, so paying sends the transfer
        // fields with payType 4.
        shadowOf(order).receiveResult(toProof, Activity.RESULT_OK, shadowOf(proof).getResultIntent());
        order.findViewById(R.id.tv_to_pay).performClick();
        assertNotNull(dialogWith("下单成功"));
        JSONObject sent = Screens.sent(ORDER);
        assertEquals("4", sent.getString("payType"));
        assertEquals("OD2", sent.getString("orderCode"));
        assertEquals("张三", sent.getString("payer"));
        assertEquals("C1", sent.getString("receiverId"));
        // The stored path names the fixed upload folder, one segment of word characters, then the
        // order code and field name.
        assertTrue(sent.getString("certificate1Path"), sent.getString("certificate1Path").matches("yzf/appUploadImage/imageForRecharge/\\w+/OD2/certificate1Path\\.jpg"));

        // Reopening the transfer form fills it from what the order screen kept, so the payer's
        // name, card and bank come back.
        order.findViewById(R.id.rl_bg_union_pay).performClick();
        ActShoppingTransferInfo reopened = follow(ActShoppingTransferInfo.class);
        assertEquals("张三", ((EditText) reopened.findViewById(R.id.et_name)).getText().toString());
        assertEquals("6222000000000002", ((EditText) reopened.findViewById(R.id.et_pass)).getText().toString());
        assertEquals("建设银行", ((EditText) reopened.findViewById(R.id.et_bank)).getText().toString());
    }

    @Test
    public void transferConfirmWithNoCorporateAccountKeepsTheForm() {
        StubServer.ok("/device/initOrder/app", "OD2");
        // With no receiving account the form cannot build an order, so confirm leaves it open.
        StubServer.ok("/facade/config/corpAccount/getList/app", new JSONArray());
        toOrder().findViewById(R.id.rl_bg_union_pay).performClick();
        ActShoppingTransferInfo proof = follow(ActShoppingTransferInfo.class);
        fillPayer(proof);
        proof.findViewById(R.id.tv_confirm).performClick();
        assertFalse(proof.isFinishing());
    }

    @Test
    public void recreatedShopShowsOnlyTheChosenTab() {
        // After recreation the restored fragments and the newly created ones share the container;
        // exactly one visible fragment in fl_fragment shows the chosen tab is not duplicated.
        ActShoppingMain shop = Robolectric.buildActivity(ActShoppingMain.class, shop(1).getIntent()).setup().recreate().get();
        assertEquals(1, shop.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fl_fragment && !f.isHidden()).count());
    }

    @Test
    public void addressTabOpensAnAddressForEditingAndDeletesIt() {
        StubServer.ok("/device/queryAddressPage/app", new JSONObject().fluentPut("content", new JSONArray().fluentAdd(new JSONObject().fluentPut("id", "AD1")
                .fluentPut("name", "张三").fluentPut("phone", Session.PHONE).fluentPut("province", "北京市").fluentPut("city", "北京市")
                .fluentPut("area", "东城区").fluentPut("detailAddress", "一号").fluentPut("isOftenUsed", "1"))));
        // The same edit endpoint handles deletion, answered with 删除成功.
        StubServer.reply(ADDRESS_EDIT, "OK", "000.000.000", "删除成功", null);
        ActShoppingMain shop = shop(0);
        AgentManagerTest.tapRow(content(shop), "收货地址", R.id.v_bg);
        assertTrue(waitFor(() -> find(content(shop), "北京市北京市东城区一号") != null, 100));
        assertNotNull(find(content(shop), "手机号码：" + Session.PHONE));
        shop.findViewById(R.id.vrb_edit).performClick();
        ActShoppingAddressEdit edit = follow(ActShoppingAddressEdit.class);
        assertEquals("张三", ((TextView) edit.findViewById(R.id.et_name)).getText().toString());
        assertEquals("北京市北京市东城区", ((TextView) edit.findViewById(R.id.tv_province)).getText().toString());
        AgentManagerTest.tap(content(edit), "删除");
        click(dialogWith("删除成功").getWindow().getDecorView(), "确定");
        assertTrue(edit.isFinishing());
        String body = StubServer.requests(ADDRESS_EDIT).getJSONObject(0).getString("body");
        // A delete sends only the address id and user id, with no name field.
        assertTrue(body, body.contains("id=AD1") && body.contains("uid=U1001") && !body.contains("name="));
    }
}
