/*
 * Reports ID-card recognition: a parsed BeanIdCard on success or a failure message, each with the
 * calling Activity.
 */
package com.selvinex.app_core.utils.libs.ocr;

import android.app.Activity;

import com.selvinex.app_core.bean.BeanIdCard;

/**
 * 识别身份证结果回调接口
 */
public interface  InterOCRIdCardCallback {
    void onSuccess(Activity context, BeanIdCard idCard);

    void onFailed(Activity context, String msg);
}
