/*
 * Maps a module key string to one of five module tabs, each carrying the key and a display label.
 * getEnums does the reverse lookup.
 */
package com.selvinex.app.core.enums;

public enum  EnumOKModuleFeature {

    Purse("Purse", "主页"), Mine("Mine", "我的"), Performance("Performance", "业绩"), Agent("Agent", "代理"), Income("Income", "分润");

    EnumOKModuleFeature(String feature, String str) {
        this.feature = feature;
        this.str = str;
    }

    public String feature;
    public String str;

    /**
     * Matches the exact key text; an unknown key falls back to Purse. A null module throws
     * NullPointerException, because a switch on a null String does.
     */
    public static EnumOKModuleFeature getEnums(String module) {
        switch (module) {
            case "Purse":
                return Purse;
            case "Mine":
                return Mine;
            case "Performance":
                return Performance;
            case "Agent":
                return Agent;
            case "Income":
                return Income;
            default:
                return Purse;
        }
    }
}
