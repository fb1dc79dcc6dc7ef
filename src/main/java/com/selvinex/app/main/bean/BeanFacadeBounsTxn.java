/*
 * Lombok bean for one bonus transaction entry holding phone, uid, count, sum and name as text, and
 * sortable by idx.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

@Data
public class BeanFacadeBounsTxn implements Comparable<BeanFacadeBounsTxn> {

    private String phone; //手机号
    private String uid;
    private String cntJnl;
    private String sumAmt;
    private int idx; //排序
    private String type;
    private String name;

    @Override
    public int compareTo(BeanFacadeBounsTxn bean) {
        // Ascending by idx, so idx 7 against idx 2 yields 5 and this entry sorts after.
        return idx - bean.idx;
    }
}
