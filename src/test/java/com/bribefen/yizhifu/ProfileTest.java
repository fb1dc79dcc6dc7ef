/*
 * Drives the 我的 tab's company-name editor, feedback form and customer-service list under
 * Robolectric, with StubServer answering each app request and keeping a record of it. Each test
 * starts from a cleared StubServer and registers the replies it needs before opening a screen. It
 * walks the UI through the MainScreen and SettingsTest helpers, then asserts on input counters,
 * dialogs, toasts, started intents and the decoded request bodies. The type and counter helpers
 * work on the input and counter views that the edit and feedback screens share.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.click;
import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.main.activity.ActCompanyEdit;
import com.selvinex.app.main.activity.ActCustomerService;
import com.selvinex.app.main.activity.ActFeedBack;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** From the 我的 tab: company name, feedback and customer service. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Request paths are used both to register replies and to look up recorded requests. A path
     * that differs from the app's by one character leaves requests(...) empty, and a test that
     * expects nothing to be sent would then pass for the wrong reason.
     */
    static final String NICKNAME = "/user/info/modify/nickname/app";
    static final String OPINION = "/facade/config/opinion/create/app";
    static final String CONTACTS = "/facade/config/contact/getList/app";

    @Before
    public void setUp() {
        // Clears registered replies and recorded requests so that request counts and answers from
        // one test cannot reach the next.
        StubServer.reset();
    }

    /**
     * Opens the main screen, selects the 我的 entry in the bottom list and taps the user-edit
     * button. It then returns the activity that MainScreen.follow builds from the intent the tap
     * started.
     */
    static ActCompanyEdit companyEdit() {
        ActMainModule main = MainScreen.open();
        MainScreen.tap(main.findViewById(R.id.rv_list), "我的");
        main.findViewById(R.id.vrb_user_edit).performClick();
        return MainScreen.follow(ActCompanyEdit.class);
    }

    /**
     * Setting the text goes through the screen's own text watchers, so the length limit and the
     * counter react as they would to typing.
     */
    static void type(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.et_input_text)).setText(text);
    }

    /**
     * Returns the counter as "entered/limit", for example "8/24" after eight characters on the
     * company-name screen.
     */
    static String counter(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_input_text_number)).getText().toString();
    }

    /**
     * For example, repeat("公司", 15) gives 30 characters, six more than the company-name limit of
     * 24.
     */
    static String repeat(String s, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(s);
        return b.toString();
    }

    @Test
    public void companyNameIsSentAsNicknameAndKept() throws Exception {
        // The reply is registered before the screen opens so that the commit's request finds an
        // answer. Its message then appears in the dialog matched below.
        StubServer.reply(NICKNAME, "OK", "000.000.000", "设置成功", "");
        ActCompanyEdit screen = companyEdit();
        assertEquals("0/24", counter(screen));
        type(screen, "示例科技有限公司");
        assertEquals("8/24", counter(screen));
        screen.findViewById(R.id.tv_commit).performClick();
        // The dialog is found by its "[R:0]" prefix followed by the server message. The screen is
        // expected to be finishing only after 确定 has been tapped.
        click(dialogWith("[R:0]设置成功").getWindow().getDecorView(), "确定");
        assertTrue(screen.isFinishing());
        // The new name must also reach the app-wide user info, not only the server.
        assertEquals("示例科技有限公司", AbstractApp.getBeanUserInfo().getNick());
        // The body is URL-encoded, so it is decoded as UTF-8 before the Chinese value is searched
        // for. It must also contain the string U1001.
        String sent = java.net.URLDecoder.decode(StubServer.requests(NICKNAME).getJSONObject(0).getString("body"), "UTF-8");
        assertTrue(sent, sent.contains("U1001") && sent.contains("nickName=示例科技有限公司"));
    }

    @Test
    public void companyNameIsCutAt24AndAnEmptyOneIsRefused() {
        ActCompanyEdit screen = companyEdit();
        // 30 characters go in, the field keeps 24, and the counter reads "24/24".
        type(screen, repeat("公司", 15));
        assertEquals(24, ((EditText) screen.findViewById(R.id.et_input_text)).length());
        assertEquals("24/24", counter(screen));

        type(screen, "");
        // With an empty name, commit shows a toast instead of sending.
        screen.findViewById(R.id.tv_commit).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        // settle lets queued work run first, so a late nickname request would already be recorded
        // when the list is checked.
        AppTestSupport.settle();
        assertTrue(StubServer.requests(NICKNAME).isEmpty());
    }

    @Test
    public void feedbackIsSentAndCutAt160() throws Exception {
        StubServer.reply(OPINION, "OK", "000.000.000", "感谢您的反馈", "");
        ActFeedBack screen = SettingsTest.fromMine("意见反馈", ActFeedBack.class);
        assertEquals("0/160", counter(screen));
        // 170 characters are cut to 160, the feedback limit shown in "0/160".
        type(screen, repeat("慢", 170));
        assertEquals("160/160", counter(screen));
        // Replacing the over-long text shows that only the final text is sent in the content
        // field.
        type(screen, "到账太慢");
        screen.findViewById(R.id.tv_commit).performClick();
        click(dialogWith("[R:0]感谢您的反馈").getWindow().getDecorView(), "确定");
        assertTrue(screen.isFinishing());
        String sent = java.net.URLDecoder.decode(StubServer.requests(OPINION).getJSONObject(0).getString("body"), "UTF-8");
        assertTrue(sent, sent.contains("content=到账太慢"));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        ActFeedBack screen = SettingsTest.fromMine("意见反馈", ActFeedBack.class);
        // Committing the untouched form must show a toast and record no opinion request.
        screen.findViewById(R.id.tv_commit).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        AppTestSupport.settle();
        assertTrue(StubServer.requests(OPINION).isEmpty());
    }

    /**
     * Builds one contact entry from a type, a display name and a tag, with an empty icon. The
     * screen lists the entry by its name.
     */
    static JSONObject contact(String type, String name, String tag) {
        return new JSONObject().fluentPut("type", type).fluentPut("name", name).fluentPut("tag", tag).fluentPut("icon", "");
    }

    @Test
    public void customerServiceDialsThePhoneAndCopiesTheWeChatId() {
        // Three entries: a phone number, a chat ID, and a "fax" type that the screen has no action
        // for.
        StubServer.ok(CONTACTS, new JSONArray().fluentAdd(contact("phone", "客服电话", "4000000000"))
                .fluentAdd(contact("wx", "微信客服", "kefu001")).fluentAdd(contact("fax", "传真", "x")));
        ActCustomerService screen = SettingsTest.fromMine("联系客服", ActCustomerService.class);

        MainScreen.tap(content(screen), "客服电话");
        // The number is shown in a dialog. Its 拨号 button fires an ACTION_DIAL intent with a tel:
        // URI, which Robolectric records instead of launching.
        click(dialogWith("4000000000").getWindow().getDecorView(), "拨号");
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        MainScreen.tap(content(screen), "微信客服");
        // Tapping the chat entry copies its tag to the system clipboard and shows a toast.
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kefu001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("微信号已复制，请先安装微信", ShadowToast.getTextOfLatestToast());

        // An entry of an unhandled type opens a dialog instead of doing nothing.
        MainScreen.tap(content(screen), "传真");
        assertNotNull(dialogWith("该版本暂不支持,请联系客服或更新APP"));
    }

    @Test
    public void noCustomerServiceChannelsClosesThePage() {
        // With an empty contact list, the screen shows a dialog and finishes by itself.
        StubServer.ok(CONTACTS, new JSONArray());
        ActCustomerService screen = SettingsTest.fromMine("联系客服", ActCustomerService.class);
        assertNotNull(dialogWith("暂未开放客服"));
        assertTrue(screen.isFinishing());
    }
}
