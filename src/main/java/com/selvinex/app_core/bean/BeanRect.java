package com.selvinex.app_core.bean;

import lombok.Data;

/**
 * 区域(设计稿像素)。fastjson 会把 "168" 这样的字符串值转成 int；-1 即 MATCH_PARENT
 */
@Data
public class BeanRect {
    private int left;
    private int top;
    private int width;
    private int height;
}
