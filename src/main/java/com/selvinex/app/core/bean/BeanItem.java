/*
 * Bundles an integer id, a callback and a list of AutoAttr entries. Its setters return this, so
 * calls can be chained, for example new BeanItem(...).setId(3).setAttrList(list).
 */
package com.selvinex.app.core.bean;

import com.selvinex.app_core.interfaces.InterRunnable;
import com.zhy.autolayout.attr.AutoAttr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BeanItem  implements Serializable {
    private int id;
    private InterRunnable.UtilArgsRunnable util_Args_runnable;
    /**
     * The only constructor overwrites this empty list, so it never survives construction.
     */
    private List<AutoAttr> attrList=new ArrayList<>();

    /**
     * Stores each argument as given; passing a null list leaves attrList null, and getAttrList
     * then returns null.
     */
    public BeanItem(int id, InterRunnable.UtilArgsRunnable util_Args_runnable, List<AutoAttr> attrList) {
        this.id = id;
        this.util_Args_runnable = util_Args_runnable;
        this.attrList = attrList;
    }

    public int getId() {
        return id;
    }

    public BeanItem setId(int id) {
        this.id = id;
        return this;
    }

    public InterRunnable.UtilArgsRunnable getUtilArgsRunnable() {
        return util_Args_runnable;
    }

    public BeanItem setUtil_Args_runnable(InterRunnable.UtilArgsRunnable util_Args_runnable) {
        this.util_Args_runnable = util_Args_runnable;
        return this;
    }

    public List<AutoAttr> getAttrList() {
        return attrList;
    }

    /**
     * Keeps the caller's list reference instead of a copy, so later changes to that list show
     * through getAttrList.
     */
    public BeanItem setAttrList(List<AutoAttr> attrList) {
        this.attrList = attrList;
        return this;
    }
}
