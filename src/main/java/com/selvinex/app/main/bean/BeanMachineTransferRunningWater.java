/*
 * Plain data holder for one transfer record. Lombok's @Data generates getters, setters, equals,
 * hashCode and toString for every field, so the class has no logic of its own.
 */
package com.selvinex.app.main.bean;

import lombok.Data;
import lombok.ToString;

/**
 * 调货记录及清单
 */
@Data
@ToString
public class BeanMachineTransferRunningWater {

    private String id;
    private String brandId;
    private String allocateDoc;
    private String type;
    private String freezePolicy;
    /**
     * Kept as a String like every other field here, including the indices and timestamps, so any
     * arithmetic or ordering on them needs parsing by the caller.
     */
    private String quantity;
    private String operId;
    private String operPhone;
    private String operName;
    private String operAlias;
    private String operAwardPolicyId;
    private String operAwardPolicyTag;
    private String agentId;
    private String agentPhone;
    private String agentName;
    private String agentAlias;
    private String agentAwardPolicyId;
    private String agentAwardPolicyTag;
    private String startIndex;
    private String endIndex;
    private String remark;
    private String createTime;
    private String status;
    private String allocWay;
    private String modelId;
    private String modelTag;
    private String freezeId;
    private String updateTime;
}
