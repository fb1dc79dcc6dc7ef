/*
 * Adds query parameters to page addresses before they load: loadUrl passes each URL through
 * commonHtmlParamsAdd. That method appends brand, user and app values only when the address starts
 * with the configured page prefix; any other address is only parsed and rebuilt.
 */
package com.selvinex.app.core.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.andview.refreshview.view.XWebView;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.UtilLog;

public class ViewOneKeyWebView extends XWebView {

    public ViewOneKeyWebView(Context context) {
        super(context);
    }

    public ViewOneKeyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewOneKeyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Every load through this override is rewritten, so the page can receive more query parameters
     * than url carried.
     */
    @Override
    public void loadUrl(String url) {
        Uri uri = commonHtmlParamsAdd(url);
        super.loadUrl(uri.toString());
    }

    /**
     * Only URLs under HOST_URL_Y + "/yzf/html/" get the common parameters, and of those the
     * developmenthistory page also gets memberId.
     */
    private static Uri commonHtmlParamsAdd(String baseHtmlUrl) {
        // The builder starts from the full original URL, so its existing query parameters stay and
        // new ones are appended after them.
        Uri.Builder builder = Uri.parse(baseHtmlUrl).buildUpon();
        UtilLog.logWeb("start", baseHtmlUrl);

        Uri parsed = Uri.parse(baseHtmlUrl);
        String hostPath = parsed.getEncodedAuthority() + parsed.getEncodedPath();
        String trusted = ConstantApi.HOST_URL_Y + "/yzf/html/";
        boolean isTrusted = (parsed.getScheme() + "://" + hostPath).startsWith(trusted) || hostPath.startsWith(trusted);
        if (isTrusted) {
            UtilLog.logWeb("contains", "contains");
            // brandId is added before the login check, so it is present even when no user is
            // signed in.
            builder.appendQueryParameter("brandId", String.valueOf(AbstractApp.getInstance().getBeanOneKeyBootstrap().getBeanOkPropOem().getBrandId()));
            if (AbstractApp.getBeanUserInfo() == null)
                return builder.build();//用户未登录，后面要直接return;
            if (!TextUtils.isEmpty(AbstractApp.getBeanUserInfo().getToken()))
                builder.appendQueryParameter("token", AbstractApp.getBeanUserInfo().getToken());
            if (!TextUtils.isEmpty(AbstractApp.getBeanUserInfo().getUid()))
                builder.appendQueryParameter("userId", AbstractApp.getBeanUserInfo().getUid());
            if (!TextUtils.isEmpty(AbstractApp.getBeanUserInfo().getPhone()))
                builder.appendQueryParameter("phone", AbstractApp.getBeanUserInfo().getPhone());
            if (!TextUtils.isEmpty(AbstractApp.getBeanUserInfo().getName()))
                builder.appendQueryParameter("name", AbstractApp.getBeanUserInfo().getName());
            // Reached only for a signed-in user, so logged-out loads carry brandId alone.
            builder.appendQueryParameter("versionName", FrameworkApp.getVersionName());
            builder.appendQueryParameter("phoneType", AbstractApp.phoneType);
        }

        // The substring test runs on the whole original URL, query included; memberId repeats the
        // uid already sent as userId.
        if (isTrusted && baseHtmlUrl.contains("developmenthistory") && AbstractApp.getBeanUserInfo() != null) {
            builder.appendQueryParameter("memberId", AbstractApp.getBeanUserInfo().getUid());
        }

        //查询参数里含有token等用户信息，不写入日志
        UtilLog.logWeb("end", builder.build().buildUpon().clearQuery().build());
        return builder.build();
    }
}
