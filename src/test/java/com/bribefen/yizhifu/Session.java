package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.nextStarted;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.ActMainLogin;
import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app_tongqi_onekey.R;

import org.robolectric.Robolectric;

/** Logs in through the login screen, as a person does, with the stand-in server answering; the main screen's intent. */
public final class Session {
    public static final String PHONE = "13800000001";
    public static final String PASS = "abc123";

    private Session() {}

    public static JSONObject user() {
        return new JSONObject(true).fluentPut("uid", "U1001").fluentPut("phone", PHONE).fluentPut("alias", PHONE)
                .fluentPut("name", "张三").fluentPut("nick", "三三").fluentPut("token", "T-1001").fluentPut("realStatus", "1")
                .fluentPut("pid", "U1000").fluentPut("pphone", "13800000000").fluentPut("jpushTags", "[\"agent\"]");
    }

    public static JSONObject grade(String id, String grade, String modelType) {
        return new JSONObject(true).fluentPut("id", id).fluentPut("grade", grade).fluentPut("gradeDesc", "第" + grade + "档")
                .fluentPut("modelType", modelType).fluentPut("profitRatio", "0.5");
    }

    /** Mappings for a successful login: the login reply, the payment SDK's user query and the grade list. */
    public static void serverAcceptsLogin() {
        StubServer.ok("/user/pass/login/auth/alias/adr", user());
        StubServer.replyRaw("/sdk/UserQuery", "{\"code\":\"0000\",\"msg\":\"成功\",\"data\":{\"realName\":\"张三\","
                + "\"certPid\":\"110101199001011234\",\"phone\":\"" + PHONE + "\",\"authFlag\":\"OK_RealName\"}}");
        StubServer.ok("/market/getProfitGradeList/app", new JSONArray().fluentAdd(grade("G1", "1", "1")).fluentAdd(grade("G2", "2", "1")));
    }

    /** Types phone and password into the login screen and taps 确定. */
    public static ActMainLogin typeAndSubmit(String phone, String pass) {
        ActMainLogin screen = Robolectric.buildActivity(ActMainLogin.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_password)).setText(pass);
        screen.findViewById(R.id.tv_confirm).performClick();
        return screen;
    }

    /** Logs in; returns the intent that opens the main screen. */
    public static Intent login() {
        serverAcceptsLogin();
        typeAndSubmit(PHONE, PASS);
        Intent main = nextStarted(ActMainModule.class.getName());
        if (main == null) throw new AssertionError("login did not open the main screen");
        return main;
    }
}
