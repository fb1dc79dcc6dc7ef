/*
 * Pairs a performance type and a text label with two lists for a line chart: the plotted points
 * and their matching X-axis labels.
 */
package com.selvinex.app.main.bean;

import com.selvinex.app.main.enums.EnumPerformance;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;
import lombok.Data;

/**
 * 描述：X轴标点和折线数据
 */
@Data
public class BeanPerformanceKLine {
    private EnumPerformance enum_performance;
    private String string;
    /**
     * Both lists start empty rather than null, so callers can add points and labels right after
     * construction.
     */
    private List<PointValue> listPointValue = new ArrayList<>();//图片曲线标点数据
    private List<AxisValue> listAxisValue = new ArrayList<>();//X轴标点数据

    public BeanPerformanceKLine(EnumPerformance enum_performance, String string) {
        this.enum_performance = enum_performance;
        this.string = string;
    }
}
