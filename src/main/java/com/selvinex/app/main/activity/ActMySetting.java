package com.selvinex.app.main.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.core.bean.BeanOemInfo;
import com.selvinex.app.main.adapter.AdapterBeanMine;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.core.UtilApk;
import com.selvinex.app_core.utils.core.UtilSharePreference;
import com.selvinex.app_core.utils.libs.push.UtilPush;
import com.selvinex.app_tongqi_onekey.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings list. Each row is a BeanCommonLayout and carries the runnable for that row;
 * AdapterBeanMine renders the rows.
 */
@Route(path = "/tq/act/ActMySetting")
public class ActMySetting extends AbstractAct {

    private RecyclerView rv_list;
    private List<BeanCommonLayout> list = new ArrayList<>();

    @Override
    protected void onCreated( Bundle savedInstanceState ) {
        init( new BeanPageFrameConfig( R.layout.act_my_setting ) );
    }

    @Override
    public void findView() {
        rv_list = ( RecyclerView ) findViewById( R.id.rv_list );
    }

    @Override
    public void initData() {
        // The head-office invite code row is added only when the user's pphone differs from the
        // brand id turned into a string, and the SETTING_HAS_PRE_PHONE value is "1".
        BeanOemInfo beanOemInfo = BeanOemInfo.getBeanFormKey( BeanOemInfo.EnumBeanOemInfoKey.SETTING_HAS_PRE_PHONE.getStr() , "1" );
        if( !TextUtils.equals( AbstractApp.getBeanUserInfo().getPphone() , String.valueOf( AbstractApp.getInstance().getBeanOneKeyBootstrap().getBeanOkPropOem().getBrandId() ) ) && TextUtils.equals( beanOemInfo.getPv() , "1" ) ) {
            // The invite code is shown masked.
            list.add( BeanCommonLayout.builder().resId( R.mipmap.icon_me_pre_phone ).name( "总部邀请码" ).subName( MethodStatic.phoneMaskOn( AbstractApp.getBeanUserInfo().getPphone() ) ).resId2( R.mipmap.icon_arrow_gray ).build() );
        }
        list.add( BeanCommonLayout.builder().resId( R.mipmap.icon_me_change_login ).name( "修改登录密码" ).resId2( R.mipmap.icon_arrow_gray ).runnable( new InterRunnable.UtilTypeRunnable<BeanCommonLayout>() {
            @Override
            public void run( BeanCommonLayout beanCommonLayout ) {
                // "bean" set to true opens ActForgetPasswordAfterLogin in login-password mode. The
                // false value below opens withdrawal-password mode.
                ARouter.getInstance().build( "/tq/act/ActForgetPasswordAfterLogin" ).withBoolean( "bean" , true ).navigation();
            }
        } ).build() );
        list.add( BeanCommonLayout.builder().resId( R.mipmap.icon_me_change_pay ).name( "修改提现密码" ).resId2( R.mipmap.icon_arrow_gray ).runnable( new InterRunnable.UtilTypeRunnable<BeanCommonLayout>() {
            @Override
            public void run( BeanCommonLayout beanCommonLayout ) {
                ARouter.getInstance().build( "/tq/act/ActForgetPasswordAfterLogin" ).withBoolean( "bean" , false ).navigation();
            }
        } ).build() );
        list.add( BeanCommonLayout.builder().resId( R.mipmap.icon_me_update ).name( "检查更新" ).resId2( R.mipmap.icon_arrow_gray ).runnable( new InterRunnable.UtilTypeRunnable<BeanCommonLayout>() {
            @Override
            public void run( BeanCommonLayout beanCommonLayout ) {
                MethodStatic.updateApkV2( getActivity() , true , false , null );
            }
        } ).build() );
        // The flag mirrors the stored preference: 1 when on, which is also the default when unset.
        list.add( BeanCommonLayout.builder().resId( R.mipmap.icon_me_message ).name( "消息推送" ).flag( UtilSharePreference.getBoolean( "KEY_PUSH_MESSAGE" , true ) ? 1 : 0 ).runnable( new InterRunnable.UtilTypeRunnable<BeanCommonLayout>() {
            @Override
            public void run( BeanCommonLayout beanCommonLayout ) {
                // Flips the stored value, then reads it back to decide whether push is resumed or
                // paused for this uid.
                UtilSharePreference.put( "KEY_PUSH_MESSAGE" , !UtilSharePreference.getBoolean( "KEY_PUSH_MESSAGE" , true ) );
                if( UtilSharePreference.getBoolean( "KEY_PUSH_MESSAGE" , true ) ) {
                    UtilPush.getInstance().resume( String.valueOf( AbstractApp.getBeanUserInfo().getUid() ) , AbstractApp.getBeanUserInfo().getJpushSet() );
                } else {
                    UtilPush.getInstance().pause( String.valueOf( AbstractApp.getBeanUserInfo().getUid() ) , AbstractApp.getBeanUserInfo().getJpushSet() );
                }
            }
        } ).build() );
        // Same toggle pattern, except only the preference changes and no service is called.
        list.add( BeanCommonLayout.builder().resId( R.mipmap.icon_me_voice ).name( "语音播报" ).flag( UtilSharePreference.getBoolean( "KEY_SPEECH" , true ) ? 1 : 0 ).runnable( new InterRunnable.UtilTypeRunnable<BeanCommonLayout>() {
            @Override
            public void run( BeanCommonLayout beanCommonLayout ) {
                UtilSharePreference.put( "KEY_SPEECH" , !UtilSharePreference.getBoolean( "KEY_SPEECH" , true ) );
            }
        } ).build() );
        list.add( BeanCommonLayout.builder().resId( R.mipmap.icon_me_logout ).name( "退出登录" ).resId2( R.mipmap.icon_arrow_gray ).runnable( new InterRunnable.UtilTypeRunnable<BeanCommonLayout>() {
            @Override
            public void run( BeanCommonLayout beanCommonLayout ) {
                FrameworkApp.getInstance().logout( getActivity() , false );
            }
        } ).build() );
        UtilApk.isApkDebug();
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack( getActivity() , util_init , "系统设置" );

        rv_list.setLayoutManager( new LinearLayoutManager( getActivity() , LinearLayoutManager.VERTICAL , false ) );
        rv_list.setAdapter( new AdapterBeanMine( list ) );
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClicked( View v ) {

    }
}
