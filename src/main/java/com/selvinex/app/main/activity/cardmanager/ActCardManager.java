/*
 * Bank card management menu with two rows, collection cards and withdrawal cards. initListener
 * registers both rows with this activity, and onClicked compares the clicked view's id to route
 * through ARouter to the matching card list screen. No data is loaded here.
 */
package com.selvinex.app.main.activity.cardmanager;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;

//银行卡管理
@Route(path = "/tq/act/ActCardManager")
public class ActCardManager extends AbstractAct {
    private RelativeLayout rl_collection_card; //收款卡
    private RelativeLayout rl_withdraw_card; //提现卡

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(R.layout.act_card_manager);
    }

    @Override
    public void findView() {
        // Title and back button are set up in findView here, while initData is left empty.
        MethodStatic.initTitleAndBack(getActivity(), util_init, "银行卡管理");
        rl_collection_card = findViewById(R.id.rl_collection_card);
        rl_withdraw_card = findViewById(R.id.rl_withdraw_card);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, rl_collection_card, rl_withdraw_card);
    }

    @Override
    public void onClicked(View v) {
        // Views are told apart by id, so each row needs a distinct id in the layout.
        if (v.getId() == rl_collection_card.getId()) {
            //收款卡
            ARouter.getInstance().build("/tq/act/ActCardManagerCollectionCardList").navigation();
        } else if (v.getId() == rl_withdraw_card.getId()) {
            //提现卡
            ARouter.getInstance().build("/tq/act/ActCardManagerWithdrawCardList").navigation();
        }
    }

    @Override
    public void initData() {

    }
}
