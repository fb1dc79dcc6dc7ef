/*
 * Holds one BPOS register query result as five String fields with Lombok-generated accessors.
 */
package com.selvinex.app.main.bean.bpos;

import lombok.Data;

@Data
public class BeanBPOSQueryReigster {
    private String id;
    private String name;
    private String  areaName;
    private String  areaCode;
    private String merchantId;
}
