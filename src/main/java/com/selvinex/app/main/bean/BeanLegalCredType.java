/*
 * Option pair whose toString returns only name, so adapters and pickers that call toString show
 * the display name.
 */
package com.selvinex.app.main.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 证件类型 / 认证类型：name 用于显示，type 为提交的编码
 */
@Data
@AllArgsConstructor
public class BeanLegalCredType {
    private String name;
    private String type;

    @Override
    public String toString() {
        return name;
    }
}
