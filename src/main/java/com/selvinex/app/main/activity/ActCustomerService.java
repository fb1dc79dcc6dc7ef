/*
 * Lists customer service channels, fetched again on every onStart. Each row shows the channel
 * icon, its name and a gray arrow; tapping a row calls MethodStatic.callCustomerService with that
 * channel's type and tag. The adapter set in initView holds the same list object that the response
 * rebuilds in place before notifying it, so that field must keep its identity.
 */
package com.selvinex.app.main.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.main.bean.BeanPairParams;
import com.selvinex.app.main.enums.EnumCustomer;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpZhangChao;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActCustomerService")
public class ActCustomerService extends AbstractAct {
    /**
     * Shared with the adapter by reference; assigning a new list here would leave the adapter
     * showing the old one.
     */
    List<BeanCommonLayout> list = new ArrayList<>();
    private RecyclerView rv_list;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(new BeanPageFrameConfig(R.layout.act_customer_service));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Running in onStart refreshes the channels each time the page comes back to the front.
        MethodStaticHttpZhangChao.yifuYipayFacadeConfigContactGetListApp(getActivity(), response -> {
            List<BeanPairParams> customerList = response.getRespData();
            // With no channels, the page closes and a dialog on the screen below explains that
            // customer service is not yet open.
            if (customerList == null || customerList.size() == 0) {
                finish();
                // The dialog is built on the application instance rather than this activity, which
                // has just been told to finish.
                FrameworkApp.getInstance().getDefaultDialogBuilder(FrameworkApp.getInstance()).setContentText("暂未开放客服").showDialog();
                return;
            }
            // Clearing first keeps repeated onStart fetches from duplicating rows.
            list.clear();
            for (int i = 0; i < customerList.size(); i++) {
                BeanPairParams customer = customerList.get(i);
                // The enum's action for the type is preferred; when it is empty, the server tag is
                // used instead.
                String customerTag = EnumCustomer.getEnum(customer.getType()).action;
                if (TextUtils.isEmpty(customerTag)) {
                    customerTag = customer.getTag();
                }
                list.add(BeanCommonLayout.builder().name(customer.getName()).subName(customerTag).resId2(R.mipmap
                        .icon_arrow_gray).resLink(customer.getIcon()).runnable(item -> {
                    // Each lambda captures its own customer, so every row dials with its own type
                    // and tag.
                    MethodStatic.callCustomerService(getActivity(), customer.getType(), customer.getTag());
                }).build());
            }
            // One full refresh after the rebuild, instead of per-item notifications.
            rv_list.getAdapter().notifyDataSetChanged();
        });
    }

    @Override
    public void findView() {
        rv_list = findViewById(R.id.rv_list);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "联系客服");
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanCommonLayout>(list) {

            @Override
            public int getLayoutId(int i) {
                return R.layout.act_customer_service_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder viewHolder, List<BeanCommonLayout> list, int i) {
                BeanCommonLayout bcl = list.get(i);
                SimpleDraweeView sdv_image = (SimpleDraweeView) viewHolder.getView(R.id.sdv_image);
                SimpleDraweeView sdv_right = (SimpleDraweeView) viewHolder.getView(R.id.sdv_right);
                TextView tv_name = (TextView) viewHolder.getView(R.id.tv_name);
                View v_line = viewHolder.getView(R.id.v_line);
                // The icon is loaded from the server URL held in resLink, while the right image is
                // the local gray arrow held in resId2.
                UtilImage.imageToShowByFresco(sdv_image, bcl.getResLink());
                sdv_right.setImageResource(bcl.getResId2());
                tv_name.setText(bcl.getName());
                viewHolder.itemView.setOnClickListener(v -> {
                    // Rows built without a runnable simply ignore taps.
                    if (bcl.getRunnable() != null) {
                        bcl.getRunnable().run(bcl);
                    }
                });
                // The divider is hidden on the last row: with three channels, only rows 0 and 1
                // show a line.
                v_line.setVisibility(isLastItem(i) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }


    @Override
    public void onClicked(View view) {
    }
}
