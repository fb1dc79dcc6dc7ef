/*
 * Shows bank branches below a search row. Position 0 holds an edit box and a search button, and
 * each later position shows one Branch. Tapping search filters the constructor's list by bank name
 * and swaps the result in as the adapter's data. Tapping a branch row passes that Branch to the
 * callback.
 */
package com.selvinex.app.main.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvinex.app.core.bean.Branch;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterCardManagerBankSelect3 extends OneKeyBaseAdapter<Branch> {

    private final InterRunnable.UtilTypeRunnable<Branch> runnable;
    /**
     * Holds the constructor's list reference. Each search reads this field rather than the datas
     * passed to convert.
     */
    private List<Branch> list;

    public AdapterCardManagerBankSelect3(List<Branch> datas, InterRunnable.UtilTypeRunnable<Branch> runnable) {
        super(datas);
        this.list = datas;
        this.runnable = runnable;
    }

    /**
     * View type numbers for the search row and the branch rows; getItemViewType returns TYPE_1
     * only for position 0.
     */
    private static final int TYPE_1 = 100001;
    private static final int TYPE_2 = 100002;

    @Override
    public int getLayoutId(int viewType) {
        // Any view type other than TYPE_1 falls back to the plain branch row layout.
        switch (viewType) {
            case TYPE_1:
                return R.layout.adapter_card_manager_bank_select_branch_edit;
        }
        return R.layout.adapter_card_manager_bank_select_branch;
    }

    @Override
    public void convert(OneKeyBaseViewHolder viewHolder, List<Branch> datas, int position) {
        if (viewHolder.getItemViewType() == TYPE_1) {
            final EditText et_text = (EditText) viewHolder.getView(R.id.et_text);
            final TextView tv_search_search = (TextView) viewHolder.getView(R.id.tv_search);

            tv_search_search.setOnClickListener(view -> {
                String str = et_text.getText().toString();

                UtilLog.logE("convert", str);
                List<Branch> newlist = new ArrayList<Branch>();
                for (int i = 0; i < this.list.size(); i++) {
                    Branch branch = this.list.get(i);
                    // Matching is a case-sensitive substring test on the bank name. For example,
                    // the query "Road" keeps "North Road Branch" but not "north road branch".
                    if (branch.getBankName().contains(str)) {
                        UtilLog.logE("convert", i);
                        newlist.add(branch);
                    }
                }
                // The filtered list replaces the adapter's data and the whole list is redrawn. The
                // search row stays at position 0 because getItemCount still adds one to the base
                // count.
                setDatas(newlist);
                this.notifyDataSetChanged();
            });
        } else if (viewHolder.getItemViewType() == TYPE_2) {

            // position 0 is the search row, so data rows are shifted by one
            final Branch bean = datas.get(position - 1);

            TextView tv_text = viewHolder.getView(R.id.tv_text);
            View v_line = viewHolder.getView(R.id.v_line);
            RelativeLayout rl_bg = viewHolder.getView(R.id.rl_bg);


            v_line.setVisibility(isLastItem(position) ? View.GONE : View.VISIBLE);

            tv_text.setText(bean.getBankName());

            rl_bg.setOnClickListener((View.OnClickListener) v -> {
                if (runnable != null) {
                    runnable.run(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_1;
        }
        return TYPE_2;
    }
}
