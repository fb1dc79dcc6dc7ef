/*
 * Holds the text read from an identity card, filled in two independent batches: insertFrontInfo
 * sets six fields and insertBackInfo sets the other two, and both return this so they can be
 * chained in either order. isEmpty treats the card as incomplete until both batches have supplied
 * their key field, and clean resets every field so the instance can be refilled.
 */
package com.selvinex.app_core.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class BeanIdCard implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible edits to the
     * class.
     */
    private static final long serialVersionUID = 1L;

    private String citizenIdNumber;
    /**
     * 姓名
     */
    private String name;
    /**
     * 发证机关
     */
    private String issueAuthority;
    /**
     * 性别代码
     */
    private String sexCode;
    private String address;
    /**
     * 出生日期
     */
    private String birthDate;
    /**
     * 民族代码
     */
    private String nationCode;
    private String authority;

    /**
     * Touches only issueAuthority and authority, so the fields set by insertFrontInfo are kept.
     */
    public BeanIdCard insertBackInfo(String issueAuthority, String authority) {
        this.issueAuthority = issueAuthority;
        this.authority = authority;
        return this;
    }

    /**
     * Overwrites all six fields on every call, so passing null for one of them clears it.
     */
    public BeanIdCard insertFrontInfo(String citizenIdNumber , String name, String sexCode, String address, String birthDate, String nationCode) {
        this.citizenIdNumber = citizenIdNumber;
        this.name = name;
        this.sexCode = sexCode;
        this.address = address;
        this.birthDate = birthDate;
        this.nationCode = nationCode;
        return this;
    }

    public String getCitizenIdNumber() {
        return citizenIdNumber;
    }

    public String getName() {
        return name;
    }

    public String getIssueAuthority() {
        return issueAuthority;
    }

    public String getSexCode() {
        return sexCode;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getNationCode() {
        return nationCode;
    }

    public String getAuthority() {
        return authority;
    }

    /**
     * After this call isEmpty returns true, because name and issueAuthority are both null.
     */
    public void clean() {
        name = null;
        issueAuthority = null;
        citizenIdNumber = null;
        sexCode = null;
        address = null;
        birthDate = null;
        nationCode = null;
        authority = null;
    }

    /**
     * Returns true when either name or issueAuthority is null or empty. For example, after only
     * insertFrontInfo with a non-empty name, issueAuthority is still null, so the result is true.
     * No other field is checked.
     */
    public boolean isEmpty() {
        return (TextUtils.isEmpty(name) || TextUtils.isEmpty(issueAuthority));
    }

    @Override
    public String toString() {
        return "BeanIdCard{" +
                "citizenIdNumber='" + citizenIdNumber + '\'' +
                ", name='" + name + '\'' +
                ", issueAuthority='" + issueAuthority + '\'' +
                ", sexCode='" + sexCode + '\'' +
                ", address='" + address + '\'' +
                ", birthDate='" + birthDate + '\'' +
                ", nationCode='" + nationCode + '\'' +
                ", authority='" + authority + '\'' +
                '}';
    }
}
