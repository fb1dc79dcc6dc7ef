/*
 * Location snapshot copied from the pay SDK; getLocation reads longitude, latitude and address as
 * strings at call time, so later SDK updates do not change an existing instance.
 */
package com.selvinex.app.main.bean;

import com.selvinex.app.core.utils.UtilPaySDK;
import com.yjpal.sdk.PaySDK;

import lombok.Data;

/**
 * 当前定位，以 JSON 形式作为 position 参数上送
 */
@Data
public class BeanLocation {
    private String longitude;
    private String latitude;
    private String address;

    /**
     * 取支付SDK最近一次定位的结果
     */
    public static BeanLocation getLocation() {
        PaySDK paySDK = UtilPaySDK.getInstance().getPaySdkInstance();
        BeanLocation beanLocation = new BeanLocation();
        beanLocation.setLongitude(paySDK.getLongitude());
        beanLocation.setLatitude(paySDK.getLatitude());
        beanLocation.setAddress(paySDK.getAddress());
        return beanLocation;
    }
}
