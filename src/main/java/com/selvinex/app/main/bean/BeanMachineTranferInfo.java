package com.selvinex.app.main.bean;

import lombok.Data;

@Data
public class BeanMachineTranferInfo {

    /**
     * Every field, including counts and times, is held as a String, so no parsing or range check
     * happens in this class.
     */
    private String id;//  String 主键id
    private String deviceNo;//  String 设备编号
    private String deviceType;//  String 设备型号
    private String brandId;//  String 品牌id
    private String freezeId;//  String 冻结政策id
    private String awardPolicyId;//  String 奖励政策id
    private String freezePolicy;//  String 冻结政策
    private String awardPolicyTag;//  String 奖励类型
    private String blocId;//  String 所属分公司id
    private String blocPhone;//  String 所属分公司手机号
    private String buyAgentId;//  String 购买代理商id
    private String buyAgentPhone;//  String 购买代理商手机号
    private String awardAgentId;//  String 奖励代理商id
    private String awardAgentPhone;//  String 奖励代理商手机号
    private String agentId;//  String 归属代理商id
    private String agentPhone;//  String 归属代理商手机号
    private String agentAlias;//  String 归属代理商别名
    private String userId;//  String 绑定用户id
    private String userPhone;//  String 绑定用户手机号
    private String merId;//  String 绑定商户id
    private String status;//  String 状态
    private String bindStatus;//  String 绑定状态
    private String bindCount;//  String 已绑定次数
    private String activateStatus;//  String 激活状态
    private String remark;//  String 备注
    private String stockInTime;//  String 入库时间
    private String pickTime;//  String 提货时间
    private String allocateTime;//  String 调拨时间
    private String bindTime;//  String 绑定时间
    private String activateTime;//  String 激活时间
    private String activateEndTime;//  String 激活截止时间
    private String mark;//  String 标记
    private String dicPcode;
    private String dicCode;
    private String modelType;//  String model类型
    private String modelId;
    private String modelTag;//  String model标签
    private String freezeFlag;//  String 冻结标记
    private String allocateDoc;//  String 调拨单号

    /**
     * 绑定状态 0 未开通；绑定状态 1 时按激活状态：1 激活成功，2 激活失败，其余 已开通；其他绑定状态为空串
     */
    public String getMachineStatusStr() {
        String bindStatus = this.bindStatus;
        // A switch on a null String throws NullPointerException, so bindStatus must be set before
        // this is called.
        switch (bindStatus) {
            case "0":
                return "未开通";
            case "1":
                String activateStatus = this.activateStatus;
                // The same holds for activateStatus, but only when bindStatus is "1".
                switch (activateStatus) {
                    case "0":
                        return "已开通";
                    case "1":
                        return "激活成功";
                    case "2":
                        return "激活失败";
                }
                return "已开通";
        }
        return "";
    }

}
