/*
 * Carries four settings as one mutable holder: two flags that start false, an EnumPerformance that
 * starts as Performance8, and a BeanUserInfoSelect user left null until set. Most setters return
 * this so calls can be chained.
 */
package com.selvinex.app.main.bean.act;

import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.enums.EnumPerformance;

public class BeanActPerformanceKLine {

	boolean isMonth = false;// 月
	boolean isGrandSon = false;// 孙
	/**
	 * Stays at this default unless setBean is called.
	 */
	EnumPerformance bean = EnumPerformance.Performance8;
	BeanUserInfoSelect user;

	@Override
	public String toString() {
		return "BeanActPerformanceKLine(" +
				"isMonth=" + isMonth() +
				", isGrandSon=" + isGrandSon() +
				", bean=" + getBean() +
				", user=" + getUser() +
				")";
	}

	public boolean isMonth() {
		return isMonth;
	}

	public BeanActPerformanceKLine setMonth(boolean month) {
		isMonth = month;
		return this;
	}

	public boolean isGrandSon() {
		return isGrandSon;
	}

	public BeanActPerformanceKLine setGrandSon(boolean grandSon) {
		isGrandSon = grandSon;
		return this;
	}

	public EnumPerformance getBean() {
		return bean;
	}

	/**
	 * Returns void, unlike the other setters, so it ends a call chain.
	 */
	public void setBean(EnumPerformance bean) {
		this.bean = bean;
	}

	public BeanUserInfoSelect getUser() {
		return user;
	}

	public BeanActPerformanceKLine setUser(BeanUserInfoSelect user) {
		this.user = user;
		return this;
	}
}
