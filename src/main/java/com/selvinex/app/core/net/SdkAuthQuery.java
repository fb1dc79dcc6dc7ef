/*
 * Runs the user real-name status query through the payment SDK's Excute pipeline under
 * TAG.AuthQuery. onBefore copies the stored customer id into the request, checkParams can report
 * an error and return false, and onRespose only logs the raw reply before passing it to the base
 * class.
 */
package com.selvinex.app.core.net;

import android.content.Context;
import android.text.TextUtils;

import com.selvinex.app.core.key.KeyAuthQuery;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app_core.utils.UtilLog;
import com.yjpal.sdk.AppService;
import com.yjpal.sdk.ShowUtils;
import com.yjpal.sdk.excute.Excute;
import com.yjpal.sdk.excute.ExcuteListener;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.utils.SPName;
import com.yjpal.sdk.utils.StringUtils;

/**
 * 实名认证查询的网络请求
 */
public class SdkAuthQuery extends Excute<KeyAuthQuery> {

    @Override
    public TAG getTag() {
        return TAG.AuthQuery;
    }

    @Override
    protected boolean onBefore(Context context, ExcuteListener excuteListener) {
        // The id is read from the UserInfo preferences under USER_CUSTOMERID_FLAG; an empty value
        // only shows a toast, and the call still falls through to super.onBefore, so whether the
        // request continues is left to the base class.
        String customerId = AppService.a(SPName.UserInfo).b().
                getString("USER_CUSTOMERID_FLAG", "");
        if (TextUtils.isEmpty(customerId)) {
            ShowUtils.showToast("缺少参数：" + "customerId");
        } else {
            mRequest.a("customerId", customerId);
        }
        return super.onBefore(context, excuteListener);
    }

    @Override
    protected boolean checkParams(ExcuteListener excuteListener) {
        boolean isCheck = true;
        // A mobileNo already in the request skips the check; otherwise the SDK's user phone is
        // passed to StringUtils.a, and when that returns false the listener gets code 0002 and
        // false is returned.
        String mobileNo = mRequest.a("mobileNo");
        if (TextUtils.isEmpty(mobileNo)) {
            String userPhone = UtilPaySDK.getInstance().getPaySdkInstance().getUserPhone();
            if (!StringUtils.a(userPhone)) {
                excuteListener.onError(this.getTag(), "您尚未查询用户信息！", "0002");
                return false;
            }
        }
        return isCheck;
    }

    @Override
    protected boolean onRespose(Context context, ExcuteListener excuteListener, String respose) {
        UtilLog.logE("@data:sdk用户实名状态的查询返回的结果" + respose);
        return super.onRespose(context, excuteListener, respose);
    }
}
