/*
 * Lombok holder for one text-and-image promotion entry, all fields Strings.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

/**
 * 图文推广
 */
@Data
public class BeanShareWord {
    private String id;
    private String content;
    private String imgUrl;
    private String createTime;
}
