package com.selvinex.app.main.bean.act;

import com.selvinex.app.core.bean.BeanCommon;
import com.selvinex.app.main.enums.EnumStatisAgentTxn;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 消费核对信息封装类
 * */
@Data
public class BeanActTransactionVerify implements Serializable {
	private EnumStatisAgentTxn channelNo;// 渠道
	private EnumStatisAgentTxn targetChannelNo;// 目标渠道
	private List<BeanCommon> list;// 列表
	private String money;
	private String orderCode;// 订单号
	/**
	 * A fresh instance reads as abnormal and D0 until both are set.
	 */
	private boolean isNormal = false;// 是否正常 true 正常 false 异常
	private boolean isD0 = true;// 是D0吗 true D0 false DN
	private String freeAmt;
	private String maxAmt;
	/**
	 * These start as empty strings, not null, so string calls on a fresh instance need no null
	 * check.
	 */
	private String cardIdx = "";
	private String hposActCode = "";// 活动码
	private String transDate;// 交易日期
	private String transTime;// 交易时间
	private String moneyOrder;
}
