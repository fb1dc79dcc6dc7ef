/*
 * Sets up the app-specific parts of the base application. Once the base end-of-create work has
 * run, it reapplies the OCR platform stored in shared preferences. It also registers a one-key
 * bootstrap whose callbacks fill in the brand settings, the login navigation and five tab module
 * fragments. The bootstrap only holds these callbacks; the base class decides when they run.
 */
package com.selvinex.app.core.application;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractOkModuleFragment;
import com.selvinex.app.core.arouter.ARouterPath;
import com.selvinex.app.core.bean.BeanBanner;
import com.selvinex.app.core.bean.BeanOKPropIcon;
import com.selvinex.app.core.bean.BeanOKPropOem;
import com.selvinex.app.core.bean.BeanOneKeyBootstrap;
import com.selvinex.app.core.bean.BeanWelcomeOptions;
import com.selvinex.app.core.bean.InterOneKeyBootstrap;
import com.selvinex.app.core.fragment.FragModuleAgentLQB;
import com.selvinex.app.core.fragment.FragModuleIncomeLQB;
import com.selvinex.app.core.fragment.FragModuleMineLQB;
import com.selvinex.app.core.fragment.FragModulePerformanceLQB;
import com.selvinex.app.core.fragment.FragModulePurseLQB;
import com.selvinex.app_core.utils.core.UtilSharePreference;
import com.selvinex.app_core.utils.libs.ocr.EnumPlatformOCR;
import com.bribefen.yizhifu.R;

import java.util.List;

public class AppMain extends AbstractApp {

    @Override
    public void doOnCreateStart() {
        super.doOnCreateStart();
    }

    @Override
    public void doOnCreateEnd() {
        super.doOnCreateEnd();
        // Runs after super.doOnCreateEnd(), so the OCR choice is applied once the base class has
        // finished its own end-of-create steps.
        initOcrSelect();
    }

    private void initOcrSelect() {
        // Looks up the value stored under "ocr_select_key"; when none is stored, the ocr field of
        // EnumPlatformOCR.付临门 is used instead, and either string is handed to ocrSelect.
        ocrSelect(UtilSharePreference.getString("ocr_select_key", EnumPlatformOCR.付临门.ocr));
    }

    @Override
    public void initOneKey() {

        setBeanOneKeyBootstrap(new BeanOneKeyBootstrap(new InterOneKeyBootstrap() {
            @Override
            public void initOneKeyProps(BeanOKPropOem controller) {
                {
                    controller.setBrandId(10002);
                    controller.setTestPhoneNumber("13800000000---");
                    controller.setDefaultModuleFragmentId(0);
                    // The login callback receives a boolean and passes it as the "bean" extra to
                    // the login route; the NEW_TASK | CLEAR_TASK flags drop the current task, so
                    // the login screen becomes its only activity.
                    controller.setLoginRunnable(isLogin ->
                            ARouter.getInstance()
                                    .build(ARouterPath.TQ_ACT_MAIN_LOGIN)
                                    .withBoolean("bean", isLogin)
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .navigation());
                }
            }

            @Override
            public void initOneKeyWelcome(List<BeanBanner> temp, BeanWelcomeOptions beanWelcomeOptions) {
            }

            @Override
            public void initOneKeyUserModules(List<AbstractOkModuleFragment> modules, BeanOKPropIcon beanIconSetting) {
                // Each module carries a label plus a normal and a selected tab icon; the list
                // keeps them in the order these add calls run.
                modules.add(FragModulePurseLQB.newInstance("收款", R.mipmap.icon_tabbar_home_normal, R.mipmap.icon_tabbar_home_selected));
                modules.add(FragModulePerformanceLQB.newInstance("业绩", R.mipmap.icon_tabbar_achievement_normal, R.mipmap.icon_tabbar_achievement_selected));
                modules.add(FragModuleAgentLQB.newInstance("代理", R.mipmap.icon_tabbar_agent_normal, R.mipmap.icon_tabbar_agent_selected));
                modules.add(FragModuleIncomeLQB.newInstance("利润", R.mipmap.icon_tabbar_money_normal, R.mipmap.icon_tabbar_money_selected));
                modules.add(FragModuleMineLQB.newInstance("我的", R.mipmap.icon_tabbar_me_normal, R.mipmap.icon_tabbar_me_selected));
            }

            @Override
            public void initTestModules(List<AbstractOkModuleFragment> testModules, BeanOKPropIcon iconSetting) {
            }

        }));

    }

    @Override
    public void afterUrlsInitOneKey() {
    }
}
