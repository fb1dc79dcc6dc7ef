/*
 * Lists shopping addresses, one row per address, showing the name, phone, address and a default
 * tag. Each row has two actions: the edit button opens the address edit route with that row's
 * bean, and a tap on the row background hands the bean to a callback that the caller supplies.
 */
package com.selvinex.app.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.bean.shopping.BeanShopAddress;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;

import java.util.List;

public class AdapterShoppingAddress extends OneKeyBaseAdapter<BeanShopAddress> {

    /**
     * Receives the tapped address; it may be null, in which case taps on a row do nothing.
     */
    private InterRunnable.UtilTypeRunnable<BeanShopAddress> runnable;

    public AdapterShoppingAddress(List<BeanShopAddress> datas, InterRunnable.UtilTypeRunnable<BeanShopAddress> interRunnable) {
        super(datas);
        this.runnable = interRunnable;
    }

    @Override
    public int getLayoutId(int layoutId) {
        return R.layout.frag_shopping_address_item;
    }

    @Override
    public void convert(OneKeyBaseViewHolder holder, List<BeanShopAddress> datas, int position) {
        final BeanShopAddress bean = datas.get(position);

        View v_bg = holder.getView(R.id.v_bg);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        ViewRoundedButton vrb_is_default = (ViewRoundedButton) holder.getView(R.id.vrb_is_default);
        ViewRoundedButton vrb_edit = (ViewRoundedButton) holder.getView(R.id.vrb_edit);
        TextView tv_phone = (TextView) holder.getView(R.id.tv_phone);
        TextView tv_address = (TextView) holder.getView(R.id.tv_address);

        tv_name.setText(bean.getName());
        tv_phone.setText("手机号码：" + bean.getPhone());
        tv_address.setText(bean.getAddressStr());
        // The tag is hidden only when isOftenUsed is exactly "0"; any other value, including null,
        // shows it.
        vrb_is_default.setVisibility(TextUtils.equals(bean.getIsOftenUsed(), "0") ? View.GONE : View.VISIBLE);

        vrb_edit.setOnClickListener(v -> {
            // Passes the row's own bean object under the key "bean", which the edit screen must
            // read under the same key.
            ARouter.getInstance().build("/tq/act/ActShoppingAddressEdit").withObject("bean", bean).navigation();
        });

        v_bg.setOnClickListener(v -> {
            // The null check lets the adapter be built without a selection callback.
            if (runnable != null) {
                runnable.run(bean);
            }
        });
    }
}
