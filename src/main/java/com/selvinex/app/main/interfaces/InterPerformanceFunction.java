package com.selvinex.app.main.interfaces;

import android.support.annotation.NonNull;

import com.selvinex.app.main.enums.EnumPerformanceType;

/**
 * 主页 性能数据回调接口
 */

public interface InterPerformanceFunction {

    /**
     * 设置当前汇总信息
     * @param enumPerformanceType 性能类型
     * @param offlinePer 对应的显示文本
     */
    void setCurrentTotalInfo(EnumPerformanceType enumPerformanceType,@NonNull String offlinePer);

}
