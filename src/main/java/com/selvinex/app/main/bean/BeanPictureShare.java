/*
 * Lombok holder for one shareable picture and its QR code URL; the three int fields start at 0
 * until set.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

/**
 * 二维码推广图片，qrcodeX/qrcodeY/qrcodeLen 为二维码在图片上的位置和边长(像素)
 */
@Data
public class BeanPictureShare {
    private String id;
    private String title;
    private String type;
    private String imgUrl;
    private String qrcodeUrl;
    private int qrcodeLen;
    private int qrcodeX;
    private int qrcodeY;
}
