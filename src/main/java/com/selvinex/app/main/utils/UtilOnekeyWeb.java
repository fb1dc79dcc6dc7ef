package com.selvinex.app.main.utils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.enums.EnumOKModuleFeature;
import com.selvinex.app.core.listener.IExcuteListener;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app.main.enums.EnumStatisAgentTxn;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilWeb;
import com.yjpal.sdk.excute.SdkPay;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.excute.respose.KeyPay;

import java.math.BigDecimal;

public class UtilOnekeyWeb extends UtilWeb {

    /**
     * Case-sensitive prefix test only; any path after the scheme passes.
     */
    public static boolean parseYipay(String url) {
        //解析规则定义
        if (url.startsWith("yipay://")) {
            return true;
        }
        return false;
    }


    public static boolean containsSkipUrls(Activity activity, WebView webView, String url) {
        if (!parseYipay(url)) {
            return false;
        }
        // Branches below match with contains, tested in order, and the first match wins.
        Uri uri = Uri.parse(url);
        //限制token对应的账号
        String token = uri.getQueryParameter("token");
        // TextUtils.equals counts two nulls as equal; a mismatch shows a dialog and still returns
        // true so the URL counts as handled.
        if (!TextUtils.equals(token, AbstractApp.getBeanUserInfo().getToken())) {
            FrameworkApp.getInstance().getDefaultDialogBuilder(activity).setContentText("token与当前账号不符").showDialog();
            return true;
        }

        //立即收款跳转
        if (url.contains("yipay://pos/recharge/pay")) {
            String amount = uri.getQueryParameter("amount");
            String orderCode = uri.getQueryParameter("ordercode");
            // The amount parameter is shifted two decimal places left before use, e.g. 1234
            // becomes 12.34 as the money string.
            BigDecimal bigDecimal = new BigDecimal(amount);
            // The payment request is built inside the callback given to hasLocationInfo; this
            // method returns true without waiting for it.
            UtilPaySDK.getInstance().hasLocationInfo(activity, () -> {
                UtilPaySDK.getInstance()
                        .net(SdkPay.class)
                        .payType(EnumStatisAgentTxn.POS_GATHER.payMode)
                        .money(bigDecimal.movePointLeft(2).toPlainString())
                        .orderNo(orderCode)
                        .excute(activity, new IExcuteListener<KeyPay>() {
                            @Override
                            public void onNext(TAG tag, KeyPay keyPay) {
                                // Only the PayCard tag shows the success dialog, which is set not
                                // to close on back; other tags are ignored.
                                if (tag.equals(TAG.PayCard)) {
                                    FrameworkApp.getInstance().getDefaultDialogBuilder(activity).setCanBack(false).setContentText("支付成功！").setRightText("确定").showDialog();
                                }
                            }
                        });
            });

            return true;
        }
        //返回首页
        else if (url.contains("yipay://pos/recharge/home")) {
            // Routes to the main module with the Purse feature passed as the bean extra.
            ARouter.getInstance().build("/tq/act/ActMainModule").withString("bean", EnumOKModuleFeature.Purse.feature).navigation();
            return true;
        }
        //复制功能
        else if (url.contains("yipay://util/copy")) {
            String copy = uri.getQueryParameter("text");
            MethodStatic.copyToShearPlate(activity, copy);
            return true;
        }
        //保存图片
        else if (url.contains("yipay://util/save")) {
            String base64 = uri.getQueryParameter("image");
            UtilLog.logWeb("base64", base64);
            // The millisecond timestamp gives each saved file its own name; the image parameter is
            // decoded from base64 first.
            UtilImage.bitmapToSave("picture" + System.currentTimeMillis() + ".png", UtilImage.base64ToBitmap(base64), true);
            return true;
        }
        //关闭页面
        else if (url.contains("yipay://pos/web/close")) {
            activity.finish();
            return true;
        }
        //分享
        else if (url.contains("yipay://pos/share")) {
            ARouter.getInstance().build("/tq/act/ActShareMain").navigation();
            return true;
        }
        //选择图片，以base64回传给页面
        else if (url.contains("yipay://util/pick/image")) {
            String option = uri.getQueryParameter("option");
            if (TextUtils.isEmpty(option)) {
                option = "0";
            }
            int i = -1;
            switch (option) {
                case "0":
                    i = 1;
                    break;
                case "1":
                    i = 2;
                    break;
                case "2":
                    i = 3;
                    break;
            }
            // Maps option to the way passed on: empty or 0 gives 2, 1 gives 3, 2 gives 4, and any
            // other value leaves i at -1 and falls back to 2.
            int way = 2;
            if (i == 2) {
                way = 3;
            } else if (i == 3) {
                way = 4;
            }

            MethodStatic.setCertificationImage(activity, way, result -> {
                String path = result.getImage().getCompressPath();
                String base64 = UtilImage.imageToBase64(path);
                UtilLog.logE("Image", base64);
                UtilLog.logE("ImageLength", base64.length());
                // The compressed image, as base64, is passed into the page's document.setImg; the
                // script's return value is only logged.
                webView.evaluateJavascript("javascript:document.setImg('" + base64 + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                        UtilLog.logWeb(value);
                    }
                });

            });

            return true;
        }
        //根据链接下载文件
        else if (url.contains("yipay://util/download")) {
            String downloadUrl = uri.getQueryParameter("url");
            // An empty url shows a dialog instead of downloading, and this branch returns true
            // either way.
            if (TextUtils.isEmpty(downloadUrl)) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(FrameworkApp.getInstance()).setContentText("下载地址不可为空").showDialog();
            } else {
                // MimeTypeMap takes the extension from the end of the URL's path, e.g. report.pdf
                // gives pdf.
                String extension = MimeTypeMap.getFileExtensionFromUrl(downloadUrl);
                MethodStatic.startDownload(activity, downloadUrl, extension, null);
            }
            return true;
        }

        return false;
    }


}
