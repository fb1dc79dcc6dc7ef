/*
 * Dictionary entry with an id, code, dicPcode value and name, whose accessors Lombok @Data
 * generates.
 */
package com.selvinex.app.main.bean.bpos;

import lombok.Data;

@Data
public class BeanBPOSMode {
    private String id;
    private String dicCode;
    private String dicPcode;
    private String name;

    public BeanBPOSMode() {
    }
}
