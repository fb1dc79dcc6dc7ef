/*
 * Dictionary entry with its own code, a dicPcode value, a display name, a separate name and an int
 * index, with accessors, equals and hashCode generated by Lombok @Data.
 */
package com.selvinex.app.main.bean.bpos;

import lombok.Data;

@Data
public class BeanBPOSMachine {
    private String id;
    private String dicCode;
    private String dicPcode;
    private String dicName;
    private String name;
    private int index;


    /**
     * Sets all six fields at once; the no-argument constructor leaves the strings null and index
     * zero.
     */
    public BeanBPOSMachine(String id, String dicCode, String dicPcode, String dicName, String name, int index) {
        this.id = id;
        this.dicCode = dicCode;
        this.dicPcode = dicPcode;
        this.dicName = dicName;
        this.name = name;
        this.index = index;
    }

    public BeanBPOSMachine() {
    }
}
