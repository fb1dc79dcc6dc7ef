/*
 * Holds one package's data as strings, with only the price converted. getPackagePrice turns the
 * stored text into a BigDecimal and falls back to zero when it is empty or null. Every other
 * field, including the frozen and trade amounts, is returned exactly as it was set. toString
 * prints the raw stored strings.
 */
package com.selvinex.app.main.bean;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Field values are set through the setters and read back unchanged, except for the price.
 */
public class BeanShopPackageInfo {

    /**
     * 主键id
     */
    private String id;

    /**
     * 套餐名称
     */
    private String packageName;

    /**
     * 套餐类型
     */
    private String packageType;

    /**
     * 机具数量
     */
    private String deviceQuantity;

    /**
     * 套餐价格
     */
    private String packagePrice;

    /**
     * 状态
     */
    private String status;

    /**
     * 详情介绍
     */
    private String detailIntroduction;

    /**
     * 制作的图片
     */
    private String picturePath;

    /**
     * 冻结规则id
     */
    private String frozenPolicyId;

    /**
     * 冻结金额
     */
    private String frozenAmount;

    /**
     * 冻结描述
     */
    private String frozenDesc;

    /**
     * 交易额
     */
    private String tradeAmount;

    /**
     * 交易额条件
     */
    private String tradeTerm;

    /**
     * 激活奖规则id
     */
    private String rewardPolicyId;

    /**
     * 激活奖描述
     */
    private String rewardDesc;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 创建人
     */
    private String creater;

    /**
     * 更新人
     */
    private String updater;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    /**
     * The quantity stays a string here, so callers must parse it themselves before doing any
     * arithmetic.
     */
    public String getDeviceQuantity() {
        return deviceQuantity;
    }

    public void setDeviceQuantity(String deviceQuantity) {
        this.deviceQuantity = deviceQuantity;
    }

    /**
     * The setter takes a String but this getter returns a BigDecimal, so the two do not form a
     * matching property pair.
     */
    public BigDecimal getPackagePrice() {
        // Null or "" becomes "0.00", a zero with scale 2, so it prints as 0.00. Text that is not a
        // number, such as "abc", makes the constructor throw NumberFormatException. A new
        // BigDecimal is built on every call.
        return new BigDecimal(TextUtils.isEmpty(packagePrice) ? "0.00" : packagePrice);
    }

    public void setPackagePrice(String packagePrice) {
        this.packagePrice = packagePrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDetailIntroduction() {
        return detailIntroduction;
    }

    public void setDetailIntroduction(String detailIntroduction) {
        this.detailIntroduction = detailIntroduction;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getFrozenPolicyId() {
        return frozenPolicyId;
    }

    public void setFrozenPolicyId(String frozenPolicyId) {
        this.frozenPolicyId = frozenPolicyId;
    }

    /**
     * Returned as raw text, unlike the price; an empty value stays empty instead of becoming zero.
     */
    public String getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public String getFrozenDesc() {
        return frozenDesc;
    }

    public void setFrozenDesc(String frozenDesc) {
        this.frozenDesc = frozenDesc;
    }

    /**
     * Also raw text, so comparing trade amounts needs a parse at the call site.
     */
    public String getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public String getTradeTerm() {
        return tradeTerm;
    }

    public void setTradeTerm(String tradeTerm) {
        this.tradeTerm = tradeTerm;
    }

    public String getRewardPolicyId() {
        return rewardPolicyId;
    }

    public void setRewardPolicyId(String rewardPolicyId) {
        this.rewardPolicyId = rewardPolicyId;
    }

    public String getRewardDesc() {
        return rewardDesc;
    }

    public void setRewardDesc(String rewardDesc) {
        this.rewardDesc = rewardDesc;
    }

    /**
     * Times are stored in whatever format they arrive in; nothing here parses them.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getUpdater() {
        return updater;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    @Override
    public String toString() {
        // Shows the raw packagePrice string, so an empty price prints as '' here while
        // getPackagePrice returns 0.00. The printed label reads BeanMachineInfo.
        return "BeanMachineInfo{" +
                "id='" + id + '\'' +
                ", packageName='" + packageName + '\'' +
                ", packageType='" + packageType + '\'' +
                ", deviceQuantity='" + deviceQuantity + '\'' +
                ", packagePrice='" + packagePrice + '\'' +
                ", status='" + status + '\'' +
                ", detailIntroduction='" + detailIntroduction + '\'' +
                ", picturePath='" + picturePath + '\'' +
                ", frozenPolicyId='" + frozenPolicyId + '\'' +
                ", frozenAmount='" + frozenAmount + '\'' +
                ", frozenDesc='" + frozenDesc + '\'' +
                ", tradeAmount='" + tradeAmount + '\'' +
                ", tradeTerm='" + tradeTerm + '\'' +
                ", rewardPolicyId='" + rewardPolicyId + '\'' +
                ", rewardDesc='" + rewardDesc + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", creater='" + creater + '\'' +
                ", updater='" + updater + '\'' +
                '}';
    }
}
