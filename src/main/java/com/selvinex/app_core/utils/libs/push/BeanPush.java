package com.selvinex.app_core.utils.libs.push;

import java.io.Serializable;

import lombok.Data;

/**
 * 推送消息
 */
@Data
public class BeanPush implements Serializable {
    //附加字段(JSON 字符串)
    private String extra_extra;
}
