/*
 * Group row for an expandable RecyclerView adapter, exposing its list of BeanMachineTotalInfo
 * entries as children.
 */
package com.selvinex.app.main.bean;

import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 机具采购明细的一组(同一机型+冻结政策)，子项为该组的各条统计
 */
@Data
@AllArgsConstructor
public class BeanMachineGroup implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<BeanMachineTotalInfo> {
    private List<BeanMachineTotalInfo> list;
    private String name;
    private int resId;
    /**
     * 该组机具总数
     */
    private String number;

    @Override
    public int getChildCount() {
        // A null list counts as zero children, so such a group is also not expandable.
        return list == null ? 0 : list.size();
    }

    @Override
    public BeanMachineTotalInfo getChildAt(int childIndex) {
        // Unlike getChildCount, this does not guard against a null list, so call it only for
        // indexes below getChildCount().
        return list.get(childIndex);
    }

    @Override
    public boolean isExpandable() {
        return getChildCount() > 0;
    }
}
