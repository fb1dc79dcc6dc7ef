/*
 * Carries one member-grade record and offers two static lookups that scan a list of such records
 * for the first entry whose gradeType is "1" or "2", returning null when none matches.
 */
package com.selvinex.app.main.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class BeanMarketMemberInfo implements Serializable {

    /**
     * gradeType : 1:MPOS会员等级 2:BPOS会员等级
     */

    private String memberId;
    private String adjustGrade;
    private String checkGrade;
    private String realGrade;
    private String adjustStartTime;
    private String adjustEndTime;
    private String adjustTimes;
    private String gradeType;

    //================工具方法
    /**
     * 从会员等级类型集合中找到他MPOS的会员等级，找不到时返回null
     */
    public static BeanMarketMemberInfo getMPOSBeanMarketMemberInfoFromGradeType(List<BeanMarketMemberInfo> listGrade){
        BeanMarketMemberInfo temp =null;
        // The list must be non-null; an empty list skips the loop and returns null, and entries
        // are checked in order, so with duplicates the earliest wins.
        for (int i = 0; i <listGrade.size() ; i++) {
            temp =listGrade.get(i);
            if (TextUtils.equals(temp.getGradeType(),"1")){
                //说明找到了
                return temp;
            }
        }
        return null;
    }

    /**
     * 从会员等级类型集合中找到他BPOS的会员等级，找不到时返回null
     */
    public static BeanMarketMemberInfo getBPOSBeanMarketMemberInfoFromGradeType(List<BeanMarketMemberInfo> listGrade){
        BeanMarketMemberInfo temp =null;
        for (int i = 0; i <listGrade.size() ; i++) {
            temp =listGrade.get(i);
            // Same scan as the "1" lookup but matching "2"; an entry with a null gradeType never
            // matches.
            if (TextUtils.equals(temp.getGradeType(),"2")){
                //说明找到了
                return temp;
            }
        }
        return null;
    }
}
