/*
 * Tests the 业绩 tab, and also holds helpers and path constants that PerformanceChartTest imports.
 * mainScreen logs in and builds ActMainModule. tap clicks the first clickable view at or above a
 * label and then idles the main looper. shown waits for a label to appear, text reads a TextView,
 * and build sets up an activity from an intent. The own-account test checks totals, the list that
 * opens and folds again, and the day page, all requested by userId. The sub-agent test opens the
 * performance fragment through ARouter, requests by sonId, counts indirect parts, and switches the
 * global isMpos flag.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.find;
import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.ActFragmentNoTitle;
import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanActFragment;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app_core.utils.UtilDateTime;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/** 业绩: the own performance tab (total / day / month pagers) and a sub-agent's performance with the MPOS/大POS switch. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceTest {
    /**
     * These are the own totals paths. The sub-agent test uses the getInfoBySonId paths instead.
     */
    static final String TOTAL_TXN = "/statis/txn/total/macro/getInfoByUserId/app";
    static final String TOTAL_SHARE = "/statis/share/total/getInfoByUserId/app";

    @Before
    public void setUp() {
        StubServer.reset();
    }

    /** Logs in and builds the main screen from the intent login sent. */
    static ActMainModule mainScreen() {
        // Session.login supplies the intent. The wait for the 业绩 label lets the tabs finish
        // building before the caller taps one.
        ActMainModule main = Robolectric.buildActivity(ActMainModule.class, Session.login()).setup().get();
        waitFor(() -> find(content(main), "业绩") != null, 100);
        return main;
    }

    /** Clicks the view showing {@code text}, or the nearest parent of it that listens for clicks. */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // Idling the main looper runs the work the click posted, so the next find sees the updated
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until a view showing {@code text} is on screen. */
    static View shown(View root, String text) {
        // The result of waitFor is ignored; the view is looked up again so that a miss fails with
        // a clear message.
        waitFor(() -> find(root, text) != null, 100);
        View v = find(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text);
        return v;
    }

    static Activity build(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void ownPerformanceTabShowsTotalsThenTheDay() {
        // Own figures are direct only: sdAllM 1234.5 plus sdAllB 100 gives 1334.50, and siAllM 7
        // is ignored.
        StubServer.ok(TOTAL_TXN, new JSONObject().fluentPut("sdAllM", "1234.5").fluentPut("siAllM", "7").fluentPut("sdAllB", "100"));
        StubServer.ok(TOTAL_SHARE, new JSONObject().fluentPut("cdBindM", "3").fluentPut("ciBindM", "2"));
        StubServer.ok("/statis/txn/daily/macro/getInfoByUserId/app", new JSONObject().fluentPut("sdAllX", "8.009"));
        StubServer.ok("/statis/share/daily/getInfoByUserId/app", new JSONObject());
        ActMainModule main = mainScreen();
        View root = content(main);
        tap(root, "业绩");

        // 业绩总览 first: own figures are direct only (siAllM, ciBindM left out), amounts at 2 places, rounded down
        waitFor(() -> "1334.50".equals(text(root, R.id.tv_performance_collection)), 100);
        assertEquals("1334.50", text(root, R.id.tv_performance_collection));
        assertNotNull(shown(root, "1234.50"));
        assertNull("collapsed: only the amount rows", find(root, "装机机具数(台)"));
        String sent = StubServer.requests(TOTAL_TXN).getJSONObject(0).getString("body");
        assertTrue(sent, sent.contains("userId=U1001"));
        assertFalse(sent, sent.contains("sonId"));

        // expand the MPOS list: every row with its 查看 button, and the 收起 label; 收起 folds it again
        View mposAmount = find(root, "1234.50");
        tap((View) mposAmount.getParent(), "展开");
        // The 装机机具数 row shows 3 from cdBindM. ciBindM 2 is left out because own figures are direct
        // only.
        assertEquals("3", text((View) find(root, "装机机具数(台)").getParent(), R.id.tv_value));
        tap(root, "收起");
        assertNull(find(root, "装机机具数(台)"));

        tap(root, "当日业绩");
        // The day page shows sdAllX 8.009 cut to 8.00.
        waitFor(() -> "8.00".equals(text(root, R.id.tv_performance_collection)), 100);
        assertEquals("8.00", text(root, R.id.tv_performance_collection));
        String day = StubServer.requests("/statis/txn/daily/macro/getInfoByUserId/app").getJSONObject(0).getString("body");
        // The day request's date is today in yyyy-MM-dd format.
        assertTrue(day, day.contains("date=" + UtilDateTime.dateToString(System.currentTimeMillis(), "yyyy-MM-dd")));
    }

    @Test
    public void subAgentPerformanceAsksBySonIdAndSwitchesBetweenMposAndBigPos() {
        StubServer.ok("/statis/txn/total/macro/getInfoBySonId/app", new JSONObject().fluentPut("sdAllM", "50").fluentPut("siAllM", "5").fluentPut("sdAllB", "900"));
        StubServer.ok("/statis/share/total/getInfoBySonId/app", new JSONObject());
        mainScreen();
        // The flag is set after login so the fragment opens on the MPOS figures.
        AbstractApp.setIsMpos(true);
        // as ActAgentManageInfo "查看业绩" opens it
        BeanActFragment bean = new BeanActFragment();
        bean.setFragment("/tq/frag/FragModulePerformanceLQB");
        Map<String, Object> map = new HashMap<>();
        map.put("bean", new BeanUserInfoSelect("13900000002", "13900000002", "U2002", "", "李四", null, BigDecimal.ZERO));
        bean.setMap(map);
        ARouter.getInstance().build("/tq/act/ActFragmentNoTitle").withObject("bean", bean).navigation();
        Activity host = build(ActFragmentNoTitle.class, nextStarted(ActFragmentNoTitle.class.getName()));
        View root = content(host);

        // a sub-agent's figures count the indirect part too
        waitFor(() -> "55.00".equals(text(root, R.id.tv_performance_collection)), 100);
        // For a sub-agent the indirect part counts too: 50 + 5 = 55.00.
        assertEquals("55.00", text(root, R.id.tv_performance_collection));
        assertEquals("MPOS交易总金额(元)", text(root, R.id.tv_pos_type_name));
        assertEquals("李四", text(root, R.id.tv_name));
        // When opened for a sub-agent, the back arrow is visible.
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_titleLeft).getVisibility());
        String sent = StubServer.requests("/statis/txn/total/macro/getInfoBySonId/app").getJSONObject(0).getString("body");
        assertTrue(sent, sent.contains("sonId=U2002"));

        // Switching shows sdAllB 900 under the 大POS label, offers 切换MPOS, and clears the global
        // isMpos flag.
        tap(root, "切换大POS");
        waitFor(() -> "900.00".equals(text(root, R.id.tv_performance_collection)), 100);
        assertEquals("900.00", text(root, R.id.tv_performance_collection));
        assertEquals("大POS交易总金额(元)", text(root, R.id.tv_pos_type_name));
        assertNotNull(find(root, "切换MPOS"));
        assertFalse(AbstractApp.isMpos());
    }
}
