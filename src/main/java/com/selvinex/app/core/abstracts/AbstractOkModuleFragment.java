/*
 * Base for bottom-tab module fragments whose feature and template are read from the subclass's
 * simple name. After the view is created, it builds a module bean by reflection from those two
 * parts. It passes the bean to run, which applies size attributes and click handlers to views by
 * id, and to runStandBy for subclass lists. Tab title and icons travel in the fragment arguments
 * built by newInstanceCommon. Selecting the tab re-applies this module's status-bar text colour
 * and then calls onSelected.
 */
package com.selvinex.app.core.abstracts;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.selvinex.app.core.bean.BeanItem;
import com.selvinex.app.core.enums.EnumOKModuleFeature;
import com.selvinex.app.core.enums.EnumOKModuleTemplate;
import com.selvinex.app.core.interfaces.basic.InterOKModuleBasic;
import com.selvinex.app.core.interfaces.basic.InterOkModuleStandByBasic;
import com.selvinex.app.main.bean.BeanPushData;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.libs.push.BeanPush;
import com.zhy.autolayout.attr.AutoAttr;
import com.zhy.autolayout.utils.UtilAutoAttr;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 主模块底部tab的fragment基类.
 * 类名为 FragModule + 功能(EnumOKModuleFeature) + 模板(EnumOKModuleTemplate), 例如FragModulePurseLQB;
 * 视图创建后按同样的命名创建 com.selvinex.app.main.module.功能小写.Bean + 功能 + UI + 模板 (例如BeanPurseUILQB),
 * 再以它调用run(L)和runStandBy(S).
 *
 * @param <L>  模块基础接口
 * @param <S>  模块备用(列表)接口
 */
public abstract class AbstractOkModuleFragment<L extends InterOKModuleBasic, S extends InterOkModuleStandByBasic> extends AbstractFrag {

    /**
     * Argument keys shared by newInstanceCommon and the tab getters.
     */
    private static final String KEY_TAB_BAR_TITLE = "tabBarTitle";
    private static final String KEY_TAB_BAR_IMG = "tabBarImg";
    private static final String KEY_TAB_BAR_SELECT_IMG = "tabBarSelectImg";

    /**
     * Subclass names are expected to start with this prefix, because its length is cut off the
     * front of the class name to find the feature.
     */
    private static final String FRAG_PREFIX = "FragModule";
    /**
     * Package root under which each feature's bean class lives, in a lower-case sub-package.
     */
    private static final String MODULE_PACKAGE = "com.selvinex.app.main.module.";

    //是否选中
    private boolean isSelect = false;

    /**
     * tab参数: 标题, 未选中图片, 选中图片
     */
    public static Bundle newInstanceCommon(String title, Uri img, Uri selectImg) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TAB_BAR_TITLE, title);
        bundle.putParcelable(KEY_TAB_BAR_IMG, img);
        bundle.putParcelable(KEY_TAB_BAR_SELECT_IMG, selectImg);
        return bundle;
    }

    public String getTabBarTitle() {
        // Each tab getter returns null when the fragment has no arguments.
        return getArguments() == null ? null : getArguments().getString(KEY_TAB_BAR_TITLE);
    }

    public Uri getTabBarImgId() {
        return getArguments() == null ? null : (Uri) getArguments().getParcelable(KEY_TAB_BAR_IMG);
    }

    public Uri getTabBarSelectImgId() {
        return getArguments() == null ? null : (Uri) getArguments().getParcelable(KEY_TAB_BAR_SELECT_IMG);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * 从类名取模板, 例如FragModulePurseLQB → 领钱吧
     */
    private EnumOKModuleTemplate getEnum_okModule_template() {
        String name = getClass().getSimpleName();
        // The first template in enum declaration order whose string ends the class name wins. null
        // means no template matched.
        for (EnumOKModuleTemplate template : EnumOKModuleTemplate.values()) {
            if (name.endsWith(template.template)) {
                return template;
            }
        }
        return null;
    }

    /**
     * 从类名取功能, 例如FragModulePurseLQB → Purse
     */
    public EnumOKModuleFeature getEnum_okModule_feature() {
        String name = getClass().getSimpleName();
        EnumOKModuleTemplate template = getEnum_okModule_template();
        // Worked example: for FragModulePurseLQB with a template string of LQB, end = 18 - 3 = 15,
        // and substring(10, 15) gives Purse. With no template, the whole rest of the name after
        // the prefix is used.
        int end = template == null ? name.length() : name.length() - template.template.length();
        return EnumOKModuleFeature.getEnums(name.substring(FRAG_PREFIX.length(), end));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super, so the lazy-load dispatch has already happened and init has built
        // the views that run looks up.
        Object moduleBean = newModuleBean();
        if (moduleBean != null) {
            // The unchecked casts fail with ClassCastException here if the bean does not implement
            // both L and S.
            run((L) moduleBean);
            runStandBy((S) moduleBean);
        }
    }

    private Object newModuleBean() {
        EnumOKModuleFeature feature = getEnum_okModule_feature();
        EnumOKModuleTemplate template = getEnum_okModule_template();
        // Worked example: feature Purse with template LQB gives
        // com.selvinex.app.main.module.purse.BeanPurseUILQB. Class.newInstance needs an accessible
        // no-argument constructor.
        String className = MODULE_PACKAGE + feature.feature.toLowerCase() + ".Bean" + feature.feature + "UI" + template.template;
        try {
            return Class.forName(className).newInstance();
        } catch (ReflectiveOperationException e) {
            UtilLog.logE("AbstractOkModuleFragment", className, e);
            return null;
        }
    }

    /**
     * 模块基础数据: key为控件id, 对该控件应用尺寸属性和点击事件
     */
    public void run(L interLQB) {
        // LinkedHashMap keeps the order in which the module added entries, so attributes and
        // listeners are applied in that order.
        Map<Integer, BeanItem> basicMap = new LinkedHashMap<>();
        interLQB.initBasicMapData(this, basicMap);
        for (Map.Entry<Integer, BeanItem> entry : basicMap.entrySet()) {
            View view = findViewById(entry.getKey());
            // Ids that are not in this layout are skipped without error.
            if (view == null) {
                continue;
            }
            BeanItem beanItem = entry.getValue();
            // All attributes for one view are collected first and applied together in a single
            // apply call.
            if (beanItem.getAttrList() != null && !beanItem.getAttrList().isEmpty()) {
                UtilAutoAttr utilAutoAttr = UtilAutoAttr.newInstance(view);
                for (AutoAttr autoAttr : beanItem.getAttrList()) {
                    utilAutoAttr.addAttr(autoAttr);
                }
                utilAutoAttr.apply();
            }
            if (beanItem.getUtilArgsRunnable() != null) {
                // The runnable receives the clicked view as its argument.
                view.setOnClickListener(v -> beanItem.getUtilArgsRunnable().run(v));
            }
        }
    }

    /**
     * 子类用模块接口初始化自己的列表
     */
    public void runStandBy(S interStandByLQB) {
    }

    @Override
    public void onSelect(Fragment fragment) {
        super.onSelect(fragment);
        //状态栏文字颜色跟随当前模块
        if (getActivity() != null && getPageFrameConfig() != null) {
            AbstractAct.setBarFontColor(getActivity(), getPageFrameConfig().getEnumBarFontColor());
        }
        onSelected();
    }

    /**
     * 底部tab切换到本模块
     */
    public void onSelected() {
    }

    /**
     * 收到推送消息时更新界面
     */
    public abstract void updateViewByPushMessage(BeanPushData beanPushData, BeanPush beanPush);
}
