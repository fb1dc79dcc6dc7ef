// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.phonePos;

import com.yjpal.sdk.excute.respose.KeyMobilePay;

public interface IposConsumeListener {

    void consumeSuccess(KeyMobilePay pay);

    void consumeError(String code, String msg);
}
