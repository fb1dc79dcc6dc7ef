/*
 * Renders transaction records as list rows and opens a detail screen on tap. convert fills each
 * row from a BeanTransactionRecord and colours its status through getStrColor. The click handler
 * packs the record into a BeanActOrderDetail with eight label/value lines and routes it through
 * ARouter. It chooses one of two detail pages by the record's model type.
 */
package com.selvinex.app.main.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.bean.BeanCommon;
import com.selvinex.app.main.bean.BeanTransactionRecord;
import com.selvinex.app.main.bean.act.BeanActOrderDetail;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterTransactionOrder extends OneKeyBaseAdapter<BeanTransactionRecord> {
    public AdapterTransactionOrder(List<BeanTransactionRecord> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.act_transaction_record_item;
    }

    @Override
    public void convert(OneKeyBaseViewHolder holder, List<BeanTransactionRecord> data, int position) {
        BeanTransactionRecord record = data.get(position);

        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_money = holder.getView(R.id.tv_money);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_status = holder.getView(R.id.tv_status);
        TextView tv_card_no = holder.getView(R.id.tv_card_no);
        View v_line = holder.getView(R.id.v_line);

        tv_name.setText(record.getTradeName());
        // A plus sign is always prefixed, whatever the amount string holds.
        tv_money.setText("+" + record.getAmountStr());
        tv_time.setText(record.getCreateTime());
        tv_status.setText(record.getStatusDesc());
        tv_status.setTextColor(getStrColor(record.getStatus()));
        tv_card_no.setText(record.getCrCardNo());

        // A view keeps a single click listener, so rebinding a recycled row replaces the old one,
        // and the lambda captures the record for this position.
        holder.itemView.setOnClickListener(v -> {
            BeanActOrderDetail beanActOrderDetail = new BeanActOrderDetail();
            beanActOrderDetail.setTitle("交易记录");
            beanActOrderDetail.setOrderCode(record.getOrderCode());
            beanActOrderDetail.setMachineCode(record.getPsamNo());
            beanActOrderDetail.setModelType(record.getModelType());

            List<BeanCommon> list = new ArrayList<>();
            list.add(BeanCommon.builder().name("交易名称").subName(record.getTradeName()).build());
            list.add(BeanCommon.builder().name("交易状态").subName(record.getStatusDesc()).build());
            list.add(BeanCommon.builder().name("付款账户").subName(record.getCrUserPhone()).build());
            list.add(BeanCommon.builder().name("付款卡").subName(record.getCrCardNo()).build());
            list.add(BeanCommon.builder().name("付款时间").subName(record.getCreateTime()).build());
            list.add(BeanCommon.builder().name("收款账户").subName(record.getDrUserPhone()).build());
            list.add(BeanCommon.builder().name("收款卡").subName(record.getDrCardNo()).build());
            list.add(BeanCommon.builder().name("交易金额").subName(record.getAmountStr() + "元").build());
            beanActOrderDetail.setList(list);
            // TextUtils.equals accepts null, so a missing model type takes the plain detail route.
            // Only exactly "2" adds the extra text and link.
            if (!TextUtils.equals(record.getModelType(), "2")) {
                ARouter.getInstance().build("/tq/act/ActOrderDetail").withSerializable("bean", beanActOrderDetail).navigation();
            } else {
                beanActOrderDetail.setExtraText("《POS签购单》");
                Uri uri = Uri.parse("/tq/act/ActOrderDetailInvoice");
                // appendQueryParameter encodes the external order code; for example, code A1
                // yields /tq/act/ActOrderDetailInvoice?bean=A1, which becomes the extra link for
                // the target page.
                Uri appendUri = uri.buildUpon().appendQueryParameter("bean", record.getExtOrderCode()).build();
                beanActOrderDetail.setExtraLink(appendUri.toString());
                ARouter.getInstance().build("/tq/act/ActOrderDetailWithExtraLink").withSerializable("bean", beanActOrderDetail).navigation();
            }
        });
    }

    /**
     * Maps a status code to a text colour: "2" and "3" each have their own colour, and every other
     * code gets the default. status must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    private int getStrColor(String status) {
        switch (status) {
            case "2":
                return Color.parseColor("#999999");
            case "3":
                return Color.parseColor("#EE2C29");

            default:
                return Color.parseColor("#FF6F00");
        }
    }
}
