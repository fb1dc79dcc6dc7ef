/*
 * Holds the one-key startup configuration: the constructor immediately asks the
 * InterOneKeyBootstrap to fill the OEM properties, the welcome pages and their options, while the
 * module fragments are built later by initModuleFragment. The icon properties object is handed to
 * the module callbacks and kept across calls.
 */
package com.selvinex.app.core.bean;

import android.support.v4.app.FragmentActivity;

import com.selvinex.app.core.abstracts.AbstractOkModuleFragment;
import com.selvinex.app_core.utils.core.UtilApk;
import com.selvinex.app_core.utils.core.UtilFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键启动配置: 创建时由InterOneKeyBootstrap填入品牌配置和启动引导页;
 * 主模块在进入主页时(initModuleFragment)才创建, 因为模块创建时要读取已登录的用户.
 */
public class BeanOneKeyBootstrap {
    private final InterOneKeyBootstrap interOneKeyBootstrap;
    private final BeanOKPropOem beanOkPropOem = new BeanOKPropOem();
    private final BeanOKPropIcon beanOkPropIcon = new BeanOKPropIcon();
    private final List<BeanBanner> beanWelcomeList = new ArrayList<>();
    private final BeanWelcomeOptions beanWelcomeOptions = new BeanWelcomeOptions();

    public BeanOneKeyBootstrap(InterOneKeyBootstrap interOneKeyBootstrap) {
        this.interOneKeyBootstrap = interOneKeyBootstrap;
        interOneKeyBootstrap.initOneKeyProps(beanOkPropOem);
        interOneKeyBootstrap.initOneKeyWelcome(beanWelcomeList, beanWelcomeOptions);
    }

    public BeanOKPropOem getBeanOkPropOem() {
        return beanOkPropOem;
    }

    public List<BeanBanner> getBeanWelcomeList() {
        return beanWelcomeList;
    }

    public BeanWelcomeOptions getBeanWelcomeOptions() {
        return beanWelcomeOptions;
    }

    /**
     * 创建主模块放入list(调试包再加测试模块), 选中并显示defaultPosition
     */
    public void initModuleFragment(FragmentActivity activity, UtilFragment utilFragment, List<AbstractOkModuleFragment> list, int containerId, int defaultPosition) {
        // Clearing first makes a repeated call rebuild the list instead of appending duplicate
        // modules.
        list.clear();
        interOneKeyBootstrap.initOneKeyUserModules(list, beanOkPropIcon);
        // Test modules are appended after the user modules, so debug builds keep the same
        // positions for the user modules.
        if (UtilApk.isApkDebug()) {
            interOneKeyBootstrap.initTestModules(list, beanOkPropIcon);
        }
        // Only the module at defaultPosition is marked selected; if that index is outside the
        // list, none is.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(i == defaultPosition);
        }
        utilFragment.initFragment(activity, containerId, list, defaultPosition);
    }
}
