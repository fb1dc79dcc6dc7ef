/*
 * Wraps the device allocation, stock and single-device lookup calls as static methods. Each one
 * fills an OkGo HttpParams set, resolves its endpoint from a fixed key through
 * ConstantApi.getNetUrls, and hands both, with the caller's callback, to
 * MethodStaticHttpCommon.httpCommonQueryAppNew inside a UtilHttpBuilder. Every builder also
 * carries a fastjson TypeReference naming the full generic response type, so the callback receives
 * a typed BeanBasicHttpResponse instead of raw JSON. Every paged query hard-codes a page size of
 * 50, and each method that receives a ViewXRefreshStatusView passes it to the builder. The class
 * has no fields, so the methods share no state and can be called in any order.
 */
package com.selvinex.app.main.methods;

import android.app.Activity;

import com.alibaba.fastjson.TypeReference;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app.main.bean.BeanActMachineTransferPolicySelect;
import com.selvinex.app.main.bean.BeanBasicContentList;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.BeanDeviceAllocateDetail;
import com.selvinex.app.main.bean.BeanDeviceStatusTotal;
import com.selvinex.app.main.bean.BeanFreFlagAndActStatus;
import com.selvinex.app.main.bean.BeanMachineTotalInfo;
import com.selvinex.app.main.bean.BeanMachineTranferInfo;
import com.selvinex.app.main.bean.BeanMachineTransferRunningWater;
import com.selvinex.app.main.utils.UtilHttpBuilder;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

/**
 * The endpoint keys here form two series: the six-series numbers 1 to 12 for allocation and stock,
 * and the eight-series numbers 13 to 16 for single-device checks. MethodStaticHttpLiuHao uses
 * eight-series numbers 1 to 12, so reusing any of these keys would point two methods at whatever
 * single URL set getNetUrls returns for that key.
 */
public class MethodStaticHttpLiGX {

    /**
     * 获取上游机具=首页统计总数
     * @param context 上下文
     * @param runnable 响应结果
     */
    public static void yifuYipayDeviceStatsByTokenGetListApp(final Activity context, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanMachineTotalInfo>>> runnable) {
        // No parameters are added, so the request carries an empty HttpParams. The anonymous
        // TypeReference subclass keeps the List<BeanMachineTotalInfo> type information at runtime,
        // which fastjson needs to build typed list items instead of generic maps.
        HttpParams httpParams = new HttpParams();
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-6-000-000-1");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanMachineTotalInfo>>>() {
        }).build());
    }

    /**
     * 我的下线=首页统计总数
     * @param context 上下文
     * @param sonId 代理商id
     * @param runnable 响应结果
     */
    public static void yifuYipayDeviceStatsByAgentIdGetListApp(final Activity context, final String sonId, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanMachineTotalInfo>>> runnable) {
        HttpParams httpParams = new HttpParams();
        // This call has the same response type as the parameterless call above. It differs only by
        // the sonId filter and by its own endpoint key, so both can feed the same display code.
        httpParams.put("sonId", sonId);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-6-000-000-2");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanMachineTotalInfo>>>() {
        }).build());
    }

    /**
     * 机具划拨流水查询
     * @param context 上下文
     * @param page 当前页
     * @param runABean abean
     * @param runnable 回调
     */
    public static void yifuYipayDeviceAllocateDocGetPageAllApp(final Activity context, final int page, final ViewXRefreshStatusView runABean, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanBasicContentList<BeanMachineTransferRunningWater>>> runnable) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        // The size is hard-coded at 50 rather than taken from the caller. A caller that pages
        // through results must therefore step page by one and cannot ask for larger or smaller
        // pages.
        httpParams.put("size", 50);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-6-000-000-3");
        // setViewXRefreshStatus is chained before build(), so the caller's refresh view reaches
        // the same builder as the params and the callback. Methods here that take no
        // ViewXRefreshStatusView skip this step entirely.
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanBasicContentList<BeanMachineTransferRunningWater>>>() {
        }).setViewXRefreshStatus(runABean).build());
    }

    /**
     * 获取机具划拨流水明细
     * @param context 上下文
     * @param deviceNo 机具号
     * @param docNo 流水id
     * @param page 当前页
     * @param runABean abean
     * @param runnable 回调
     */
    public static void yifuYipayDeviceAllocateDetailGetPageApp(final Activity context,final String deviceNo,final String docNo, final int page, final ViewXRefreshStatusView runABean, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanBasicContentList<BeanDeviceAllocateDetail>>> runnable) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        httpParams.put("size", 50);
        // Both deviceNo and docNo go into the same request next to the paging fields, so a caller
        // filtering by only one of them still sends the other key with whatever value it passes.
        httpParams.put("deviceNo", deviceNo);
        httpParams.put("docNo", docNo);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-6-000-000-4");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanBasicContentList<BeanDeviceAllocateDetail>>>() {
        }).setViewXRefreshStatus(runABean).build());
    }

    /**
     * 获取下线最新政策库存统计
     * @param context 上下文
     * @param runABean abean
     * @param mallPolicy 政策id
     * @param runnable 回调
     */
    public static void yifuYipayDeviceDeviceStatsGetSubBuyApp(final Activity context,final ViewXRefreshStatusView runABean, final String mallPolicy, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanDeviceStatusTotal>>> runnable) {
        HttpParams httpParams = new HttpParams();
        // mallPolicy is the only parameter and there is no paging. The refresh view is still
        // attached, even though the response is a plain List and not a BeanBasicContentList.
        httpParams.put("mallPolicy", mallPolicy);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-6-000-000-5");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanDeviceStatusTotal>>>() {
        }).setViewXRefreshStatus(runABean).build());
    }

    /**
     * 我的下线最新政策库存查询
     * @param context 上下文
     * @param runABean abean
     * @param page 当前页
     * @param freezeId 政策id
     * @param awardPolicyId 政策分配id
     * @param deviceNo 机具号
     * @param modelId 1划拨政策库存 2保留政策库存 3质保期库存
     * @param runnable 回调
     */
    public static void yifuYipayDeviceAtStockGetPageApp(final Activity context, final ViewXRefreshStatusView runABean, final int page, final String freezeId, final String awardPolicyId, final String deviceNo,final String modelId, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanBasicContentList<BeanMachineTranferInfo>>> runnable) {
        HttpParams httpParams = new HttpParams();
        // This method sends the same six keys, with the same meaning, as
        // yifuYipayDeviceBindedGetPageApp, and only the endpoint key differs. Note that page comes
        // before the String filters in this signature but after them in that one. Since page is an
        // int, the compiler catches a swap, but the four String filters must be passed in order.
        httpParams.put("page", page);
        httpParams.put("size", 50);
        httpParams.put("freezeId", freezeId);
        httpParams.put("awardPolicyId", awardPolicyId);
        httpParams.put("deviceNo", deviceNo);
        httpParams.put("modelId", modelId);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-6-000-000-6");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanBasicContentList<BeanMachineTranferInfo>>>() {
        }).setViewXRefreshStatus(runABean).build());
    }

    /**
     * 划拨
     * @param context 上下文
     * @param sonAlias        下级群组名称
     * @param sonAwardPolicyId      下级传递政策id
     * @param sonAwardPolicyTag     下级政策方
     * @param sonFreezeId      下级冻结政策id
     * @param sonFreezePolicy      下级冻结政策金额
     * @param sonId      下级id
     * @param sonName        下级登陆帐号
     * @param sonPhone      下级电话
     * @param beanActMachineTransferPolicySelect 连续或单选的机具选择
     * @param operAwardPolicyId      操作政策id
     * @param operAwardPolicyTag      操作方政策名字
     * @param operFreezeId      操作方冻结政策id
     * @param modelId      1划拨政策 2保留政策
     * @param modelTag      1划拨政策 2保留政策
     * @param runnable 回调
     *
     */
    public static void yifuYipayDeviceAllocateApp(final Activity context, final String sonAlias, final String sonAwardPolicyId, final String sonAwardPolicyTag, final String sonFreezeId, final String sonFreezePolicy, final String sonId, final String sonName, final String sonPhone,
                                                  BeanActMachineTransferPolicySelect beanActMachineTransferPolicySelect,
                                                  final String operAwardPolicyId, final String operAwardPolicyTag,final String operFreezeId, final String modelId,final String modelTag,final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        // The recipient's son fields are added first, then the device selection, then the
        // operator's policy fields and the mode. Every value is a caller-supplied String sent
        // as-is, without checks.
        HttpParams httpParams = new HttpParams();
        httpParams.put("sonAlias", sonAlias);
        httpParams.put("sonAwardPolicyId", sonAwardPolicyId);
        httpParams.put("sonAwardPolicyTag", sonAwardPolicyTag);
        httpParams.put("sonFreezeId", sonFreezeId);
        httpParams.put("sonFreezePolicy", sonFreezePolicy);
        httpParams.put("sonId", sonId);
        httpParams.put("sonName", sonName);
        httpParams.put("sonPhone", sonPhone);

        // A continuous selection sends only the start and end bounds, made with toString on
        // getStartIndex() and getEndIndex(), so both must be non-null in that case. A discrete
        // selection sends the device list instead, and the two forms are never combined. The
        // selection object itself must be non-null.
        if(beanActMachineTransferPolicySelect.isContinuous()){
            httpParams.put("start", beanActMachineTransferPolicySelect.getStartIndex().toString());
            httpParams.put("end", beanActMachineTransferPolicySelect.getEndIndex().toString());
        }else {
            for (int i=0;i<beanActMachineTransferPolicySelect.getSelectList().size();i++){
                // Passing false as OkGo's replace flag appends instead of overwriting. A selection
                // of A, B and C therefore goes out as three deviceNos entries, and an empty list
                // adds no deviceNos key at all.
                httpParams.put("deviceNos", beanActMachineTransferPolicySelect.getSelectList().get(i), false);
            }
        }

        httpParams.put("operAwardPolicyId", operAwardPolicyId);
        httpParams.put("operAwardPolicyTag", operAwardPolicyTag);
        httpParams.put("operFreezeId", operFreezeId);
        httpParams.put("modelId", modelId);
        httpParams.put("modelTag", modelTag);
        // The same-named method in MethodStaticHttpLiuHao uses sub and pre keys and an
        // eight-series endpoint key. This one sends son and oper fields to a six-series key, so
        // the two cannot be swapped for each other.
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-6-000-000-7");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }

    /**
     * 代理商总库存政策查询
     * @param context 上下文
     * @param runABean abean
     * @param freezeId 政策id
     * @param awardPolicyId 分配政策id
     * @param deviceNo 机具号
     * @param page 页码
     * @param modelId 1划拨政策库存 2保留政策库存 3质保期库存
     * @param runnable 回调
     */
    public static void yifuYipayDeviceBindedGetPageApp(final Activity context, final ViewXRefreshStatusView runABean,final String freezeId, final String awardPolicyId, final String deviceNo,final int page,final String modelId,final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanBasicContentList<BeanMachineTranferInfo>>> runnable) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        httpParams.put("size", 50);
        httpParams.put("freezeId", freezeId);
        httpParams.put("awardPolicyId", awardPolicyId);
        httpParams.put("deviceNo", deviceNo);
        httpParams.put("modelId", modelId);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-6-000-000-8");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanBasicContentList<BeanMachineTranferInfo>>>() {
        }).setViewXRefreshStatus(runABean).build());
    }

    /**
     * 最新政策库存统计
     * @param context 上下文
     * @param runABean abean
     * @param sonId 下级id
     * @param freezeId 政策id
     * @param operAwardPolicyId 操作政策id
     * @param deviceNo 机具号
     * @param page 当前页
     * @param modelId 1划拨政策库存 2保留政策库存 3质保期库存
     * @param runnable 回调
     */
    public static void yifuYipayDeviceAllocatedGetPageApp(final Activity context, final ViewXRefreshStatusView runABean,final String sonId,final String freezeId, final String operAwardPolicyId, final String deviceNo,final int page,final String modelId,final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanBasicContentList<BeanMachineTranferInfo>>> runnable) {
        // This differs from yifuYipayDeviceAtStockGetPageApp and yifuYipayDeviceBindedGetPageApp
        // in two ways: it adds sonId, and it sends the caller's operAwardPolicyId where they send
        // awardPolicyId.
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        httpParams.put("size", 50);
        httpParams.put("sonId", sonId);
        httpParams.put("freezeId", freezeId);
        httpParams.put("operAwardPolicyId", operAwardPolicyId);
        httpParams.put("deviceNo", deviceNo);
        httpParams.put("modelId", modelId);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-6-000-000-9");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanBasicContentList<BeanMachineTranferInfo>>>() {
        }).setViewXRefreshStatus(runABean).build());
    }

    /**
     * 下线划拨查询
     * @param context 上下文
     * @param runABean abean
     * @param assignId 分配id
     * @param deviceNo 机具号
     * @param page 当前页
     * @param mallPolicy 政策id
     * @param runnable 回调
     */
    public static void yifuYipayDeviceSubLineBuyGetPageApp(final Activity context, final ViewXRefreshStatusView runABean, final String assignId, final String deviceNo, final int page,final String mallPolicy, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanBasicContentList<BeanMachineTranferInfo>>> runnable) {
        // No modelId is sent here, unlike the three stock queries above; the result is narrowed
        // only by assignId, deviceNo and mallPolicy alongside paging.
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        httpParams.put("size", 50);
        httpParams.put("assignId", assignId);
        httpParams.put("deviceNo", deviceNo);
        httpParams.put("mallPolicy", mallPolicy);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-6-000-000-10");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanBasicContentList<BeanMachineTranferInfo>>>() {
        }).setViewXRefreshStatus(runABean).build());
    }

    /**
     * 分配信息查询
     * @param context 上下文
     * @param runABean abean
     * @param freezeId 政策id
     * @param awardPolicyId 分配政策id
     * @param agentPhone 我的上级手机号
     * @param page 当前页
     * @param modelId 1划拨政策库存 2保留政策库存 3质保期库存
     * @param runnable 回调
     */
    public static void yifuYipayDeviceAllocatedStatsGetPageApp(final Activity context, final ViewXRefreshStatusView runABean, final String freezeId, final String awardPolicyId, final String agentPhone,final int page,final String modelId,final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanBasicContentList<BeanMachineTotalInfo>>> runnable) {
        // This is the only paged query in the class whose items are BeanMachineTotalInfo rather
        // than BeanMachineTranferInfo. Its records match the element type returned by the first
        // two methods.
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        httpParams.put("size", 50);
        httpParams.put("freezeId", freezeId);
        httpParams.put("awardPolicyId", awardPolicyId);
        httpParams.put("agentPhone", agentPhone);
        httpParams.put("modelId", modelId);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-6-000-000-11");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanBasicContentList<BeanMachineTotalInfo>>>() {
        }).setViewXRefreshStatus(runABean).build());
    }

    /**
     * 机具退货上级
     * @param context 上下文
     * @param beanActMachineTransferPolicySelect 连续或单选的机具选择
     * @param modelId modelId
     * @param modelTag modelTag
     * @param runnable 回调
     */
    public static void yifuYipayDeviceDeviceReturnApp(final Activity context, BeanActMachineTransferPolicySelect beanActMachineTransferPolicySelect,final String modelId, final String modelTag, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        HttpParams httpParams = new HttpParams();
        // The device selection is encoded exactly as in yifuYipayDeviceAllocateApp. Continuous
        // means non-null start and end strings; otherwise one appended deviceNos entry is sent per
        // item. After the selection only modelId and modelTag are added, with no recipient or
        // policy fields.
        if(beanActMachineTransferPolicySelect.isContinuous()){
            httpParams.put("start", beanActMachineTransferPolicySelect.getStartIndex().toString());
            httpParams.put("end", beanActMachineTransferPolicySelect.getEndIndex().toString());
        }else {
            for (int i=0;i<beanActMachineTransferPolicySelect.getSelectList().size();i++){
                httpParams.put("deviceNos", beanActMachineTransferPolicySelect.getSelectList().get(i), false);
            }
        }
        httpParams.put("modelId", modelId);
        httpParams.put("modelTag", modelTag);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-6-000-000-12");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }

    /**
     * 判断当前用户是新用户还是老用户
     * @param context 上下文
     * @param idName 姓名
     * @param idNo 身份证号
     * @param runnable 回调
     */
    public static void yifuYipayDeviceCheckUserNewOrOldApp(final Activity context, final String idName, final String idNo, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        HttpParams httpParams = new HttpParams();
        // The name and ID number travel as ordinary request parameters. The reply arrives as a
        // String inside the wrapper, so telling new users from old ones is left to the callback.
        httpParams.put("idName", idName);
        httpParams.put("idNo", idNo);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-8-000-000-13");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }

    /**
     * 机具信息快照表查询
     * @param context 上下文
     * @param deviceNo 机具号
     * @param runnable 回调
     */
    public static void yifuYipayDeviceGetOneApp(final Activity context, final String deviceNo, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanMachineTranferInfo>> runnable) {
        HttpParams httpParams = new HttpParams();
        // This method and the next both send only deviceNo. They differ only in endpoint key and
        // in the response type, a single BeanMachineTranferInfo here and a single
        // BeanMachineTransferRunningWater there.
        httpParams.put("deviceNo", deviceNo);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-8-000-000-14");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanMachineTranferInfo>>() {
        }).build());
    }

    /**
     * 获取机具划拨最新流水
     * @param context 上下文
     * @param deviceNo 机具号
     * @param runnable 回调
     */
    public static void yifuYipayDeviceGetallocFlowByOperIdApp(final Activity context, final String deviceNo, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanMachineTransferRunningWater>> runnable) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("deviceNo", deviceNo);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-8-000-000-15");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanMachineTransferRunningWater>>() {
        }).build());
    }

    /**
     * 判断当前机具是否表明千+/万+免费创客
     * @param context 上下文
     * @param deviceNo 机具号
     * @param runnable 回调
     * @param failedRunnable 失败回调
     */
    public static void yifuYipayDeviceFreFlagAndActStatusApp(final Activity context, final String deviceNo, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanFreFlagAndActStatus>> runnable,final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanFreFlagAndActStatus>> failedRunnable) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("deviceNo", deviceNo);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-8-000-000-16");
        // The builder's type arguments are written out because setFailedRunnable takes its own
        // TypeReference, and the failure callback receives the same BeanFreFlagAndActStatus
        // response type as the success one. setHasErrorDialog(false) clears the builder's error
        // dialog flag for this call only; it is the only method in the class that sets it or
        // supplies a failure callback.
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<BeanFreFlagAndActStatus, BeanFreFlagAndActStatus>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanFreFlagAndActStatus>>() {
        }).setHasErrorDialog(false).setFailedRunnable(failedRunnable,new TypeReference<BeanBasicHttpResponse<BeanFreFlagAndActStatus>>() {}).build());
    }

}
