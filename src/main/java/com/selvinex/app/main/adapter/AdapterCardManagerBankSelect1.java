/*
 * Lists provinces as single-line tappable rows and hands the tapped Province to the caller's
 * callback, with a divider under each row except the one isLastItem marks.
 */
package com.selvinex.app.main.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.yjpal.sdk.bean.Province;

import java.util.List;

public class AdapterCardManagerBankSelect1 extends OneKeyBaseAdapter<Province> {
    private final InterRunnable.UtilTypeRunnable<Province> runnable;

    /**
     * The raw List parameter is passed through unchecked. convert reads its elements as Province,
     * so a list holding other types fails there with a ClassCastException.
     */
    public AdapterCardManagerBankSelect1(List datas, InterRunnable.UtilTypeRunnable<Province> runnable) {
        super(datas);
        this.runnable = runnable;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_card_manager_bank_select_province;
    }

    @Override
    public void convert(OneKeyBaseViewHolder viewHolder, List<Province> datas, int position) {
        final Province bean = datas.get(position);

        TextView tv_text = viewHolder.getView(R.id.tv_text);
        View v_line = viewHolder.getView(R.id.v_line);
        RelativeLayout rl_bg = viewHolder.getView(R.id.rl_bg);


        v_line.setVisibility(isLastItem(position) ? View.GONE : View.VISIBLE);

        tv_text.setText(bean.getName());

        // With a null callback, rows still render but taps are ignored.
        rl_bg.setOnClickListener((View.OnClickListener) v -> {
            if (runnable != null) {
                runnable.run(bean);
            }
        });
    }
}
