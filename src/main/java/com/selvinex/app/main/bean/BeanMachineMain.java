/*
 * Carries three text values, set together by a constructor that takes mallPolicy, title and number
 * in that order.
 */
package com.selvinex.app.main.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class BeanMachineMain {

    /** 消费福利政策 */
    private String mallPolicy;

    /** 激活福利tag */
    private String title;

    /** 激活金额 */
    private String number;
}
