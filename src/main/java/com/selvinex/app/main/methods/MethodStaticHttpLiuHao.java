package com.selvinex.app.main.methods;

import android.app.Activity;

import com.alibaba.fastjson.TypeReference;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app.main.bean.BeanActMachineTransferPolicySelect;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.utils.UtilHttpBuilder;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.lzy.okgo.model.HttpParams;

/**
 * Request wrappers for device allocation and an allocation check by subordinate alias. They are
 * built on the same HttpParams, ConstantApi key and UtilHttpBuilder pattern as the other method
 * classes.
 */
public class MethodStaticHttpLiuHao {

    /**
     * 机具划拨
     * @param alias 账号昵称
     * @param awardPolicyId 政策id （机具激活政策）
     * @param freezePolicyId 政策id （冻结政策）
     * @param beanActMachineTransferPolicySelect 连续or离散
     * @param runnable 回调
     */
    public static void yifuYipayDeviceAllocateApp(final Activity context, final String alias, final String awardPolicyId,final String freezePolicyId, BeanActMachineTransferPolicySelect beanActMachineTransferPolicySelect,final String policyName, final String freezePolicyName,final String modelId, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        HttpParams httpParams = new HttpParams();
        // Arguments do not map to request keys by name. freezePolicyName goes out as preFreezeId
        // and policyName as preAwardId. freezePolicyId goes out as subFreezeId and awardPolicyId
        // as subAwardId. Keep this mapping when reordering arguments.
        httpParams.put("preFreezeId", freezePolicyName);
        httpParams.put("preAwardId", policyName);
        httpParams.put("modelId", modelId);
        httpParams.put("subAlias", alias);
        httpParams.put("subFreezeId", freezePolicyId);
        httpParams.put("subAwardId", awardPolicyId);
        if(beanActMachineTransferPolicySelect.isContinuous()){
            httpParams.put("start", beanActMachineTransferPolicySelect.getStartIndex().toString());
            httpParams.put("end", beanActMachineTransferPolicySelect.getEndIndex().toString());
        }else {
            for (int i=0;i<beanActMachineTransferPolicySelect.getSelectList().size();i++){
                // isReplace false makes each device an extra deviceNos value instead of
                // overwriting the previous one.
                httpParams.put("deviceNos", beanActMachineTransferPolicySelect.getSelectList().get(i), false);
            }
        }
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-8-000-000-1");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<BeanBasicHttpResponse<String>>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }


    /**
     * agentLoginName is sent under subAlias, the key the allocate call uses for alias, and
     * realName is sent under name.
     */
    public static void urlYifuYipayDeviceCheckAllocateApp(final Activity context, final String agentLoginName, final String realName,final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("subAlias", agentLoginName);
        httpParams.put("name", realName);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-8-000-000-2");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<BeanBasicHttpResponse<String>>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }
}
