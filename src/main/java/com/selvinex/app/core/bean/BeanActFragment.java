/*
 * Holds what a fragment screen needs: the fragment identifier string, title and back switches, a
 * title, and two argument maps.
 */
package com.selvinex.app.core.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;

@Data
public class BeanActFragment {
    private String fragment;
    private boolean needTitle;
    private boolean needBack;
    private String title;
    /**
     * Both maps start empty rather than null, so callers can put entries without a null check.
     */
    private Map<String, Object> map = new HashMap<>();
    private Map<String, Serializable> mapSerializable = new HashMap<>();
}
