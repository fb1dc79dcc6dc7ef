package com.selvinex.app.main.bean.act;

import lombok.Data;

@Data
public class BeanActTransaction {
	private boolean isNormal;// 是否正常交易 true 正常 false 异常
	/**
	 * A new instance counts as D0 until setD0(false) is called.
	 */
	private boolean isD0 = true;
}
