/*
 * Carries five string fields for temporary OSS access credentials; Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

/**
 * 获取OSS临时访问的安全证书
 */
@Data
public class BeanOSSTmpToken {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String requestId;
    private String expiration;
}
