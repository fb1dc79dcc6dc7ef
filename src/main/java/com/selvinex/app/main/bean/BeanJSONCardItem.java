/*
 * Serializable Lombok @Data holder; a newly constructed instance starts with verification on and
 * type 3.
 */
package com.selvinex.app.main.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class BeanJSONCardItem implements Serializable {

    /**用户借记卡验证功能是否开启*/
    private boolean verifyEnable_user_debit = true;
    /**用户借记卡验证方式*/
    private int verifyType_user_debit = 3;

}
