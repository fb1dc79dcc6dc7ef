/*
 * Callback contracts for the mine module, whose stand-by side sets up three recycler views instead
 * of two.
 */
package com.selvinex.app.core.interfaces;

import android.support.v7.widget.RecyclerView;

import com.selvinex.app.core.interfaces.basic.InterOKModuleBasic;
import com.selvinex.app.core.interfaces.basic.InterOkModuleStandByBasic;
import com.selvinex.app_core.framework.FrameworkFragment;

public interface InterOkModuleMineUI {
    interface InterLQB extends InterOKModuleBasic{}
    /**
     * Each initList method gets the hosting fragment and one list view to set up.
     */
    interface InterStandByLQB extends InterOkModuleStandByBasic{
        void initList1(FrameworkFragment target, RecyclerView rv_list1);
        void initList2(FrameworkFragment target,RecyclerView rv_list2);
        void initList3(FrameworkFragment target,RecyclerView rv_list3);
    }
}
