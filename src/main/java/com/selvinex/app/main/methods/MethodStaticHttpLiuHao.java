/*
 * Wraps device transfer calls and the shop flow: package and order paging, address listing and
 * editing, ordering under four payment types, receipt confirmation and logistics queries. Each
 * public method fills an HttpParams set, resolves its endpoint by a fixed key through
 * ConstantApi.getNetUrls and sends it through MethodStaticHttpCommon.httpCommonQueryAppNew, with a
 * fastjson TypeReference giving the typed response. All four order methods go through two private
 * helpers: getOrderOperateParams builds the shared order fields, and
 * yifuYipayDeviceOrderOperateApp sends them to a single order endpoint key. An offline transfer
 * order needs the order code returned earlier by yifuYipayDeviceInitOrderApp. Two abstract
 * adapters let callers implement success instead of run for the confirm and logistics-list
 * callbacks.
 */
package com.selvinex.app.main.methods;

import android.app.Activity;

import com.alibaba.fastjson.TypeReference;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app.main.bean.BeanActMachineTransferPolicySelect;
import com.selvinex.app.main.bean.BeanActShoppingTransferInfo;
import com.selvinex.app.main.bean.BeanBasicContentList;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.BeanDeviceLogistic;
import com.selvinex.app.main.bean.BeanDeviceOrderOperate;
import com.selvinex.app.main.bean.BeanShopPackageInfo;
import com.selvinex.app.main.bean.BeanShoppingDeviceLogistic;
import com.selvinex.app.main.bean.shopping.BeanShopAddress;
import com.selvinex.app.main.bean.shopping.BeanShoppingOrderDetail;
import com.selvinex.app.main.enums.EnumPayType;
import com.selvinex.app.main.utils.UtilHttpBuilder;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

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
        // The keys do not follow the parameter names. The policyName argument is sent as
        // preAwardId and freezePolicyName as preFreezeId. The awardPolicyId and freezePolicyId
        // arguments go out as subAwardId and subFreezeId, and alias goes out as subAlias.
        HttpParams httpParams = new HttpParams();
        httpParams.put("preFreezeId", freezePolicyName);
        httpParams.put("preAwardId", policyName);
        httpParams.put("modelId", modelId);
        httpParams.put("subAlias", alias);
        httpParams.put("subFreezeId", freezePolicyId);
        httpParams.put("subAwardId", awardPolicyId);
        // A continuous selection needs non-null start and end indexes, because toString is called
        // on them. Otherwise each selected device number is appended as its own deviceNos entry
        // through the false replace flag, and an empty list sends none.
        if(beanActMachineTransferPolicySelect.isContinuous()){
            httpParams.put("start", beanActMachineTransferPolicySelect.getStartIndex().toString());
            httpParams.put("end", beanActMachineTransferPolicySelect.getEndIndex().toString());
        }else {
            for (int i=0;i<beanActMachineTransferPolicySelect.getSelectList().size();i++){
                httpParams.put("deviceNos", beanActMachineTransferPolicySelect.getSelectList().get(i), false);
            }
        }
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-8-000-000-1");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }


    /**
     * Sends the login name under subAlias and the real name under name to a separate check
     * endpoint, with no device or policy data. The String reply is left for the callback to
     * interpret.
     */
    public static void urlYifuYipayDeviceCheckAllocateApp(final Activity context, final String agentLoginName, final String realName,final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("subAlias", agentLoginName);
        httpParams.put("name", realName);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-8-000-000-2");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }

    /**
     * 确认收货回调
     */
    public static abstract class IConfirmReceive implements InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<Object>> {
        /**
         * run is the method the HTTP layer calls on a UtilTypeRunnable. Here it only forwards the
         * response to success, so subclasses implement success and leave run alone.
         */
        @Override
        public void run(BeanBasicHttpResponse<Object> response) {
            success(response);
        }

        /**
         * The payload is typed as Object to match the TypeReference<BeanBasicHttpResponse<Object>>
         * used by yifuYipayDeviceConfirmReceiveApp.
         */
        public abstract void success(BeanBasicHttpResponse<Object> response);
    }

    /**
     * 订单物流列表回调
     */
    public static abstract class IQueryLogisticList implements InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanDeviceLogistic>>> {
        /**
         * This adapter forwards run to success in the same way, but its payload is a List of
         * BeanDeviceLogistic, matching the TypeReference in yifuYipayDeviceQueryLogisticListApp.
         */
        @Override
        public void run(BeanBasicHttpResponse<List<BeanDeviceLogistic>> response) {
            success(response);
        }

        public abstract void success(BeanBasicHttpResponse<List<BeanDeviceLogistic>> response);
    }

    /**
     * 商城-机具套餐分页查询
     * @param page 当前页
     */
    public static void yifuYipayDeviceQueryPackagePageApp(final Activity context, final ViewXRefreshStatusView runABean, final int page, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanBasicContentList<BeanShopPackageInfo>>> runnable) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        // The page size is fixed at 50 here, as in the order and address paging below. Callers can
        // only choose the page number.
        httpParams.put("size", 50);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-8-000-000-12");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanBasicContentList<BeanShopPackageInfo>>>() {
        }).setViewXRefreshStatus(runABean).build());
    }

    /**
     * 商城-订单分页查询
     * @param currentStatus 订单状态，空为全部
     * @param page 当前页
     */
    public static void yifuYipayDeviceQueryOrderPageAp(final Activity context, final ViewXRefreshStatusView runABean, final String currentStatus, final int page, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanBasicContentList<BeanShoppingOrderDetail>>> runnable) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        httpParams.put("size", 50);
        // currentStatus is always put, even when empty. The empty value is the one the existing
        // note describes as selecting all orders, so callers should pass an empty string rather
        // than skip the argument.
        httpParams.put("currentStatus", currentStatus);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-8-000-000-11");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanBasicContentList<BeanShoppingOrderDetail>>>() {
        }).setViewXRefreshStatus(runABean).build());
    }

    /**
     * 商城-收货地址列表查询
     * @param uid 用户id
     */
    public static void yifuYipayDeviceQueryAddressListApp(final Activity context, final String uid, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanShopAddress>>> runnable) {
        HttpParams httpParams = new HttpParams();
        // Lists addresses in a single response with no paging and no refresh view, unlike
        // yifuYipayDeviceQueryAddressPageApp. That method uses a different key and also sends page
        // and size.
        httpParams.put("uid", uid);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-8-000-000-7");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanShopAddress>>>() {
        }).build());
    }

    /**
     * 商城-收货地址分页查询
     * @param uid 用户id
     * @param page 当前页
     */
    public static void yifuYipayDeviceQueryAddressPageApp(final Activity context, final ViewXRefreshStatusView runABean, final String uid, final int page, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanBasicContentList<BeanShopAddress>>> runnable) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        httpParams.put("size", 50);
        httpParams.put("uid", uid);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-8-000-000-8");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanBasicContentList<BeanShopAddress>>>() {
        }).setViewXRefreshStatus(runABean).build());
    }

    /**
     * 商城-删除收货地址：只上送地址id和用户id
     * @param id 地址id
     * @param uid 用户id
     */
    public static void yifuYipayDeviceAddressEditApp(final Activity context, final String id, final String uid, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        HttpParams httpParams = new HttpParams();
        // This overload uses the same endpoint key as the full edit overload below. It differs
        // only by sending id and uid without any address fields; Java tells the two apart by their
        // parameter lists.
        httpParams.put("id", id);
        httpParams.put("uid", uid);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-8-000-000-3");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }

    /**
     * 商城-新增/编辑收货地址
     * @param id 地址id，新增时为空
     * @param isOftenUsed 是否默认地址 "1" 是 "0" 否
     */
    public static void yifuYipayDeviceAddressEditApp(final Activity context, final String id, final String uid, final String phone, final String name, final String province, final String city, final String area, final String detailAddress, final String isOftenUsed, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        HttpParams httpParams = new HttpParams();
        // id is sent even when empty for a new address. All the other address fields, including
        // isOftenUsed, are passed through as the caller's strings without validation.
        httpParams.put("id", id);
        httpParams.put("uid", uid);
        httpParams.put("phone", phone);
        httpParams.put("name", name);
        httpParams.put("province", province);
        httpParams.put("city", city);
        httpParams.put("area", area);
        httpParams.put("detailAddress", detailAddress);
        httpParams.put("isOftenUsed", isOftenUsed);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-8-000-000-3");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }

    /**
     * 商城-线下转账前生成订单号
     */
    public static void yifuYipayDeviceInitOrderApp(final Activity context, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>> runnable) {
        // Sends an empty parameter set. The String result is the order code that must later be
        // passed as orderCode to yifuYipayDeviceOrderOperateAppOfflinePay.
        HttpParams httpParams = new HttpParams();
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-8-000-000-5");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }

    /**
     * 商城-下单(POS刷卡支付)，返回的订单号用于SDK刷卡
     */
    public static void yifuYipayDeviceOrderOperateAppPOS(final Activity context, final BeanShopPackageInfo beanShopPackageInfo, final BeanShopAddress beanShopAddress, final int count, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanDeviceOrderOperate>> runnable) {
        // The three online-pay variants differ only in the EnumPayType handed to
        // getOrderOperateParams. All of them then reach the same private sender and the same order
        // endpoint key.
        yifuYipayDeviceOrderOperateApp(context, getOrderOperateParams(beanShopPackageInfo, beanShopAddress, count, EnumPayType.POS), runnable);
    }

    /**
     * 商城-下单(支付宝)，返回金额和支付二维码
     */
    public static void yifuYipayDeviceOrderOperateAppAliPay(final Activity context, final BeanShopPackageInfo beanShopPackageInfo, final BeanShopAddress beanShopAddress, final int count, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanDeviceOrderOperate>> runnable) {
        yifuYipayDeviceOrderOperateApp(context, getOrderOperateParams(beanShopPackageInfo, beanShopAddress, count, EnumPayType.ALiPay), runnable);
    }

    /**
     * 商城-下单(微信)，返回金额和支付二维码
     */
    public static void yifuYipayDeviceOrderOperateAppWeChatPay(final Activity context, final BeanShopPackageInfo beanShopPackageInfo, final BeanShopAddress beanShopAddress, final int count, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanDeviceOrderOperate>> runnable) {
        yifuYipayDeviceOrderOperateApp(context, getOrderOperateParams(beanShopPackageInfo, beanShopAddress, count, EnumPayType.WePay), runnable);
    }

    /**
     * 商城-下单(线下转账)，带上预先生成的订单号和转账信息
     * @param orderCode yifuYipayDeviceInitOrderApp 返回的订单号
     */
    public static void yifuYipayDeviceOrderOperateAppOfflinePay(final Activity context, final BeanShopPackageInfo beanShopPackageInfo, final BeanShopAddress beanShopAddress, final BeanActShoppingTransferInfo transferInfo, final String orderCode, final int count, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanDeviceOrderOperate>> runnable) {
        // Builds on the four shared order fields, then adds the pre-generated order code and every
        // transfer field read from transferInfo, which must therefore be non-null. The three
        // certificate paths are sent whatever values they hold.
        HttpParams httpParams = getOrderOperateParams(beanShopPackageInfo, beanShopAddress, count, EnumPayType.OfflinePay);
        httpParams.put("orderCode", orderCode);
        httpParams.put("receiverId", transferInfo.getReceiverId());
        httpParams.put("receiverType", transferInfo.getReceiverType());
        httpParams.put("receiverName", transferInfo.getReceiverName());
        httpParams.put("receiverCardNo", transferInfo.getReceiverCardNo());
        httpParams.put("receiverBank", transferInfo.getReceiverBank());
        httpParams.put("payer", transferInfo.getPayer());
        httpParams.put("payerCardNo", transferInfo.getPayerCardNo());
        httpParams.put("payerBank", transferInfo.getPayerBank());
        httpParams.put("payTime", transferInfo.getPayTime());
        httpParams.put("certificate1Path", transferInfo.getCertificate1Path());
        httpParams.put("certificate2Path", transferInfo.getCertificate2Path());
        httpParams.put("certificate3Path", transferInfo.getCertificate3Path());
        // This uses the same private sender as the online variants, so only the extra fields added
        // above set an offline order apart.
        yifuYipayDeviceOrderOperateApp(context, httpParams, runnable);
    }

    /**
     * 下单参数：套餐id、收货地址id、购买数量、支付方式
     */
    private static HttpParams getOrderOperateParams(BeanShopPackageInfo beanShopPackageInfo, BeanShopAddress beanShopAddress, int count, EnumPayType payType) {
        // beanShopPackageInfo and beanShopAddress must be non-null, because their ids are read.
        // count is sent as orderNumber without any check. For example, package id P, address id A,
        // count 2 and EnumPayType.POS give packageId=P, addressId=A, orderNumber=2 and payType set
        // to POS's getCode() value.
        HttpParams httpParams = new HttpParams();
        httpParams.put("packageId", beanShopPackageInfo.getId());
        httpParams.put("addressId", beanShopAddress.getId());
        httpParams.put("orderNumber", count);
        httpParams.put("payType", payType.getCode());
        return httpParams;
    }

    /**
     * This helper is private, so orders are only placed through the public pay-type wrappers. It
     * resolves the single order key and sends the params it is given without adding anything.
     */
    private static void yifuYipayDeviceOrderOperateApp(final Activity context, final HttpParams httpParams, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanDeviceOrderOperate>> runnable) {
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-8-000-000-6");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanDeviceOrderOperate>>() {
        }).build());
    }

    /**
     * 商城-确认收货
     * @param orderCode 订单号
     */
    public static void yifuYipayDeviceConfirmReceiveApp(final Activity context, final String orderCode, final IConfirmReceive runnable) {
        HttpParams httpParams = new HttpParams();
        // The callback must be an IConfirmReceive, whose Object payload matches the TypeReference
        // given here.
        httpParams.put("orderCode", orderCode);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-8-000-000-4");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<Object>>() {
        }).build());
    }

    /**
     * 商城-订单的物流(配送)列表
     * @param orderCode 订单号
     */
    public static void yifuYipayDeviceQueryLogisticListApp(final Activity context, final String orderCode, final IQueryLogisticList runnable) {
        HttpParams httpParams = new HttpParams();
        // The callback type is the IQueryLogisticList adapter, whose list payload matches this
        // TypeReference.
        httpParams.put("orderCode", orderCode);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-8-000-000-10");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<List<BeanDeviceLogistic>>>() {
        }).build());
    }

    /**
     * 商城-物流轨迹查询
     * @param logisticNo 物流单号
     */
    public static void yifuYipayDeviceQueryLogisticDetailApp(final Activity context, final String logisticNo, final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanShoppingDeviceLogistic>> runnable) {
        HttpParams httpParams = new HttpParams();
        // This query is keyed by logistic number instead of order code. Its callback is a plain
        // UtilTypeRunnable rather than one of the adapters above.
        httpParams.put("logisticNo", logisticNo);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-8-000-000-9");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(
                context, httpParams, beanNetUrls, runnable, new TypeReference<BeanBasicHttpResponse<BeanShoppingDeviceLogistic>>() {
        }).build());
    }
}
