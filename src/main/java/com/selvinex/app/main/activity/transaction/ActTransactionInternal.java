/*
 * Acts as an invisible entry page that chooses between the transaction page and the terminal
 * activation page for the connected card reader. onCreated runs the real-name check and loads an
 * empty layout only when it passes. initData reads the reader's terminal number through the pay
 * SDK and sends it to the server to get the freeze and activation flags. A frozen, inactive
 * terminal, or a failed server call, leads to a second SDK query for the device amount. This page
 * finishes right after starting the first SDK call, so every later step and dialog uses the first
 * activity in the framework list as its context.
 */
package com.selvinex.app.main.activity.transaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.listener.IExcuteListener;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app.main.bean.BeanFreFlagAndActStatus;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLiGX;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkActivity;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_tongqi_onekey.R;
import com.yjpal.sdk.excute.SdkDeviceActive;
import com.yjpal.sdk.excute.SdkGetPasm;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.excute.respose.KeyDevice;
import com.yjpal.sdk.excute.respose.KeyDeviceMoney;

import java.math.BigDecimal;

/**
 * 跳转入口类
 */
@Route(path = "/tq/act/ActTransactionInternal")
public class ActTransactionInternal extends AbstractAct {
    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // With the flags false and true, a false result closes the page before any layout or data
        // loading happens.
        boolean b = MethodStatic.readNameVerify(getActivity(), false, true);
        if (!b) {
            finish();
        } else {
            init(new BeanPageFrameConfig(R.layout.act_empty_layout));
        }
    }

    @Override
    public void findView() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClicked(View view) {

    }

    @Override
    public void initData() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // enable() only starts switching the adapter on and returns before it is on. It is
        // requested only when the adapter is currently off.
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        }
        // The first activity in the framework list is the context here, not this page. This page
        // calls finish() right after this call, and the callbacks can arrive later.
        UtilPaySDK.getInstance().net(SdkGetPasm.class).excute((Context) FrameworkActivity.getActList().get(0), new IExcuteListener<KeyDevice>() {
            @Override
            public void onNext(TAG tag, KeyDevice o) {
                UtilLog.logE("tag", "onNext" + tag.toString());
                //验证设备是否激活

                String name = o.getTermianlPasm();
                // An empty or null terminal number stops the flow with a dialog asking the user to
                // reconnect the reader, and no page is opened.
                if (TextUtils.isEmpty(name)) {
                    getDefaultDialogBuilder(FrameworkActivity.getActList().get(0)).setContentText("获取的机具号为空,请尝试断开机具后,重新连接机具").showDialog();
                } else {
                    // Only the first 15 characters are sent. For example, a 17-character number is
                    // cut to its first 15, and a 12-character one is sent unchanged.
                    if (name.length() >= 15) {
                        name = name.substring(0, 15);
                    }
                    MethodStaticHttpLiGX.yifuYipayDeviceFreFlagAndActStatusApp(FrameworkActivity.getActList().get(0), name, response -> {
                        BeanFreFlagAndActStatus bean = response.getRespData();
                        //判断是否已激活 是否冻结
                        if (TextUtils.equals(bean.getFreezeFlag(), "1") && TextUtils.equals(bean.getActivateStatus(), "0")) {
                            paySDKDeviceStatusInternal();
                        } else {
                            skipToTransaction();
                        }
                    }, response -> {
                        // When the status request fails, the flow falls back to the SDK device
                        // check instead of stopping.
                        paySDKDeviceStatusInternal();
                    });
                }
            }

        });

        // Runs immediately after the asynchronous call is started, so this page leaves the back
        // stack and the listeners do the navigation.
        finish();
    }

    /**
     * 机具状态验证
     */
    private void paySDKDeviceStatusInternal() {
        UtilPaySDK.getInstance().net(SdkDeviceActive.class).excute((Context) FrameworkActivity.getActList().get(0), new IExcuteListener<KeyDeviceMoney>() {
            @Override
            public void onNext(TAG tag, KeyDeviceMoney o) {
                UtilLog.logE("tag", "tag" + tag.toString());
                UtilLog.logE("SdkDeviceActive", "SdkDeviceActive" + o.getJson());
                // compareTo ignores scale, so "0.00" counts as zero and goes to the transaction
                // page. A value such as "99.00" leads to activation.
                BigDecimal bg = new BigDecimal(o.getDeviceMoney());
                if (bg.compareTo(BigDecimal.ZERO) > 0) {
                    skipToTerminalActivation();
                } else {
                    skipToTransaction();
                }
            }

            @Override
            public void onError(TAG tag, String s, String s1) {
                UtilLog.logE("tag", tag, s, s1);
                // These two SDK messages both mean the reader can trade, so they continue to the
                // transaction page. Any other error is passed to the listener's default onError.
                if (TextUtils.equals(s, "非激活终端") || TextUtils.equals(s, "终端已激活")) {
                    skipToTransaction();
                } else {
                    IExcuteListener.super.onError(tag, s, s1);
                }
            }
        })

        ;
    }

    /**
     * 跳转到终端激活页面
     */
    private void skipToTerminalActivation() {
        ARouter.getInstance().build(Uri.parse("/tq/act/ActTerminalActivation")).navigation();
    }

    /**
     * 跳转到交易页面
     */
    private void skipToTransaction() {
        ARouter.getInstance().build(Uri.parse("/tq/act/ActTransaction")).navigation();
    }
}
