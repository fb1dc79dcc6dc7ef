package com.selvinex.app.main.bean;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 描述：返润详情
 */
@Data
public class BeanPaymentProfitRecord {
	/**
	 * 交易订单号
	 */
	private String tradeOrderCode;// 分润记录的交易订单号
	/**
	 * 交易金额
	 */
	private String tradeAmt;// 元;
	/**
	 * 交易金额字串
	 */
	private String tradeAmtStr;// 交易金额字串 元;
	/**
	 * 交易 psam
	 */
	private String tradePsamNo;// psam;

	private String tradeName;//商品名称,string

	private String profitOrderCode;// 分润订单号,string
	/**
	 * 返润用户id
	 */
	private String profitUserId;// String 返润用户id;
	/**
	 * 返润等级
	 */
	private String profitGrade;// String 返润等级;

	/**
	 * Ratio, sub-level ratio and amount start at zero, and sub-level phone and grade start empty,
	 * so a record whose data lacks these fields still holds values rather than null.
	 */
	private BigDecimal profitRatio = BigDecimal.ZERO;//返润比例
	/**
	 * 返润下级手机号
	 */
	private String profitSonUserPhone = "";// String 返润下级手机号;
	/**
	 * 返润下级等级
	 */
	private String profitSonGrade = "";// String 返润下级等级;

	private BigDecimal profitSonRatio = BigDecimal.ZERO;//返润下级占比
	/**
	 * 返润金额
	 */
	private BigDecimal profitAmt = BigDecimal.ZERO;// 返润金额;

	private String profitAmtStr;//返润金额字串,string

	private String createTime;//创建时间,string

	private String updateTime;//更新时间,string

	private String modelType;//收益模式
}
