/*
 * Holds one dictionary entry, an id with its code and display name, with accessors generated by
 * Lombok.
 */
package com.selvinex.app.main.bean.bpos;

import lombok.Data;

@Data
public class BeanBPOSBrand {
    private String id;
    private String dicCode;
    private String dicName;

    public BeanBPOSBrand() {
    }
}
