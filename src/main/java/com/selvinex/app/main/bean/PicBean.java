/*
 * Holds a picture's URL, type and ID as strings; Lombok @Data generates the accessors, equals,
 * hashCode and toString.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

@Data
public class PicBean {

    /**
     * 图片地址
     */
    private String picUrl;
    /**
     * 图片类型
     */
    private String picType;
    /**
     * 图片ID
     */
    private String picId;
}
