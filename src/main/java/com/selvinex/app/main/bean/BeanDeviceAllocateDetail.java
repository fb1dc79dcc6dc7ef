/*
 * Lombok data holder linking a device number to a document number and document type for one
 * allocation.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

@Data
public class BeanDeviceAllocateDetail {
    private String id;
    private String deviceNo;
    private String docNo;
    private String docType;
}
