/*
 * Stores an agent's transaction statistics as BigDecimal fields and answers count and amount
 * queries over them. Field names follow one pattern: c for counts, s for amounts, d for direct
 * agents, i for indirect agents, then a group letter (M, B, X or H) and a two-digit suffix. The
 * public total properties add a group's amount fields and cut the result to two decimals.
 * getCountFromEnum and getMoneyFromEnum map an EnumStatisAgentTxn value to one or more private
 * helpers, which return either the direct field alone or direct plus indirect. Callers must fill
 * the mutable fields before reading any result, because every value is recomputed from them on
 * each call and nothing is cached.
 */
package com.selvinex.app.main.bean.performance

import com.selvinex.app.main.enums.EnumStatisAgentTxn
import com.selvinex.app_core.utils.core.UtilToast

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Plain mutable holder with no constructor arguments, so fields can be set one by one after
 * construction. Every numeric field starts at BigDecimal.ZERO, so a sum over fields that were
 * never set gives zero, not a null failure.
 */
class BeanStatisAgentTxn {
    /**
     * date, name, phone and uid default to null, and none of the calculations in this class read
     * them.
     */
    var date: String? = null
    /**
     * 用户名（姓名）
     */
    var name: String? = null
    /**
     * 手机号
     */
    var phone: String? = null
    /**
     * uid
     */
    var uid: String? = null

    /**************   M01  *********************/
    /**
     * 直属代理商明刷刷卡交易数量
     */
    var cdM00: BigDecimal = BigDecimal.ZERO
    /**
     * The suffix selects a sub-type inside the group. The when blocks in getCountFromEnum and
     * getMoneyFromEnum fix which suffix answers which enum value, so a new suffix is reported only
     * after a mapping is added in both places. The M group carries suffixes 00–04 and 10–14.
     */
    var cdM01 = BigDecimal.ZERO
    var cdM02 = BigDecimal.ZERO
    var cdM03 = BigDecimal.ZERO
    var cdM04 = BigDecimal.ZERO
    var cdM10 = BigDecimal.ZERO
    var cdM11 = BigDecimal.ZERO
    var cdM12 = BigDecimal.ZERO
    var cdM13 = BigDecimal.ZERO
    var cdM14 = BigDecimal.ZERO

    /**
     * 间接代理商明刷刷卡数量
     */
    var ciM00 = BigDecimal.ZERO
    /**
     * Indirect counterparts of the cdM fields. Each is added to the cdM field with the same suffix
     * only when onlyDirect is false.
     */
    var ciM01 = BigDecimal.ZERO
    var ciM02 = BigDecimal.ZERO
    var ciM03 = BigDecimal.ZERO
    var ciM04 = BigDecimal.ZERO
    var ciM10 = BigDecimal.ZERO
    var ciM11 = BigDecimal.ZERO
    var ciM12 = BigDecimal.ZERO
    var ciM13 = BigDecimal.ZERO
    var ciM14 = BigDecimal.ZERO

    /**
     * 直属代理商明刷刷卡金额
     */
    var sdM00 = BigDecimal.ZERO
    /**
     * Amount fields read by the M totals and by getMoneyFromEnum. They are not rounded when
     * stored, and truncation happens only when a result is produced.
     */
    var sdM01 = BigDecimal.ZERO
    var sdM02 = BigDecimal.ZERO
    var sdM03 = BigDecimal.ZERO
    var sdM04 = BigDecimal.ZERO
    var sdM10 = BigDecimal.ZERO
    var sdM11 = BigDecimal.ZERO
    var sdM12 = BigDecimal.ZERO
    var sdM13 = BigDecimal.ZERO
    var sdM14 = BigDecimal.ZERO

    /**
     * 间接代理商明刷刷卡金额
     */
    var siM00 = BigDecimal.ZERO
    var siM01 = BigDecimal.ZERO
    var siM02 = BigDecimal.ZERO
    var siM03 = BigDecimal.ZERO
    var siM04 = BigDecimal.ZERO
    var siM10 = BigDecimal.ZERO
    var siM11 = BigDecimal.ZERO
    var siM12 = BigDecimal.ZERO
    var siM13 = BigDecimal.ZERO
    var siM14 = BigDecimal.ZERO

    /**************   B蓝牙POS   *********************/
    /**
     * 直属代理商蓝牙POS刷卡交易数量
     */
    var cdB00 = BigDecimal.ZERO
    /**
     * The B group uses the same ten suffixes as M. Several enum values in this group combine two
     * suffixes, as shown in the when branches further down.
     */
    var cdB01 = BigDecimal.ZERO
    var cdB02 = BigDecimal.ZERO
    var cdB03 = BigDecimal.ZERO
    var cdB04 = BigDecimal.ZERO
    var cdB10 = BigDecimal.ZERO
    var cdB11 = BigDecimal.ZERO
    var cdB12 = BigDecimal.ZERO
    var cdB13 = BigDecimal.ZERO
    var cdB14 = BigDecimal.ZERO

    /**
     * 间接代理商蓝牙POS刷卡数量
     */
    var ciB00 = BigDecimal.ZERO
    var ciB01 = BigDecimal.ZERO
    var ciB02 = BigDecimal.ZERO
    var ciB03 = BigDecimal.ZERO
    var ciB04 = BigDecimal.ZERO
    var ciB10 = BigDecimal.ZERO
    var ciB11 = BigDecimal.ZERO
    var ciB12 = BigDecimal.ZERO
    var ciB13 = BigDecimal.ZERO
    var ciB14 = BigDecimal.ZERO

    /**
     * 直属代理商蓝牙POS刷卡金额
     */
    var sdB00 = BigDecimal.ZERO
    var sdB01 = BigDecimal.ZERO
    var sdB02 = BigDecimal.ZERO
    var sdB03 = BigDecimal.ZERO
    var sdB04 = BigDecimal.ZERO
    var sdB10 = BigDecimal.ZERO
    var sdB11 = BigDecimal.ZERO
    var sdB12 = BigDecimal.ZERO
    var sdB13 = BigDecimal.ZERO
    var sdB14 = BigDecimal.ZERO

    /**
     * 间接代理商蓝牙POS刷卡金额
     */
    var siB00 = BigDecimal.ZERO
    var siB01 = BigDecimal.ZERO
    var siB02 = BigDecimal.ZERO
    var siB03 = BigDecimal.ZERO
    var siB04 = BigDecimal.ZERO
    var siB10 = BigDecimal.ZERO
    var siB11 = BigDecimal.ZERO
    var siB12 = BigDecimal.ZERO
    var siB13 = BigDecimal.ZERO
    var siB14 = BigDecimal.ZERO


    /**************   X 普通POS   *********************/
    /**
     * 直属代理商普通POS刷卡交易数量
     */
    var cdX00 = BigDecimal.ZERO
    /**
     * The X group mirrors the M layout. It is read by its own XPOS enum branches and by its own
     * set of helpers.
     */
    var cdX01 = BigDecimal.ZERO
    var cdX02 = BigDecimal.ZERO
    var cdX03 = BigDecimal.ZERO
    var cdX04 = BigDecimal.ZERO
    var cdX10 = BigDecimal.ZERO
    var cdX11 = BigDecimal.ZERO
    var cdX12 = BigDecimal.ZERO
    var cdX13 = BigDecimal.ZERO
    var cdX14 = BigDecimal.ZERO

    /**
     * 间接代理商普通POS刷卡数量
     */
    var ciX00 = BigDecimal.ZERO
    var ciX01 = BigDecimal.ZERO
    var ciX02 = BigDecimal.ZERO
    var ciX03 = BigDecimal.ZERO
    var ciX04 = BigDecimal.ZERO
    var ciX10 = BigDecimal.ZERO
    var ciX11 = BigDecimal.ZERO
    var ciX12 = BigDecimal.ZERO
    var ciX13 = BigDecimal.ZERO
    var ciX14 = BigDecimal.ZERO

    /**
     * 直属代理商普通POS刷卡金额
     */
    var sdX00 = BigDecimal.ZERO
    var sdX01 = BigDecimal.ZERO
    var sdX02 = BigDecimal.ZERO
    var sdX03 = BigDecimal.ZERO
    var sdX04 = BigDecimal.ZERO
    var sdX10 = BigDecimal.ZERO
    var sdX11 = BigDecimal.ZERO
    var sdX12 = BigDecimal.ZERO
    var sdX13 = BigDecimal.ZERO
    var sdX14 = BigDecimal.ZERO

    /**
     * 间接代理商普通POS刷卡金额
     */
    var siX00 = BigDecimal.ZERO
    var siX01 = BigDecimal.ZERO
    var siX02 = BigDecimal.ZERO
    var siX03 = BigDecimal.ZERO
    var siX04 = BigDecimal.ZERO
    var siX10 = BigDecimal.ZERO
    var siX11 = BigDecimal.ZERO
    var siX12 = BigDecimal.ZERO
    var siX13 = BigDecimal.ZERO
    var siX14 = BigDecimal.ZERO


    /**************   H 小明刷 POS  *********************/
    /**
     * 间接代理商小明刷POS刷卡交易数量
     */
    var ciH01 = BigDecimal.ZERO
    /**
     * The H group has only suffixes 01–04 and 11–14, with no 00 or 10 fields. Every H sum
     * therefore works over eight fields per direction.
     */
    var ciH02 = BigDecimal.ZERO
    var ciH03 = BigDecimal.ZERO
    var ciH04 = BigDecimal.ZERO
    var ciH11 = BigDecimal.ZERO
    var ciH12 = BigDecimal.ZERO
    var ciH13 = BigDecimal.ZERO
    var ciH14 = BigDecimal.ZERO

    /**
     * 间接代理商小明刷POS刷卡金额
     */
    var siH01 = BigDecimal.ZERO
    var siH02 = BigDecimal.ZERO
    var siH03 = BigDecimal.ZERO
    var siH04 = BigDecimal.ZERO
    var siH11 = BigDecimal.ZERO
    var siH12 = BigDecimal.ZERO
    var siH13 = BigDecimal.ZERO
    var siH14 = BigDecimal.ZERO

    /**
     * 直属代理商小明刷POS刷卡交易数量
     */
    var cdH01 = BigDecimal.ZERO
    var cdH02 = BigDecimal.ZERO
    var cdH03 = BigDecimal.ZERO
    var cdH04 = BigDecimal.ZERO
    var cdH11 = BigDecimal.ZERO
    var cdH12 = BigDecimal.ZERO
    var cdH13 = BigDecimal.ZERO
    var cdH14 = BigDecimal.ZERO

    /**
     * 直属代理商小明刷POS刷卡金额
     */
    var sdH01 = BigDecimal.ZERO
    var sdH02 = BigDecimal.ZERO
    var sdH03 = BigDecimal.ZERO
    var sdH04 = BigDecimal.ZERO
    var sdH11 = BigDecimal.ZERO
    var sdH12 = BigDecimal.ZERO
    var sdH13 = BigDecimal.ZERO
    var sdH14 = BigDecimal.ZERO

    /**
     * Each public total just returns a private computed property. The sum is rebuilt from the
     * current field values on every read, so changes made after construction show up at once.
     */
    val directMoneyM: BigDecimal
        get() = directDateMoneyM
    val inDirectMoneyM: BigDecimal
        get() = inDirectDateMoneyM
    val allMoneyM: BigDecimal
        get() = allDateMoneyM
    val directMoneyX: BigDecimal
        get() = directDateMoneyX
    val inDirectMoneyX: BigDecimal
        get() = inDirectDateMoneyX
    val allMoneyX: BigDecimal
        get() = allDateMoneyX
    val directMoneyB: BigDecimal
        get() = directDateMoneyB
    val inDirectMoneyB: BigDecimal
        get() = inDirectDateMoneyB
    val allMoneyB: BigDecimal
        get() = allDateMoneyB

    /**
     * H exposes a direct total and an overall total. Its indirect-only sum, inDirectDateMoneyH, is
     * private and reaches callers only as part of allMoneyH.
     */
    val directMoneyH: BigDecimal
        get() = directDateMoneyH
    val allMoneyH: BigDecimal
        get() = allDateMoneyH

    /**
     * Adds suffixes 00–04 only, so sdM10–sdM14 are not part of this total. RoundingMode.DOWN
     * truncates toward zero: 10.459 becomes 10.45, and -1.239 becomes -1.23.
     */
    private val directDateMoneyM: BigDecimal
        private get() {
            val decimal = sdM01.add(sdM02).add(sdM03).add(sdM04).add(sdM00)
            return decimal.setScale(2, RoundingMode.DOWN)
        }

    private val inDirectDateMoneyM: BigDecimal
        private get() {
            val decimal = siM01.add(siM02).add(siM03).add(siM04).add(siM00)
            return decimal.setScale(2, RoundingMode.DOWN)
        }

    /**
     * Adds two values that were already truncated, then truncates again. Example: direct 1.239 →
     * 1.23 and indirect 2.009 → 2.00 give 3.23, whereas truncating the raw sum 3.248 would give
     * 3.24. The same holds for the B, X and H totals below.
     */
    private val allDateMoneyM: BigDecimal
        private get() {
            val decimal = directDateMoneyM.add(inDirectDateMoneyM)
            return decimal.setScale(2, RoundingMode.DOWN)
        }

    /**
     * The B total adds suffixes 00, 02, 03, 04, 10, 12, 13 and 14. sdB01 and sdB11 are not part of
     * it.
     */
    private val directDateMoneyB: BigDecimal
        private get() {
            val decimal =
                sdB02.add(sdB03).add(sdB04).add(sdB10).add(sdB12).add(sdB13).add(sdB14)
                    .add(sdB00)
            return decimal.setScale(2, RoundingMode.DOWN)
        }

    private val inDirectDateMoneyB: BigDecimal
        private get() {
            val decimal = siB02.add(siB03).add(siB04).add(siB10).add(siB12).add(siB13).add(siB14)
                .add(siB00)
            return decimal.setScale(2, RoundingMode.DOWN)
        }

    private val allDateMoneyB: BigDecimal
        private get() {
            val decimal = directDateMoneyB.add(inDirectDateMoneyB)
            return decimal.setScale(2, RoundingMode.DOWN)
        }

    /**
     * Same shape as the M total: suffixes 00–04, truncated to two decimals.
     */
    private val directDateMoneyX: BigDecimal
        private get() {
            val decimal = sdX01.add(sdX02).add(sdX03).add(sdX04).add(sdX00)
            return decimal.setScale(2, RoundingMode.DOWN)
        }

    private val inDirectDateMoneyX: BigDecimal
        private get() {
            val decimal = siX01.add(siX02).add(siX03).add(siX04).add(siX00)
            return decimal.setScale(2, RoundingMode.DOWN)
        }

    private val allDateMoneyX: BigDecimal
        private get() {
            val decimal = directDateMoneyX.add(inDirectDateMoneyX)
            return decimal.setScale(2, RoundingMode.DOWN)
        }

    /**
     * Adds all eight H amount fields for the direct side. Here, unlike M and X, the 1x suffixes
     * are part of the total.
     */
    private val directDateMoneyH: BigDecimal
        private get() {
            val decimal =
                sdH01.add(sdH02).add(sdH03).add(sdH04)
                    .add(sdH11).add(sdH12).add(sdH13).add(sdH14)
            return decimal.setScale(2, RoundingMode.DOWN)
        }

    private val inDirectDateMoneyH: BigDecimal
        private get() {
            val decimal =
                siH01.add(siH02).add(siH03).add(siH04)
                    .add(siH11).add(siH12).add(siH13).add(siH14)
            return decimal.setScale(2, RoundingMode.DOWN)
        }

    /**
     * The sum of the two H sides, each already truncated to two decimals before they are added.
     */
    private val allDateMoneyH: BigDecimal
        private get() {
            val decimal = directDateMoneyH.add(inDirectDateMoneyH)
            return decimal.setScale(2, RoundingMode.DOWN)
        }

    /********************EnumBizType********************************/fun getCountFromEnum(
        enumBizType: EnumStatisAgentTxn?,
        onlyDirect: Boolean
    ): BigDecimal {
        // Starts at zero, so a null type or an unmapped type returns 0 and shows the toast message
        // instead of throwing. Each branch replaces decimal with the helper's result. The helpers
        // return raw field values, and the only rounding is the final setScale.
        var decimal = BigDecimal.ZERO
        if (enumBizType != null) {
            // Only the enum values listed below have a branch. Any other value falls through to
            // the else branch, which shows the toast and keeps decimal at zero.
            when (enumBizType) {

                /*************************普通刷***********************/
                EnumStatisAgentTxn.POS_PLAIN_D0 -> decimal = resetDate01(onlyDirect)

                EnumStatisAgentTxn.POS_CHOICE_D0 -> decimal = resetDate02(onlyDirect)

                EnumStatisAgentTxn.POS_YSF_SMALL -> decimal = resetDate03(onlyDirect)

                EnumStatisAgentTxn.POS_YSF_LARGE -> decimal = resetDate04(onlyDirect)
                EnumStatisAgentTxn.POS_PLAIN_T1 -> decimal = resetDate11(onlyDirect)

                EnumStatisAgentTxn.POS_CHOICE_T1 -> decimal = resetDate12(onlyDirect)
                // Plain QR scan counts come from suffix 00 of the M group.
                EnumStatisAgentTxn.POS_GQR_SCAN -> decimal = resetDate00(onlyDirect)

                /*************************X劵商POS***********************/
                EnumStatisAgentTxn.XPOS_PLAIN_D0 -> decimal = resetDateX01(onlyDirect)

                EnumStatisAgentTxn.XPOS_CHOICE_D0 -> decimal = resetDateX02(onlyDirect)

                EnumStatisAgentTxn.XPOS_YSF_SMALL -> decimal = resetDateX03(onlyDirect)

                EnumStatisAgentTxn.XPOS_YSF_LARGE -> decimal = resetDateX04(onlyDirect)
                EnumStatisAgentTxn.XPOS_PLAIN_T1 -> decimal = resetDateX11(onlyDirect)

                EnumStatisAgentTxn.XPOS_CHOICE_T1 -> decimal = resetDateX12(onlyDirect)
                EnumStatisAgentTxn.XPOS_GQR_SCAN ->                     //普通二维码扫描
                    decimal = resetDateX00(onlyDirect)

                /****************蓝牙POS***********************/
                EnumStatisAgentTxn.BPOS_PLAIN_D0 ->                     //b02和b04都算该类型
                    decimal = resetDateB02(onlyDirect).add(resetDateB04(onlyDirect))

                // The B D0 and D1 plain types each sum two helpers with the same onlyDirect flag.
                // Example with onlyDirect false: cdB12=2, ciB12=1, cdB14=4, ciB14=0 gives 3 + 4 =
                // 7.
                EnumStatisAgentTxn.BPOS_PLAIN_D1 ->                     //b14也算该类型
                    decimal = resetDateB12(onlyDirect).add(resetDateB14(onlyDirect))

                EnumStatisAgentTxn.BPOS_YSF_SMALL_D0 -> decimal = resetDateB03(onlyDirect)//蓝牙POS云闪付 D0


                EnumStatisAgentTxn.BPOS_YSF_SMALL_T1 -> decimal = resetDateB13(onlyDirect)//蓝牙POS云闪付 T1

                EnumStatisAgentTxn.BPOS_GQR_SCAN_T1 -> decimal = resetDateB10(onlyDirect)

                EnumStatisAgentTxn.BPOS_GQR_SCAN_D0 -> decimal = resetDateB00(onlyDirect)

                /****************************小明刷POS***************************/                EnumStatisAgentTxn.HPOS_SM_PLAIN_D0 ->  //小明刷POS D0普通
                    decimal = resetDateH01(onlyDirect)

                EnumStatisAgentTxn.HPOS_LA_PLAIN_D0 ->  //小明刷POS D0银联闪付
                    decimal = resetDateH02(onlyDirect)

                EnumStatisAgentTxn.HPOS_SM_PLAIN_T1 ->  //小明刷POS T1普通
                    decimal = resetDateH11(onlyDirect)

                EnumStatisAgentTxn.HPOS_LA_PLAIN_T1 ->  //小明刷POS T1银联闪付
                    decimal = resetDateH12(onlyDirect)

                EnumStatisAgentTxn.HPOS_SM_CHOICE_T1 ->  //小明刷POS T1储蓄卡
                    decimal = resetDateH13(onlyDirect)

                EnumStatisAgentTxn.HPOS_LA_CHOICE_T1 ->  //小明刷POS T1小储蓄卡
                    decimal = resetDateH14(onlyDirect)

                // Unlike the other H branches, this one also takes in suffixes 01, 11 and 13. So
                // cdH01 counts toward both HPOS_SM_PLAIN_D0 and this type, and adding results
                // across enum values counts those fields twice. Example with onlyDirect true:
                // cdH03=2, cdH01=5, cdH11=1, cdH13=3 gives 11.
                EnumStatisAgentTxn.HPOS_SM_CHOICE_D0 ->  //小明刷POS D0储蓄卡（要在计算D0普通里面）
                    decimal = resetDateH03V2(onlyDirect)

                // Same widening for the second H sub-family: suffix 04 plus 02, 12 and 14, with
                // indirect fields added only when onlyDirect is false.
                EnumStatisAgentTxn.HPOS_LA_CHOICE_D0 ->  //小明刷POS D0小储蓄卡（要在计算D0银联闪付里面）
                    decimal = resetDateH04V2(onlyDirect)

                else -> UtilToast.toast("该类型不支持,请检查类型之后重试")
            }
        } else {
            // A null type goes to the same toast message as an unmapped type and also returns
            // zero.
            UtilToast.toast("该类型不支持,请检查类型之后重试")
        }
        // Counts are cut to whole numbers toward zero, so 7.9 becomes 7 and -2.5 becomes -2. A
        // count field holding a fraction therefore loses that part here.
        return decimal.setScale(0, RoundingMode.DOWN)
    }

    /**
     * Pattern shared by every count helper: onlyDirect returns the direct field alone, otherwise
     * it returns the direct plus the indirect field of the same suffix. Example: cdM01=3, ciM01=4
     * gives 3 when onlyDirect is true and 7 when it is false.
     */
    private fun resetDate01(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdM01
        }
        return cdM01.add(ciM01)
    }

    private fun resetDate02(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdM02
        }
        return cdM02.add(ciM02)
    }

    private fun resetDate03(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdM03
        }
        return cdM03.add(ciM03)
    }

    private fun resetDate04(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdM04
        }
        return cdM04.add(ciM04)
    }

    private fun resetDate10(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdM10
        }
        return cdM10.add(ciM10)
    }

    private fun resetDate11(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdM11
        }
        return cdM11.add(ciM11)
    }

    private fun resetDate12(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdM12
        }
        return cdM12.add(ciM12)
    }

    private fun resetDate13(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdM13
        }
        return cdM13.add(ciM13)
    }

    private fun resetDate14(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdM14
        }
        return cdM14.add(ciM14)
    }

    private fun resetDate00(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdM00
        }
        return cdM00.add(ciM00)
    }

    /**
     * B-group count helpers pair cdB and ciB fields by suffix in the same way.
     */
    private fun resetDateB01(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdB01
        }
        return cdB01.add(ciB01)
    }

    private fun resetDateB02(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdB02
        }
        return cdB02.add(ciB02)
    }

    private fun resetDateB03(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdB03
        }
        return cdB03.add(ciB03)
    }

    private fun resetDateB04(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdB04
        }
        return cdB04.add(ciB04)
    }

    private fun resetDateB10(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdB10
        }
        return cdB10.add(ciB10)
    }

    private fun resetDateB11(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdB11
        }
        return cdB11.add(ciB11)
    }

    private fun resetDateB12(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdB12
        }
        return cdB12.add(ciB12)
    }

    private fun resetDateB13(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdB13
        }
        return cdB13.add(ciB13)
    }

    private fun resetDateB14(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdB14
        }
        return cdB14.add(ciB14)
    }

    private fun resetDateH01(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdH01
        }
        return cdH01.add(ciH01)
    }

    private fun resetDateH02(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdH02
        }
        return cdH02.add(ciH02)
    }

    private fun resetDateH03(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdH03
        }
        return cdH03.add(ciH03)
    }

    /**
     * Both branches add the direct fields 03, 01, 11 and 13. The non-direct branch also adds each
     * matching ci field, so the result is eight terms. The order of the adds does not change the
     * exact BigDecimal sum.
     */
    private fun resetDateH03V2(onlyDirect: Boolean): BigDecimal {
        val decimal =
            if (onlyDirect) cdH03.add(cdH01).add(cdH11).add(cdH13) else cdH03.add(ciH03).add(cdH01).add(
                ciH01
            ).add(cdH11).add(ciH11).add(cdH13).add(ciH13)
        return decimal
    }

    private fun resetDateH04(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdH04
        }
        return cdH04.add(ciH04)
    }

    /**
     * Mirror of resetDateH03V2 for suffixes 04, 02, 12 and 14.
     */
    private fun resetDateH04V2(onlyDirect: Boolean): BigDecimal {
        val decimal =
            if (onlyDirect) cdH04.add(cdH02).add(cdH12).add(cdH14) else cdH04.add(ciH04).add(
                cdH02
            ).add(ciH02).add(cdH12).add(ciH12).add(cdH14).add(ciH14)
        return decimal
    }

    private fun resetDateH11(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdH11
        }
        return cdH11.add(ciH11)
    }

    private fun resetDateH12(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdH12
        }
        return cdH12.add(ciH12)
    }

    private fun resetDateH13(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdH13
        }
        return cdH13.add(ciH13)
    }

    private fun resetDateH14(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdH14
        }
        return cdH14.add(ciH14)
    }

    private fun resetDateB00(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdB00
        }
        return cdB00.add(ciB00)
    }

    /**
     * X-group count helpers follow the same direct-or-both pattern over the cdX and ciX fields.
     */
    private fun resetDateX01(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdX01
        }
        return cdX01.add(ciX01)
    }

    private fun resetDateX02(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdX02
        }
        return cdX02.add(ciX02)
    }

    private fun resetDateX03(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdX03
        }
        return cdX03.add(ciX03)
    }

    private fun resetDateX04(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdX04
        }
        return cdX04.add(ciX04)
    }

    private fun resetDateX10(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdX10
        }
        return cdX10.add(ciX10)
    }

    private fun resetDateX11(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdX11
        }
        return cdX11.add(ciX11)
    }

    private fun resetDateX12(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdX12
        }
        return cdX12.add(ciX12)
    }

    private fun resetDateX13(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdX13
        }
        return cdX13.add(ciX13)
    }

    private fun resetDateX14(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdX14
        }
        return cdX14.add(ciX14)
    }

    private fun resetDateX00(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return cdX00
        }
        return cdX00.add(ciX00)
    }

    /**********************************************************************************************/
    fun getMoneyFromEnum(
        enumBizType: EnumStatisAgentTxn?,
        onlyDirect: Boolean
    ): BigDecimal {
        // Uses the same enum-to-suffix mapping as getCountFromEnum but reads the s amount fields
        // through the resetMoney helpers. A change to one mapping needs the same change in the
        // other to keep counts and amounts consistent. Null or unmapped types return 0.00 after
        // the toast.
        var decimal = BigDecimal.ZERO
        if (enumBizType != null) {
            when (enumBizType) {

                /*************************普通刷***********************/
                EnumStatisAgentTxn.POS_PLAIN_D0 -> decimal = resetMoney01(onlyDirect)

                EnumStatisAgentTxn.POS_CHOICE_D0 -> decimal = resetMoney02(onlyDirect)

                EnumStatisAgentTxn.POS_YSF_SMALL ->
                    decimal = resetMoney03(onlyDirect)

                EnumStatisAgentTxn.POS_YSF_LARGE ->
                    decimal = resetMoney04(onlyDirect)

                EnumStatisAgentTxn.POS_PLAIN_T1 -> decimal = resetMoney11(onlyDirect)
                EnumStatisAgentTxn.POS_CHOICE_T1 -> decimal = resetMoney12(onlyDirect)

                EnumStatisAgentTxn.POS_GQR_SCAN ->                     //普通二维码扫描
                    decimal = resetMoney00(onlyDirect)

                /*************************X劵商POS***********************/
                EnumStatisAgentTxn.XPOS_PLAIN_D0 -> decimal = resetMoneyX01(onlyDirect)

                EnumStatisAgentTxn.XPOS_CHOICE_D0 -> decimal = resetMoneyX02(onlyDirect)

                EnumStatisAgentTxn.XPOS_YSF_SMALL ->
                    decimal = resetMoneyX03(onlyDirect)

                EnumStatisAgentTxn.XPOS_YSF_LARGE ->
                    decimal = resetMoneyX04(onlyDirect)

                EnumStatisAgentTxn.XPOS_PLAIN_T1 -> decimal = resetMoneyX11(onlyDirect)
                EnumStatisAgentTxn.XPOS_CHOICE_T1 -> decimal = resetMoneyX12(onlyDirect)

                EnumStatisAgentTxn.XPOS_GQR_SCAN ->                     //普通二维码扫描
                    decimal = resetMoneyX00(onlyDirect)

                /****************蓝牙POS***********************/
                EnumStatisAgentTxn.BPOS_PLAIN_D0 -> decimal =
                    resetMoneyB02(onlyDirect).add(resetMoneyB04(onlyDirect))

                // The D1 amount combines suffixes 12 and 14, matching the count branch. Example
                // with onlyDirect true: sdB12=10.50 and sdB14=2.25 give 12.75.
                EnumStatisAgentTxn.BPOS_PLAIN_D1 ->                     //b14也算该类型
                    decimal = resetMoneyB12(onlyDirect).add(resetMoneyB14(onlyDirect))

                EnumStatisAgentTxn.BPOS_YSF_SMALL_D0 -> decimal = resetMoneyB03(onlyDirect)//蓝牙POS云闪付 D0

                EnumStatisAgentTxn.BPOS_YSF_SMALL_T1 ->
                    decimal = resetMoneyB13(onlyDirect)

                EnumStatisAgentTxn.BPOS_GQR_SCAN_T1 -> decimal = resetMoneyB10(onlyDirect)
                EnumStatisAgentTxn.BPOS_GQR_SCAN_D0 ->                     //纯扫二维码D0
                    decimal = resetMoneyB00(onlyDirect)

                /****************************小明刷POS***************************/                EnumStatisAgentTxn.HPOS_SM_PLAIN_D0 ->                     //小明刷D0普通
                    decimal = resetMoneyH01(onlyDirect)

                EnumStatisAgentTxn.HPOS_LA_PLAIN_D0 ->                     //小明刷D0银联闪付
                    decimal = resetMoneyH02(onlyDirect)

                EnumStatisAgentTxn.HPOS_SM_PLAIN_T1 ->                     //小明刷T1普通
                    decimal = resetMoneyH11(onlyDirect)

                EnumStatisAgentTxn.HPOS_LA_PLAIN_T1 ->                     //小明刷T1银联闪付
                    decimal = resetMoneyH12(onlyDirect)

                EnumStatisAgentTxn.HPOS_SM_CHOICE_T1 ->  //小明刷POS T1储蓄卡
                    decimal = resetMoneyH13(onlyDirect)

                EnumStatisAgentTxn.HPOS_LA_CHOICE_T1 ->  //小明刷POS T1小储蓄卡
                    decimal = resetMoneyH14(onlyDirect)

                // As with counts, the D0 choice amount also takes in sdH01, sdH11 and sdH13, with
                // the si fields added when onlyDirect is false. Those amounts therefore also
                // appear under the plain and T1 types.
                EnumStatisAgentTxn.HPOS_SM_CHOICE_D0 ->  //小明刷POS D0储蓄卡（要在计算D0普通里面）
                    decimal = resetMoneyH03V2(onlyDirect)

                EnumStatisAgentTxn.HPOS_LA_CHOICE_D0 ->  //小明刷POS D0小储蓄卡（要在计算D0银联闪付里面）
                    decimal = resetMoneyH04V2(onlyDirect)

                else -> UtilToast.toast("该类型不支持,请检查类型之后重试")
            }
        } else {
            UtilToast.toast("该类型不支持,请检查类型之后重试")
        }
        // Amounts are truncated, not rounded, to two decimals: 12.349 becomes 12.34. A result with
        // fewer decimals is padded, so 5 becomes 5.00.
        return decimal.setScale(2, RoundingMode.DOWN)
    }

    /**
     * Amount helpers follow the same pattern as the count helpers: the direct amount alone, or the
     * direct plus the indirect amount of the same suffix.
     */
    private fun resetMoney01(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdM01
        }
        return sdM01.add(siM01)
    }

    private fun resetMoney02(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdM02
        }
        return sdM02.add(siM02)
    }

    private fun resetMoney03(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdM03
        }
        return sdM03.add(siM03)
    }

    private fun resetMoney04(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdM04
        }
        return sdM04.add(siM04)
    }

    private fun resetMoney10(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdM10
        }
        return sdM10.add(siM10)
    }

    private fun resetMoney11(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdM11
        }
        return sdM11.add(siM11)
    }

    private fun resetMoney12(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdM12
        }
        return sdM12.add(siM12)
    }

    private fun resetMoney13(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdM13
        }
        return sdM13.add(siM13)
    }

    private fun resetMoney14(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdM14
        }
        return sdM14.add(siM14)
    }

    private fun resetMoney00(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdM00
        }
        return sdM00.add(siM00)
    }

    /**
     * B-group amount helpers pair sdB and siB fields by suffix.
     */
    private fun resetMoneyB01(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdB01
        }
        return sdB01.add(siB01)
    }

    private fun resetMoneyB02(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdB02
        }
        return sdB02.add(siB02)
    }

    private fun resetMoneyB03(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdB03
        }
        return sdB03.add(siB03)
    }

    private fun resetMoneyB04(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdB04
        }
        return sdB04.add(siB04)
    }

    private fun resetMoneyB10(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdB10
        }
        return sdB10.add(siB10)
    }

    private fun resetMoneyB11(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdB11
        }
        return sdB11.add(siB11)
    }

    private fun resetMoneyB12(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdB12
        }
        return sdB12.add(siB12)
    }

    private fun resetMoneyB13(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdB13
        }
        return sdB13.add(siB13)
    }

    private fun resetMoneyB14(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdB14
        }
        return sdB14.add(siB14)
    }

    private fun resetMoneyH01(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdH01
        }
        return sdH01.add(siH01)
    }

    private fun resetMoneyH02(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdH02
        }
        return sdH02.add(siH02)
    }

    private fun resetMoneyH03(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdH03
        }
        return sdH03.add(siH03)
    }


    /**
     * Amount version of resetDateH03V2. Example with onlyDirect false, where every sdH and siH
     * field for 03, 01, 11 and 13 is 1.005: the sum is 8.040, which getMoneyFromEnum truncates to
     * 8.04.
     */
    private fun resetMoneyH03V2(onlyDirect: Boolean): BigDecimal {
        val decimal =
            if (onlyDirect) sdH03.add(sdH01).add(sdH11).add(sdH13) else sdH03.add(siH03).add(
                sdH01
            ).add(siH01).add(sdH11).add(siH11).add(sdH13).add(siH13)
        return decimal
    }


    private fun resetMoneyH04(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdH04
        }
        return sdH04.add(siH04)
    }

    /**
     * Amount version of resetDateH04V2 over suffixes 04, 02, 12 and 14.
     */
    private fun resetMoneyH04V2(onlyDirect: Boolean): BigDecimal {
        val decimal =
            if (onlyDirect) sdH04.add(sdH02).add(sdH12).add(sdH14) else sdH04.add(siH04).add(
                sdH02
            ).add(siH02).add(sdH12).add(siH12).add(sdH14).add(siH14)
        return decimal
    }

    private fun resetMoneyH11(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdH11
        }
        return sdH11.add(siH11)
    }

    private fun resetMoneyH12(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdH12
        }
        return sdH12.add(siH12)
    }

    private fun resetMoneyH13(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdH13
        }
        return sdH13.add(siH13)
    }

    private fun resetMoneyH14(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdH14
        }
        return sdH14.add(siH14)
    }

    private fun resetMoneyB00(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdB00
        }
        return sdB00.add(siB00)
    }

    /**
     * X-group amount helpers pair sdX and siX fields by suffix.
     */
    private fun resetMoneyX01(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdX01
        }
        return sdX01.add(siX01)
    }

    private fun resetMoneyX02(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdX02
        }
        return sdX02.add(siX02)
    }

    private fun resetMoneyX03(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdX03
        }
        return sdX03.add(siX03)
    }

    private fun resetMoneyX04(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdX04
        }
        return sdX04.add(siX04)
    }

    private fun resetMoneyX10(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdX10
        }
        return sdX10.add(siX10)
    }

    private fun resetMoneyX11(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdX11
        }
        return sdX11.add(siX11)
    }

    private fun resetMoneyX12(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdX12
        }
        return sdX12.add(siX12)
    }

    private fun resetMoneyX13(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdX13
        }
        return sdX13.add(siX13)
    }

    private fun resetMoneyX14(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdX14
        }
        return sdX14.add(siX14)
    }

    /**
     * Backs XPOS_GQR_SCAN in getMoneyFromEnum. The result is returned unrounded, and the caller
     * applies the two-decimal truncation.
     */
    private fun resetMoneyX00(onlyDirect: Boolean): BigDecimal {
        if (onlyDirect) {
            return sdX00
        }
        return sdX00.add(siX00)
    }
}
