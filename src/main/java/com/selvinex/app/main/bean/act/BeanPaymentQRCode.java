/*
 * Plain data holder; Lombok @Data generates accessors, equals, hashCode and toString for it.
 */
package com.selvinex.app.main.bean.act;

import lombok.Data;

@Data
public class BeanPaymentQRCode {
	private String number;
	private String name;// 名称
	private String qrCode;// 支付二维码值
	private String validTime;// 有效时间
	private String merchantName;// 商户名称
}
