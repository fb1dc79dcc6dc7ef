/*
 * Queries trading-profit grades and paged payment record lists, one static method per endpoint.
 * Each method fills an HttpParams with its filters plus page and a fixed size of 50, looks up the
 * endpoint with a fixed key from ConstantApi.getNetUrls, and sends a UtilHttpBuilder through
 * MethodStaticHttpCommon.httpCommonQueryAppNew. The paged methods also pass the caller's
 * ViewXRefreshStatusView to the builder with setViewXRefreshStatus. The grade-list query passes
 * neither. Results come back to the caller through businessRunnable typed by the matching
 * TypeReference, and no state is kept between calls.
 */
package com.selvinex.app.main.methods;

import android.app.Activity;

import com.alibaba.fastjson.TypeReference;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.BeanMarketProfitGrade;
import com.selvinex.app.main.bean.BeanPaymentActRewardRecord;
import com.selvinex.app.main.bean.BeanPaymentConRewardRecord;
import com.selvinex.app.main.bean.BeanPaymentProfitRecord;
import com.selvinex.app.main.bean.BeanPaymentWithdrawRecord;
import com.selvinex.app.main.bean.BeanTransactionRecord;
import com.selvinex.app.main.utils.UtilHttpBuilder;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class MethodStaticHttpZhangJL {

    /**
     * 查询交易收益等级信息
     */
    public static void yifuYipayMarketGetProfitGradeListApp(Activity activity, InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanMarketProfitGrade>>> businessRunnable) {
        // No filters are sent; the grade list comes from the lookup key alone.
        HttpParams params = new HttpParams();
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-4-000-000-1");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, params, netUrls, businessRunnable, new TypeReference<BeanBasicHttpResponse<List<BeanMarketProfitGrade>>>() {}).build());
    }

    /**
     * 收益分润流水表
     */
    public static void yifuYipayPaymentProfitRecrodPageApp(Activity activity, ViewXRefreshStatusView viewXRefreshLayoutStatus, String tradeOrderCode, int page, String modelType, InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanPaymentProfitRecord>>> businessRunnable){
        HttpParams params = new HttpParams();
        // tradeOrderCode is the filter for this list; page comes from the caller while size stays
        // fixed at 50 for every record list in this class.
        params.put("tradeOrderCode", tradeOrderCode);
        params.put("page", page);
        params.put("size", 50);
        // modelType is passed through unchanged, as in the two reward record methods below.
        params.put("modelType", modelType);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-4-000-000-2");
        // The refresh view given by the caller is attached to the builder, so paging screens hand
        // it over with each page request.
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, params, netUrls, businessRunnable, new TypeReference<BeanBasicHttpResponse<List<BeanPaymentProfitRecord>>>(){}).setViewXRefreshStatus(viewXRefreshLayoutStatus).build());
    }

    /**
     * 商户活动奖励流水表
     */
    public static void yifuYipayPaymentActRewardRecrodPageApp(Activity activity, ViewXRefreshStatusView viewXRefreshLayoutStatus, String psamNo, int page, String modelType, InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanPaymentActRewardRecord>>> businessRunnable){
        HttpParams params = new HttpParams();
        // These record queries filter by psamNo instead of an order code; the reward and
        // conversion methods send the same four keys and differ only in lookup key and record
        // type.
        params.put("psamNo", psamNo);
        params.put("page", page);
        params.put("size", 50);
        params.put("modelType", modelType);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-4-000-000-3");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, params, netUrls, businessRunnable, new TypeReference<BeanBasicHttpResponse<List<BeanPaymentActRewardRecord>>>(){}).setViewXRefreshStatus(viewXRefreshLayoutStatus).build());
    }

    /**
     * 逛店转换奖励流水表
     */
    public static void yifuYipayPaymentConRewardRecrodPageApp(Activity activity, ViewXRefreshStatusView viewXRefreshLayoutStatus, String psamNo, int page, String modelType, InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanPaymentConRewardRecord>>> businessRunnable){
        HttpParams params = new HttpParams();
        params.put("psamNo", psamNo);
        params.put("page", page);
        params.put("size", 50);
        params.put("modelType", modelType);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-4-000-000-4");
        // The TypeReference must match the list element type of the callback, here
        // BeanPaymentConRewardRecord, or the parsed data will not fit the callback.
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, params, netUrls, businessRunnable, new TypeReference<BeanBasicHttpResponse<List<BeanPaymentConRewardRecord>>>(){}).setViewXRefreshStatus(viewXRefreshLayoutStatus).build());
    }

    /**
     * 交易流水记录
     */
    public static void yifuYipayPaymentTradeRecordPageApp(Activity activity, ViewXRefreshStatusView viewXRefreshLayoutStatus, String userPhone, String orderCode, int page, String status, String modelType, InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanTransactionRecord>>> businessRunnable){
        HttpParams params = new HttpParams();
        // This method sends the most filters in the class: userPhone, orderCode, status and
        // modelType, each put as given, including null.
        params.put("userPhone", userPhone);
        params.put("orderCode", orderCode);
        params.put("page", page);
        params.put("status", status);
        params.put("modelType", modelType);
        params.put("size", 50);
        // Lookup keys are not in method order: this trade record query uses the key ending in 6
        // and the withdraw query below uses 5, so check the key itself when adding or moving a
        // method.
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-4-000-000-6");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, params, netUrls, businessRunnable, new TypeReference<BeanBasicHttpResponse<List<BeanTransactionRecord>>>() {}).setViewXRefreshStatus(viewXRefreshLayoutStatus).build());
    }

    /**
     * 提现流水记录
     */
    public static void yifuYipayPaymentWithdrawRecordPageApp(Activity activity, ViewXRefreshStatusView viewXRefreshLayoutStatus, int page, String status, InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanPaymentWithdrawRecord>>> businessRunnable){
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("size", 50);
        // status is the only filter for withdraw records; there is no modelType here, unlike the
        // other record lists.
        params.put("status", status);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-4-000-000-5");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, params, netUrls, businessRunnable, new TypeReference<BeanBasicHttpResponse<List<BeanPaymentWithdrawRecord>>>(){}).setViewXRefreshStatus(viewXRefreshLayoutStatus).build());
    }
}
