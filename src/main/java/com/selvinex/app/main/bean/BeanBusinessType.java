/*
 * Pairs a display name with a type code, and toString returns only the name.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

@Data
public class BeanBusinessType {
    public BeanBusinessType(String name,String type) {
        this.name = name;
        this.type = type;
    }
    private String name;
    private String type;
    @Override public String toString() {
        return name;
    }
}
