/*
 * Holds seven string fields with Lombok-generated accessors, equals, hashCode and toString, plus
 * an implicit no-argument constructor.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

@Data
public class BeanPairParams {
    private String id;
    private String name;
    private String tag;
    private String type;
    private String icon;
    private String status;
    private String remark;
}
