/*
 * Checks the two fragment-host activities, which load a fragment into R.id.fl_fragment as
 * described by a BeanActFragment. A host is reached either by tapping through the main screen or
 * by an ARouter route. The titled host must show the bean's title and close on its back arrow.
 * Both hosts must close with a message when routed to without a bean.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.activity.ActFragment;
import com.selvinex.app.core.activity.ActFragmentNoTitle;
import com.selvinex.app.core.activity.ActMainModule;
import com.selvinex.app.core.bean.BeanActFragment;
import com.selvinex.app.main.fragment.income.FragModuleIncome;
import com.selvinex.app.main.fragment.message.FragMessageSystem;
import com.selvinex.app_tongqi_onekey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The fragment hosts (untitled, titled), each reached by its route. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHostTest {

    @Before
    public void setUp() {
        StubServer.reset();
    }

    /**
     * The fragment currently in the container both hosts share, R.id.fl_fragment, or null if none
     * is there.
     */
    static Fragment hosted(android.support.v4.app.FragmentActivity host) {
        return host.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
    }

    @Test
    public void totalIncomeOpensInTheUntitledHostWithItsAgent() {
        ActMainModule main = MainScreen.open();
        MainScreen.tap(main.findViewById(R.id.rv_list), "利润");
        MainScreen.tap(content(main), "累计分润");
        // 累计分润 on the 利润 tab must land in the untitled host, with the income fragment given the
        // "bean" argument.
        ActFragmentNoTitle host = MainScreen.follow(ActFragmentNoTitle.class);
        Fragment income = hosted(host);
        assertTrue(String.valueOf(income), income instanceof FragModuleIncome);
        assertTrue(income.getArguments().containsKey("bean"));
    }

    @Test
    public void titledHostShowsItsTitleAndGoesBack() {
        Session.login();
        BeanActFragment bean = new BeanActFragment();
        bean.setFragment("/tq/frag/FragMessageSystem");
        bean.setNeedTitle(true);
        bean.setNeedBack(true);
        bean.setTitle("系统消息");
        // The bean travels as the "bean" object extra; setFragment names the fragment by its route
        // path, not by its class.
        ARouter.getInstance().build("/tq/act/ActFragment").withObject("bean", bean).navigation();
        ActFragment host = MainScreen.follow(ActFragment.class);

        assertTrue(hosted(host) instanceof FragMessageSystem);
        assertEquals("系统消息", ((TextView) host.findViewById(R.id.icd_title).findViewById(R.id.tv_title)).getText().toString());
        // The title bar's left arrow is the back control; clicking it must finish the host.
        host.findViewById(R.id.iv_titleLeft).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void hostsOpenedWithoutABeanCloseWithTheirMessage() {
        Session.login();
        for (Class<? extends android.support.v4.app.FragmentActivity> type : java.util.Arrays.asList(ActFragment.class, ActFragmentNoTitle.class)) {
            // The route is built from the class's simple name under /tq/act/ and carries no
            // extras, which triggers the null-bean message.
            ARouter.getInstance().build("/tq/act/" + type.getSimpleName()).navigation();
            assertTrue(MainScreen.follow(type).isFinishing());
            assertNotNull(dialogWith("传入的bean不可为null或fragment不可为空"));
        }
    }
}
