/*
 * Displays one shopping order to a user who passes the name-verification check, taking every value
 * from the bean the router injects. The order's product, status, quantity, date, address, order
 * code and payment type are written into the views once. The logistics records for the order code
 * are fetched over HTTP into the shared list behind the RecyclerView adapter. The view fields must
 * be found before they are filled or clicked, and the adapter must be attached before the
 * logistics reply arrives.
 */
package com.selvinex.app.main.activity.shopping;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.BeanDeviceLogistic;
import com.selvinex.app.main.bean.shopping.BeanShoppingOrderDetail;
import com.selvinex.app.main.enums.EnumPayType;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLiuHao;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActShoppingOrderDetail")
public class ActShoppingOrderDetail  extends AbstractAct{


    /**
     * Filled from the "bean" intent extra by the router's injector; initData, initView and the
     * click handlers all read it, so it must be set before they run.
     */
    @Autowired(name = "bean")
    BeanShoppingOrderDetail bean;

    private SimpleDraweeView sdv_image;

    private TextView tv_machine_name;

    private ViewRoundedButton vrb_type;

    private TextView tv_machine_subName;

    private TextView tv_machine_data;

    private TextView tv_name;

    private TextView tv_phone;

    private TextView tv_address;

    private TextView tv_order_number;

    private TextView tv_order_number_copy;

    private TextView tv_pay_type;

    private RecyclerView rv_list;

    private TextView tv_commit;

    /**
     * Shared with the adapter, which is built over this same instance, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<BeanDeviceLogistic> list=new ArrayList<>();


    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // Only a verified user gets the layout; otherwise the activity finishes at once.
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_shopping_order_detail));
        }else{
            finish();
        }
    }

    @Override
    public void initData() {

        // Queries logistics by order code; the callback reaches the adapter through rv_list, so
        // rv_list must already hold the adapter when the reply comes back.
        MethodStaticHttpLiuHao.yifuYipayDeviceQueryLogisticListApp(getActivity(), bean.getOrderCode(), new MethodStaticHttpLiuHao.IQueryLogisticList() {
            @Override
            public void success(BeanBasicHttpResponse<List<BeanDeviceLogistic>> response) {
                // Old rows are cleared first, so an empty reply leaves the list with no rows.
                list.clear();
                list.addAll(response.getRespData());
                rv_list.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    public void findView() {
        sdv_image=findViewById(R.id.sdv_image);
        tv_machine_name=findViewById(R.id.tv_machine_name);
        vrb_type=findViewById(R.id.vrb_type);
        tv_machine_subName=findViewById(R.id.tv_machine_subName);
        tv_machine_data=findViewById(R.id.tv_machine_data);
        tv_name=findViewById(R.id.tv_name);
        tv_phone=findViewById(R.id.tv_phone);
        tv_address=findViewById(R.id.tv_address);
        tv_order_number=findViewById(R.id.tv_order_number);
        tv_order_number_copy=findViewById(R.id.tv_order_number_copy);
        tv_pay_type=findViewById(R.id.tv_pay_type);
        tv_commit=findViewById(R.id.tv_commit);
        rv_list=findViewById(R.id.rv_list);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(),util_init,"订单详情");


        // The device package and shop address are read without checks, so the bean must carry
        // both.
        UtilImage.imageToShowByFresco(sdv_image,bean.getDevicePackage().getPicturePath());
        tv_machine_name.setText(bean.getDevicePackage().getPackageName());
        vrb_type.setText(bean.getStatusDesc());
        tv_machine_subName.setText("购买数量："+bean.getOrderNumber());
        tv_machine_data.setText("交易日期："+bean.getCreateTime());
        tv_name.setText(bean.getShopAddress().getName());
        tv_phone.setText(bean.getShopAddress().getPhone());
        tv_address.setText(bean.getShopAddress().getAddressStr());
        tv_order_number.setText(bean.getOrderCode());
        // The pay type code is mapped through EnumPayType to its display name.
        tv_pay_type.setText(EnumPayType.getEnums(bean.getPayType()).getName());
        // Status "9" is the only one that shows the confirm-receipt button; TextUtils.equals
        // treats a null status as unequal, which hides it.
        if (TextUtils.equals(bean.getCurrentStatus(),"9")){
            tv_commit.setVisibility(View.VISIBLE);
        }else{
            //不能确认收货
            tv_commit.setVisibility(View.GONE);
        }

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        // Rows are bound from the shared list, so refilling that list and notifying the adapter
        // redraws them.
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanDeviceLogistic >(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.act_shopping_order_detail_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<BeanDeviceLogistic > data, int position) {

                BeanDeviceLogistic deviceLogistic =data.get(position);
                TextView tv_tips=holder.getView(R.id.tv_tips);
                TextView tv_order_number=holder.getView(R.id.tv_order_number);
                TextView tv_distribution_name=holder.getView(R.id.tv_distribution_name);
                TextView tv_order_number_copy=holder.getView(R.id.tv_order_number_copy);
                TextView tv_distribution_type=holder.getView(R.id.tv_distribution_type);
                TextView tv_distribution_type_check=holder.getView(R.id.tv_distribution_type_check);

                // Row titles count from 1, so the row at position 0 reads 物流状态1.
                tv_tips.setText("物流状态"+(position+1));
                tv_distribution_name.setText(deviceLogistic.getLogsiticTypeDesc());
                tv_order_number.setText(deviceLogistic.getLogisticNo());
                // A new listener that captures this row's record is set on every bind, so a
                // recycled view always acts on the record it currently shows.
                tv_order_number_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodStatic.copyToShearPlate(ActShoppingOrderDetail.this.getActivity(),deviceLogistic.getLogisticNo());
                    }
                });
                // Every row shows the same fixed shipped label, whatever the record holds.
                tv_distribution_type.setText("已发货");
                tv_distribution_type_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the whole logistics record as an object extra, which the target
                        // page reads under the key "bean".
                        ARouter.getInstance().build("/tq/act/ActShoppingDeviceLogisticDetail")
                                .withObject("bean",deviceLogistic)
                                .navigation();
                    }
                });

            }
        });

    }

    @Override
    public void initListener() {
       // Only the order-code copy view and the confirm view are routed to onClicked.
       UtilView.viewOnClick(this,tv_order_number_copy,tv_commit);
    }

    @Override
    public void onClicked(View v) {
        // The two views are told apart by comparing ids.
        if (v.getId()==tv_order_number_copy.getId()){
            MethodStatic.copyToShearPlate(getActivity(),bean.getOrderCode());
        }else  if (v.getId()==tv_commit.getId()){
            // Sends a confirm-receipt request for this order code; on success the server's message
            // is shown in the default dialog.
            MethodStaticHttpLiuHao.yifuYipayDeviceConfirmReceiveApp(getActivity(), bean.getOrderCode(), new MethodStaticHttpLiuHao.IConfirmReceive() {
                @Override
                public void success(BeanBasicHttpResponse<Object> response) {

                    getDefaultDialogBuilder(getActivity())
                            .setContentText(response.getRespMesg())
                            .setDialogListener(new UtilDialog.DialogListener(){
                                @Override
                                public void onRightButtonClick(FrameworkDialog sweetAlertDialog, TextView textView, TextView textView1, TextView textView2, View view) {
                                    super.onRightButtonClick(sweetAlertDialog, textView, textView1, textView2, view);
                                    // After the dialog's own right-button handling, opens the
                                    // shopping main page with an int extra named "bean" set to 1.
                                    ARouter.getInstance().build("/tq/act/ActShoppingMain")
                                            .withInt("bean",1)
                                            .navigation();
                                }
                            })
                            .showDialog();
                }
            });
        }
    }
}
