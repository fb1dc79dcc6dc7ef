package com.selvinex.app.main.bean;

import lombok.Data;

@Data
public class BeanDeviceOrderOperate {
    private String targetId;
    private String paymentCode;
}
