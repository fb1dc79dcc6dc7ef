/*
 * Declares the setup hooks an implementer provides: filling the user and test module fragment
 * lists with icon sizing, filling the welcome banners and options, and receiving the OEM
 * properties bean.
 */
package com.selvinex.app.core.bean;

import com.selvinex.app.core.abstracts.AbstractOkModuleFragment;

import java.util.List;

/**
 * 专门处理Bootstrap的注入类
 */
public interface InterOneKeyBootstrap {
    void initOneKeyUserModules(List<AbstractOkModuleFragment> AbstractOkModuleFragmentList, BeanOKPropIcon okPropIcon);

    void initTestModules(List<AbstractOkModuleFragment> AbstractOkModuleFragmentList, BeanOKPropIcon okPropIcon);

    void initOneKeyWelcome(List<BeanBanner> beanBannerList, BeanWelcomeOptions beanWelcomeOptions);

    void initOneKeyProps(BeanOKPropOem okPropOem);
}
