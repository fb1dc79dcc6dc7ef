package com.selvinex.app.core.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 启动引导页的一页: 图片地址和点击跳转的链接
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BeanBanner implements Serializable {
    //图片地址
    private String img;
    //点击跳转链接,为空不跳转
    private String href;
}
