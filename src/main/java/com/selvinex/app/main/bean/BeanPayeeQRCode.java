/*
 * Holds two string fields, a merchant name and an amount, with Lombok @Data accessors and
 * equality.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

/**
 * @desc 收银员二维码内容对象
 */
@Data
public class BeanPayeeQRCode {
    private String merchantName;
    private String amount;
}
