/*
 * Describes the contents of a title bar: two resource ids for the left side, a title and subtitle,
 * and for the right side a text and two resource ids. The text fields are CharSequence, so they
 * accept styled text as well as String. A resource id of 0 counts as unset, which isEmpty relies
 * on. The setters return void, so values are assigned one call at a time.
 */
package com.selvinex.app_core.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class BeanTitle implements Serializable {
    //左控件
    private int leftResId;
    private int leftResId2;
    //标题
    private CharSequence title;
    private CharSequence subTitle;
    //右控件
    private CharSequence rightStr;
    private int rightResId;
    private int rightResId2;

    public BeanTitle() {
    }

    public int getLeftResId() {
        return leftResId;
    }

    public void setLeftResId(int leftResId) {
        this.leftResId = leftResId;
    }

    public int getLeftResId2() {
        return leftResId2;
    }

    public void setLeftResId2(int leftResId2) {
        this.leftResId2 = leftResId2;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(CharSequence subTitle) {
        this.subTitle = subTitle;
    }

    public CharSequence getRightStr() {
        return rightStr;
    }

    public void setRightStr(CharSequence rightStr) {
        this.rightStr = rightStr;
    }

    public int getRightResId() {
        return rightResId;
    }

    public void setRightResId(int rightResId) {
        this.rightResId = rightResId;
    }

    public int getRightResId2() {
        return rightResId2;
    }

    public void setRightResId2(int rightResId2) {
        this.rightResId2 = rightResId2;
    }

    /**
     * True only when all four ids are 0 and title, subTitle and rightStr are each null or of
     * length zero. For example, setting just rightResId2 to any non-zero id makes the result
     * false.
     */
    public boolean isEmpty() {
        return (leftResId == 0)
                && (leftResId2 == 0)
                && TextUtils.isEmpty(title)
                && TextUtils.isEmpty(subTitle)
                && TextUtils.isEmpty(rightStr)
                && (rightResId == 0)
                && (rightResId2 == 0);
    }

    @Override
    public String toString() {
        // Concatenation calls each CharSequence's own toString, so styled text appears as plain
        // characters, and unset fields appear as null.
        return "BeanTitle{" +
                "leftResId=" + leftResId +
                ", leftResId2=" + leftResId2 +
                ", title=" + title +
                ", subTitle=" + subTitle +
                ", rightStr=" + rightStr +
                ", rightResId=" + rightResId +
                ", rightResId2=" + rightResId2 +
                '}';
    }
}
