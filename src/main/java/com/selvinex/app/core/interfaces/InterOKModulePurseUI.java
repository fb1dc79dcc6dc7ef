/*
 * Callback contracts for the purse module; FragModulePurseLQB is typed on both and calls the list
 * methods from runStandBy.
 */
package com.selvinex.app.core.interfaces;

import android.support.v7.widget.RecyclerView;

import com.selvinex.app.core.interfaces.basic.InterOKModuleBasic;
import com.selvinex.app.core.interfaces.basic.InterOkModuleStandByBasic;
import com.selvinex.app_core.framework.FrameworkFragment;

public interface InterOKModulePurseUI  {
    interface InterLQB extends InterOKModuleBasic{}
    /**
     * initList1 and initList2 receive the rv_list1 and rv_list2 views that the fragment looked up
     * in findView.
     */
    interface InterStandByLQB extends InterOkModuleStandByBasic{
        void initList1(FrameworkFragment target,RecyclerView rv_list1);
        void initList2(FrameworkFragment target,RecyclerView rv_list2);
    }
}
