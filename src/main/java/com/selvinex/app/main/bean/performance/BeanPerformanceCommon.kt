/*
 * Base class giving performance beans a nullable date string, null until set.
 */
package com.selvinex.app.main.bean.performance

open class BeanPerformanceCommon {
    var date: String? = null
}
