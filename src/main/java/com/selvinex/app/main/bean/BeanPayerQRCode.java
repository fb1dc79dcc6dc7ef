/*
 * Holds a single string field with a Lombok-generated getter, setter, equals, hashCode and
 * toString.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

/**
 * @desc 付款验证码二维码内容对象
 */
@Data
public class BeanPayerQRCode {
    private String bankUrl;
}
