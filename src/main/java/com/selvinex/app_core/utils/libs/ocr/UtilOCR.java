/*
 * Selects an OCR platform at runtime by loading its implementation class by reflection, then
 * initialising it with the caller's arguments. It exposes that object as a process-wide singleton
 * through getInstance. Callers must run initial first, because getInstance returns null until one
 * initialisation succeeds.
 */
package com.selvinex.app_core.utils.libs.ocr;

import com.selvinex.app_core.constants.ConstantsInternational;
import com.selvinex.app_core.interfaces.InterExtends;
import com.selvinex.app_core.utils.UtilLog;

public abstract class  UtilOCR implements InterExtends ,InterOCRBase{

	public static final String CONTENT_TYPE_GENERAL = "general";// 识别通用类型
	public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";// 身份证正面
	public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";// 身份证反面
	public static final String CONTENT_TYPE_BANK_CARD = "bankCard";// 银行卡类型
	public static final String OCR_SELECT_KEY = "ocr_select_key";// OCR 账号key串
	/**
	 * A null platform makes the switch throw NullPointerException, and a class that cannot be
	 * found throws ClassNotFoundException. Both land in the catch and are logged as an init
	 * failure.
	 */
	public static  void  initial(final EnumPlatformOCR emum_ocr,Object...object){
		try{
			 UtilOCR created = null;
			 switch (emum_ocr){
				 case  百度: created = (UtilOCR) Class.forName("com.selvinex.app.core.util.OCRBaidu").newInstance();break;
				 case  数据宝: created = (UtilOCR)Class.forName("com.selvinex.app.core.util.OCRShuJuBao").newInstance(); break;
				 case  付临门: created = (UtilOCR)Class.forName("com.selvinex.app.core.util.OCRYjPal").newInstance();break;
			 }

			 created.init(object);
			 // Set only after init returns, so a failed init leaves the previous instance
			 // and platform recorded.
			 instance = created;
			 UtilOCR.emum_ocr=emum_ocr;
			 UtilLog.logOCR(emum_ocr, ConstantsInternational.framework_init_sucess);
		}catch (Exception e){
			e.printStackTrace();
			UtilLog.logOCR(emum_ocr, ConstantsInternational.framework_init_fail);
		}
	}

	private static EnumPlatformOCR emum_ocr =null;

	/**
	 * Instance method reading a static field, so every instance reports the last platform that
	 * initialised successfully.
	 */
	public EnumPlatformOCR getEmumOcr() {
		return emum_ocr;
	}

	private static  UtilOCR instance = null;
	public static  UtilOCR getInstance(){
		return instance;
	}

}
