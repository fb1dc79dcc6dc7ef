/*
 * Serializable pair of a location mode and a string key, with plain getters and setters and a
 * toString that lists both.
 */
package com.selvinex.app.core.bean;

import com.yjpal.sdk.utils.location.LocationMode;

import java.io.Serializable;

public class BeanLocationMode implements Serializable {
    private LocationMode locationMode;

    /**
     * Both values are stored as given, with no null checks.
     */
    public BeanLocationMode(LocationMode locationMode, String key) {
        this.locationMode = locationMode;
        this.key = key;
    }

    public LocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Declared after the accessors but, like locationMode, set in the constructor; the field order
     * has no effect.
     */
    private String key;

    @Override
    public String toString() {
        return "Bean_Location{" +
                "locationMode=" + locationMode +
                ", key='" + key + '\'' +
                '}';
    }
}
