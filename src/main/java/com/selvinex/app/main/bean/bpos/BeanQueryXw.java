/*
 * Plain data holder whose fields are all Strings. Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString, so the class carries no logic or validation of its own.
 */
package com.selvinex.app.main.bean.bpos;

import lombok.Data;

@Data
public class BeanQueryXw {
	 private String signFileId;
	 private String shopFrontImgId ;
	 private String shopIndoorImgId ;
	 private String rentalAgreeImgId ;
	 private String shopCashierImgId ;
	 private String proveImgId ;
	 private String mcc ;
	 private String mccDesc;
	 private String installProvCd;
	 private String installCityCd;
	 private String installAreaCd;
	 private String scanProvCd; 
	 private String scanCityCd;
	 private String scanAreaCd;
	 private String shopAddress;
	 private String accountNo;
	 private String shopName;
	 private String mchtCd;
	 private String remark;
	 private String status;
	 private String id;
	 /**
	  * Dates, times and the version are kept as text, so no format, range or ordering is enforced
	  * here.
	  */
	 private String createDate; 
	 private String createTime;
	 private String updateTime;
	 private String version;
	 private String carea;
}
