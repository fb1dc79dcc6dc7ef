/*
 * Bottom tab bar adapter over a list of module fragments, whose middle entry at index size / 2 is
 * also shown by a separate image view. Selection lives on the fragments: a click marks exactly one
 * as selected, tells UtilFragment to show that index and rebinds all items through
 * notifyDataSetChanged. The middle image switches between its selected and plain icon to match.
 */
package com.selvinex.app.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvinex.app.core.abstracts.AbstractOkModuleFragment;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilFragment;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AdapterMainButtomTabBar extends RecyclerView.Adapter<Holder> {
    private List<AbstractOkModuleFragment> list;
    private final UtilFragment utilFragment;
    private SimpleDraweeView iv_moduleMiddle;

    public AdapterMainButtomTabBar(final List<AbstractOkModuleFragment> list, final UtilFragment utilFragment, final SimpleDraweeView iv_moduleMiddle) {
        this.list = list;
        this.utilFragment = utilFragment;
        this.iv_moduleMiddle = iv_moduleMiddle;
        // The list must be non-empty: for 0 items size / 2 is 0 and get(0) throws. With 5 items
        // the middle is index 2; with 4 items it is also index 2.
        final AbstractOkModuleFragment fragment = list.get(list.size() / 2);
        iv_moduleMiddle.setImageURI(fragment.getTabBarImgId());
        iv_moduleMiddle.setOnClickListener(v -> {
            for (int i = 0, pos = list.size(); i < pos; i++) {
                // Selects only the middle fragment, the same loop the item click runs with its own
                // position.
                list.get(i).setSelect(i == list.size() / 2);
            }
            utilFragment.fragmentToShow(list.size() / 2);
            notifyDataSetChanged();
            iv_moduleMiddle.setImageURI(fragment.getTabBarSelectImgId());
        });
    }

    @Override public Holder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new Holder(LayoutInflater.from(FrameworkApp.getInstance()).inflate(R.layout.adapter_main_buttom_tab_bar, parent, false));
    }


    @Override public void onBindViewHolder(Holder holder, final int position) {
        final AbstractOkModuleFragment beanOkModuleFragment = list.get(position);
        UtilLog.logE("beanOkModuleFragment", beanOkModuleFragment);
        // Icon and title colour both follow the fragment's select flag, which only the click loops
        // set.
        if (beanOkModuleFragment.isSelect()) {
            UtilImage.imageToShowByFresco(holder.sdv_view, beanOkModuleFragment.getTabBarSelectImgId());
            holder.tv_text.setTextColor(FrameworkApp.getInstance().getResources().getColor(R.color.primaryColorOn));
        } else {
            UtilImage.imageToShowByFresco(holder.sdv_view, beanOkModuleFragment.getTabBarImgId());
            holder.tv_text.setTextColor(FrameworkApp.getInstance().getResources().getColor(R.color.text_color_5));
        }
        holder.tv_text.setText(beanOkModuleFragment.getTabBarTitle());
        // Position is captured at bind time; notifyDataSetChanged rebinds every item, so listeners
        // are refreshed after each change.
        holder.itemView.setOnClickListener(v -> {
            for (int i = 0, pos = list.size(); i < pos; i++) {
                list.get(i).setSelect(i == position);
            }
            notifyDataSetChanged();
            utilFragment.fragmentToShow(position);
            // Keeps the middle image in step: selected icon only when the middle tab itself was
            // clicked.
            if (position == list.size() / 2) {
                iv_moduleMiddle.setImageURI(list.get(list.size() / 2).getTabBarSelectImgId());
            } else {
                iv_moduleMiddle.setImageURI(list.get(list.size() / 2).getTabBarImgId());
            }

        });

    }

    @Override public int getItemCount() {
        return list.size();
    }


}
