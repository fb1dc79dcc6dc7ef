/*
 * Rewrites ARouter navigation paths. Strings that UtilWeb.parseUrl accepts, and that do not
 * already start with the router host, become a route to the in-app web screen carrying the
 * original address as JSON. Everything else passes through unchanged. Both forString and forUri
 * funnel into changeUri.
 */
package com.selvinex.app.core.arouter;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.selvinex.app.core.bean.BeanActMainWeb;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilJSON;
import com.selvinex.app_core.utils.core.UtilWeb;

@Route(path = "/tq/act/WebPathReplaceService")
public class WebPathReplaceService implements PathReplaceService {

    @Override
    public void init(Context context) {

    }

    @Override
    public String forString(String path) {
        UtilLog.logE("forString", path);
        return changeUri(Uri.parse(path)).toString();
    }

    @Override
    public Uri forUri(Uri originUri) {
        UtilLog.logE("forUri", originUri.toString());
        return changeUri(originUri);
    }

    private Uri changeUri(Uri originUri) {
        final Uri.Builder builder = new Uri.Builder();
        // The host test is a plain prefix check on the whole string, not a comparison of the URI
        // scheme.
        if (originUri.toString().startsWith(ARouterPath.ROUTER_HOST) || !UtilWeb.parseUrl(originUri.toString())) {
            return originUri.buildUpon().build();
        } else {
            UtilLog.logE("changeUri", originUri);
            final BeanActMainWeb URL = new BeanActMainWeb(originUri.toString());
            // The result has the form <ROUTER_HOST>://<package name>/tq/act/ActMainWeb?bean=<JSON
            // of the BeanActMainWeb>, with the JSON percent-encoded by appendQueryParameter.
            builder.scheme(ARouterPath.ROUTER_HOST)
                    .authority(ARouterPath.ROUTER_BASE_PATH)
                    .path(ARouterPath.TQ_ACT_MAIN_WEB)
                    .appendQueryParameter("bean", UtilJSON.toJSONString(URL));
            UtilLog.logE("Uri", builder);
            return builder.build();
        }
    }
}
