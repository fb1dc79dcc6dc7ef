// Stand-in for ExpandableRecyclerViewAdapter (not served by any registry): only the members this app calls.
package com.hgdendi.expandablerecycleradapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * RecyclerView adapter over groups with children. Each group is one row; a tap on an expandable
 * group row shows or hides its children's rows right below it and tells the group holder
 * (onExpandStatusChanged). Groups start folded.
 */
public abstract class BaseExpandableRecyclerViewAdapter<GroupBean extends BaseExpandableRecyclerViewAdapter.BaseGroupBean<ChildBean>, ChildBean,
        GroupViewHolder extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder, ChildViewHolder extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    private final Set<GroupBean> mExpandGroupSet = Collections.newSetFromMap(new IdentityHashMap<GroupBean, Boolean>());

    public abstract int getGroupCount();

    public abstract GroupBean getGroupItem(int groupIndex);

    public abstract GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int groupViewType);

    public abstract void onBindGroupViewHolder(GroupViewHolder holder, GroupBean groupBean, boolean isExpand);

    public abstract ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int childViewType);

    public abstract void onBindChildViewHolder(ChildViewHolder holder, GroupBean groupBean, ChildBean childBean);

    public final boolean isGroupExpanding(GroupBean groupBean) {
        return mExpandGroupSet.contains(groupBean);
    }

    public final boolean expandGroup(GroupBean groupBean) {
        if (!groupBean.isExpandable() || isGroupExpanding(groupBean)) return false;
        mExpandGroupSet.add(groupBean);
        int position = adapterPositionOf(groupBean);
        notifyItemRangeInserted(position + 1, groupBean.getChildCount());
        notifyItemChanged(position);
        return true;
    }

    public final boolean foldGroup(GroupBean groupBean) {
        if (!mExpandGroupSet.remove(groupBean)) return false;
        int position = adapterPositionOf(groupBean);
        notifyItemRangeRemoved(position + 1, groupBean.getChildCount());
        notifyItemChanged(position);
        return true;
    }

    private int rowsOf(GroupBean group) {
        return 1 + (isGroupExpanding(group) ? group.getChildCount() : 0);
    }

    private int adapterPositionOf(GroupBean groupBean) {
        int position = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            GroupBean g = getGroupItem(i);
            if (g == groupBean) return position;
            position += rowsOf(g);
        }
        return -1;
    }

    /** {group index, child index or -1} of an adapter position */
    private int[] translate(int position) {
        for (int i = 0; i < getGroupCount(); i++) {
            GroupBean g = getGroupItem(i);
            if (position == 0) return new int[]{i, -1};
            position--;
            if (isGroupExpanding(g)) {
                if (position < g.getChildCount()) return new int[]{i, position};
                position -= g.getChildCount();
            }
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) count += rowsOf(getGroupItem(i));
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        return translate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both builders always get view type 0, so subclasses cannot tell row kinds apart, while
        // the library passes the group or child type the subclass reports.
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent, 0) : onCreateChildViewHolder(parent, 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int[] index = translate(position);
        final GroupBean group = getGroupItem(index[0]);
        if (index[1] < 0) {
            final GroupViewHolder groupHolder = (GroupViewHolder) holder;
            onBindGroupViewHolder(groupHolder, group, isGroupExpanding(group));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!group.isExpandable()) return;
                    boolean expanding = !isGroupExpanding(group);
                    groupHolder.onExpandStatusChanged(BaseExpandableRecyclerViewAdapter.this, expanding);
                    if (expanding) expandGroup(group);
                    else foldGroup(group);
                }
            });
        } else {
            onBindChildViewHolder((ChildViewHolder) holder, group, group.getChildAt(index[1]));
        }
    }

    /** A group: its children and whether it can open. */
    public interface BaseGroupBean<ChildBean> {
        int getChildCount();

        ChildBean getChildAt(int childIndex);

        boolean isExpandable();
    }

    /** Row holder of a group; told when its group opens or closes. */
    public static abstract class BaseGroupViewHolder extends RecyclerView.ViewHolder {

        public BaseGroupViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding);
    }
}
