/*
 * Delivers a bank-card scan result: the number, bank name and type, or a failure message.
 */
package com.selvinex.app_core.utils.libs.ocr;

import android.app.Activity;

/**
 * 识别银行卡结果回调接口
 */
public interface InterOCRBankCardCallback {
    void onSuccess(Activity context, String number, String bankName, BankCardType cardType);

    void onFailed(Activity context, String msg);
}
