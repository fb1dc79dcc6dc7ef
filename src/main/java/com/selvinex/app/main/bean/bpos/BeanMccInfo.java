/*
 * Holds one MCC entry as Serializable String fields: its code, its name, and the code and name of
 * its group.
 */
package com.selvinex.app.main.bean.bpos;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class BeanMccInfo implements Serializable {
    private String mccGroup;
    private String mccName;
    private String mccGroupName;
    private String mcc;
}
