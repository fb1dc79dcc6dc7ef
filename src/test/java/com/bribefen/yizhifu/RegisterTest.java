/*
 * Drives the login screen's registration tab under Robolectric against StubServer and checks what
 * reaches the server and what the screen shows. Each test first registers the replies it needs,
 * then clicks through the form and reads the recorded request bodies back with body(). setUp
 * clears the server and fills phone, password and invite code, so a test only adds the SMS code,
 * the agreement tick or the captcha answer it is about. The SMS send is the tricky path: a captcha
 * request always comes first, and a non-empty captcha reply inserts an image-captcha dialog before
 * the SMS request goes out.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.click;
import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.ActMainLogin;
import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app.core.activity.ActMainWeb;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Registering a new agent on the login screen's 注册 tab: invite code, SMS code (with image captcha), agreement. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    static final String SMS = "/user/info/add/smsInviteByAlias/app";
    static final String CAPTCHA = "/router/notice/sms/makeCaptcha/app";
    static final String REG = "/user/info/add/regInviteByAlias/app";
    static final String NEW_PHONE = "13900000002";
    static final String INVITER = "13800000000";
    /**
     * Returned as the image field of every reply built by captcha(); no test looks at the picture
     * itself.
     */
    static final String IMAGE = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    /**
     * form is the included registration panel; the login panel (icd_login) reuses ids such as
     * et_phone, so form fields are looked up inside form, not the activity.
     */
    ActMainLogin screen;
    View form;

    @Before
    public void setUp() {
        // Clears mappings and recorded requests, so the request lists read by body() and the
        // isEmpty checks see only this test's traffic.
        StubServer.reset();
        screen = Robolectric.buildActivity(ActMainLogin.class).setup().get();
        // The 注册 tab must be tapped before icd_register is looked up and typed into.
        screen.findViewById(R.id.tv_register).performClick();
        form = screen.findViewById(R.id.icd_register);
        type(R.id.et_phone, NEW_PHONE);
        type(R.id.et_password, "abc123");
        type(R.id.et_invitation_code, INVITER);
    }

    void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * Returns the raw body of the i-th recorded request to path, 0 being the first. The tests
     * check it with contains on key=value pairs.
     */
    static String body(String path, int i) {
        return StubServer.requests(path).getJSONObject(i).getString("body");
    }

    /**
     * A captcha reply with a key makes the app show the image-captcha dialog. An empty object, as
     * in the first test, lets the SMS request go straight out.
     */
    static JSONObject captcha(String key) {
        return new JSONObject().fluentPut("captcha", key).fluentPut("image", IMAGE);
    }

    @Test
    public void registersWithInviteCodeAndSmsCode() {
        StubServer.ok(CAPTCHA, new JSONObject());
        // The arguments are the envelope's status, code, message and data; data is null because
        // the SMS reply carries none.
        StubServer.reply(SMS, "OK", "000.000.000", "验证码已发送", null);
        StubServer.ok(REG, "");
        form.findViewById(R.id.tv_send_auth_code).performClick();
        click(dialogWith("[R:0]验证码已发送").getWindow().getDecorView(), "确定");
        String sms = body(SMS, 0);
        // The body is passed as the assertion message, so a failure prints what was actually sent.
        assertTrue(sms, sms.contains("phone=" + NEW_PHONE) && sms.contains("preAlias=" + INVITER));
        // Right after the send, the send-code button becomes a countdown label reading 59s.
        assertEquals("59s", ((TextView) form.findViewById(R.id.tv_send_auth_code)).getText().toString());

        type(R.id.et_auth_code, "123456");
        // Ticks the agreement; without it the app refuses with a dialog and sends nothing (see
        // registeringWithoutTheAgreementSendsNothing).
        form.findViewById(R.id.sdv_select).performClick();
        screen.findViewById(R.id.tv_confirm).performClick();
        TextView tips = screen.findViewById(R.id.tv_tips);
        // The registration reply arrives asynchronously, so this polls until the success tips view
        // is shown.
        assertTrue(waitFor(() -> tips.isShown(), 100));
        assertEquals("您已经成功注册了示例钱包\n点击确定返回登录", tips.getText().toString());
        String reg = body(REG, 0);
        assertTrue(reg, reg.contains("alias=" + NEW_PHONE) && reg.contains("preAlias=" + INVITER)
                && reg.contains("smsCode=123456") && reg.contains("loginPwd=abc123"));

        // On the success panel, tv_confirm is the 确定 that returns to the login panel.
        screen.findViewById(R.id.tv_confirm).performClick();
        View login = screen.findViewById(R.id.icd_login);
        assertTrue(login.isShown());

        // then logs in with the new account: the main screen opens
        Session.serverAcceptsLogin();
        ((EditText) login.findViewById(R.id.et_phone)).setText(NEW_PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        // The same tv_confirm id now submits the login panel, because Session.serverAcceptsLogin
        // has mapped the login replies.
        screen.findViewById(R.id.tv_confirm).performClick();
        // follow builds the ActMainModule that login started; if it is not finishing, login
        // succeeded with the new account.
        assertFalse(MainScreen.follow(ActMainModule.class).isFinishing());
    }

    @Test
    public void imageCaptchaIsAskedFirstAndItsAnswerGoesWithTheSms() {
        StubServer.ok(CAPTCHA, captcha("K1"));
        StubServer.reply(SMS, "OK", "000.000.000", "验证码已发送", null);
        form.findViewById(R.id.tv_send_auth_code).performClick();

        // The image-captcha dialog is found by its 确定 button text.
        Dialog image = dialogWith("确定");
        ((EditText) image.findViewById(com.example.app_mob_sms.R.id.et_auth_image)).setText("ab12");
        click(image.getWindow().getDecorView(), "确定");
        assertNotNull(dialogWith("[R:0]验证码已发送"));
        // Answering closes the image dialog; the SMS confirmation is a separate dialog.
        assertFalse(image.isShowing());
        String sms = body(SMS, 0);
        // The typed answer and the key from the captcha reply travel together in the SMS request.
        assertTrue(sms, sms.contains("answer=ab12") && sms.contains("captcha=K1"));
    }

    @Test
    public void tappingTheCaptchaImageReplacesItsDialog() {
        // No SMS mapping is needed, because only the image is tapped and nothing is sent.
        StubServer.ok(CAPTCHA, captcha("K1"));
        form.findViewById(R.id.tv_send_auth_code).performClick();
        Dialog first = dialogWith("确定");
        first.findViewById(com.example.app_mob_sms.R.id.iv_auth_image).performClick();
        // Tapping the image fetches a new captcha, and a new dialog replaces the first instead of
        // updating it.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != first, 100));
        assertFalse(first.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void smsRefusedWith105101101FetchesAnImageCaptcha() {
        // The first captcha reply has no key, so the SMS goes straight out; the second, fetched
        // after the refusal, carries K2.
        StubServer.replyInTurn(CAPTCHA, StubServer.envelope("OK", "000.000.000", "成功", new JSONObject()),
                StubServer.envelope("OK", "000.000.000", "成功", captcha("K2")));
        StubServer.replyInTurn(SMS, StubServer.envelope("ER", "105.101.101", "请输入图形验证码", null),
                StubServer.envelope("OK", "000.000.000", "验证码已发送", null));
        // the refusal again, 600 ms late (the newest mapping wins): it comes after the app's half-second reuse of the
        // first captcha answer, so the image captcha is fetched anew as on a real network
        StubServer.call("POST", "/__admin/mappings", new JSONObject().fluentPut("priority", 1).fluentPut("scenarioName", SMS)
                .fluentPut("requiredScenarioState", "Started").fluentPut("newScenarioState", "reply1")
                .fluentPut("request", new JSONObject().fluentPut("urlPathPattern", ".*" + SMS))
                .fluentPut("response", new JSONObject().fluentPut("status", 200).fluentPut("fixedDelayMilliseconds", 600)
                        .fluentPut("body", StubServer.envelope("ER", "105.101.101", "请输入图形验证码", null))).toJSONString());
        form.findViewById(R.id.tv_send_auth_code).performClick();

        Dialog image = dialogWith("确定");
        // Two captcha requests: one before the first SMS and one triggered by the 105.101.101
        // refusal.
        assertTrue(waitFor(() -> StubServer.requests(CAPTCHA).size() == 2, 100));
        TextView send = form.findViewById(R.id.tv_send_auth_code);
        // The refusal must stop the countdown: the button reads 获取验证码 again and is enabled.
        assertTrue("countdown not stopped", waitFor(() -> "获取验证码".contentEquals(send.getText()) && send.isEnabled(), 100));
        ((EditText) image.findViewById(com.example.app_mob_sms.R.id.et_auth_image)).setText("cd34");
        click(image.getWindow().getDecorView(), "确定");
        assertNotNull(dialogWith("[R:0]验证码已发送"));
        // Index 1 is the retried SMS request. It must carry the new answer with the new key K2,
        // not the first captcha's.
        String sms = body(SMS, 1);
        assertTrue(sms, sms.contains("answer=cd34") && sms.contains("captcha=K2"));
    }

    @Test
    public void registeringWithoutTheAgreementSendsNothing() {
        // An SMS code is typed but the agreement is left unticked.
        type(R.id.et_auth_code, "123456");
        screen.findViewById(R.id.tv_confirm).performClick();
        assertNotNull(dialogWith("请同意用户注册协议"));
        // Relies on setUp's reset, so an empty list means this tap sent no registration request.
        assertTrue(StubServer.requests(REG).isEmpty());
    }

    @Test
    public void agreementOpensTheRegistrationAgreementPage() {
        form.findViewById(R.id.tv_agreement).performClick();
        Intent web = AppTestSupport.nextStarted(ActMainWeb.class.getName());
        assertNotNull("agreement page not opened", web);
        // The page address travels in the bean extra; the extra is also the assertion message, so
        // a failure shows it.
        assertTrue(web.getStringExtra("bean"), web.getStringExtra("bean").contains("registAgreement20200817/index.html"));
    }
}
