/*
 * Lists banks as tappable rows, each with a logo loaded through UtilImage and the bank name, and
 * reports the tapped Bank to a callback the caller supplies. It is one of four pickers in this
 * package, for Bank, Province, City and Branch, and all four share the rl_bg and v_line row
 * pattern.
 */
package com.selvinex.app.main.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvinex.app.core.bean.Bank;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AdapterCardManagerBankSelect0 extends OneKeyBaseAdapter<Bank> {

    /**
     * Receives the Bank of a tapped row. It may be null, in which case rows render but taps do
     * nothing.
     */
    private final InterRunnable.UtilTypeRunnable<Bank> runnable;

    public AdapterCardManagerBankSelect0(List<Bank> datas, InterRunnable.UtilTypeRunnable<Bank> runnable) {
        super(datas);
        this.runnable = runnable;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_card_manager_bank_select_bank;
    }

    @Override
    public void convert(OneKeyBaseViewHolder viewHolder, List<Bank> datas, int position) {
        final Bank bean = datas.get(position);

        SimpleDraweeView sdv_logo = viewHolder.getView(R.id.sdv_logo);
        TextView tv_text = viewHolder.getView(R.id.tv_text);
        View v_line = viewHolder.getView(R.id.v_line);
        RelativeLayout rl_bg = viewHolder.getView(R.id.rl_bg);

        v_line.setVisibility(isLastItem(position) ? View.GONE : View.VISIBLE);

        UtilImage.imageToShowByFresco(sdv_logo, bean.getBankIcon());
        tv_text.setText(bean.getBankName());

        // The lambda captures this row's bean and is replaced on each rebind, so a recycled view
        // never reports an earlier row's bank.
        rl_bg.setOnClickListener((View.OnClickListener) v -> {
            if (runnable != null) {
                runnable.run(bean);
            }
        });
    }
}
