/*
 * Receives pushed messages, split into custom messages, shown notifications and notification
 * opens, each as a BeanPush.
 */
package com.selvinex.app_core.utils.libs.push;

import java.io.Serializable;

/**
 * 后台推送消息回调接口
 */
public interface InterPushCallback  extends Serializable {
	void onCustomPush(BeanPush beanPush);  // 自定义消息

	void onNotificationPush(BeanPush beanPush); // 通知

	// 通知被打开
	void onNotificationOpened(BeanPush beanPush);
}
