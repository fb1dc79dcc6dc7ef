/*
 * Sends this app's API requests through one shared routine and routes each JSON reply to a success
 * or failure callback. The two real-name methods build form parameters, look up an endpoint by key
 * and wrap the caller's runnable in a UtilHttpBuilder. The public httpCommonQueryAppNew unpacks
 * that builder into the private overload. That overload merges the parameters into the framework's
 * public ones and reads respType from a first, untyped parse. On OK it re-parses into the caller's
 * type; otherwise it gives failedRunnable a failure response, or shows a dialog when there is
 * none.
 */
package com.selvinex.app.main.methods;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app.core.net.BaseHttpHeadersAndParams;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.utils.UtilHttpBuilder;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.constants.ConstantsInternational;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.net.HttpDealStringListener;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilHttp;
import com.selvinex.app_core.utils.core.UtilJSON;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.TreeMap;

public class MethodStaticHttpCommon {

    /**
     * 实名图片上传: each file goes as a multipart part named after its map key without ".jpg"
     * (IdcardFront, IdcardBack, HeadPortrait). runnable runs only on an OK reply.
     */
    public static void uploadImageRealname(Activity activity, TreeMap<String,File> treeMap, String mobile, InterRunnable.UtilArgsRunnable runnable){
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        for (java.util.Map.Entry<String, File> entry : treeMap.entrySet()) {
            // With the map key as the third argument each part keeps the key as its file name: an
            // entry keyed IdcardFront.jpg goes as part IdcardFront with file name IdcardFront.jpg,
            // and TreeMap adds parts in key order.
            params.put(entry.getKey().replace(".jpg", ""), entry.getValue(), entry.getKey());
        }
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-68");
        // The lambda adapts the caller's UtilArgsRunnable to the builder's typed callback, and
        // build() passes the finished builder straight into httpCommonQueryAppNew.
        httpCommonQueryAppNew(new UtilHttpBuilder<String, String>(activity, params, beanNetUrls, response -> runnable.run(response), new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }

    /**
     * OCR实名认证: sends the name and ID number (recognised, then checked by the user) for the
     * phone whose images were uploaded. runnable runs only on an OK reply.
     */
    public static void uploadOCRRealnameAuth(Activity activity, String mobile, String name, String idCard, InterRunnable.UtilArgsRunnable runnable){
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("idName", name);
        params.put("idNo", idCard);
        BeanNetUrls beanNetUrls = ConstantApi.getNetUrls("000-000-1-000-000-69");
        httpCommonQueryAppNew(new UtilHttpBuilder<String, String>(activity, params, beanNetUrls, response -> runnable.run(response), new TypeReference<BeanBasicHttpResponse<String>>() {
        }).build());
    }




    /**
     * Copies each builder setting into the private overload, so a new request option needs adding
     * both to UtilHttpBuilder and to that parameter list.
     */
    public static <T,K> void httpCommonQueryAppNew(UtilHttpBuilder<T,K> builder){
        httpCommonQueryAppNew(builder.getContext(), builder.isSync(), builder.isHasErrorDialog(),
                builder.getParams(), builder.getBeanNetUrls(),
                builder.getTypeReference(), builder.getFailedTypeReference(),
                builder.getViewXRefreshStatus(),builder.getRunnable(), builder.getFailedRunnable());
    }

    /**
     * runnable and failedRunnable may each be null and are checked before they run.
     */
    private static <T,K> void httpCommonQueryAppNew(Context context, boolean isSync, boolean showInfo, HttpParams params,
                                                    BeanNetUrls urls,
                                                    TypeReference<BeanBasicHttpResponse<T>> typeReference,
                                                    TypeReference<BeanBasicHttpResponse<K>> failedTypeReference,
                                                    final ViewXRefreshStatusView statusView,
                                                    final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<T>> runnable,
                                                    final InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<K>> failedRunnable){
        BaseHttpHeadersAndParams httpHeadersAndParams=new BaseHttpHeadersAndParams(){
            @Override
            public HttpParams addParams(HttpParams publicParam) {
                // Caller parameters are merged into the shared public parameters before the
                // superclass's addParams runs.
                publicParam.put(params);
                return super.addParams(publicParam);
            }
        };
        // The request message is passed only when showInfo is set, otherwise an empty string;
        // showInfo is also forwarded as the last flag.
        HttpDealStringListener httpDealStringListener=new HttpDealStringListener(context, statusView, showInfo?ConstantsInternational.message_net_request:"",true, true, showInfo) {
            @Override
            public void onDealResult(String data, Response response) {
                String deleteNullValue = UtilJSON.deleteNullValue(data, typeReference.getType());//删除"null" null
                // Parsing with a String payload lets respType be read without knowing T; the typed
                // parse happens only on the OK branch.
                BeanBasicHttpResponse<String> beanBasicHttpResponse = UtilJSON.parseObject(deleteNullValue, new TypeReference<BeanBasicHttpResponse<String>>(){}.getType());
                // An unparseable reply becomes a local response with code FL and a message
                // prefixed by the endpoint's sequence, so the switch still has an object to read.
                if(beanBasicHttpResponse==null){
                    beanBasicHttpResponse=new BeanBasicHttpResponse<>();
                    beanBasicHttpResponse.setRespCode("FL");
                    beanBasicHttpResponse.setRespMesg(urls.getSeq()+"未知异常,请稍后重试");
                }
                UtilLog.logE("data",deleteNullValue);
                UtilLog.logE("typeReference",typeReference.getType());
                // Any respType other than "OK" is treated as failure, including a missing one.
                switch (beanBasicHttpResponse.getRespType()) {
                    case "OK":
                        BeanBasicHttpResponse<T> beanBasicHttpResponse1 = UtilJSON.parseObject(deleteNullValue, typeReference.getType());
                        if(runnable!=null)
                            runnable.run(beanBasicHttpResponse1);
                        break;
                    default:

                        // Without a failure callback the server message appears in a one-button
                        // dialog, and only when showInfo is true; otherwise the failure is silent.
                        if(failedRunnable==null){
                            if(showInfo){
                                FrameworkApp.getInstance().getDefaultDialogBuilder(context)
                                        .setContentText(beanBasicHttpResponse.getMesg())
                                        .setRightText("确定")
                                        .showDialog();
                            }
                        }else{
                            // The failure reply is parsed with its own type; if that yields null,
                            // the String-typed response is passed on through a raw cast.
                            BeanBasicHttpResponse<K> failedResponse = UtilJSON.parseObject(deleteNullValue, failedTypeReference.getType());
                            if(failedResponse==null)
                                failedResponse=(BeanBasicHttpResponse)beanBasicHttpResponse;
                            failedRunnable.run(failedResponse);
                        }

                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Transport errors get a synthetic FL response whose message comes from
                // UtilHttp.errorStr when a response exists, else from the endpoint sequence plus a
                // retry text.
                BeanBasicHttpResponse<T> beanBasicHttpResponse=new BeanBasicHttpResponse<>();
                beanBasicHttpResponse.setRespCode("FL");
                if(response!=null){
                    beanBasicHttpResponse.setRespMesg(UtilHttp.errorStr(response,response.getException()));
                }else{
                    String message=urls.getSeq()+"未知异常,请稍后重试";
                    beanBasicHttpResponse.setRespMesg(message);
                }
                if(failedRunnable==null){
                    if(showInfo){
                        FrameworkApp.getInstance().getDefaultDialogBuilder(context)
                                .setContentText(beanBasicHttpResponse.getMesg())
                                .setRightText("确定")
                                .showDialog();
                    }
                }else{
                    // The raw cast lets the T-typed synthetic response reach the K-typed failure
                    // callback.
                    failedRunnable.run((BeanBasicHttpResponse)beanBasicHttpResponse);
                }

            }


        };
        // isSync only picks the framework call; headers, params and listener are the same either
        // way.
        if(!isSync) {
            FrameworkApp.getInstance().getUtil_http().httpToRequest(context, urls, httpHeadersAndParams, httpDealStringListener,showInfo);
        }else{
            FrameworkApp.getInstance().getUtil_http().httpToRequestSync(context, urls, httpHeadersAndParams, httpDealStringListener,showInfo);
        }
    }



}
