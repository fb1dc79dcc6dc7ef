/*
 * Carries one invoice record from a BPOS query, with every field a String. Lombok @Data generates
 * the accessors, equals, hashCode and toString, and nothing is parsed or validated.
 */
package com.selvinex.app.main.bean.bpos;

import lombok.Data;

@Data
public class BeanBPOSQueryInvoice {
    private String authrIdResp;//授权码
    private String  encCardNo;//卡号
    private String  batchNo;//批次号
    private String  instTime;//交易时间
    private String  retrivlRef;//交易参考号
    private String  maTransCd;//小票流水号
    private String  mchtCd;//商户号
    private String  termSsn;
    private String  cardType;//交易类型
    private String  opId;//交易属性
    private String  transBank;//扫码类型
    private String  cardNo;
    private String  cardOrg;
    private String  termId;
    private String  cardMedia;
    private String  trnName;
    /**
     * The amount is a String, so no numeric checks or rounding apply here.
     */
    private String  transAmt;
    private String  acqOrg;
    private String  name;
    private String  cardBrand;
    private String  opMode;
    private String  instDate;
    private String  groupUrl;
}
