/*
 * Defines the fixed set of business product types. Each carries a type code, a display name, a
 * settlement subName (D0, T1 or empty), a description value and an optional SDK PayMode. The four
 * POS_PLAIN/POS_CHOICE entries take their name and value from BeanOemInfo.getBeanFormKey, with
 * built-in Chinese text as the second argument. Those lookups run once, when the enum class is
 * first initialised, and the results are kept in the fields. getEnum turns a type code back into a
 * constant and falls back to Other for any unknown code.
 */
package com.selvinex.app.main.enums;

import com.selvinex.app.core.bean.BeanOemInfo;
import com.yjpal.sdk.bean.PayMode;

import java.io.Serializable;

import static com.selvinex.app.core.bean.BeanOemInfo.EnumBeanOemInfoKey.POS_NORMAL_CHANNEL_DESCRIPTION;
import static com.selvinex.app.core.bean.BeanOemInfo.EnumBeanOemInfoKey.POS_NORMAL_CHANNEL_TITLE;
import static com.selvinex.app.core.bean.BeanOemInfo.EnumBeanOemInfoKey.POS_SPECIAL_CHANNEL_DESCRIPTION;
import static com.selvinex.app.core.bean.BeanOemInfo.EnumBeanOemInfoKey.POS_SPECIAL_CHANNEL_TITLE;
import static com.yjpal.sdk.bean.PayMode.DeviceActive;
import static com.yjpal.sdk.bean.PayMode.PayJXT0;
import static com.yjpal.sdk.bean.PayMode.PayJXT1;
import static com.yjpal.sdk.bean.PayMode.PayNOJXT0;
import static com.yjpal.sdk.bean.PayMode.PayNOJXT1;
import static com.yjpal.sdk.bean.PayMode.SdkServicePay;

/**
 * 封装的产品
 */
public enum EnumBizType implements Serializable {


    POS_PLAIN_D0("POS_PLAIN_D0", BeanOemInfo.getBeanFormKey(POS_NORMAL_CHANNEL_TITLE.getStr(), "普通类").getPv(), "D0",
            BeanOemInfo.getBeanFormKey(POS_NORMAL_CHANNEL_DESCRIPTION.getStr(), "非全积分").getPv(), PayNOJXT0),
    POS_CHOICE_D0("POS_CHOICE_D0", BeanOemInfo.getBeanFormKey(POS_SPECIAL_CHANNEL_TITLE.getStr(), "标准类").getPv(), "D0",
            BeanOemInfo.getBeanFormKey(POS_SPECIAL_CHANNEL_DESCRIPTION.getStr(), "全积分").getPv(), PayJXT0),
    /**
     * Entries with a null payMode have no SDK pay mode, so any caller reading payMode must handle
     * null.
     */
    YSF_SMALL("YSF_SMALL", "云闪付小额", "", "", null),
    YSF_LARGE("YSF_LARGE", "云闪付大额", "", "", null),
    /**
     * The T1 variants repeat the same title and description lookups as their D0 counterparts. Only
     * subName and payMode differ, for example PayNOJXT0 for D0 and PayNOJXT1 for T1.
     */
    POS_PLAIN_T1("POS_PLAIN_T1", BeanOemInfo.getBeanFormKey(POS_NORMAL_CHANNEL_TITLE.getStr(), "普通类").getPv(), "T1",
            BeanOemInfo.getBeanFormKey(POS_NORMAL_CHANNEL_DESCRIPTION.getStr(), "非全积分").getPv(), PayNOJXT1),
    POS_CHOICE_T1("POS_CHOICE_T1", BeanOemInfo.getBeanFormKey(POS_SPECIAL_CHANNEL_TITLE.getStr(), "标准类").getPv(), "T1",
            BeanOemInfo.getBeanFormKey(POS_SPECIAL_CHANNEL_DESCRIPTION.getStr(), "全积分").getPv(), PayJXT1),
    YSF_SMALL_T1("YSF_SMALL_T1", "云闪付小额", "T1", "", null),
    YSF_LARGE_T1("YSF_LARGE_T1", "云闪付大额", "T1", "", null),
    GQR_SCAN("GQR_SCAN", "微信支付宝", "", "", null),

    BPOS_PLAIN_D0("BPOS_PLAIN_D0", "实时收款", "D0", "", null),
    /**
     * The type code here is BPOS_CHOICE_D1 and subName is T1, unlike the constant name. getEnum
     * accepts both spellings for this constant.
     */
    BPOS_PLAIN_D1("BPOS_CHOICE_D1", "普通消费", "T1", "", null),
    BPOS_YSF_SMALL_D0("BPOS_YSF_SMALL_D0", "闪付小额", "D0", "", null),
    BPOS_YSF_SMALL_T1("BPOS_YSF_SMALL_T1", "闪付小额", "T1", "", null),
    BPOS_GQR_SCAN_T1("BPOS_GQR_SCAN_T1", "微信支付宝", "T1", "", null),

    /**
     * Among the non-transaction entries, only POS_ACTIVATE and POS_GATHER carry a payMode.
     */
    POS_ACTIVATE("POS_ACTIVATE", "终端激活", "", "", DeviceActive),
    POS_GATHER("POS_GATHER", "机构收款", "", "", SdkServicePay),
    POS_DEVICE_BUY("POS_DEVICE_BUY", "机具购买", "", "", null),
    WITHDRAW("WITHDRAW", "提现通道", "", "", null),

    /**
     * Other uses type code -1 and is what getEnum returns for any code it does not list.
     */
    Other("-1", "其他", "", "", null);

    /**
     * The fields are public and non-final, so they are read directly, and an assignment would
     * change the value seen by every holder of the constant.
     */
    public String type;
    public String name;
    public String subName;
    public String value;
    public PayMode payMode;

    EnumBizType(String type, String name, String subName, String value, PayMode payMode) {
        this.type = type;
        this.name = name;
        this.subName = subName;
        this.value = value;
        this.payMode = payMode;
    }

    /**
     * Matching is exact and case-sensitive, so "pos_plain_d0" returns Other. A null argument
     * throws NullPointerException, because a String switch calls hashCode on it. Matching is
     * against type codes, not enum names.
     */
    public static EnumBizType getEnum(String s) {
        switch (s) {

            case "POS_PLAIN_D0":
                return POS_PLAIN_D0;
            case "POS_CHOICE_D0":
                return POS_CHOICE_D0;
            case "YSF_SMALL":
                return YSF_SMALL;
            case "YSF_LARGE":
                return YSF_LARGE;

            case "POS_PLAIN_T1":
                return POS_PLAIN_T1;
            case "POS_CHOICE_T1":
                return POS_CHOICE_T1;
            case "YSF_SMALL_T1":
                return YSF_SMALL_T1;
            case "YSF_LARGE_T1":
                return YSF_LARGE_T1;

            case "BPOS_PLAIN_D0":
                return BPOS_PLAIN_D0;
            // Both codes map to BPOS_PLAIN_D1, whose own type field is BPOS_CHOICE_D1, so a round
            // trip through type yields the same constant.
            case "BPOS_PLAIN_D1":
            case "BPOS_CHOICE_D1":
                return BPOS_PLAIN_D1;
            case "BPOS_YSF_SMALL_D0":
                return BPOS_YSF_SMALL_D0;
            case "BPOS_YSF_SMALL_T1":
                return BPOS_YSF_SMALL_T1;
            case "BPOS_GQR_SCAN_T1":
                return BPOS_GQR_SCAN_T1;
            case "GQR_SCAN":
                return GQR_SCAN;

            case "POS_ACTIVATE":
                return POS_ACTIVATE;
            case "POS_GATHER":
                return POS_GATHER;
            case "POS_DEVICE_BUY":
                return POS_DEVICE_BUY;

            case "WITHDRAW":
                return WITHDRAW;
            default:
                return Other;

        }

    }

    /**
     * Prints the fields in the order type, name, value, subName, payMode, which is not the
     * constructor order. payMode prints as null where it is absent.
     */
    @Override
    public String toString() {
        return "EnumBizType{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", subName='" + subName + '\'' +
                ", payMode=" + payMode +
                '}';
    }
}
