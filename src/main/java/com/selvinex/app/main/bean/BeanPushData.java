/*
 * Single-field Lombok holder; @Data supplies getVoice and setVoice.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

/**
 * 推送附加数据，voice 为要播报的内容
 */
@Data
public class BeanPushData {
    private String voice;
}
