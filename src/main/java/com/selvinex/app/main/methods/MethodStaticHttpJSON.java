/*
 * Fetches three JSON configuration documents from fixed endpoint keys and passes each parsed
 * result to the caller's runnable. None adds parameters beyond the framework's public ones, and
 * each listener gets the same request message and flags. On a network error the runnable still
 * runs, with a fallback value in place of server data, so callers get a callback on both paths.
 * cardItemsJson uses the synchronous request call, while the two collection-list methods use the
 * asynchronous one.
 */
package com.selvinex.app.main.methods;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app.core.net.BaseHttpHeadersAndParams;
import com.selvinex.app.main.bean.BeanJSONCardItem;
import com.selvinex.app.main.bean.BeanJSONCollectionList;
import com.selvinex.app_core.constants.ConstantsInternational;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.net.HttpDealStringListener;
import com.selvinex.app_core.utils.core.UtilJSON;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MethodStaticHttpJSON {

    /**
     * Uses httpToRequestSync, unlike the list methods; on error the caller receives a
     * default-constructed BeanJSONCardItem rather than server data.
     */
    public static void cardItemsJson(Context context, final InterRunnable.UtilTypeRunnable<BeanJSONCardItem> runnable) {
        FrameworkApp.getInstance().getUtil_http().httpToRequestSync(context, ConstantApi.getNetUrls("000-000-3-000-000-1"),new BaseHttpHeadersAndParams(){
            @Override
            public HttpParams addParams(HttpParams publicParam) {
                return publicParam;
            }
        },new HttpDealStringListener(context, ConstantsInternational.message_net_request,false,true,false) {
            @Override
            public void onDealResult(String data, Response response) {
                // The body is parsed directly as the bean, with no response envelope or respType
                // check as in MethodStaticHttpCommon.
                BeanJSONCardItem beanJSONCardItem = UtilJSON.parseObject(data, BeanJSONCardItem.class);
                runnable.run(beanJSONCardItem);
            }
            @Override
            public void onError(Response<String> response) {
                BeanJSONCardItem beanJSONCardItem=new BeanJSONCardItem();
                runnable.run(beanJSONCardItem);
            }
        },false);
    }



    public static void posCollectionListJSON(Context context, final InterRunnable.UtilTypeRunnable<List<BeanJSONCollectionList>> runnable) {
        // The reply is a bare JSON array, parsed through a TypeReference so the element type
        // survives erasure.
        FrameworkApp.getInstance().getUtil_http().httpToRequest(context, ConstantApi.getNetUrls("000-000-3-000-000-2"),new BaseHttpHeadersAndParams(){
            @Override
            public HttpParams addParams(HttpParams publicParam) {
                return publicParam;
            }
        },new HttpDealStringListener(context, ConstantsInternational.message_net_request,false,true,false) {
            @Override
            public void onDealResult(String data, Response response) {
                List<BeanJSONCollectionList> beanJSONCollectionLists = UtilJSON.parseObject(data, new TypeReference<List<BeanJSONCollectionList>>(){}.getType());
                runnable.run(beanJSONCollectionLists);
            }
            @Override
            public void onError(Response<String> response) {
                // A network failure falls back to the list from
                // BeanJSONCollectionList.getDefault().
                List<BeanJSONCollectionList> beanJSONCollectionLists = BeanJSONCollectionList.getDefault();
                runnable.run(beanJSONCollectionLists);
            }
        },false);
    }



    public static void posNoCardCollectionListJSON(Context context, final InterRunnable.UtilTypeRunnable<List<BeanJSONCollectionList>> runnable) {
        // Same flow as posCollectionListJSON apart from the endpoint key and the fallback list.
        FrameworkApp.getInstance().getUtil_http().httpToRequest(context, ConstantApi.getNetUrls("000-000-3-000-000-3"),new BaseHttpHeadersAndParams(){
            @Override
            public HttpParams addParams(HttpParams publicParam) {
                return publicParam;
            }
        },new HttpDealStringListener(context, ConstantsInternational.message_net_request,false,true,false) {
            @Override
            public void onDealResult(String data, Response response) {
                List<BeanJSONCollectionList> beanJSONCollectionLists = UtilJSON.parseObject(data, new TypeReference<List<BeanJSONCollectionList>>(){}.getType());
                runnable.run(beanJSONCollectionLists);
            }
            @Override
            public void onError(Response<String> response) {
                // The fallback here is getNFCDefault() instead of getDefault(), matching this
                // method's separate endpoint.
                List<BeanJSONCollectionList> beanJSONCollectionLists = BeanJSONCollectionList.getNFCDefault();
                runnable.run(beanJSONCollectionLists);
            }
        },false);
    }


}
