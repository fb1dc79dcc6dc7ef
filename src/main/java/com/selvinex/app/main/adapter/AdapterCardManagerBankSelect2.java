/*
 * Lists cities as single-line tappable rows and passes the tapped City to the caller's callback;
 * otherwise the rows match the bank and province pickers beside it.
 */
package com.selvinex.app.main.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.yjpal.sdk.bean.City;

import java.util.List;

public class AdapterCardManagerBankSelect2 extends OneKeyBaseAdapter<City> {

    /**
     * The callback is fixed at construction. A null value is allowed and makes every row inert.
     */
    private final InterRunnable.UtilTypeRunnable<City> runnable;

    public AdapterCardManagerBankSelect2(List<City> datas, InterRunnable.UtilTypeRunnable<City> runnable) {
        super(datas);
        this.runnable = runnable;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_card_manager_bank_select_city;
    }

    @Override
    public void convert(OneKeyBaseViewHolder viewHolder, List<City> datas, int position) {
        final City bean = datas.get(position);


        TextView tv_text = viewHolder.getView(R.id.tv_text);
        View v_line = viewHolder.getView(R.id.v_line);
        RelativeLayout rl_bg = viewHolder.getView(R.id.rl_bg);

        // Divider visibility is set on every bind, not only for the last row, so a recycled view
        // that was once last gets its line back.
        v_line.setVisibility(isLastItem(position) ? View.GONE : View.VISIBLE);

        tv_text.setText(bean.getName());


        rl_bg.setOnClickListener((View.OnClickListener) v -> {
            if (runnable != null) {
                runnable.run(bean);
            }
        });
    }
}
