/*
 * Drives the password screens through Robolectric, both before login (from the login screen's
 * forgotten-password link) and after login (from the 系统设置 rows for the login and withdraw
 * passwords). Each test registers StubServer replies for the SMS and set paths, fills the
 * EditTexts, taps the buttons, and closes the dialog that shows the server's message. It then
 * reads the request bodies StubServer recorded to check which values were sent and to which path.
 * Tests that expect a refusal look for a toast, let pending work run with AppTestSupport.settle,
 * and then check that StubServer recorded no request for the path.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.click;
import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.ActMainLogin;
import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app.main.activity.ActForgetLoginPasswordBeforeLogin;
import com.selvinex.app.main.activity.ActForgetPasswordAfterLogin;
import com.selvinex.app.main.activity.ActMySetting;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Resetting the login password before login, and changing the login / withdraw password from 系统设置, by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    /**
     * The LOGIN_ paths serve the login password both before login and from 系统设置. The ALTER_ paths
     * serve the withdraw password. Each after-login test checks that the other set path stayed
     * unused.
     */
    static final String CAPTCHA = "/router/notice/sms/makeCaptcha/app";
    static final String LOGIN_SMS = "/user/pass/login/lost/sms/app";
    static final String LOGIN_SET = "/user/pass/login/lost/set/app";
    static final String ALTER_SMS = "/user/pass/alter/lost/sms/app";
    static final String ALTER_SET = "/user/pass/alter/lost/set/app";

    @Before
    public void setUp() {
        // Reset comes first so that requests recorded by an earlier test cannot appear in body(),
        // which reads index 0. Any captcha request the screens make then gets an empty OK answer.
        StubServer.reset();
        StubServer.ok(CAPTCHA, new JSONObject());
    }

    /**
     * The id must belong to an EditText, or the cast throws ClassCastException.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Reads only the first recorded request for the path, so the path must have been called at
     * least once before this is used.
     */
    static String body(String path) {
        return StubServer.requests(path).getJSONObject(0).getString("body");
    }

    /** Taps 获取验证码 and closes the server's reply. */
    static void sendSmsCode(Activity screen, String reply) {
        // The reply is matched with the "[R:0]" prefix the dialog shows in front of the server
        // message. 确定 is then tapped on the dialog's decor view.
        screen.findViewById(R.id.tv_send_auth_code).performClick();
        click(dialogWith("[R:0]" + reply).getWindow().getDecorView(), "确定");
    }

    @Test
    public void forgottenPasswordIsResetBeforeLogin() {
        // The login SMS path answers with the message 验证码已发送 and null data. The set path gets a
        // plain OK with an empty payload.
        StubServer.reply(LOGIN_SMS, "OK", "000.000.000", "验证码已发送", null);
        StubServer.ok(LOGIN_SET, "");
        // The login activity is kept so that, once the reset screen finishes, the same instance
        // can log in with the new password.
        ActMainLogin login = Robolectric.buildActivity(ActMainLogin.class).setup().get();
        login.findViewById(R.id.tv_forget_password).performClick();
        ActForgetLoginPasswordBeforeLogin screen = MainScreen.follow(ActForgetLoginPasswordBeforeLogin.class);

        type(screen, R.id.et_phone, Session.PHONE);
        sendSmsCode(screen, "验证码已发送");
        // The body is passed as the assertion message so that a failure shows what was actually
        // sent.
        assertTrue(body(LOGIN_SMS), body(LOGIN_SMS).contains("phone=" + Session.PHONE));
        type(screen, R.id.et_auth_code, "654321");
        type(screen, R.id.et_new_password, "new123");
        screen.findViewById(R.id.tv_confirm).performClick();

        TextView tips = screen.findViewById(R.id.tv_tips);
        // tv_tips only becomes visible after the set request is answered, so the test waits for it
        // before reading the text.
        assertTrue(waitFor(tips::isShown, 100));
        assertEquals("修改成功", tips.getText().toString());
        String set = body(LOGIN_SET);
        assertTrue(set, set.contains("phone=" + Session.PHONE) && set.contains("newLoginPwd=new123") && set.contains("smsCode=654321"));
        // A second tap on tv_confirm after the success message closes the reset screen.
        screen.findViewById(R.id.tv_confirm).performClick();
        assertTrue(screen.isFinishing());

        // back on the login screen, the new password logs in: the main screen opens
        Session.serverAcceptsLogin();
        // The old login activity is reused. Session.serverAcceptsLogin must be registered before
        // tv_confirm is tapped.
        type(login, R.id.et_phone, Session.PHONE);
        type(login, R.id.et_password, "new123");
        login.findViewById(R.id.tv_confirm).performClick();
        // MainScreen.follow picks up the started ActMainModule; the test passes if it has not
        // finished.
        assertFalse(MainScreen.follow(ActMainModule.class).isFinishing());
    }

    @Test
    public void smsCodeIsNotAskedForWithoutAPhoneNumber() {
        // The screen is built directly, with nothing typed in et_phone, so tapping the send button
        // should only raise a toast.
        ActForgetLoginPasswordBeforeLogin screen = Robolectric.buildActivity(ActForgetLoginPasswordBeforeLogin.class).setup().get();
        screen.findViewById(R.id.tv_send_auth_code).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        // Settle runs any queued work, so a request sent late would be recorded before the empty
        // checks.
        AppTestSupport.settle();
        assertTrue(StubServer.requests(CAPTCHA).isEmpty());
        assertTrue(StubServer.requests(LOGIN_SMS).isEmpty());
    }

    /**
     * Both settings rows open the same activity class. The row label decides its tips text and
     * which SMS and set paths it uses.
     */
    static ActForgetPasswordAfterLogin fromSettings(String row) {
        ActMySetting settings = SettingsTest.fromMine("系统设置", ActMySetting.class);
        MainScreen.tap(SettingsTest.rows(settings), row);
        return MainScreen.follow(ActForgetPasswordAfterLogin.class);
    }

    @Test
    public void loginPasswordIsChangedWithTheStoredPhone() {
        StubServer.reply(LOGIN_SMS, "OK", "000.000.000", "验证码已发送", null);
        StubServer.reply(LOGIN_SET, "OK", "000.000.000", "修改成功", "");
        ActForgetPasswordAfterLogin screen = fromSettings("修改登录密码");
        assertNotNull(AppTestSupport.find(content(screen), "修改登录密码"));
        // The phone field is prefilled with the stored Session.PHONE rather than typed, so the SMS
        // request needs no typing first.
        assertEquals(Session.PHONE, ((EditText) screen.findViewById(R.id.et_phone)).getText().toString());
        assertEquals("密码需要6～16位字母数字组成", ((TextView) screen.findViewById(R.id.tv_tips)).getText().toString());

        sendSmsCode(screen, "验证码已发送");
        type(screen, R.id.et_auth_code, "111222");
        type(screen, R.id.et_password, "abc789");
        // This screen submits with tv_commit, while the before-login screen uses tv_confirm.
        screen.findViewById(R.id.tv_commit).performClick();
        click(dialogWith("[R:0]修改成功").getWindow().getDecorView(), "确定");
        assertTrue(screen.isFinishing());
        String set = body(LOGIN_SET);
        assertTrue(set, set.contains("phone=" + Session.PHONE) && set.contains("newLoginPwd=abc789") && set.contains("smsCode=111222"));
        assertTrue(StubServer.requests(ALTER_SET).isEmpty());
    }

    @Test
    public void withdrawPasswordIsChangedWithTheUid() {
        StubServer.reply(ALTER_SMS, "OK", "000.000.000", "验证码已发送", null);
        StubServer.reply(ALTER_SET, "OK", "000.000.000", "修改成功", "");
        ActForgetPasswordAfterLogin screen = fromSettings("修改提现密码");
        assertEquals("密码需要由6位数字组成", ((TextView) screen.findViewById(R.id.tv_tips)).getText().toString());

        sendSmsCode(screen, "验证码已发送");
        // The withdraw SMS request carries the uid U1001. Only its presence in the body is
        // checked, not the field name.
        assertTrue(body(ALTER_SMS), body(ALTER_SMS).contains("U1001"));
        type(screen, R.id.et_auth_code, "333444");
        type(screen, R.id.et_password, "246810");
        screen.findViewById(R.id.tv_commit).performClick();
        click(dialogWith("[R:0]修改成功").getWindow().getDecorView(), "确定");
        String set = body(ALTER_SET);
        // Only the values are looked for here, not their field names, so a renamed field still
        // passes.
        assertTrue(set, set.contains("U1001") && set.contains("246810") && set.contains("333444"));
        assertTrue(StubServer.requests(LOGIN_SET).isEmpty());
    }

    @Test
    public void emptySmsCodeSendsNoNewPassword() {
        // No SMS code is typed, so submitting must stop at a toast and send nothing to LOGIN_SET.
        ActForgetPasswordAfterLogin screen = fromSettings("修改登录密码");
        type(screen, R.id.et_password, "abc789");
        screen.findViewById(R.id.tv_commit).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        AppTestSupport.settle();
        assertTrue(StubServer.requests(LOGIN_SET).isEmpty());
    }
}
