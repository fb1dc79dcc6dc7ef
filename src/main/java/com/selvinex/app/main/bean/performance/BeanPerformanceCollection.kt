/*
 * Holds thirty-two BigDecimal totals, eight for each of the B, M, X and H groups. It returns one
 * total, or a direct plus indirect sum, as a rounded figure. Callers fill the fields first, then
 * call getDateFromEnum. The EnumPerformance value picks which private helper runs, and its key
 * picks the group suffix. Every field starts at zero, so an unset total adds zero rather than
 * failing.
 */
package com.selvinex.app.main.bean.performance

import com.selvinex.app.main.enums.EnumPerformance
import com.selvinex.app.main.enums.EnumPerformanceKey
import com.selvinex.app.main.enums.EnumPerformanceValue
import java.math.BigDecimal

/**
 * Extends BeanPerformanceCommon, so each instance also carries its nullable date string.
 */
class BeanPerformanceCollection : BeanPerformanceCommon() {
    /**
     * Each group of eight shares one suffix letter, and a d field is always paired with the i
     * field of the same prefix and suffix, such as cdAllB with ciAllB.
     */
    var cdAllB: BigDecimal = BigDecimal.ZERO // 直推所有人基金
    var cdNewB: BigDecimal = BigDecimal.ZERO // 直推新增基金
    var ciAllB: BigDecimal = BigDecimal.ZERO // 间推所有人基金
    var ciNewB: BigDecimal = BigDecimal.ZERO // 间推新增基金

    /**
     * The s fields are read only for Performance6 and Performance8, and the c fields only for
     * Performance5 and Performance7.
     */
    var sdAllB: BigDecimal = BigDecimal.ZERO // 个人
    var sdNewB: BigDecimal = BigDecimal.ZERO
    var siAllB: BigDecimal = BigDecimal.ZERO
    var siNewB: BigDecimal = BigDecimal.ZERO


    var cdAllM: BigDecimal = BigDecimal.ZERO // 直推所有人基金
    var cdNewM: BigDecimal = BigDecimal.ZERO // 直推新增基金
    var ciAllM: BigDecimal = BigDecimal.ZERO // 间推所有人基金
    var ciNewM: BigDecimal = BigDecimal.ZERO // 间推新增基金

    var sdAllM: BigDecimal = BigDecimal.ZERO // 个人
    var sdNewM: BigDecimal = BigDecimal.ZERO
    var siAllM: BigDecimal = BigDecimal.ZERO
    var siNewM: BigDecimal = BigDecimal.ZERO


    var cdAllX: BigDecimal = BigDecimal.ZERO // 直推所有人基金
    var cdNewX: BigDecimal = BigDecimal.ZERO // 直推新增基金
    var ciAllX: BigDecimal = BigDecimal.ZERO // 间推所有人基金
    var ciNewX: BigDecimal = BigDecimal.ZERO // 间推新增基金

    var sdAllX: BigDecimal = BigDecimal.ZERO // 个人
    var sdNewX: BigDecimal = BigDecimal.ZERO
    var siAllX: BigDecimal = BigDecimal.ZERO
    var siNewX: BigDecimal = BigDecimal.ZERO


    /**
     * The H group is declared in a different order but is read the same way as the other three.
     */
    var sdAllH: BigDecimal = BigDecimal.ZERO // 个人
    var cdAllH: BigDecimal = BigDecimal.ZERO // 直推所有人基金
    var siAllH: BigDecimal = BigDecimal.ZERO
    var ciAllH: BigDecimal = BigDecimal.ZERO // 间推所有人基金

    var cdNewH: BigDecimal = BigDecimal.ZERO // 直推新增基金
    var ciNewH: BigDecimal = BigDecimal.ZERO // 间推新增基金
    var sdNewH: BigDecimal = BigDecimal.ZERO // 个人
    var siNewH: BigDecimal = BigDecimal.ZERO

    /**
     * With onlyDirect set, only the d field is returned; otherwise the i field is added to it. For
     * example, value Performance5 with key MPos, cdAllM 10.5 and ciAllM 2.25 gives 12.75. setScale
     * then brings that to scaleCount places using scaleType, for instance 12.8 at one place
     * rounding half up.
     */
    fun getDateFromEnum(enum_performance: EnumPerformance, onlyDirect: Boolean): BigDecimal {
        return when (enum_performance.value) {
            EnumPerformanceValue.Performance8 -> {
                resetDate8(onlyDirect, enum_performance)
            }
            EnumPerformanceValue.Performance7 -> {
                resetDate7(onlyDirect, enum_performance)
            }
            EnumPerformanceValue.Performance6 -> {
                resetDate6(onlyDirect, enum_performance)
            }
            EnumPerformanceValue.Performance5 -> {
                resetDate5(onlyDirect, enum_performance)
            }
            else -> {
                // Any value other than the four handled ones fails here, before any rounding.
                throw RuntimeException("未知Enum类型")
            }
        }.setScale(enum_performance.value.scaleCount, enum_performance.value.scaleType)
            ?: BigDecimal.ZERO
    }

    /**
     * The when on key has no else branch, so it must cover every EnumPerformanceKey constant, and
     * a new constant needs a branch in all four helpers.
     */
    private fun resetDate8(onlyDirect: Boolean, enumPerformance: EnumPerformance): BigDecimal {
        return when (enumPerformance.key) {
            EnumPerformanceKey.BPos -> if (onlyDirect) sdAllB else sdAllB.add(siAllB)
            EnumPerformanceKey.MPos -> if (onlyDirect) sdAllM else sdAllM.add(siAllM)
            EnumPerformanceKey.XPos -> if (onlyDirect) sdAllX else sdAllX.add(siAllX)
            EnumPerformanceKey.HPos -> if (onlyDirect) sdAllH else sdAllH.add(siAllH)
            // Other has no backing fields, so it throws here and in each of the other helpers.
            EnumPerformanceKey.Other -> throw Exception("该方法不支持该枚举")
        }
    }

    private fun resetDate7(onlyDirect: Boolean, enumPerformance: EnumPerformance): BigDecimal {
        return when (enumPerformance.key) {
            EnumPerformanceKey.BPos -> if (onlyDirect) cdNewB else cdNewB.add(ciNewB)
            EnumPerformanceKey.MPos -> if (onlyDirect) cdNewM else cdNewM.add(ciNewM)
            EnumPerformanceKey.XPos -> if (onlyDirect) cdNewX else cdNewX.add(ciNewX)
            EnumPerformanceKey.HPos -> if (onlyDirect) cdNewH else cdNewH.add(ciNewH)
            EnumPerformanceKey.Other -> throw Exception("该方法不支持该枚举")
        }
    }

    private fun resetDate6(onlyDirect: Boolean, enumPerformance: EnumPerformance): BigDecimal {
        return when (enumPerformance.key) {
            EnumPerformanceKey.BPos -> if (onlyDirect) sdNewB else sdNewB.add(siNewB)
            EnumPerformanceKey.MPos -> if (onlyDirect) sdNewM else sdNewM.add(siNewM)
            EnumPerformanceKey.XPos -> if (onlyDirect) sdNewX else sdNewX.add(siNewX)
            EnumPerformanceKey.HPos -> if (onlyDirect) sdNewH else sdNewH.add(siNewH)
            EnumPerformanceKey.Other -> throw Exception("该方法不支持该枚举")
        }
    }

    private fun resetDate5(onlyDirect: Boolean, enumPerformance: EnumPerformance): BigDecimal {
        return when (enumPerformance.key) {
            EnumPerformanceKey.BPos -> if (onlyDirect) cdAllB else cdAllB.add(ciAllB)
            EnumPerformanceKey.MPos -> if (onlyDirect) cdAllM else cdAllM.add(ciAllM)
            EnumPerformanceKey.XPos -> if (onlyDirect) cdAllX else cdAllX.add(ciAllX)
            EnumPerformanceKey.HPos -> if (onlyDirect) cdAllH else cdAllH.add(ciAllH)
            EnumPerformanceKey.Other -> throw Exception("该方法不支持该枚举")
        }
    }

}
