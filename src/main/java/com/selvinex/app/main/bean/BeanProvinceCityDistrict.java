/*
 * Lombok holder for one region row with code, name, parent code and coordinates; the all-args
 * constructor takes the six fields in declared order, id first.
 */
package com.selvinex.app.main.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 省市区数据(assets/province_city_district.db)
 * 省的 preAreaCode 为 "1"，市/区的 preAreaCode 为上级的 areaCode
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BeanProvinceCityDistrict {
    private Long id;
    private String areaCode;
    private String areaName;
    private String preAreaCode;
    /**
     * 经度
     */
    private double lng;
    /**
     * 纬度
     */
    private double lat;

    /**
     * Returns only the region name, so any view that renders this object through toString shows
     * just that name.
     */
    @Override
    public String toString() {
        return areaName;
    }
}
