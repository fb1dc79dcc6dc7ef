/*
 * Lists the user's certified magnetic-stripe cards and lets each one be deleted or a new one
 * added. initView hands the list field to the RecyclerView adapter, and reloadView refills that
 * same list from the pay SDK query and notifies the adapter, so both must keep sharing one list
 * object. reloadView runs from onStart, so the list is queried again whenever the page becomes
 * visible, including on return from the bind flow. It also runs after a deletion is confirmed. A
 * failed query switches the page to its empty state, where the confirm button offers to add a
 * card.
 */
package com.selvinex.app.main.activity.creditcard;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.listener.IExcuteListener;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app.main.bean.BeanMagneticStripeCard;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilJSON;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yjpal.sdk.PaySDK;
import com.yjpal.sdk.excute.SdkCardCertificationDelete;
import com.yjpal.sdk.excute.SdkCardCertificationQuery;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.excute.respose.KeyCardCertificationQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 信用卡-磁条卡认证银行列表
 */
@Route(path = "/tq/act/ActCreditCardMagneticCardList")
public class ActCreditCardMagneticCardList extends AbstractAct {
    private TextView tv_right;
    private TextView tv_confim;
    private View ll_no_card;
    private RecyclerView rv_list;

    /**
     * The adapter holds this same object, so assigning a new list here instead of clearing and
     * refilling it would leave the adapter showing the old one.
     */
    private List<BeanMagneticStripeCard> list = new ArrayList<>();

    @Override
    protected void onStart() {
        super.onStart();
        // Running here rather than once at creation means that returning from the bind or success
        // pages shows newly added cards.
        reloadView();
    }

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // A false result closes the page without calling init.
        if (MethodStatic.readNameVerify(getActivity(), true, true)) {
            init(new BeanPageFrameConfig(R.layout.act_credit_card_magnetic_card_list));
        } else {
            finish();
        }
    }

    @Override
    public void findView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "磁条卡认证", "双免芯片卡认证");
        // The add button starts hidden and becomes visible only in reloadView's success path, so
        // it never shows alongside the empty-state view.
        tv_right = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "添加", View.GONE);

        tv_confim = findViewById(R.id.tv_confirm);
        ll_no_card = findViewById(R.id.ll_no_card);
        rv_list = findViewById(R.id.rv_list);
    }

    @Override
    public void initView() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanMagneticStripeCard>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.act_credit_card_magnetic_card_list_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<BeanMagneticStripeCard> list, int position) {
                // Recycled holders are bound again for other cards, so the blank texts set below
                // overwrite whatever an earlier card left in those views.
                final BeanMagneticStripeCard keyCardQuery = list.get(position);
                UtilLog.logE("keyCardQuery" + keyCardQuery.toString());
                final SimpleDraweeView sdv_bank_logo = holder.getView(R.id.sdv_bank_logo);
                final TextView tv_bank_name = holder.getView(R.id.tv_bank_name);
                final TextView tv_bind_time = holder.getView(R.id.tv_bind_time);
                final TextView tv_card_type = holder.getView(R.id.tv_card_type);
                final TextView tv_card_no = holder.getView(R.id.tv_card_no);
                final TextView tv_name = holder.getView(R.id.tv_name);
                final TextView tv_id_card_no = holder.getView(R.id.tv_id_card_no);
                final View ll_delete = holder.getView(R.id.ll_delete);
                tv_bank_name.setText(keyCardQuery.getResMobileNo());
                tv_bind_time.setText("");
                tv_card_type.setText("磁条卡");
                tv_card_no.setText(MethodStatic.bankCardNoMaskOn(keyCardQuery.getCardNo()));
                tv_name.setText("");
                tv_id_card_no.setText("");
                UtilImage.imageToShowByFresco(sdv_bank_logo, keyCardQuery.getLogo());
                // Deletion uses the id of the card captured when this row was bound. The list
                // reloads only after the user presses the dialog's right button, not as soon as
                // the SDK call completes.
                ll_delete.setOnClickListener(v -> UtilPaySDK.getInstance().net(SdkCardCertificationDelete.class)
                        .cardID(keyCardQuery.getId())
                        .excute(getActivity(), new IExcuteListener() {
                            @Override
                            public void onComplete(TAG tag) {
                                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
                                        .setContentText("磁条卡删除成功")
                                        .setRightText("确定")
                                        .setDialogListener(new UtilDialog.DialogListener() {
                                            @Override
                                            public void onRightButtonClick(FrameworkDialog dialog, TextView tv_close, TextView tv_title, TextView tv_content, View ll_button) {
                                                super.onRightButtonClick(dialog, tv_close, tv_title, tv_content, ll_button);
                                                reloadView();
                                            }
                                        }).showDialog();
                            }
                        }));
            }
        });
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_right, tv_confim);
    }

    @Override
    public void onClicked(View v) {
        // Both the title add button and the empty-state confirm button open the same bind form.
        if (v.getId() == tv_right.getId() || v.getId() == tv_confim.getId()) {
            ARouter.getInstance().build("/tq/act/ActCreditCardMagneticCardBind").navigation();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * 刷新
     */
    final void reloadView() {
        // Relies on findView and initView having run, because both callbacks use the looked-up
        // views and the adapter set on rv_list.
        PaySDK.net(SdkCardCertificationQuery.class)
                .excute(this, new IExcuteListener<KeyCardCertificationQuery>() {
                    @Override
                    public void onNext(TAG tag, KeyCardCertificationQuery response) {
                        UtilLog.logE("KeyCardCertificationQuery", response.getCardList());
                        ll_no_card.setVisibility(View.GONE);
                        rv_list.setVisibility(View.VISIBLE);
                        tv_right.setVisibility(View.VISIBLE);
                        // Clearing before adding keeps a repeated query from duplicating rows.
                        list.clear();
                        // The card list from the response is parsed through UtilJSON with a
                        // TypeReference, so the generic element type survives erasure and each
                        // element becomes a BeanMagneticStripeCard.
                        list.addAll(UtilJSON.parseObject(response.getCardList(), new TypeReference<List<BeanMagneticStripeCard>>() {
                        }.getType()));
                        rv_list.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onError(TAG tag, String code, String msg) {
                        // The list is not cleared here; the hidden RecyclerView keeps any earlier
                        // rows out of sight until a later query succeeds.
                        ll_no_card.setVisibility(View.VISIBLE);
                        rv_list.setVisibility(View.GONE);
                        tv_right.setVisibility(View.GONE);
                    }
                });
    }
}
