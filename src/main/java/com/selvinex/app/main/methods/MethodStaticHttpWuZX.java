/*
 * Sends market-side queries and updates for terminals and members, one static method per server
 * endpoint. Each method puts its arguments into an HttpParams under fixed key names and looks up
 * endpoint settings with a fixed key through ConstantApi.getNetUrls. It then hands both, with the
 * caller's callback and a TypeReference, to MethodStaticHttpCommon.httpCommonQueryAppNew through a
 * UtilHttpBuilder. The methods return nothing, share no state and can be called in any order; the
 * response reaches the caller through businessRunnable.
 */
package com.selvinex.app.main.methods;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.BeanMarketGetDepositCheckInfo;
import com.selvinex.app.main.bean.BeanMarketGetSuitGrade;
import com.selvinex.app.main.bean.BeanMarketMemberInfo;
import com.selvinex.app.main.bean.BeanMarketSuitRewardPolicy;
import com.selvinex.app.main.utils.UtilHttpBuilder;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class MethodStaticHttpWuZX {


    /**
     * 终端信息搜索
     */
    public static void yifuYipayMarketGetMemberInfoApp(Context context, String memberId, InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanMarketMemberInfo>>> businessRunnable){
        // The parameter name is the key the server reads, so renaming memberId here changes the
        // request, not just the code.
        HttpParams params = new HttpParams();
        params.put("memberId", memberId);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-5-000-000-1");
        // Only this method changes the cache type of the looked-up BeanNetUrls before sending;
        // every other method in this class sends with the settings as getNetUrls returns them.
        netUrls.setCacheType(0);
        // The anonymous TypeReference subclass keeps the full generic type at runtime, so fastjson
        // can parse the body into a list of BeanMarketMemberInfo; it must stay identical to the
        // callback's type argument.
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(context, params, netUrls, businessRunnable, new TypeReference<BeanBasicHttpResponse<List<BeanMarketMemberInfo>>>(){}).build());
    }

    /**
     * 查询套餐对应奖励信息
     */
    public static void yifuYipayMarketGetSuitRewardPolicyApp(Context context, String rewardId, InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanMarketSuitRewardPolicy>>> businessRunnable){
        HttpParams params = new HttpParams();
        params.put("rewardId", rewardId);
        // Each method uses its own lookup key, so adding an endpoint means adding a new key here
        // rather than reusing one.
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-5-000-000-2");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(context, params, netUrls, businessRunnable, new TypeReference<BeanBasicHttpResponse<List<BeanMarketSuitRewardPolicy>>>(){}).build());
    }
    
    /**
     * 终端升级
     */
    public static void yifuYipayMarketAgentSetGradeApp(Context context, String memberId, String targetGrade, String endDate, String gradeType, InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanMarketSuitRewardPolicy>>> businessRunnable){
        // All four values are sent as strings under the names below; the caller formats endDate
        // and the grade values before calling.
        HttpParams params = new HttpParams();
        params.put("memberId", memberId);
        params.put("targetGrade", targetGrade);
        params.put("endDate", endDate);
        params.put("gradeType", gradeType);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-5-000-000-3");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(context, params, netUrls, businessRunnable, new TypeReference<BeanBasicHttpResponse<List<BeanMarketSuitRewardPolicy>>>(){}).build());
    }

    /**
     * 终端查询保证金入账信息
     */
    public static void yifuYipayMarketGetDepositCheckInfoApp(Context context, String deviceNo, InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanMarketGetDepositCheckInfo>> businessRunnable){
        HttpParams params = new HttpParams();
        params.put("deviceNo", deviceNo);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-5-000-000-4");
        // This is the only response in this class whose data is a single object rather than a
        // List, so the TypeReference has no List wrapper.
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(context, params, netUrls, businessRunnable, new TypeReference<BeanBasicHttpResponse<BeanMarketGetDepositCheckInfo>>(){}).build());
    }


    /**
     * 查询终端当前可调等级
     */
    public static void yifuYipayMarketGetSuitGradeApp(Context context, String beSetId, String gradeType, InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanMarketGetSuitGrade>>> businessRunnable){
        HttpParams params = new HttpParams();
        // Both values go out together; gradeType is also sent by the upgrade method above under
        // the same key name.
        params.put("beSetId", beSetId);
        params.put("gradeType", gradeType);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-5-000-000-5");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(context, params, netUrls, businessRunnable, new TypeReference<BeanBasicHttpResponse<List<BeanMarketGetSuitGrade>>>(){}).build());
    }


    /**
     * 永久升级查询
     */
    public static void yifuYipayMarketPermanentGradeApp(Context context, String memberId, InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanMarketSuitRewardPolicy>>> businessRunnable){
        HttpParams params = new HttpParams();
        params.put("memberId", memberId);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-5-000-000-6");
        // Same shape as the member lookup above, but without the cache-type change.
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(context, params, netUrls, businessRunnable, new TypeReference<BeanBasicHttpResponse<List<BeanMarketSuitRewardPolicy>>>(){}).build());
    }
}
