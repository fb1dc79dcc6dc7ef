/*
 * Time-range filter for performance figures: All, Day and Month pair a display label with the type
 * codes 0, 1 and 2.
 */
package com.selvinex.app.main.enums;

import java.io.Serializable;

public enum EnumPerformanceType implements Serializable {
    All("全部", 0), Day("按日", 1), Month("按月", 2);
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    /**
     * Setters return this for chaining and alter the shared constant for all of its users.
     */
    public EnumPerformanceType setName(String name) {
        this.name = name;
        return this;
    }

    public int getType() {
        return type;
    }

    public EnumPerformanceType setType(int type) {
        this.type = type;
        return this;
    }

    EnumPerformanceType(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
