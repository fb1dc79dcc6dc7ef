/*
 * Holds five string fields; Lombok @Data generates their getters, setters, equals, hashCode and
 * toString.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

@Data
public class BeanMessage {
    private String alert;
    private String cTime;
    private String id;
    private String tag;
    private String title;
}
