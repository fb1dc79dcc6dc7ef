/*
 * Holds one SN device binding record in String fields: the phone, SN code, brand and model codes
 * and names, frozen count, binding status and description, remark and timestamps. Lombok generates
 * the accessors, equals, hashCode and toString.
 */
package com.selvinex.app.main.bean.bpos;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class BeanBPOSSnBind {
    private String id;
    private String brandId;
    /**
     * 手机号码
     */
    private String phone;
    /**
     * SN号
     */
    private String snCode;
    /**
     * sn品牌名称编号
     */
    private String snBrandCode;
    /**
     * sn机型编号
     */
    private String snModelCode;
    /**
     * sn品牌名称
     */
    private String snBrandName;
    /**
     * sn机型名称
     */
    private String snModelName;
    /**
     * 冻结数
     */
    private String freezeNum;
    private String policyType;
    /**
     * 绑定状态
     */
    private String status;
    /**
     * 绑定状态描述
     */
    private String statusDesc;
    /**
     * 备注信息
     */
    private String remark;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 更新时间
     */
    private String updateTime;

    private String serviceType;

    private String serviceSwitchable;
}
