/*
 * Describes one selectable user with names, registration time and a purchase total; two
 * constructors take the total as BigDecimal or String, and natural order is ascending by ctime.
 */
package com.selvinex.app.main.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 选中的代理(自己或下级)，各页面之间以 ARouter 对象参数传递
 * 列表按注册时间(ctime，yyyy-MM-dd HH:mm:ss)先后排序
 */
@Data
@NoArgsConstructor
public class BeanUserInfoSelect implements Serializable, Comparable<BeanUserInfoSelect> {
    private String phone;
    /**
     * 账号昵称
     */
    private String alias;
    private String uid;
    private String nick;
    private String name;
    private String ctime;
    /**
     * 自购机具总数
     */
    private BigDecimal buyTotal = BigDecimal.ZERO;

    /**
     * Stores buyTotal as given, so passing null replaces the ZERO default with null.
     */
    public BeanUserInfoSelect(String phone, String alias, String uid, String nick, String name, String ctime, BigDecimal buyTotal) {
        this.phone = phone;
        this.alias = alias;
        this.uid = uid;
        this.nick = nick;
        this.name = name;
        this.ctime = ctime;
        this.buyTotal = buyTotal;
    }

    /**
     * Parses through new BigDecimal: "12" becomes 12, a null string throws NullPointerException
     * and non-numeric text throws NumberFormatException.
     */
    public BeanUserInfoSelect(String phone, String alias, String uid, String nick, String name, String ctime, String buyTotal) {
        this(phone, alias, uid, nick, name, ctime, new BigDecimal(buyTotal));
    }

    /**
     * Plain lexical comparison of ctime, oldest first; a null ctime compares as the text "null".
     */
    @Override
    public int compareTo(BeanUserInfoSelect o) {
        return String.valueOf(ctime).compareTo(String.valueOf(o.ctime));
    }
}
