/*
 * Serializable branch record with the same three fields as Bank; Lombok @Data generates the
 * accessors.
 */
package com.selvinex.app.core.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 所属支行
 */
@Data
public class Branch implements Serializable {
    private String bankId;
    private String bankName;
    private String bankIcon;
}
