/*
 * Shows the user's single settlement bank card and lets them add or replace it, or pick it when
 * the activity is opened with the "bean" extra set. Each onStart queries the card through the pay
 * SDK. A result fills the one-item list and switches the title button to replace. An error empties
 * the list and offers a blocking dialog to add a card. The title button either unbinds the current
 * card and then opens the bind screen, or opens the bind screen directly when no card is held. The
 * activity finishes at once if the real-name check in onCreated fails.
 */
package com.selvinex.app.main.activity.cardmanager;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.listener.IExcuteListener;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.utils.UtilDateTime;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.daimajia.swipe.SwipeLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yjpal.sdk.excute.SdkCardQuery;
import com.yjpal.sdk.excute.SdkCardUnBind;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.excute.respose.Key;
import com.yjpal.sdk.excute.respose.KeyCardQuery;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActCardManagerCollectionCardList")
public class ActCardManagerCollectionCardList extends AbstractAct {

    private RecyclerView rv_list;
    private TextView tv_right;

    /**
     * Backing list shared with the adapter; onNext and the unbind callback clear it before
     * changing it, so it holds at most one card, and the unbind reads that card at index 0.
     */
    private List<KeyCardQuery> list = new ArrayList<>();
    /**
     * Set by the query callbacks and read by the title button to choose between the replace
     * warning and a direct jump to the bind screen.
     */
    private boolean hasCard = false;

    /**
     * Filled by the generated ARouter injector from the boolean extra named "bean"; when true,
     * rows use the selection layout and tapping a card returns it.
     */
    @Autowired(name = "bean")
    boolean isSelect = false;

    @Override
    protected void onResume() {
        super.onResume();
        UtilLog.logE("ActCardManagerCollectionCardList", "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        UtilLog.logE("ActCardManagerCollectionCardList", "onStart");
        // The user id is captured before the query, so the sync on response is skipped if the
        // logged-in user changed while the query was in flight.
        String userId = AbstractApp.getBeanUserInfo().getUid();
        // Querying in onStart rather than once during setup means the card is fetched again each
        // time the screen starts, for example after the bind screen closes.
        UtilPaySDK.getInstance().net(SdkCardQuery.class).excute(this, new IExcuteListener<KeyCardQuery>() {
            @Override
            public void onError(TAG tag, String errorCode,String msg) {
                tv_right.setText("添加");
                hasCard = false;
                list.clear();
                rv_list.getAdapter().notifyDataSetChanged();
                // The dialog cannot be dismissed with back; cancel leaves this screen and add
                // opens the bind screen.
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
                        .setCanBack(false)
                        .setContentText("您尚未添加收款银行卡")
                        .setRightText("添加")
                        .setLeftText("取消")
                        .setDialogListener(new UtilDialog.DialogListener() {
                            @Override
                            public void onLeftButtonClick(FrameworkDialog dialog, TextView title, TextView message, TextView leftButton, View rightButton) {
                                super.onLeftButtonClick(dialog, title, message, leftButton, rightButton);
                                onBackPressed();
                            }

                            @Override
                            public void onRightButtonClick(FrameworkDialog dialog, TextView title, TextView message, TextView leftButton, View rightButton) {
                                super.onRightButtonClick(dialog, title, message, leftButton, rightButton);
                                skipToBind();
                            }
                        }).showDialog();
            }

            @Override
            public void onNext(TAG tag, KeyCardQuery response) {
                UtilLog.logE(response.getJson());
                tv_right.setText("更换");
                hasCard = true;
                // Clearing before adding keeps the list at exactly one card after each successful
                // query.
                list.clear();
                list.add(response);
                rv_list.getAdapter().notifyDataSetChanged();
                //同步
                if(TextUtils.equals(userId,AbstractApp.getBeanUserInfo().getUid())){
                    MethodStaticHttpZhangHH.yifuYipayUserCardDrInfoSyncApp(getActivity(),response.cardNo(),null);
                }
            }
        });
    }

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // When readNameVerify returns false the activity finishes and init is skipped; otherwise
        // the page is built from the list layout.
        if (!MethodStatic.readNameVerify(getActivity(), true, true)) {
            finish();
        } else {
            init(new BeanPageFrameConfig(R.layout.act_card_manager_collection_card_list));
        }
    }

    @Override
    public void initData() {
        MethodStatic.initTitleAndBack(getActivity(),util_init,"刷卡收款结算卡管理");
        // The title's right text view becomes the add/replace button; its text starts as replace
        // and is set again by each query result.
        tv_right = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "更换", 0);
    }

    @Override
    public void findView() {
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    public void initView() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        rv_list.setAdapter(new OneKeyBaseAdapter<KeyCardQuery>(list) {
            @Override
            public int getLayoutId(int position) {
                // Selection mode swaps in a different row layout, which must contain the
                // card_select view that convert attaches a click to.
                if(isSelect){
                    return R.layout.act_card_manager_collection_card_list_item_select;
                }
                return R.layout.act_card_manager_collection_card_list_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<KeyCardQuery> datas,int position) {
                KeyCardQuery keyCardQuery = datas.get(position);
                UtilLog.logE("keyCardQuery"+keyCardQuery.getJson());
                SimpleDraweeView sdv_bank_logo = (SimpleDraweeView) holder.getView(R.id.sdv_bank_logo);
                TextView tv_bank_name = (TextView) holder.getView(R.id.tv_bank_name);

                TextView tv_bind_time = (TextView) holder.getView(R.id.tv_bind_time);
                TextView tv_card_type = (TextView) holder.getView(R.id.tv_card_type);
                TextView tv_card_no = (TextView) holder.getView(R.id.tv_card_no);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_id_card_no = (TextView) holder.getView(R.id.tv_id_card_no);
                SwipeLayout su_layout = (SwipeLayout) holder.getView(R.id.swipeLayout);


                su_layout.setSwipeEnabled(false);
                tv_bank_name.setText(keyCardQuery.bankName());
                // The bind date is reformatted from yyyyMMdd to yyyy-MM-dd, so an eight-digit date
                // gains two dashes.
                tv_bind_time.setText(new StringBuffer("绑定时间 ")
                        .append(UtilDateTime.stringToString(keyCardQuery.bindDate(),"yyyyMMdd","yyyy-MM-dd")));
                // Every row is labelled as a savings card, the number is shown masked, and the
                // name and ID fields are left blank.
                tv_card_type.setText("储蓄卡");
                tv_card_no.setText(MethodStatic.bankCardNoMaskOn(keyCardQuery.cardNo()));
                tv_name.setText("");
                tv_id_card_no.setText("");
                UtilImage.imageToShowByFresco(sdv_bank_logo, keyCardQuery.bankIcon());
                if(isSelect){
                    // In selection mode, tapping the card passes it to setResult and closes this
                    // screen.
                    holder.getView(R.id.card_select).setOnClickListener(v -> {
                        setResult(keyCardQuery);
                        ActCardManagerCollectionCardList.this.finish();
                    });
                }
            }
        });
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_right);
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_right.getId()) {
            // With a card held, the user must confirm because only one card is allowed. Confirming
            // unbinds the card at index 0 by its index and number, and the bind screen opens only
            // after the unbind reports success.
            if(hasCard){
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
                        .setContentText("您只能添加一张收款银行卡，继续将会删除当前收款银行卡")
                        .setRightText("继续")
                        .setLeftText("取消")
                        .setDialogListener(new UtilDialog.DialogListener() {
                            @Override
                            public void onRightButtonClick(FrameworkDialog dialog, TextView title, TextView message, TextView leftButton, View rightButton) {
                                super.onRightButtonClick(dialog, title, message, leftButton, rightButton);
                                //解绑
                                UtilPaySDK.getInstance().net(SdkCardUnBind.class)
                                        .cardIdx(list.get(0).cardIdx())
                                        .cardNo(list.get(0).cardNo())
                                        .excute(getActivity(), new IExcuteListener() {
                                            @Override
                                            public void onNext(TAG tag, Key response) {
                                                list.clear();
                                                rv_list.getAdapter().notifyDataSetChanged();
                                                skipToBind();
                                            }
                                        });
                            }
                        }).showDialog();
            }else{
                skipToBind();
            }
        }
    }

    /**
     * Opens the bind screen without waiting for a result; any new card is picked up by the query
     * in onStart.
     */
    private void skipToBind() {
        ARouter.getInstance().build("/tq/act/ActCardManagerCollectionCardBind").navigation();
    }
}
