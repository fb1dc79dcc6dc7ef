/*
 * Pairs a refresh view with a clean flag in one Serializable object, so a caller can later trigger
 * the refresh through refresh(), which forwards the stored flag.
 */
package com.selvinex.app.core.bean;

import com.selvinex.app_core.view.refresh.ViewXRefreshView;

import java.io.Serializable;

public class BeanAbstractActRefreshView implements Serializable {
    private ViewXRefreshView view_xRefreshView;
    private boolean needClean;

    public BeanAbstractActRefreshView(ViewXRefreshView view_xRefreshView, boolean needClean) {
        this.view_xRefreshView = view_xRefreshView;
        this.needClean = needClean;
    }

    @Override
    public String toString() {
        return "Bean_Abstract_Act_RefreshView{" +
                "view_xRefreshView=" + view_xRefreshView +
                ", needClean=" + needClean +
                '}';
    }

    /**
     * Passes the flag fixed at construction to the wrapped view; a null view from the constructor
     * makes this throw NullPointerException.
     */
    public void refresh(){
        view_xRefreshView.refresh(needClean);
    }
}
