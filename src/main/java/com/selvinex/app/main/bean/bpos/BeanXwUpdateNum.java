/*
 * Holds two counts as Strings, so callers must parse them before any arithmetic.
 */
package com.selvinex.app.main.bean.bpos;

import lombok.Data;

@Data
public class BeanXwUpdateNum {

    private String numberCurrentResidue;

    private String numberMax;
}
