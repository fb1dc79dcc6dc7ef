/*
 * Pairs a display name with a type code, both set only through the two-argument constructor.
 */
package com.selvinex.app.main.bean.bpos;

import lombok.Data;

@Data
public class BeanBigPosType {

    public BeanBigPosType(String name, String type) {
        this.name = name;
        this.type = type;
    }
    private String name;
    private String type;
    /**
     * Written by hand, so Lombok keeps it, and the string form shows only the name, never the
     * type.
     */
    public  String toString(){
        return name;
    }
}
