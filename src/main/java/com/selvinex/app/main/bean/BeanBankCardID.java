/*
 * Serializable Lombok bean gathering the province, city, bank and branch chosen for a bank card.
 */
package com.selvinex.app.main.bean;

import com.selvinex.app.core.bean.Bank;
import com.selvinex.app.core.bean.Branch;
import com.yjpal.sdk.bean.City;
import com.yjpal.sdk.bean.Province;

import java.io.Serializable;

import lombok.Data;

@Data
public class BeanBankCardID implements Serializable {
    private static final long serialVersionUID = 1L;
    private Province province;
    private City city;
    private Bank bank;
    private Branch branch;

    /**
     * True only when all four selections are set, and any single null makes it false.
     */
    public boolean isNotEmpty() {
        return province != null && city != null && bank != null && branch != null;
    }

}
