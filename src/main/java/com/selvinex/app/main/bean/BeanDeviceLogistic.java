/*
 * Records one device shipment as a mutable Lombok bean. It links the order code, delivery note,
 * tracking number and device serial number to the courier, its status, the target address, a query
 * count and timestamps. Every field is a String, including the count and the times.
 */
package com.selvinex.app.main.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Generated equality covers every field, including id, queryCount and the timestamps, so copies of
 * the same shipment taken after another tracking query compare unequal.
 */
@Setter
@Getter
@EqualsAndHashCode
@ToString
public class BeanDeviceLogistic {
    private String id;
    private String orderCode;

    /**
     * 配送单号
     */
    private String distributeId;

    /**
     * 物流单号
     */
    private String logisticNo;

    /**
     * 设备SN号
     */
    private String deviceNum;

    /**
     * 物流类型code
     */
    private String logisticType;

    /**
     * 物流类型描述
     */
    private String logsiticTypeDesc;

    /**
     * 快递公司
     */
    private String logisticCom;

    /**
     * 快递状态
     */
    private String logisticStatus;

    /**
     * 备注
     */
    private String remark;

    /**
     * 目标地址ID
     */
    private String addressId;

    /**
     * 查询次数
     */
    private String queryCount;


    /**
     * 最后一次查询物流时间
     */
    private String lastQueryTime;

    /**
     * 插入时间
     */
    private String insertTime;

    /**
     * 更新时间
     */
    private String updateTime;

    private String creater;

}
