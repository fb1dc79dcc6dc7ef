/*
 * Lists the OCR platforms UtilOCR.initial switches on, each with a string tag.
 */
package com.selvinex.app_core.utils.libs.ocr;

import java.io.Serializable;

public enum  EnumPlatformOCR implements Serializable {
	百度("baidu"),
	数据宝("datapay"),
	付临门("yjpal");
	
	EnumPlatformOCR(String ocr){ this.ocr = ocr;}
	
	public String ocr;

}
