/*
 * Lombok holder pairing a delivery status text with its track entries, which the item class can
 * sort newest first.
 */
package com.selvinex.app.main.bean;

import java.util.List;

import lombok.Data;

/**
 * 物流详情：配送状态和物流轨迹
 */
@Data
public class BeanShoppingDeviceLogistic {
    private String status_desc;
    private List<BeanShoppingDeviceLogisticItem> list;
}
