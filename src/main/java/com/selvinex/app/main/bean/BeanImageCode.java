/*
 * Lombok-generated accessors for the captcha id and its image data.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

/**
 * 图形验证码：captcha 为验证码标识，image 为图片(base64)
 */
@Data
public class BeanImageCode {
    private String captcha;
    private String image;
}
