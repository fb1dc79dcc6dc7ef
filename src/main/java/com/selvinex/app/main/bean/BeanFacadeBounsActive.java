/*
 * Lombok bean for one bonus activity entry, sortable by idx, with cntNum starting as the string
 * "0".
 */
package com.selvinex.app.main.bean;

import lombok.Data;

@Data
public class BeanFacadeBounsActive implements Comparable<BeanFacadeBounsActive> {

    private String phone;
    private int idx;
    private String uid;
    private String name;
    private String type;
    private String cntNum = "0";

    @Override
    public int compareTo(BeanFacadeBounsActive bean) {
        // Subtraction gives ascending idx order, so idx 3 against idx 5 returns -2 and sorts
        // first.
        return idx - bean.idx;
    }
}
