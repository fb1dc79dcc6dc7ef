/*
 * Serializable ad description carrying image, link and audio addresses, display duration and size;
 * Lombok supplies accessors and both constructors.
 */
package com.selvinex.app.main.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 广告(启动页/首页弹出)，position 为展示位置："1" 登录页，"2" 首页
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BeanImageParams implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable as long as field
     * changes stay compatible.
     */
    private static final long serialVersionUID = 1L;
    private Long id;
    private String position;
    private String imgUrl;
    private String linkUrl;
    private String audioUrl;
    /**
     * 自动关闭时间(秒)，为空或 0 不自动关闭
     */
    private String duration;
    /**
     * 图片宽度占设计宽度的比例，1 为全屏
     */
    private double scale;
    private int imgWidth;
    private int imgHeight;
}
