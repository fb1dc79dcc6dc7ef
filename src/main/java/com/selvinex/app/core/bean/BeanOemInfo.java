/*
 * Stores one server setting as a key string pk and a value string pv, backed by a database table
 * reached through the app's main DAO session. getBeanFormKey looks a key up in that table and
 * falls back to a fresh bean. The nested enum lists known keys, each with the string that getStr
 * returns.
 */
package com.selvinex.app.core.bean;

import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.main.dao.BeanOemInfoDao;

import java.io.Serializable;

/**
 * 专门存放 首页下面接口中那些小参数的类
 */
public class BeanOemInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String pk;
    private String pv;

    public BeanOemInfo() {
    }

    public BeanOemInfo(String pk, String pv) {
        this.pk = pk;
        this.pv = pv;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    /**
     * Queries by pk only. If a row exists it is returned with its stored value and the pv argument
     * is ignored, so getBeanFormKey("k", "x") on a row holding "y" gives "y". Otherwise the result
     * is a new bean holding the given pair that has not been written to the table. unique()
     * expects at most one row per key.
     */
    public static BeanOemInfo getBeanFormKey(String pk, String pv) {
        BeanOemInfo beanOemInfo = AbstractApp.getMainDaoSession().getBeanOemInfoDao().queryBuilder().where(BeanOemInfoDao
                .Properties.Pk.eq(pk)).unique();
        if (beanOemInfo == null) {
            beanOemInfo = new BeanOemInfo(pk, pv);
        }
        return beanOemInfo;
    }


    @Override
    public String toString() {
        return "BeanOemInfo{" +
                ", pk='" + pk + '\'' +
                ", pv='" + pv + '\'' +
                '}';
    }

    /**
     * Each constant wraps a fixed key string. Code that needs the key text must call getStr, since
     * name() gives the constant name, such as DOWNLOAD_SITE, rather than downloadUrlAndroid.
     */
    public enum EnumBeanOemInfoKey {
        DOWNLOAD_SITE("downloadUrlAndroid"),
        ONLINE_VERSION("onlineVersionAndroid"),
        ONLINE_VERSION_V2("onlineVersionAndroidV2"),
        LOWEST_VERSION("lowestVersionAndroid"),//简单版强升标识
        ONLINE_USER_VERSION_DESCRIPTION("lowestVersionUserDescriptionAndroid"),//版本更新描述锁定版本以下 不能使用
        LOWEST_VERSION_DESCRIPTION("lowestVersionDescriptionAndroid"),//版本更新描述锁定版本以下 不能使用
        SHARE_TITLE_USER("shareTitle"),
        SHARE_DETAIL_USER("shareDescription"),
        SHARE_ICON_USER("shareImage"),//用户分享
        SHARE_LINK_USER("shareLink"),
        HOME_BONUS_STRING("homeBonusString"),
        CACHE_TIME_BONUS_LIST("cacheTimeBonusList"),
        CACHE_TIME_BONUS("cacheTimeBonus"),//领赚缓存时间
        NEED_CREDIT_AUTH_TO_PAY("needCreditAuthToPay"),//贷记卡是否需要实名认证
        POS_NORMAL_CHANNEL_DESCRIPTION("posNormalChannelDescription"),//常规通道说明
        POS_NORMAL_CHANNEL_TITLE("posNormalChannelTitle"),//常规通道标题
        POS_SPECIAL_CHANNEL_DESCRIPTION("posSpecialChannelDescription"),//快通道说明
        POS_SPECIAL_CHANNEL_TITLE("posSpecialChannelTitle"),//快通道标题
        ANDROID_POS_SIZE("androidPosSize"),
        ANDROID_POS_DAILY_SIZE("androidPosDailySize"),//进行每天总额累计计算
        PAY_BANNER_IMAGE_URL("payBannerImageUrl"),//快速提现首页banner 图片链接
        PAY_BANNER_TITLE("payBannerTitle"),//快速提现 标题
        PAY_BANNER_LINK("payBannerLink"),//快速提现跳转页面的链接
        PAY_TIPS("payTips"),//快速提现提示
        HIDE_NORMAL_CHANNEL("hideNormalChannel"),//快速提现是否显示常规通道
        SETTING_HAS_PRE_PHONE("settingHasPrePhone");//设置中联系我们是否显示预留电话

        private String str;

        EnumBeanOemInfoKey(String str) {
            this.str = str;
        }

        public String getStr() {
            return str;
        }
    }


}
