/*
 * Device freeze flag and activation status as strings, with Lombok accessors.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

/**
 * 机具冻结标识和激活状态
 */
@Data
public class BeanFreFlagAndActStatus {
    private String freezeFlag;
    private String activateStatus;
}
