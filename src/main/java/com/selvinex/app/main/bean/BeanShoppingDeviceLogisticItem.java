/*
 * One tracking entry whose natural order is descending by time.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

/**
 * 物流轨迹的一条记录，datetime 格式 yyyy-MM-dd HH:mm:ss，排序时最新的在前
 */
@Data
public class BeanShoppingDeviceLogisticItem implements Comparable<BeanShoppingDeviceLogisticItem> {
    private String datetime;
    private String remark;

    /**
     * Other's time is compared to this one's to reverse order; String.valueOf turns a null time
     * into "null" rather than throwing.
     */
    @Override
    public int compareTo(BeanShoppingDeviceLogisticItem o) {
        return String.valueOf(o.datetime).compareTo(String.valueOf(datetime));
    }
}
