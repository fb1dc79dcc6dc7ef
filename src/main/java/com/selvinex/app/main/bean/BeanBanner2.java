/*
 * Lombok data holder for one banner entry, with every field, including status and times, kept as a
 * String.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

@Data
public class BeanBanner2 {

    private String id;
    private String title;
    private String linkUrl;
    private String imgUrl;
    private String status;
    private String createTime;
    private String updateTime;
}
