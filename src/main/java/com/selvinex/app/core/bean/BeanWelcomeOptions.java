package com.selvinex.app.core.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 启动引导页配置; entryColor/entryMarginBottom为-1时保留布局中的值
 */
@Data
public class BeanWelcomeOptions implements Serializable {
    //进入按钮颜色
    private int entryColor = -1;
    //进入按钮距底部
    private int entryMarginBottom = -1;
    //是否显示进入按钮
    private boolean showButton = true;
    //Banner指示器样式(1:圆点指示器)
    private int bannerConfig = 1;
}
