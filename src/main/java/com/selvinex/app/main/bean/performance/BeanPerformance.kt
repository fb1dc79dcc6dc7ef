/*
 * Pairs per-date total records with per-date collection records and answers metric lookups from
 * whichever half holds each metric. mergeList joins the two lists on date into combined beans, and
 * getDateFromEnum then sends each metric kind to one of the two inner beans, returning zero when
 * that bean is null.
 */
package com.selvinex.app.main.bean.performance

import android.text.TextUtils
import com.selvinex.app.main.enums.EnumPerformance
import com.selvinex.app.main.enums.EnumPerformanceValue
import com.selvinex.app_core.utils.UtilLog
import java.math.BigDecimal

class BeanPerformance(
    private var beanPerformanceCollection1: BeanPerformanceTotal? = BeanPerformanceTotal(),
    private var beanPerformanceCollection2: BeanPerformanceCollection? = BeanPerformanceCollection()
) : BeanPerformanceCommon() {
    companion object {
        /**
         * Nested loops compare every pair, so each date match adds one bean. A date repeated in
         * either list yields duplicates, a date found in only one list is dropped, and the output
         * follows list2's order.
         */
        fun mergeList(
            list1: List<BeanPerformanceTotal>,
            list2: List<BeanPerformanceCollection>
        ): List<BeanPerformance> {
            val list = mutableListOf<BeanPerformance>()
            list2.forEach { item2 ->
                list1.forEach { item1 ->
                    if (TextUtils.equals(item2.date, item1.date)) {
                        list.add(BeanPerformance(item1, item2).apply {
                            // TextUtils.equals also matches two null dates, so date can be null
                            // here.
                            date = item2.date
                        })
                    }
                }
            }
            UtilLog.logE("BeanPerformanceCollection", list)
            return list
        }
    }

    fun getDateFromEnum(enum_performance: EnumPerformance, onlyDirect: Boolean): BigDecimal {
        // Used as an expression without else, so this when must cover every EnumPerformanceValue;
        // adding a value requires a new branch.
        return when (enum_performance.value) {
            EnumPerformanceValue.Performance1,
            EnumPerformanceValue.Performance2,
            EnumPerformanceValue.Performance3,
            EnumPerformanceValue.Performance4,
            EnumPerformanceValue.Performance9,
            EnumPerformanceValue.Performance10 -> {
                this.beanPerformanceCollection1?.getDateFromEnum(enum_performance, onlyDirect)
                    ?: BigDecimal.ZERO
            }

            EnumPerformanceValue.Performance5,
            EnumPerformanceValue.Performance6,
            EnumPerformanceValue.Performance7,
            EnumPerformanceValue.Performance8 -> {
                this.beanPerformanceCollection2?.getDateFromEnum(enum_performance, onlyDirect)
                    ?: BigDecimal.ZERO
            }
        }
    }
}
