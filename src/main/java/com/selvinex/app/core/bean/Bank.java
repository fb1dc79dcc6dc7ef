/*
 * Serializable bank record; Lombok @Data generates its getters, setters, equals, hashCode and
 * toString.
 */
package com.selvinex.app.core.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 开户行
 */
@Data
public class Bank implements Serializable {
    private String bankId;
    private String bankName;
    private String bankIcon;
}
