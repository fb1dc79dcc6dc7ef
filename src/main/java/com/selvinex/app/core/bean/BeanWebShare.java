/*
 * Serializable share payload of title, text, link and image address; Lombok @Data generates the
 * accessors.
 */
package com.selvinex.app.core.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 网页分享内容
 */
@Data
public class BeanWebShare implements Serializable {
    private String title;
    private String content;
    private String url;
    private String imageUrl;
}
