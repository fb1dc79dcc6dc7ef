/*
 * Hosts a web page described by the routed bean. initView sets the title bar and configures the
 * WebView and its clients. initData loads the url by GET or, when the type is POST, posts the
 * url's query string as the body to the url without its query. Inside the page, http and https
 * stay in the WebView, app router links go to ARouter, links that parseYipay accepts go to
 * UtilOnekeyWeb, and anything else goes to the system. Back steps through web history first, and
 * the WebView is destroyed with the page.
 */
package com.selvinex.app.core.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.net.http.SslError;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.arouter.ARouterPath;
import com.selvinex.app.core.bean.BeanActMainWeb;
import com.selvinex.app.core.view.ViewOneKeyWebView;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.utils.UtilOnekeyWeb;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_tongqi_onekey.R;

/**
 * 网页容器: 所有http(s)链接经WebPathReplaceService改写到这里, bean为BeanActMainWeb的JSON.
 * yipay://开头的链接交给UtilOnekeyWeb处理, 应用路由链接交给ARouter, 其它非http(s)链接交给系统打开.
 */
@Route(path = "/tq/act/ActMainWeb")
public class ActMainWeb extends AbstractAct {

    /**
     * 网页加载方式
     */
    public enum HtmlLoadMethod {
        /**
         * str is compared with the bean's type by exact, case-sensitive match.
         */
        GET("GET"), POST("POST");

        public String str;

        HtmlLoadMethod(String str) {
            this.str = str;
        }
    }

    @Autowired
    BeanActMainWeb bean;

    private ViewOneKeyWebView web;
    private TextView tv_title;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(R.layout.act_main_web);
    }

    @Override
    public void findView() {
        web = findViewById(R.id.web);
    }

    @Override
    public void initView() {
        // A null bean or title shows an empty title, which onReceivedTitle may later replace with
        // the page's own.
        MethodStatic.initTitleAndBack(getActivity(), util_init, bean == null || bean.getTitle() == null ? "" : bean.getTitle());
        tv_title = findViewById(R.id.tv_title);
        MethodStatic.initWebView(web);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                UtilLog.logWeb("shouldOverrideUrlLoading", url);
                if (UtilOnekeyWeb.parseYipay(url)) {
                    // Whether the WebView loads the url is decided by containsSkipUrls' return
                    // value.
                    return UtilOnekeyWeb.containsSkipUrls(getActivity(), view, url);
                }
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Returning false lets the WebView load http and https itself.
                    return false;
                }
                //应用内页面(yifu_router://)按路由打开
                if (url.startsWith(ARouterPath.ROUTER_HOST)) {
                    ARouter.getInstance().build(Uri.parse(url)).navigation();
                    return true;
                }
                //电话、第三方应用等链接交给系统
                try {
                    // If no app can open the link, the error is only logged. Returning true in
                    // both cases keeps the WebView from loading a non-http scheme.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    UtilLog.logWeb("shouldOverrideUrlLoading", e);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load.
                handler.cancel();
                UtilLog.logWeb("onReceivedSslError", error);
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //未指定标题时显示网页标题
                if ((bean == null || TextUtils.isEmpty(bean.getTitle())) && tv_title != null) {
                    tv_title.setText(title);
                }
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        if (bean == null || TextUtils.isEmpty(bean.getUrl())) {
            // Shows an error dialog and leaves the page open with nothing loaded.
            getDefaultDialogBuilder(getActivity()).setContentText("网页地址不可为空").showDialog();
            return;
        }
        if (TextUtils.equals(bean.getType(), HtmlLoadMethod.POST.str)) {
            //POST: 链接中的参数作为表单提交
            Uri uri = Uri.parse(bean.getUrl());
            String query = uri.getEncodedQuery();
            web.postUrl(uri.buildUpon().clearQuery().build().toString(), query == null ? new byte[0] : query.getBytes());
        } else {
            web.loadUrl(bean.getUrl());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when returning from another page, but only if the bean asks for it.
        if (bean != null && bean.isNeedRefresh()) {
            web.reload();
        }
    }

    @Override
    public void onClicked(View v) {
    }

    @Override
    public void onBackPressed() {
        if (web != null && web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super, while the page still holds it.
        if (web != null) {
            web.destroy();
        }
        super.onDestroy();
    }
}
