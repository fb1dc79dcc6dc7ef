/*
 * Holds performance amounts as BigDecimal fields and returns one rounded figure on request. Most
 * amounts come as a pair: a direct cd field and a ci field added to it. The pairs are grouped by
 * category and by the M, B, X and H key groups. getDateFromEnum picks a private helper from the
 * enum's value. That helper picks the field or pair from the enum's key. The result is rounded to
 * the scale and rounding mode carried by the value. Every field is a public mutable var that
 * starts at zero, so a category nobody has set reads as zero.
 */
package com.selvinex.app.main.bean.performance

import com.selvinex.app.main.enums.EnumPerformance
import com.selvinex.app.main.enums.EnumPerformanceKey
import com.selvinex.app.main.enums.EnumPerformanceValue
import java.math.BigDecimal

/**
 * Son has a single cd/ci pair that no key group splits. Roam has only a cd field in each group, so
 * Roam results never include an indirect part.
 */
class BeanPerformanceTotal : BeanPerformanceCommon() {

    // cd* values are the direct amounts; ci* values are added to them when not only direct

    var cdSon = BigDecimal.ZERO
    var ciSon = BigDecimal.ZERO

    var cdShopM = BigDecimal.ZERO
    var ciShopM = BigDecimal.ZERO
    var cdBindM = BigDecimal.ZERO
    var ciBindM = BigDecimal.ZERO
    var cdLiveM = BigDecimal.ZERO
    var ciLiveM = BigDecimal.ZERO
    var cdPassM = BigDecimal.ZERO
    var ciPassM = BigDecimal.ZERO
    /**
     * cdRoamM has no ciRoamM partner, and the same holds for the other groups, so resetDate10 has
     * nothing to add when onlyDirect is false.
     */
    var cdRoamM = BigDecimal.ZERO

    var cdShopB = BigDecimal.ZERO
    var ciShopB = BigDecimal.ZERO
    var cdBindB = BigDecimal.ZERO
    var ciBindB = BigDecimal.ZERO
    var cdLiveB = BigDecimal.ZERO
    var ciLiveB = BigDecimal.ZERO
    var cdPassB = BigDecimal.ZERO
    var ciPassB = BigDecimal.ZERO
    var cdRoamB = BigDecimal.ZERO

    var cdShopX = BigDecimal.ZERO
    var ciShopX = BigDecimal.ZERO
    var cdBindX = BigDecimal.ZERO
    var ciBindX = BigDecimal.ZERO
    var cdLiveX = BigDecimal.ZERO
    var ciLiveX = BigDecimal.ZERO
    var cdPassX = BigDecimal.ZERO
    var ciPassX = BigDecimal.ZERO
    var cdRoamX = BigDecimal.ZERO

    var cdShopH = BigDecimal.ZERO
    var ciShopH = BigDecimal.ZERO
    /**
     * The H group lists its fields in a different order from the other groups, but each field is
     * still read only by name in the helpers below.
     */
    var cdRoamH = BigDecimal.ZERO
    var cdPassH = BigDecimal.ZERO
    var ciPassH = BigDecimal.ZERO
    var cdLiveH = BigDecimal.ZERO
    var ciLiveH = BigDecimal.ZERO
    var cdBindH = BigDecimal.ZERO
    var ciBindH = BigDecimal.ZERO

    //<editor-fold desc="private methods">

    private fun resetDate9(onlyDirect: Boolean, enumPerformance: EnumPerformance): BigDecimal {
        // The key selects the Shop pair. For example, with MPos, onlyDirect false, cdShopM 10.5
        // and ciShopM 2.25, the result is 12.75; with onlyDirect true it is 10.5. Key Other throws
        // a plain Exception, and a null key throws NoWhenBranchMatchedException.
        return when (enumPerformance.key) {
            EnumPerformanceKey.BPos -> if (onlyDirect) cdShopB else cdShopB.add(ciShopB)
            EnumPerformanceKey.MPos -> if (onlyDirect) cdShopM else cdShopM.add(ciShopM)
            EnumPerformanceKey.XPos -> if (onlyDirect) cdShopX else cdShopX.add(ciShopX)
            EnumPerformanceKey.HPos -> if (onlyDirect) cdShopH else cdShopH.add(ciShopH)
            EnumPerformanceKey.Other -> throw Exception("该方法不支持该枚举")
            null -> throw NoWhenBranchMatchedException()
        }
    }

    private fun resetDate10(
        onlyDirect: Boolean, enumPerformance: EnumPerformance
    ): BigDecimal {
        // onlyDirect is not read here, so both flag values return the same cd field for the key.
        return when (enumPerformance.key) {
            EnumPerformanceKey.BPos -> cdRoamB
            EnumPerformanceKey.MPos -> cdRoamM
            EnumPerformanceKey.XPos -> cdRoamX
            EnumPerformanceKey.HPos -> cdRoamH
            EnumPerformanceKey.Other -> throw Exception("该方法不支持该枚举")
            null -> throw NoWhenBranchMatchedException()
        }
    }

    private fun resetDate4(onlyDirect: Boolean): BigDecimal {
        // The key is not consulted, so this result comes back even for key Other or a null key,
        // where every other helper throws.
        return if (onlyDirect) cdSon else cdSon.add(ciSon)
    }

    /**
     * Same key mapping and Other/null handling as resetDate9, but applied to the Pass pairs.
     */
    private fun resetDate3(onlyDirect: Boolean, enumPerformance: EnumPerformance): BigDecimal {
        return when (enumPerformance.key) {
            EnumPerformanceKey.BPos -> if (onlyDirect) cdPassB else cdPassB.add(ciPassB)
            EnumPerformanceKey.MPos -> if (onlyDirect) cdPassM else cdPassM.add(ciPassM)
            EnumPerformanceKey.XPos -> if (onlyDirect) cdPassX else cdPassX.add(ciPassX)
            EnumPerformanceKey.HPos -> if (onlyDirect) cdPassH else cdPassH.add(ciPassH)
            EnumPerformanceKey.Other -> throw Exception("该方法不支持该枚举")
            null -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Same key mapping and Other/null handling as resetDate9, but applied to the Live pairs.
     */
    private fun resetDate2(onlyDirect: Boolean, enumPerformance: EnumPerformance): BigDecimal {
        return when (enumPerformance.key) {
            EnumPerformanceKey.BPos -> if (onlyDirect) cdLiveB else cdLiveB.add(ciLiveB)
            EnumPerformanceKey.MPos -> if (onlyDirect) cdLiveM else cdLiveM.add(ciLiveM)
            EnumPerformanceKey.XPos -> if (onlyDirect) cdLiveX else cdLiveX.add(ciLiveX)
            EnumPerformanceKey.HPos -> if (onlyDirect) cdLiveH else cdLiveH.add(ciLiveH)
            EnumPerformanceKey.Other -> throw Exception("该方法不支持该枚举")
            null -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Same key mapping and Other/null handling as resetDate9, but applied to the Bind pairs.
     */
    private fun resetDate1(onlyDirect: Boolean, enumPerformance: EnumPerformance): BigDecimal {
        return when (enumPerformance.key) {
            EnumPerformanceKey.BPos -> if (onlyDirect) cdBindB else cdBindB.add(ciBindB)
            EnumPerformanceKey.MPos -> if (onlyDirect) cdBindM else cdBindM.add(ciBindM)
            EnumPerformanceKey.XPos -> if (onlyDirect) cdBindX else cdBindX.add(ciBindX)
            EnumPerformanceKey.HPos -> if (onlyDirect) cdBindH else cdBindH.add(ciBindH)
            EnumPerformanceKey.Other -> throw Exception("该方法不支持该枚举")
            null -> throw NoWhenBranchMatchedException()
        }
    }

    //</editor-fold>

    //<editor-fold desc="public methods">

    fun getDateFromEnum(enum_performance: EnumPerformance, onlyDirect: Boolean): BigDecimal {
        // Only six enum values are handled here; any other value throws RuntimeException before a
        // helper runs. Errors raised by a helper for an unsupported key pass through to the caller
        // unchanged.
        when (enum_performance.value) {
            EnumPerformanceValue.Performance1 -> {
                val bg = resetDate1(onlyDirect, enum_performance)
                // The sum is rounded only after cd and ci are added, so indirect digits affect the
                // rounding. For example, with scaleCount 2 and a half-up mode, 12.755 becomes
                // 12.76. If the mode forbids rounding and digits would be lost, setScale throws
                // ArithmeticException.
                return bg.setScale(
                    enum_performance.value.scaleCount, enum_performance.value.scaleType
                ) ?: BigDecimal.ZERO
            }

            EnumPerformanceValue.Performance2 -> {
                val bg = resetDate2(onlyDirect, enum_performance)
                return bg.setScale(
                    enum_performance.value.scaleCount, enum_performance.value.scaleType
                ) ?: BigDecimal.ZERO
            }

            EnumPerformanceValue.Performance3 -> {
                val bg = resetDate3(onlyDirect, enum_performance)
                return bg.setScale(
                    enum_performance.value.scaleCount, enum_performance.value.scaleType
                ) ?: BigDecimal.ZERO
            }

            EnumPerformanceValue.Performance4 -> {
                // Performance4 is the only case whose helper ignores the enum's key.
                val bg = resetDate4(onlyDirect)
                return bg.setScale(
                    enum_performance.value.scaleCount, enum_performance.value.scaleType
                ) ?: BigDecimal.ZERO
            }

            EnumPerformanceValue.Performance9 -> {
                val bg = resetDate9(onlyDirect, enum_performance)
                return bg.setScale(
                    enum_performance.value.scaleCount, enum_performance.value.scaleType
                ) ?: BigDecimal.ZERO
            }

            EnumPerformanceValue.Performance10 -> {
                // Performance10 returns the key group's Roam value no matter what onlyDirect is
                // set to.
                val bg = resetDate10(onlyDirect, enum_performance)
                return bg.setScale(
                    enum_performance.value.scaleCount, enum_performance.value.scaleType
                ) ?: BigDecimal.ZERO
            }

            else -> throw RuntimeException("未知Enum类型")
        }
    }

    //</editor-fold>
}
