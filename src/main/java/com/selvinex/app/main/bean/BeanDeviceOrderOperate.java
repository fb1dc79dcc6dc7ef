/*
 * Lombok bean carrying a device order operation's target, payment code, order code, amount as text
 * and QR code.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

@Data
public class BeanDeviceOrderOperate {
    private String targetId;
    private String paymentCode;
    private String orderCode;// 订单号(POS刷卡用)
    private String amount;// 支付金额
    private String qrCode;// 支付二维码
}
