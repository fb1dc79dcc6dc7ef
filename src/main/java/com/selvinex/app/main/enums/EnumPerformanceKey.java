/*
 * Names the machine category that each EnumPerformance entry belongs to; Other carries an empty
 * name and, in EnumPerformance, only Performance4 uses it.
 */
package com.selvinex.app.main.enums;

public enum EnumPerformanceKey {
    MPos("MPOS+3版"),
    BPos("大POS"),
    XPos("MPOS不+3版"),
    HPos("手机POS"),
    Other("");

    private String name;

    EnumPerformanceKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public EnumPerformanceKey setName(String name) {
        this.name = name;
        return this;
    }
}
