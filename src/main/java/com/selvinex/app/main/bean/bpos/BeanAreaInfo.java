/*
 * Serializable holder for one region's province, city and district codes and names, with Lombok
 * @Data generating its getters, setters, equals, hashCode and toString.
 */
package com.selvinex.app.main.bean.bpos;

import java.io.Serializable;

import lombok.Data;

/**
 * 地区信息
 */
@Data
public class BeanAreaInfo implements Serializable {
    //地区编号
    private String cityNo;
    //省级编号
    private String provNo;
    //省级名称
    private String provName;
    //城市名称
    private String cityName;
    //区级编号
    private String areaNo;
    //区级名称
    private String areaName;
    //备选项
    private String remark1;
    //状态
    private String status;
    //备选项
    private String remark2;

    /**
     * A second way to describe a region: a code and name, with pcode linking it to the region
     * above it.
     */
    private String code;
    private String name;//地区名称
    private String pcode;//父级地区编码

    private String cityCd;
    private String areaCd;

    public BeanAreaInfo() {
    }
}
