/*
 * Holds a signed-in user's profile as strings, plus a modify time, a stored password and a
 * remember-password flag, in a Serializable bean. Two fields hold JSON text: currentGradeInfo is
 * converted to and from a list of member-info beans, and jpushTags is read back as a set of
 * strings. The full constructor assigns every field in declaration order, so callers must pass its
 * 22 arguments in that exact order.
 */
package com.selvinex.app.core.bean;

import com.alibaba.fastjson.TypeReference;
import com.selvinex.app.main.bean.BeanMarketMemberInfo;
import com.selvinex.app_core.utils.core.UtilJSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BeanUserInfo implements Serializable {
    /**
     * With the id fixed, serialized copies stay readable after fields are added or removed, and
     * missing fields are left at their defaults.
     */
    private static final long serialVersionUID = 1L;
    private String uid;
    private String rank;
    private String mid;
    private String ctime;
    private String phone;
    private String nick;
    private String type;
    private String riskStatus;//风控状态
    private String pphone;
    private String alias;
    private String liveStatus;
    private String depth;
    private String token;
    private String realStatus;
    private String pid;
    private String line;
    private String jpushTags;
    private String name;
    /**
     * The only numeric value besides the flag; it is set through the constructor or setMotifyDate,
     * and nothing here derives or checks it.
     */
    private long motifyDate;
    private String pass;
    /**
     * Only the no-argument constructor keeps this default; the full constructor always overwrites
     * it with its rememberPass argument.
     */
    private boolean rememberPass = true;//默认为true
    private String currentGradeInfo;//当前vip等级json格式

    public BeanUserInfo() {
    }

    /**
     * Takes every field by position with no checks, so nulls are stored as given and two swapped
     * String arguments compile without error.
     */
    public BeanUserInfo(String uid, String rank, String mid, String ctime, String phone, String nick, String type, String
            riskStatus, String pphone, String alias, String liveStatus, String depth, String token, String realStatus,
                        String pid, String line, String jpushTags, String name, long motifyDate, String pass, boolean
                                rememberPass, String currentGradeInfo) {
        this.uid = uid;
        this.rank = rank;
        this.mid = mid;
        this.ctime = ctime;
        this.phone = phone;
        this.nick = nick;
        this.type = type;
        this.riskStatus = riskStatus;
        this.pphone = pphone;
        this.alias = alias;
        this.liveStatus = liveStatus;
        this.depth = depth;
        this.token = token;
        this.realStatus = realStatus;
        this.pid = pid;
        this.line = line;
        this.jpushTags = jpushTags;
        this.name = name;
        this.motifyDate = motifyDate;
        this.pass = pass;
        this.rememberPass = rememberPass;
        this.currentGradeInfo = currentGradeInfo;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Parses currentGradeInfo on each call and returns an empty list when the parse yields null,
     * for example when the field was never set. The list is rebuilt from the string each time, so
     * edits to it are kept only after it is passed back through setCurrentGrade.
     */
    public List<BeanMarketMemberInfo> getCurrentGrade() {
        List<BeanMarketMemberInfo> data = UtilJSON.parseObject(currentGradeInfo, new TypeReference<List<BeanMarketMemberInfo>>() {}.getType());
        return data == null ? new ArrayList<BeanMarketMemberInfo>() : data;
    }

    public void setCurrentGrade(List<BeanMarketMemberInfo> beanMarketMemberInfoList) {
        // Replaces the stored JSON text with the serialized list, so the list and currentGradeInfo
        // are two views of one field, and setting either replaces the other.
        this.currentGradeInfo = UtilJSON.toJSONString(beanMarketMemberInfoList);
    }

    public String getCurrentGradeInfo() {
        return currentGradeInfo;
    }

    public void setCurrentGradeInfo(String currentGradeInfo) {
        this.currentGradeInfo = currentGradeInfo;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRiskStatus() {
        return riskStatus;
    }

    public void setRiskStatus(String riskStatus) {
        this.riskStatus = riskStatus;
    }

    public String getPphone() {
        return pphone;
    }

    public void setPphone(String pphone) {
        this.pphone = pphone;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getDepth() {
        return depth;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRealStatus() {
        return realStatus;
    }

    public void setRealStatus(String realStatus) {
        this.realStatus = realStatus;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isRememberPass() {
        return rememberPass;
    }

    public void setRememberPass(boolean rememberPass) {
        this.rememberPass = rememberPass;
    }

    /**
     * Unlike getCurrentGrade there is no empty fallback: whatever the parser returns for null or
     * unreadable jpushTags, null included, reaches the caller.
     */
    public Set<String> getJpushSet() {
        return UtilJSON.parseObject(jpushTags, new TypeReference<Set<String>>() {}.getType());
    }

    public String getJpushTags() {
        return jpushTags;
    }

    public void setJpushTags(String jpushTags) {
        // Stores the text as given without parsing it, so a malformed value shows up only when
        // getJpushSet reads it.
        this.jpushTags = jpushTags;

    }

    public long getMotifyDate() {
        return motifyDate;
    }

    public void setMotifyDate(long motifyDate) {
        this.motifyDate = motifyDate;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public String toString() {
        // Lists all 22 fields; uid, mid, pid and currentGradeInfo are printed without quotes,
        // while the other strings are quoted.
        return "BeanUserInfo{" +
                "uid=" + uid +
                ", rank='" + rank + '\'' +
                ", mid=" + mid +
                ", ctime='" + ctime + '\'' +
                ", phone='" + phone + '\'' +
                ", nick='" + nick + '\'' +
                ", type='" + type + '\'' +
                ", riskStatus='" + riskStatus + '\'' +
                ", pphone='" + pphone + '\'' +
                ", alias='" + alias + '\'' +
                ", liveStatus='" + liveStatus + '\'' +
                ", depth='" + depth + '\'' +
                ", token='" + token + '\'' +
                ", realStatus='" + realStatus + '\'' +
                ", pid=" + pid +
                ", line='" + line + '\'' +
                ", jpushTags='" + jpushTags + '\'' +
                ", name='" + name + '\'' +
                ", motifyDate=" + motifyDate +
                ", pass='" + pass + '\'' +
                ", rememberPass=" + rememberPass +
                ", currentGradeInfo=" + currentGradeInfo +
                '}';
    }

    /**
     * Returns the same field as isRememberPass, so the two getters cannot disagree.
     */
    public boolean getRememberPass() {
        return rememberPass;
    }
}
