/*
 * Fetches configuration data for the app and submits feedback, with one static method per endpoint
 * keyed by a fixed string passed to ConstantApi.getNetUrls. Every method builds an HttpParams
 * (empty where the endpoint takes no arguments), wraps it with the Activity, the callback and a
 * TypeReference in a UtilHttpBuilder, and passes the built request to
 * MethodStaticHttpCommon.httpCommonQueryAppNew. The two paged queries fix the page size in code.
 * Beyond that, one method also hands over a ViewXRefreshStatusView and one registers a separate
 * failure callback. The methods share no state and need no call order.
 */
package com.selvinex.app.main.methods;

import android.app.Activity;

import com.alibaba.fastjson.TypeReference;
import com.selvinex.app.core.bean.BeanOemInfo;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app.main.bean.BeanBanner2;
import com.selvinex.app.main.bean.BeanBasicContentList;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.BeanFacadeConfigCorpAccount;
import com.selvinex.app.main.bean.BeanImageParams;
import com.selvinex.app.main.bean.BeanPairParams;
import com.selvinex.app.main.bean.BeanPictureShare;
import com.selvinex.app.main.bean.BeanShareWord;
import com.selvinex.app.main.utils.UtilHttpBuilder;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class MethodStaticHttpZhangChao {

    /**
     * 查询对公账信息
     */
    public static void yifuYipayFacadeConfigCorpAccountGetListApp(Activity activity, InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanFacadeConfigCorpAccount>>> businessRunnable){
        // An empty HttpParams is still passed because the builder constructor takes one; the
        // endpoint is chosen entirely by the lookup key.
        HttpParams params = new HttpParams();
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-9-000-000-1");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, params, netUrls, businessRunnable, new TypeReference<BeanBasicHttpResponse<List<BeanFacadeConfigCorpAccount>>>() {}).build());
    }

    /**
     * 查询分页二维码分享图
     */
    public static void yifuYipayFacadeConfigPromoQrcodeGetPageApp(Activity activity, int page, String version, InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanBasicContentList<BeanPictureShare>>> businessRunnable){
        HttpParams params = new HttpParams();
        params.put("page", page);
        // The page size is fixed at 1000, so callers choose only the page number; changing it
        // affects every screen that pages through these images.
        params.put("size", 1000);
        // version is sent as given; a null or empty value is not filtered out here.
        params.put("version", version);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-9-000-000-2");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, params, netUrls, businessRunnable, new TypeReference<BeanBasicHttpResponse<BeanBasicContentList<BeanPictureShare>>>() {}).build());
    }

    /**
     * 查询分享文案信息
     */
    public static void yifuYipayFacadeConfigPromoArticleGetPageApp(Activity activity, ViewXRefreshStatusView viewXRefreshStatus, int page, InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanBasicContentList<BeanShareWord>>> businessRunnable){
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("size", 1000);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-9-000-000-3");
        // The refresh status view is handed to the builder along with the request, so the common
        // request code receives it together with the response handling.
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, params, netUrls, businessRunnable, new TypeReference<BeanBasicHttpResponse<BeanBasicContentList<BeanShareWord>>>() {}).setViewXRefreshStatus(viewXRefreshStatus).build());
    }

    /**
     * 查询礼包信息
     */
    public static void yifuYipayFacadeConfigPropsGetListApp(Activity activity, InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanOemInfo>>> businessRunnable, InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanOemInfo>>> bizFailedRunnable){
        HttpParams params = new HttpParams();
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-9-000-000-4");
        // Both type arguments are written out as List<BeanOemInfo>, matching the two
        // TypeReferences. setFailedRunnable adds a second callback with its own TypeReference, so
        // a failed business response can also be parsed into the same list type before reaching
        // bizFailedRunnable.
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<List<BeanOemInfo>, List<BeanOemInfo>>(activity, params, netUrls, businessRunnable, new TypeReference<BeanBasicHttpResponse<List<BeanOemInfo>>>() {}).setFailedRunnable(bizFailedRunnable, new TypeReference<BeanBasicHttpResponse<List<BeanOemInfo>>>() {}).build());
    }

    /**
     * 提交问题反馈信息
     */
    public static void yifuYipayFacadeConfigOpinionCreateApp(Activity activity, String content, InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<String>> businessRunnable){
        HttpParams params = new HttpParams();
        // The content text is sent as the only parameter; the response data is parsed as a plain
        // String.
        params.put("content", content);
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-9-000-000-5");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, params, netUrls, businessRunnable, new TypeReference<BeanBasicHttpResponse<String>>() {}).build());
    }

    /**
     * 查询公告信息
     */
    public static void yifuYipayFacadeConfigNoticeGetListApp(Activity activity, InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanImageParams>>> businessRunnable){
        HttpParams params = new HttpParams();
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-9-000-000-6");
        // Like the other list queries in this class, this sends no parameters and only differs in
        // lookup key and response element type.
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, params, netUrls, businessRunnable, new TypeReference<BeanBasicHttpResponse<List<BeanImageParams>>>() {}).build());
    }

    /**
     * 查询客服信息
     */
    public static void yifuYipayFacadeConfigContactGetListApp(Activity activity, InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanPairParams>>> businessRunnable){
        HttpParams params = new HttpParams();
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-9-000-000-7");
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, params, netUrls, businessRunnable, new TypeReference<BeanBasicHttpResponse<List<BeanPairParams>>>() {}).build());
    }

    /**
     * 查询广告图信息
     */
    public static void yfuYipayFacadeConfigBannerGetListApp(Activity activity, InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanBanner2>>> businessRunnable){
        HttpParams params = new HttpParams();
        BeanNetUrls netUrls = ConstantApi.getNetUrls("000-000-9-000-000-8");
        // Unlike the other methods here, the response elements are BeanBanner2, so the
        // TypeReference and the callback type must change together.
        MethodStaticHttpCommon.httpCommonQueryAppNew(new UtilHttpBuilder<>(activity, params, netUrls, businessRunnable, new TypeReference<BeanBasicHttpResponse<List<BeanBanner2>>>() {}).build());
    }
}
