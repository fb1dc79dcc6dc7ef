/*
 * Holds a performance type with a visibility flag, plus a comparator that puts visible entries
 * ahead of hidden ones.
 */
package com.selvinex.app.main.bean;

import com.selvinex.app.main.enums.EnumPerformance;

import java.io.Serializable;
import java.util.Comparator;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 描述：排序类型  显示的排在前面
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BeanPerformanceSort implements Serializable {
    private EnumPerformance enum_performance;
    private boolean isShow;
    
    public static class ComparatorSort implements Comparator<BeanPerformanceSort>, Serializable {
        public int compare(BeanPerformanceSort lhs, BeanPerformanceSort rhs) {
            // Returns -1 when only lhs is shown and 1 when only rhs is; equal flags give 0, so a
            // stable sort keeps their prior order.
            if (lhs.isShow() != rhs.isShow()) {
                return lhs.isShow() ? -1 : 1;
            } else {
                return 0;
            }
        }}
}
