/*
 * Maps the transaction-type strings found in agent statistics to a display name, a settlement
 * suffix (D0, T1 or empty), a description and, for some entries, an SDK PayMode. getEnum is the
 * lookup path: it scans the constants in declaration order, compares each one's type string and
 * falls back to Other. The groups cover the pos, hPos, xPos and bpos channels plus shared entries.
 * Several names and descriptions come from BeanOemInfo keys, with the literal passed alongside as
 * the default.
 */
package com.selvinex.app.main.enums;

import android.text.TextUtils;

import com.selvinex.app.core.bean.BeanOemInfo;
import com.yjpal.sdk.bean.PayMode;

import java.io.Serializable;

/**
 * Enum constants are built once, when the class is first initialised, so the BeanOemInfo lookups
 * in their arguments run at that moment; later changes to that OEM data reach these entries only
 * if their fields are reassigned.
 */
public enum EnumStatisAgentTxn implements Serializable {

    /**
     * 以下用于pos通道
     */
    POS_PLAIN_D0("POS_PLAIN_D0", BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.POS_NORMAL_CHANNEL_TITLE.getStr(), "普通类").getPv(), "D0", BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.POS_NORMAL_CHANNEL_DESCRIPTION.getStr(), "非全积分").getPv(), PayMode.PayNOJXT0),
    POS_CHOICE_D0("POS_CHOICE_D0", BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.POS_SPECIAL_CHANNEL_TITLE.getStr(), "标准类").getPv(), "D0", BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.POS_SPECIAL_CHANNEL_DESCRIPTION.getStr(), "全积分").getPv(), PayMode.PayJXT0),
    /**
     * getEnum matches the type string, not the constant name, and these pos YSF and GQR entries
     * drop the POS_ prefix: getEnum("YSF_SMALL") returns POS_YSF_SMALL, while
     * getEnum("POS_YSF_SMALL") finds nothing and returns Other.
     */
    POS_YSF_SMALL("YSF_SMALL", "云闪付小额", "", "", null),                        //云闪付小额，D0模式
    POS_YSF_LARGE("YSF_LARGE", "云闪付大额", "", "", null),                        //云闪付大额，D0模式

    POS_PLAIN_T1("POS_PLAIN_T1", BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.POS_NORMAL_CHANNEL_TITLE.getStr(), "普通类").getPv(), "T1", BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.POS_NORMAL_CHANNEL_DESCRIPTION.getStr(), "非全积分").getPv(), PayMode.PayNOJXT1),
    POS_CHOICE_T1("POS_CHOICE_T1", BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.POS_SPECIAL_CHANNEL_TITLE.getStr(), "标准类").getPv(), "T1", BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.POS_SPECIAL_CHANNEL_DESCRIPTION.getStr(), "全积分").getPv(), PayMode.PayJXT1),
    POS_YSF_SMALL_T1("YSF_SMALL_T1", "云闪付小额", "T1", "", null),              //云闪付小额，T1模式
    POS_YSF_LARGE_T1("YSF_LARGE_T1", "云闪付大额", "T1", "", null),              //云闪付大额，T1模式

    POS_GQR_SCAN("GQR_SCAN", "微信支付宝", "", "", null),                          //微信支付宝

    /**
     * 以下用于hPos通道
     */
    HPOS_SM_PLAIN_D0("HPOS_SM_PLAIN_D0", "普通小额D0", "", "", null),        //普通小额
    /**
     * The hPos entries carry an empty subName and a null payMode, so their D0 or T1 split exists
     * only in the type and name strings.
     */
    HPOS_SM_CHOICE_D0("HPOS_SM_CHOICE_D0", "小额收款", "", "", null),       //标准小额
    HPOS_SM_PLAIN_T1("HPOS_SM_PLAIN_T1", "普通小额T1", "", "", null),       //普通小额
    HPOS_SM_CHOICE_T1("HPOS_SM_CHOICE_T1", "标准小额T1", "", "", null),      //标准小额

    HPOS_LA_PLAIN_D0("HPOS_LA_PLAIN_D0", "普通大额D0", "", "", null),       //普通大额
    HPOS_LA_CHOICE_D0("HPOS_LA_CHOICE_D0", "大额收款", "", "", null),      //标准大额
    HPOS_LA_PLAIN_T1("HPOS_LA_PLAIN_T1", "普通大额T1", "", "", null),     //普通大额
    HPOS_LA_CHOICE_T1("HPOS_LA_CHOICE_T1", "标准大额T1", "", "", null),    //标准大额

    /**
     * 以下用于xPos
     */
    XPOS_PLAIN_D0("XPOS_PLAIN_D0", BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.POS_NORMAL_CHANNEL_TITLE.getStr(), "普通类").getPv(), "D0", BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.POS_NORMAL_CHANNEL_DESCRIPTION.getStr(), "非全积分").getPv(), PayMode.PayNOJXT0),
    /**
     * The xPos plain and choice entries read the same BeanOemInfo keys and carry the same PayMode
     * values as their pos counterparts, so the type string is the only thing that tells a pos
     * record from an xPos one.
     */
    XPOS_CHOICE_D0("XPOS_CHOICE_D0", BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.POS_SPECIAL_CHANNEL_TITLE.getStr(), "标准类").getPv(), "D0", BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.POS_SPECIAL_CHANNEL_DESCRIPTION.getStr(), "全积分").getPv(), PayMode.PayJXT0),
    XPOS_YSF_SMALL("XPOS_YSF_SMALL", "云闪付小额", "", "", null),                        //云闪付小额，D0模式
    XPOS_YSF_LARGE("XPOS_YSF_LARGE", "云闪付大额", "", "", null),                        //云闪付大额，D0模式

    XPOS_PLAIN_T1("XPOS_PLAIN_T1", BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.POS_NORMAL_CHANNEL_TITLE.getStr(), "普通类").getPv(), "T1", BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.POS_NORMAL_CHANNEL_DESCRIPTION.getStr(), "非全积分").getPv(), PayMode.PayNOJXT1),
    XPOS_CHOICE_T1("XPOS_CHOICE_T1", BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.POS_SPECIAL_CHANNEL_TITLE.getStr(), "标准类").getPv(), "T1", BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.POS_SPECIAL_CHANNEL_DESCRIPTION.getStr(), "全积分").getPv(), PayMode.PayJXT1),
    XPOS_YSF_SMALL_T1("XPOS_YSF_SMALL_T1", "云闪付小额", "T1", "", null),              //云闪付小额，T1模式
    XPOS_YSF_LARGE_T1("XPOS_YSF_LARGE_T1", "云闪付大额", "T1", "", null),              //云闪付大额，T1模式

    XPOS_GQR_SCAN("XPOS_GQR_SCAN", "微信支付宝", "", "", null),                          //微信支付宝

    /**
     * 以下用于bpos
     */
    BPOS_PLAIN_D0("BPOS_PLAIN_D0", "实时收款", "D0", "", null),                   //D0模式
    BPOS_PLAIN_D1("BPOS_CHOICE_D1", "普通消费", "T1", "", null),               //T1模式
    /**
     * Unlike the hPos entries, the bpos entries set subName explicitly to D0 or T1.
     */
    BPOS_YSF_SMALL_D0("BPOS_YSF_SMALL_D0", "闪付小额", "D0", "", null),           //D0模式的云闪付小额
    BPOS_YSF_SMALL_T1("BPOS_YSF_SMALL_T1", "闪付小额", "T1", "", null),           //T1模式的云闪付小额

    BPOS_GQR_SCAN_D0("BPOS_GQR_SCAN_D0", "微信支付宝", "D0", "", null),              //微信支付宝，D0模式
    BPOS_GQR_SCAN_T1("BPOS_GQR_SCAN_T1", "微信支付宝", "T1", "", null),              //微信支付宝，T1模式

    /**
     * 公共条目
     */
    POS_ACTIVATE("POS_ACTIVATE", "终端激活", "", "", PayMode.DeviceActive),                   //终端激活
    /**
     * Among the shared entries, only POS_ACTIVATE and POS_GATHER carry a PayMode; code that reads
     * payMode must handle null for every entry that passes null.
     */
    POS_GATHER("POS_GATHER", "机构收款", "", "", PayMode.SdkServicePay),                   //机构收款
    POS_DEVICE_BUY("POS_DEVICE_BUY", "机具购买", "", "", null),
    WITHDRAW("WITHDRAW", "提现通道", "", "", null),                                 //提现通道
    /**
     * Other is what getEnum returns when nothing matches, including a null argument; its own type
     * "Other" also matches directly.
     */
    Other("Other", "未知", "", "", null);                                      //其他


    /**
     * @param type    类型
     * @param name    名称，定义失败后的默认名称
     * @param subName 副类型，如：111_D0 中的D0  111_T1中的T1等
     * @param value   描述，定义失败后的默认描述
     */
    EnumStatisAgentTxn(String type, String name, String subName, String value, PayMode payMode) {
        this.type = type;
        this.name = name;
        this.subName = subName;
        this.value = value;
        this.payMode = payMode;
    }

    /**
     * These fields are public and not final, so any assignment changes the single shared constant
     * for every reader for the rest of the process. subName and value are empty strings rather
     * than null when they do not apply.
     */
    public String type, name, subName, value;
    /**
     * A null payMode means the entry has no SDK PayMode.
     */
    public PayMode payMode;

    /**
     * Never returns null. TextUtils.equals treats two nulls as equal and null against non-null as
     * unequal, and no constant has a null type, so a null typeStr yields Other.
     */
    public static EnumStatisAgentTxn getEnum(String typeStr) {
        EnumStatisAgentTxn[] values = EnumStatisAgentTxn.values();
        for (int i = 0; i < values.length; i++) {
            EnumStatisAgentTxn value = values[i];
            // The first constant in declaration order whose type matches wins.
            if (TextUtils.equals(value.type, typeStr)) return value;
        }
        return Other;
    }
}
