package com.selvinex.app.main.bean;

import lombok.Data;

/**
 * 二维码支付信息
 */
@Data
public class BeanPayment {

    /**
     * 二维码有效时间
     */
    private String validTime;

    /**
     * 二维码编号
     */
    private String qrNo;

}
