package com.selvinex.app.main.bean.act;

import com.selvinex.app.core.bean.BeanCommon;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 订单详情页参数封装类
 */
@Data
public class BeanActOrderDetail implements Serializable {
    private String title;// 页面标题
    private String orderTitle;// 订单标题
    private String orderSubTitle;// 订单副标题
    private String orderCode;// 订单号
    private String machineCode;// 机具号
    private String modelType;// 机具类型 99 不显示机具号
    private List<BeanCommon> list;// 列表
    private String extraText;// 附加链接文字
    private String extraLink;// 附加链接
}
