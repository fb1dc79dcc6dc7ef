/*
 * Shows the user's withdrawal bank cards in a vertical list and lets them add or delete one, or
 * pick one when opened in select mode. onCreated builds the page only if the real-name check
 * passes; otherwise it finishes. reloadView fetches the cards into `list` and refreshes the
 * adapter, which was built with that list. It runs on every onStart, so returning from the bind
 * screen or confirming a delete shows current data. The autowired isSelect flag picks the item
 * layout and enables tapping a card to return it as the result and close.
 */
package com.selvinex.app.main.activity.cardmanager;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.bean.BeanBankCardInfo;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActCardManagerWithdrawCardList")
public class ActCardManagerWithdrawCardList extends AbstractAct {

    private RecyclerView rv_list;
    private TextView tv_right;
    private List<BeanBankCardInfo> list = new ArrayList<>();

    /**
     * Filled by ARouter from the extra named "bean". It defaults to false, which gives plain
     * management mode; true gives selection mode.
     */
    @Autowired(name = "bean") boolean isSelect = false;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // The second and third arguments are false and true. When the check returns false, the
        // layout is never set up and the activity finishes.
        if (MethodStatic.readNameVerify(getActivity(), false, true)){
            init(new BeanPageFrameConfig(R.layout.act_card_manager_withdraw_card_list));
        } else{
            finish();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Refetches the list every time the screen becomes visible, not only on first creation.
        reloadView();
    }

    @Override
    public void findView() {
        MethodStatic.initTitleAndBack(getActivity(),util_init,"代理分润提现卡管理");
        // The title bar's right text view becomes the add button that opens the bind screen.
        tv_right = util_init.initTextView(R.id.icd_title,R.id.tv_titleRight,"添加",0);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    public void initView() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanBankCardInfo>(list) {
            @Override
            public int getLayoutId(int viewType) {
                // Select mode uses a different item layout, which must contain a card_select view
                // because convert looks it up only in that mode.
                return isSelect ? R.layout.act_card_manager_withdraw_card_list_item_select : R.layout.act_card_manager_withdraw_card_list_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<BeanBankCardInfo> datas, int position) {
                BeanBankCardInfo item = datas.get(position);
                UtilLog.logE("keyCardQuery" + item.toString());
                SimpleDraweeView sdv_bank_logo = (SimpleDraweeView) holder.getView(R.id.sdv_bank_logo);
                TextView tv_bank_name = (TextView) holder.getView(R.id.tv_bank_name);
                TextView tv_bind_time = (TextView) holder.getView(R.id.tv_bind_time);
                TextView tv_card_type = (TextView) holder.getView(R.id.tv_card_type);
                TextView tv_card_no = (TextView) holder.getView(R.id.tv_card_no);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_id_card_no = (TextView) holder.getView(R.id.tv_id_card_no);
                View ll_delete = holder.getView(R.id.ll_delete);

                // Bind time, name and ID number are blanked rather than filled from the item.
                // Because holders are reused, each is set on every bind.
                tv_bind_time.setText("");
                tv_card_type.setText(item.getCardType());
                // The card number is shown masked, while the delete request below uses the
                // unmasked item.getCardNo().
                tv_card_no.setText(MethodStatic.bankCardNoMaskOn(item.getCardNo()));
                tv_name.setText("");
                tv_id_card_no.setText("");
                tv_bank_name.setText(item.getBankName());
                UtilImage.imageToShowByFresco(sdv_bank_logo,item.getLogo());

                // Delete sends the raw card number and shows the server message on success. The
                // list is reloaded only after the dialog's right button is pressed.
                ll_delete.setOnClickListener(v -> MethodStaticHttpZhangHH.yifuYipayUserCardWrInfoDropApp(ActCardManagerWithdrawCardList.this.getActivity(), item.getCardNo(),
                        data -> FrameworkApp.getInstance().getDefaultDialogBuilder(ActCardManagerWithdrawCardList.this.getActivity())
                        .setContentText(data.getMesg()).setRightText("确定")
                        .setDialogListener(new UtilDialog.DialogListener() {
                            @Override
                            public void onRightButtonClick(FrameworkDialog dialog, TextView tv_left_button, TextView tv_right_button, TextView tv_middle_button, View customContent) {
                                super.onRightButtonClick(dialog, tv_left_button, tv_right_button, tv_middle_button, customContent);
                                ActCardManagerWithdrawCardList.this.reloadView();
                            }
                        }).showDialog()
                ));



                if (isSelect) {
                    // Hands the tapped card back to the caller through setResult and closes this
                    // screen.
                    holder.getView(R.id.card_select).setOnClickListener(v -> {
                        ActCardManagerWithdrawCardList.this.setResult(item);
                        ActCardManagerWithdrawCardList.this.finish();
                    });
                }

            }
        });
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this,tv_right);
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_right.getId()) {
            // Opens the bind screen. When it closes, onStart here runs again and reloads the list.
            ARouter.getInstance().build("/tq/act/ActCardManagerWithdrawCardBind").navigation();
        }
    }


    /**
     * Clears the list and refills it with the response data before notifying the adapter. Items
     * shown before a reload are replaced, not merged.
     */
    final void reloadView() {
        MethodStaticHttpZhangHH.yifuYipayUserCardWrListGetApp(getActivity(),
            new InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanBankCardInfo>>>() {
                @Override
                public void run(BeanBasicHttpResponse<List<BeanBankCardInfo>> data) {
                    list.clear();
                    list.addAll(data.getRespData());
                    rv_list.getAdapter().notifyDataSetChanged();
                }
            }
        );
    }

    @Override
    public void initData() {

    }
}
