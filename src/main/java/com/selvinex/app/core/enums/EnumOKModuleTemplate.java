/*
 * Two template constants, each holding a short code in its public template field.
 */
package com.selvinex.app.core.enums;

import java.io.Serializable;

public enum  EnumOKModuleTemplate implements Serializable {
    测试("TEST"),领钱吧("LQB");
    public String template;

    EnumOKModuleTemplate(String template) {
        this.template = template;
    }
}
