/*
 * Returns the higher check grade of two market members, e.g. grades "3" and "5" give 5.
 */
package com.selvinex.app.main.utils;

import com.selvinex.app.main.bean.BeanMarketMemberInfo;

public class UtilProject {
    /**
     * 获取市场两个账号间的档位
     */
    public static long getDangWei(BeanMarketMemberInfo memberInfo, BeanMarketMemberInfo memberInfo1) {
        return Math.max(Long.parseLong(memberInfo.getCheckGrade()), Long.parseLong(memberInfo1.getCheckGrade()));
    }
}
