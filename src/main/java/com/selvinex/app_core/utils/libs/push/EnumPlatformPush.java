/*
 * Names the push platforms UtilPush.initial takes, each with a display name and key.
 */
package com.selvinex.app_core.utils.libs.push;

public enum  EnumPlatformPush {
	BaiDu("百度",""),JiGuang("极光","");

	EnumPlatformPush(String name,String key){
		this.name	=	name;
		this.key	=	key;
	}

	private String name;
	private String key;
}
