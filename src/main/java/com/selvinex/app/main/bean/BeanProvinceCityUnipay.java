/*
 * Lombok holder mapping a province and city name pair to its region code; the all-args constructor
 * takes id, province, city, code.
 */
package com.selvinex.app.main.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 银联地区码(assets/province_city_unipay.db)，每行一个城市
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BeanProvinceCityUnipay {
    private Long id;
    private String province;
    private String city;
    /**
     * 银联地区码
     */
    private String code;
}
