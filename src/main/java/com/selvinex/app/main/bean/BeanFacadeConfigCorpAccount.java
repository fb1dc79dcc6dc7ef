/*
 * Corporate account for offline transfers: holder name, bank and card number, with Lombok
 * accessors.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

/**
 * 对公账户(线下转账收款账户)
 */
@Data
public class BeanFacadeConfigCorpAccount {
    private String id;
    private String userName;
    private String bankName;
    private String cardNo;
}
