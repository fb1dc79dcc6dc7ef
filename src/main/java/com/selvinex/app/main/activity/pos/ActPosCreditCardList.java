/*
 * Shows the user's certified credit cards, fetched from the payment SDK, as a vertical list with a
 * delete action on each card. When there are none, it shows an empty-state view instead. The
 * screen only builds its layout after the real-name check passes; otherwise it closes at once. The
 * shared list field backs the adapter created once in initView. reloadView refills that list in
 * place and notifies the adapter, so the same adapter serves every reload. Reloads happen on each
 * onStart, after a successful delete, and on a RESULT_OK result. The add and confirm views both
 * open the bind screen.
 */
package com.selvinex.app.main.activity.pos;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.listener.IExcuteListener;
import com.selvinex.app.main.bean.BeanBankCardInfo;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilToast;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yjpal.sdk.PaySDK;
import com.yjpal.sdk.ShowUtils;
import com.yjpal.sdk.excute.ExcuteListener;
import com.yjpal.sdk.excute.SdkPhonePosCardCertificationDelete;
import com.yjpal.sdk.excute.SdkPhonePosPayCreditCardQuery;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.excute.respose.Key;
import com.yjpal.sdk.excute.respose.KeyPayCreditCardQuery;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  信用卡查询列表
 */
@Route(path = "/tq/act/ActPosCreditCardList")
public class ActPosCreditCardList extends AbstractAct {

    /**
     * The adapter is built from this instance, and reloadView only clears and refills it, never
     * reassigns it, so the rows always reflect its contents.
     */
    private List<BeanBankCardInfo> list=new ArrayList<>();
    private RecyclerView rv_list;
    private TextView tv_confim,tv_add;

    private TextView tv_right;
    private View ll_no_card;
    private AutoLinearLayout layout_list;


    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // If the check fails, finish is called inside onCreate. Android then skips onStart, so
        // reloadView never runs against views that were never bound.
        if(MethodStatic.readNameVerify(getActivity(),true,true)){
            init(new BeanPageFrameConfig(R.layout.act_pos_credit_card_list));
        }else{
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on first display and again whenever the user comes back to this screen, for
        // example after the bind screen closes. This refreshes the cards even though that screen
        // is not started for a result.
        reloadView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void findView() {
        MethodStatic.initTitleAndBack(getActivity(),util_init,"信用卡认证");
        // The help link starts hidden and is shown only once a reload finds at least one card.
        tv_right = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "帮助", View.GONE);
        tv_confim = (TextView) findViewById(R.id.tv_confirm);
        tv_add = (TextView) findViewById(R.id.tv_add);
        ll_no_card = findViewById(R.id.ll_no_card);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        layout_list = (AutoLinearLayout) findViewById(R.id.layout_list);
    }

    @Override
    public void initView() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanBankCardInfo>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.act_pos_credit_card_list_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<BeanBankCardInfo> dataList, int position) {
                BeanBankCardInfo beanBankCardInfo = dataList.get(position);
                SimpleDraweeView sdv_bank_logo=(SimpleDraweeView)holder.getView(R.id.sdv_bank_logo);
                TextView tv_bankType=(TextView)holder.getView(R.id.tv_bank_name);
                TextView tv_bindTime=(TextView)holder.getView(R.id.tv_bind_time);
                TextView tv_bankDesc=(TextView)holder.getView(R.id.tv_card_type);
                TextView tv_bankNo=(TextView)holder.getView(R.id.tv_card_no);
                TextView tv_name=(TextView)holder.getView(R.id.tv_name);
                TextView tv_idCardno=(TextView)holder.getView(R.id.tv_id_card_no);
                View ll_delete = holder.getView(R.id.ll_delete);
                // Bind time, name and ID card number are blanked on every bind, so a recycled row
                // never keeps text from an earlier card.
                tv_bindTime.setText("");
                tv_bankDesc.setText("信用卡");
                tv_bankNo.setText(MethodStatic.bankCardNoMaskOn(beanBankCardInfo.getCardNo()));
                tv_name.setText("");
                tv_idCardno.setText("");
               // With no logo, the bank name text is shown and the image gets an empty path. With
               // a logo, the image shows it and the name text is blanked. For example, a card
               // parsed without a logo key has logo "" and takes the first branch.
               if(android.text.TextUtils.isEmpty(beanBankCardInfo.getLogo())){
                   tv_bankType.setText(beanBankCardInfo.getBankName());
                   UtilImage.imageToShowByFresco(sdv_bank_logo, "");
               }else{
                   tv_bankType.setText("");
                   UtilImage.imageToShowByFresco(sdv_bank_logo, beanBankCardInfo.getLogo());
               }
                // The listener is set on each bind and captures this row's bean, so a recycled row
                // always deletes the card it currently shows. A successful delete triggers a full
                // reload rather than removing the row locally. A failure shows only the error
                // code.
                ll_delete.setOnClickListener(v->{
                    PaySDK.net(SdkPhonePosCardCertificationDelete.class).cardID(beanBankCardInfo.getId()).excute(ActPosCreditCardList.this, new ExcuteListener<Key>() {
                        @Override
                        public void onError(TAG tag, String errCode, String errMsg) {
                            ShowUtils.showToast(errCode);
                        }

                        @Override
                        public void onNext(TAG tag, Key respose) {
                            UtilToast.toast("删除成功");
                            reloadView();
                        }
                    });
                });
            }
        });

    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_right, tv_confim,tv_add);
    }

    @Override
    public void onClicked(View v) {
        // The add and confirm views lead to the same bind screen.
        if (v.getId() == tv_add.getId() || v.getId() == tv_confim.getId()) {
            ARouter.getInstance().build("/tq/act/ActPosCreditCardBind").navigation();
        } else if (v.getId() == tv_right.getId()) {
            // The help page route is built by MethodStatic from a fixed code string; a different
            // string opens a different page.
            ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-30")).navigation();
        }
    }

    /**
     * Queries the SDK for the card list and rebuilds the rows and the empty-state visibility from
     * the response.
     */
    final void reloadView(){

        PaySDK.net(SdkPhonePosPayCreditCardQuery.class).excute(this, new IExcuteListener<KeyPayCreditCardQuery>() {
            @Override
            public void onNext(TAG tag, KeyPayCreditCardQuery keyPayCreditCardQuery) {
                UtilLog.logE("SdkCardCertificationQuery===onNext=="+keyPayCreditCardQuery+"===="+keyPayCreditCardQuery.getCardList()+"===="+tag);
                // The list is cleared before parsing, so after a parse failure only the cards
                // parsed before the error remain.
                list.clear();
                try {
                    // getCardList is parsed as a JSON array string; a value that is not an array
                    // throws at once, leaving the list empty and showing the empty state.
                    JSONArray jsonArray=new JSONArray(keyPayCreditCardQuery.getCardList());
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject=jsonArray.getJSONObject(i);
                        BeanBankCardInfo beanBankCardInfo=new BeanBankCardInfo();
                        // getString throws if a key is absent. The catch then stops parsing, and
                        // the cards read so far are still shown below.
                        beanBankCardInfo.setCardNo(jsonObject.getString("cardNo"));
                        beanBankCardInfo.setPhone(jsonObject.getString("resMobileNo"));
                        // optString returns an empty string when logo is absent, which the row
                        // treats as having no logo. The other three keys use getString and are
                        // therefore required.
                        beanBankCardInfo.setLogo(jsonObject.optString("logo"));
                        beanBankCardInfo.setId(jsonObject.getString("id"));
                        list.add(beanBankCardInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the catch so the adapter is refreshed whether or not parsing
                // completed.
                rv_list.getAdapter().notifyDataSetChanged();

                // list is created at declaration and never set to null, so in practice only the
                // size decides between the empty view and the list with its help link.
                if (list == null || list.size() == 0) {
                    ll_no_card.setVisibility(View.VISIBLE);
                    layout_list.setVisibility(View.GONE);
                    tv_right.setVisibility(View.GONE);
                } else {
                    ll_no_card.setVisibility(View.GONE);
                    layout_list.setVisibility(View.VISIBLE);
                    tv_right.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(TAG tag, String errCode, String errMsg) {
                UtilLog.logE("SdkCardCertificationQuery===onError=="+errCode+"===="+errMsg+"===="+tag);
                ShowUtils.showToast(errCode);
                // On error the old cards are dropped as well, so the screen never shows a stale
                // list next to an error toast.
                list.clear();
                rv_list.getAdapter().notifyDataSetChanged();
                ll_no_card.setVisibility(View.VISIBLE);
                layout_list.setVisibility(View.GONE);
                tv_right.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads; any other result code leaves the current list as it is.
        if(resultCode==RESULT_OK){
            reloadView();
        }
    }
}
