/*
 * Four-step picker for a settlement bank branch, moving through bank, province, city, then branch,
 * one tab per step. Tabs cannot be clicked. Picking a row stores it in beanBankCardID, raises
 * currentIndex and selects the next tab, whose listener loads that step's list into the single
 * shared RecyclerView. Bank and branch lists arrive asynchronously as JSON through a callback,
 * while province and city lists come back directly from the SDK. Choosing a branch returns the
 * filled bean and finishes. Back steps to the previous tab until the first step.
 */
package com.selvinex.app.main.activity.cardmanager;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.bean.Bank;
import com.selvinex.app.core.bean.Branch;
import com.selvinex.app.core.listener.IExcuteListener;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app.main.adapter.AdapterCardManagerBankSelect0;
import com.selvinex.app.main.adapter.AdapterCardManagerBankSelect1;
import com.selvinex.app.main.adapter.AdapterCardManagerBankSelect2;
import com.selvinex.app.main.adapter.AdapterCardManagerBankSelect3;
import com.selvinex.app.main.bean.BeanBankCardID;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.ViewAutoXTabLayout;
import com.selvinex.app_tongqi_onekey.R;
import com.yjpal.sdk.bean.City;
import com.yjpal.sdk.bean.Province;
import com.yjpal.sdk.excute.SdkQueryBank;
import com.yjpal.sdk.excute.SdkQueryBranch;
import com.yjpal.sdk.excute.SdkQueryCity;
import com.yjpal.sdk.excute.SdkQueryProvince;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.excute.respose.KeyQueryBank;
import com.yjpal.sdk.excute.respose.KeyQueryBranch;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择银行
 */
@Route(path = "/tq/act/ActCardManagerBankSelect")
public class ActCardManagerBankSelect extends AbstractAct {
    private ViewAutoXTabLayout tab_layout;
    private RecyclerView rv_list;
    /**
     * Current step, 0 bank to 3 branch, matching the selected tab. onBackPressed uses it to step
     * back.
     */
    private int currentIndex = 0;

    /**
     * One backing list per step: banks, provinces, cities and branches.
     */
    private List<Bank> list0 = new ArrayList<>();
    private List<Province> list1 = new ArrayList<>();
    private List<City> list2 = new ArrayList<>();
    private List<Branch> list3 = new ArrayList<>();
    /**
     * Collects each step's choice. Later steps read earlier choices, and the finished bean is the
     * screen's result.
     */
    private BeanBankCardID beanBankCardID = new BeanBankCardID();

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(R.layout.act_card_manager_bank_select);
    }

    @Override
    public void findView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "刷卡收款结算卡认证");
        tab_layout = findViewById(R.id.tab_layout);
        rv_list = findViewById(R.id.rv_list);
    }

    @Override
    public void initView() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The listener is registered before the tabs are created, so selecting the first tab below
        // already triggers the bank load.
        tab_layout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        getList0();
                        break;
                    case 1:
                        getList1();
                        break;
                    case 2:
                        // The city list needs a chosen province. Without one, a dialog is shown
                        // instead of loading.
                        if (beanBankCardID.getProvince() != null)
                            getList2(beanBankCardID.getProvince());
                        else
                            FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("province不可为null").showDialog();
                        break;
                    case 3:
                        // The branch query needs bank, province and city. The dialogs report the
                        // first missing one, in the order province, bank, city.
                        if (beanBankCardID.getProvince() != null && beanBankCardID.getBank() != null && beanBankCardID.getCity() != null)
                            getList3(beanBankCardID.getBank(), beanBankCardID.getProvince(), beanBankCardID.getCity());
                        else if (beanBankCardID.getProvince() == null)
                            FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("province不可为null").showDialog();
                        else if (beanBankCardID.getBank() == null)
                            FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("bank不可为null").showDialog();
                        else if (beanBankCardID.getCity() == null)
                            FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("city不可为null").showDialog();
                        break;
                    default:
                        FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("未知tab，请联系客服").showDialog();
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        XTabLayout.Tab tab0 = tab_layout.newTab();
        tab0.setText("开户行");
        tab_layout.addTab(tab0);
        XTabLayout.Tab tab1 = tab_layout.newTab();
        tab1.setText("所在省");
        tab_layout.addTab(tab1);
        XTabLayout.Tab tab2 = tab_layout.newTab();
        tab2.setText("所在市");
        tab_layout.addTab(tab2);
        XTabLayout.Tab tab3 = tab_layout.newTab();
        tab3.setText("所属支行");
        tab_layout.addTab(tab3);

        //不可点击的tab
        tab_layout.setItemClickable(false);

        tab0.select();
    }

    private void getList0() {
        list0.clear();
        // The adapter is set on the cleared list before the request, so the previous step's rows
        // vanish while banks load. Picking a bank stores it and moves to the province tab.
        rv_list.setAdapter(new AdapterCardManagerBankSelect0(list0, bank -> {
            currentIndex = 1;
            beanBankCardID.setBank(bank);
            tab_layout.getTabAt(currentIndex).select();
        }));

        UtilPaySDK.getInstance().net(SdkQueryBank.class).
                excute(ActCardManagerBankSelect.this, new IExcuteListener<KeyQueryBank>() {
                    @Override
                    public void onNext(TAG tag, KeyQueryBank bean) {
                        try {
                            list0.clear();
                            // The response list is parsed as a JSON array, e.g.
                            // [{"bankId":…,"bankName":…}] becomes one Bank per object.
                            JSONArray array = new JSONArray(bean.list());
                            UtilLog.logE(bean.list());
                            int size = array.length();
                            for (int i = 0; i < size; i++) {
                                JSONObject object = array.getJSONObject(i);
                                Bank b = new Bank();
                                // bankId and bankName are required; getString throws when either
                                // is missing, which skips the refresh below and keeps only the
                                // banks parsed so far.
                                b.setBankId(object.getString("bankId"));
                                b.setBankName(object.getString("bankName"));
                                // bankIcon is optional and only copied when present.
                                if (object.has("bankIcon")) {
                                    b.setBankIcon(object.getString("bankIcon"));
                                }
                                list0.add(b);
                            }

                            rv_list.getAdapter().notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getList1() {
        list1.clear();
        // Unlike the bank list, provinces come back synchronously and replace the field with the
        // SDK's list object.
        list1 = UtilPaySDK.getInstance().net(SdkQueryProvince.class).excute();
        // A new adapter is needed because list1 now points at a different object. Picking a
        // province stores it and moves to the city tab.
        rv_list.setAdapter(new AdapterCardManagerBankSelect1(list1, bean -> {
            currentIndex = 2;
            beanBankCardID.setProvince(bean);
            tab_layout.getTabAt(currentIndex).select();
        }));
        rv_list.getAdapter().notifyDataSetChanged();
    }

    private void getList2(Province province) {
        list2.clear();
        // Cities are fetched synchronously for the chosen province's id.
        list2 = UtilPaySDK.getInstance().net(SdkQueryCity.class).excute(province.getId());
        rv_list.setAdapter(new AdapterCardManagerBankSelect2(list2, bean -> {
            currentIndex = 3;
            beanBankCardID.setCity(bean);
            tab_layout.getTabAt(currentIndex).select();
        }));

        rv_list.getAdapter().notifyDataSetChanged();
    }

    private void getList3(Bank bank, Province province, City city) {
        list3.clear();
        // Picking a branch is the last step: it stores the branch, hands beanBankCardID back
        // through setResult and closes the screen.
        rv_list.setAdapter(new AdapterCardManagerBankSelect3(list3, bean -> {
            beanBankCardID.setBranch(bean);

            setResult(beanBankCardID);
            finish();
        }));

        // The branch query is filtered by province id, city id and bank id from the earlier steps.
        UtilPaySDK.getInstance().net(SdkQueryBranch.class).province(province.getId()).city(city.getId()).bankId(bank.getBankId()).
                excute(getActivity(), new IExcuteListener<KeyQueryBranch>() {
                    @Override
                    public void onNext(TAG tag, KeyQueryBranch bean) {
                        try {
                            list3.clear();
                            JSONArray array = new JSONArray(bean.list());
                            int size = array.length();
                            for (int i = 0; i < size; i++) {
                                JSONObject object = array.getJSONObject(i);
                                Branch b = new Branch();
                                // Branch rows use the same bankId, bankName and optional bankIcon
                                // keys as the bank list.
                                b.setBankId(object.getString("bankId"));
                                b.setBankName(object.getString("bankName"));
                                if (object.has("bankIcon")) {
                                    b.setBankIcon(object.getString("bankIcon"));
                                }
                                list3.add(b);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The refresh sits outside the try, so branches parsed before a JSON error
                        // are still shown.
                        rv_list.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The hardware back key goes through onBackPressed so it steps back through the tabs
            // instead of closing at once.
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        // Only the first step leaves the screen. Later steps move to the previous tab, which
        // reloads that step's list while keeping the stored choices.
        if (currentIndex == 0) {
            super.onBackPressed();
        } else {
            currentIndex--;
            tab_layout.getTabAt(currentIndex).select();
        }
    }

    @Override
    public void onClicked(View v) {

    }
}
