/*
 * Holds one deposit-assessment record as plain strings, with Lombok generating its accessors, and
 * turns the coded reach unit and check status into display text through two hand-written getters.
 */
package com.selvinex.app.main.bean;

import android.text.TextUtils;

import lombok.Data;

@Data
public class BeanMarketGetDepositCheckInfo {

    /**
     * reachUnit : 1 1天 3月
     * checkStatus : 0 0 未考核 1 考核中 2 暂停考核 3 考核成功 4 考核失败
     */

    private String deviceNo;
    private String checkStartTime;
    private String checkEndTime;
    private String frozenId;
    private String reachTerm;
    private String reachUnit;
    private String reachTradeAmount;
    private String depositAmount;
    private String ownerId;
    private String installId;
    private String consumeAmount;
    private String checkStatus;
    private String checkStatusStr="";
    private String rewardId;
    private String reachTime;
    private String remark;
    private String createTime;
    private String updateTime;

    /**
     * @return 达标期限的单位（天或月）
     */
    public String getReachUnitStr() {
        // TextUtils.equals accepts a null unit, so a missing value falls through to the
        // unknown-unit text instead of throwing.
        if (TextUtils.equals(reachUnit,"1")){
            return "天";
        }else if (TextUtils.equals(reachUnit,"3")){
            return "月";
        }else {
            return "（未知单位,请更新APP后再查询）";
        }
    }


    /**
     * @return 返回状态码对应的状态
     * 0 未考核 1 考核中 2 暂停考核 3 考核成功 其余 考核失败
     */
    public String getCheckStatusStr() {
        String tempStr = "";
        // A switch on a String needs checkStatus to be non-null; a null status throws
        // NullPointerException before any case is tried.
        switch (checkStatus) {
            case "0":
                tempStr = "未考核";
                break;
            case "1":
                tempStr = "考核中";
                break;
            case "2":
                tempStr = "暂停考核";
                break;
            case "3":
                tempStr = "考核成功";
                break;
            // Any other code, such as "4", an empty string or an unexpected value, reads as a
            // failed assessment.
            default:
                tempStr = "考核失败";
                break;
        }
        return tempStr;
    }
}
