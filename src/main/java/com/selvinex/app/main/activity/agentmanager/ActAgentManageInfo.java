/*
 * Shows an agent's profit-sharing grades for two device lines, MPOS and big POS. From here the
 * viewer can switch between the lines, open statistics pages, or make the agent's grade permanent.
 * The agent arrives as the routed "bean" extra. On each onStart, getInfoData fetches member info,
 * checks both grades against the local grade table, fills the labels and rebuilds the menu list.
 * changeView draws the selected line according to the app-wide AbstractApp.isMpos() flag, which
 * onClicked sets before redrawing; the fetched member list is shared between the fetch callback
 * and the click handler.
 */
package com.selvinex.app.main.activity.agentmanager;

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
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanActFragment;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.adapter.AdapterBeanMine;
import com.selvinex.app.main.bean.BeanMarketMemberInfo;
import com.selvinex.app.main.bean.BeanMarketProfitGrade;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.dao.BeanMarketProfitGradeDao;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpWuZX;
import com.selvinex.app.main.utils.UtilProject;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.utils.UtilDateTime;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilSpan;
import com.selvinex.app_core.utils.core.UtilToast;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Other screens open this page by this path and pass the agent as an object under "bean".
 */
@Route(path = "/tq/act/ActAgentManageInfo")
public class ActAgentManageInfo extends AbstractAct {

    /**
     * Filled by the injector from the "bean" extra; the name must match that key. initView and
     * every request read the agent's name, phone and uid from it.
     */
    @Autowired(name = "bean")
    BeanUserInfoSelect beanUserInfoSelect;

    /**
     * The latest member info list returned by the server. It is null until the first response
     * arrives, and the click handler reads whatever the last response stored.
     */
    private List<BeanMarketMemberInfo> listBeanMarketMemberInfo;

    private SimpleDraweeView sdv_question;
    private SimpleDraweeView sdv_mpos;
    private TextView tv_mpos;
    private SimpleDraweeView sdv_bpos;
    private TextView tv_bpos;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_grade;
    private TextView tv_remaining_ays;
    private TextView tv_deadline;
    private ViewRoundedButton vrb_mpos;
    private ViewRoundedButton vrb_bpos;
    private TextView tv_dang;
    private ViewRoundedButton btn_setting_dang;
    private SimpleDraweeView iv_grow;

    private RecyclerView rv_list;
    /**
     * The same instance is handed to AdapterBeanMine in initView, so clearing and refilling it and
     * then notifying the adapter updates the rows.
     */
    private List<BeanCommonLayout> list = new ArrayList<>();

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(new BeanPageFrameConfig(R.layout.act_agent_manage_info));
    }

    @Override
    protected void onStart() {
        // Loading in onStart rather than onCreated refetches every time the screen becomes visible
        // again, for example after returning from the machine totals page.
        super.onStart();
        getInfoData();
    }

    private void getInfoData() {
        // Everything below runs in the response callback, keyed on the selected agent's uid.
        MethodStaticHttpWuZX.yifuYipayMarketGetMemberInfoApp(getActivity(), beanUserInfoSelect.getUid(), response -> {
            listBeanMarketMemberInfo = response.getRespData();
            BeanMarketMemberInfo infoMpos = BeanMarketMemberInfo.getMPOSBeanMarketMemberInfoFromGradeType(listBeanMarketMemberInfo);
            BeanMarketMemberInfo infoBpos = BeanMarketMemberInfo.getBPOSBeanMarketMemberInfoFromGradeType(listBeanMarketMemberInfo);
            // Both lookups use the real grade, with model type "1" for MPOS and "2" for big POS;
            // changeView picks the same codes from the isMpos flag.
            List<BeanMarketProfitGrade> listBeanMarketProfitGradeMpos = AbstractApp.getMainDaoSession()
                    .getBeanMarketProfitGradeDao()
                    .queryBuilder()
                    .where(BeanMarketProfitGradeDao.Properties.Grade.eq(infoMpos.getRealGrade()), BeanMarketProfitGradeDao.Properties.ModelType.eq("1"))
                    .list();
            List<BeanMarketProfitGrade> listBeanMarketProfitGradeBpos = AbstractApp.getMainDaoSession()
                    .getBeanMarketProfitGradeDao()
                    .queryBuilder()
                    .where(BeanMarketProfitGradeDao.Properties.Grade.eq(infoBpos.getRealGrade()), BeanMarketProfitGradeDao.Properties.ModelType.eq("2"))
                    .list();
            // If either line's grade has no row in the local table, the page shows an error dialog
            // and closes itself instead of drawing grades it cannot resolve.
            if (listBeanMarketProfitGradeMpos == null || listBeanMarketProfitGradeMpos.size() == 0
                    || listBeanMarketProfitGradeBpos == null || listBeanMarketProfitGradeBpos.size() == 0) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("获取等级列表失败,请联系客服").showDialog();
                finish();
                return;
            }
            vrb_mpos.setText("MPOS 第" + infoMpos.getRealGrade() + "档 ");
            vrb_bpos.setText("大POS 第" + infoBpos.getRealGrade() + "档 ");
            //当前分润档位
            long agencyRealGrade = Math.max(Long.parseLong(infoMpos.getRealGrade()), Long.parseLong(infoBpos.getRealGrade()));
            tv_dang.setText("当前分润档位：第" + UtilProject.getDangWei(infoMpos, infoBpos) + "档");
            BeanMarketMemberInfo myMpos = BeanMarketMemberInfo.getMPOSBeanMarketMemberInfoFromGradeType(AbstractApp.getBeanUserInfo().getCurrentGrade());
            BeanMarketMemberInfo myBpos = BeanMarketMemberInfo.getBPOSBeanMarketMemberInfoFromGradeType(AbstractApp.getBeanUserInfo().getCurrentGrade());
            // The same max rule is applied to the logged-in user's own current grades, so the two
            // sides can be compared.
            long myRealGrade = Math.max(Long.parseLong(myMpos.getRealGrade()), Long.parseLong(myBpos.getRealGrade()));

            UtilLog.logE("档位====agencyRealGrade==" + agencyRealGrade + "====myRealGrade==" + myRealGrade);
            // The permanent-grade button shows only when the agent sits at grade 1 on both lines
            // and the user does not. For example, agent 1/1 against user 1/2 gives 1 versus 2, so
            // the button is visible.
            if (agencyRealGrade == 1 && myRealGrade != 1) {
                btn_setting_dang.setVisibility(View.VISIBLE);
            } else {
                btn_setting_dang.setVisibility(View.INVISIBLE);
            }

            // Redraws whichever line the global flag selects, so the chosen tab survives
            // refetches.
            if (AbstractApp.isMpos()) {
                changeView(infoMpos);
            } else {
                changeView(infoBpos);
            }
            // The callback runs on every onStart and after setting a permanent grade, so the list
            // is cleared first to avoid duplicate rows.
            list.clear();
            list.add(BeanCommonLayout.builder().resId(R.mipmap.icon_agent_device_mpos).name("查看机具统计").resId2(R.mipmap.app_arrow_right).runnable(layout -> {
                // performClick goes through onClicked, which switches the flag to MPOS and redraws
                // before the machine totals page opens.
                tv_mpos.performClick();
                ARouter
                        .getInstance()
                        .build("/tq/act/ActAgentManagerMachineTotal")
                        .withObject("bean", beanUserInfoSelect)
                        .navigation();
            }).build());
            list.add(BeanCommonLayout.builder().resId(R.mipmap.icon_agent_achievement).name("查看业绩").resId2(R.mipmap.app_arrow_right).runnable(layout -> {
                // The performance fragment's route and the agent are wrapped in a BeanActFragment,
                // which a generic untitled host activity receives under "bean".
                BeanActFragment beanActFragment = new BeanActFragment();
                beanActFragment.setFragment("/tq/frag/FragModulePerformanceLQB");
                Map<String, Object> map = new HashMap<>();
                map.put("bean", beanUserInfoSelect);
                beanActFragment.setMap(map);
                ARouter.getInstance().build("/tq/act/ActFragmentNoTitle").withObject("bean", beanActFragment).navigation();
            }).build());
            // This relies on initView having attached the adapter before the response arrives.
            rv_list.getAdapter().notifyDataSetChanged();
        });
    }

    /**
     * Draws the passed line's adjusted grade (not its real grade), the remaining days and the tab
     * highlight. The model type comes from the isMpos flag, so callers must set the flag to match
     * the info they pass. A missing grade row shows the error dialog and closes the page.
     */
    private void changeView(BeanMarketMemberInfo infoMpos) {
        List<BeanMarketProfitGrade> listBeanMarketProfitGradeMpos = AbstractApp.getMainDaoSession()
                .getBeanMarketProfitGradeDao()
                .queryBuilder()
                .where(BeanMarketProfitGradeDao.Properties.Grade.eq(infoMpos.getAdjustGrade()), BeanMarketProfitGradeDao.Properties.ModelType.eq(AbstractApp.isMpos() ? "1" : "2"))
                .list();
        if (listBeanMarketProfitGradeMpos == null || listBeanMarketProfitGradeMpos.size() == 0) {
            FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("获取等级列表失败,请联系客服").showDialog();
            finish();
            return;
        }
        tv_grade.setText(new UtilSpan().append("第").append(infoMpos.getAdjustGrade()).append("档 ").create());
        // Adjusted grade "2" is shown as permanent. Any other grade counts down to its end date.
        if (!TextUtils.equals(infoMpos.getAdjustGrade(), "2")) {
            long adjustEndTime = UtilDateTime.stringToLong(infoMpos.getAdjustEndTime(), "yyyy-MM-dd");
            long now = System.currentTimeMillis();
            if (adjustEndTime > now) {
                // Integer division drops partial days. An end time 36 hours ahead gives 129600000
                // / 86400000 = 1, shown as "1天". An end time at or before now shows "0天".
                long remaining = (adjustEndTime - now) / 86400000L;
                tv_remaining_ays.setText(remaining + "天");
            } else {
                tv_remaining_ays.setText("0天");
            }
            // An empty end date shows "-" in place of the date.
            tv_deadline.setText((TextUtils.isEmpty(infoMpos.getAdjustEndTime()) ? "-" : infoMpos.getAdjustEndTime()) + "截止");
        } else {
            tv_remaining_ays.setText("永久");
            tv_deadline.setText("永久");
        }
        // Highlights the tab that matches the global flag, independent of which info object was
        // passed.
        if (AbstractApp.isMpos()) {
            sdv_mpos.setImageResource(R.mipmap.icon_agent_mpos_selected);
            tv_mpos.setTextColor(getResources().getColor(R.color.text_color_5));
            sdv_bpos.setImageResource(R.mipmap.icon_agent_bpos_normal);
            tv_bpos.setTextColor(getResources().getColor(R.color.text_color_3));
        } else {
            sdv_mpos.setImageResource(R.mipmap.icon_agent_mpos_normal);
            tv_mpos.setTextColor(getResources().getColor(R.color.text_color_3));
            sdv_bpos.setImageResource(R.mipmap.icon_agent_bpos_selected);
            tv_bpos.setTextColor(getResources().getColor(R.color.text_color_5));
        }
    }

    @Override
    public void findView() {
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_grade = (TextView) findViewById(R.id.tv_grade);
        tv_remaining_ays = (TextView) findViewById(R.id.tv_remaining_ays);
        tv_deadline = (TextView) findViewById(R.id.tv_deadline);
        vrb_mpos = (ViewRoundedButton) findViewById(R.id.vrb_mpos);
        vrb_bpos = (ViewRoundedButton) findViewById(R.id.vrb_bpos);
        sdv_question = (SimpleDraweeView) findViewById(R.id.sdv_question);
        sdv_mpos = (SimpleDraweeView) findViewById(R.id.sdv_mpos);
        tv_mpos = (TextView) findViewById(R.id.tv_mpos);
        sdv_bpos = (SimpleDraweeView) findViewById(R.id.sdv_bpos);
        tv_bpos = (TextView) findViewById(R.id.tv_bpos);
        tv_dang = (TextView) findViewById(R.id.tv_dang);
        btn_setting_dang = (ViewRoundedButton) findViewById(R.id.btn_setting_dang);
        iv_grow = (SimpleDraweeView) findViewById(R.id.iv_grow);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    public void initView() {
        // Sets the title and the agent's name and phone, attaches the adapter over the shared list
        // (still empty here), and loads the growth image through Fresco from the API host.
        MethodStatic.initTitleAndBack(getActivity(), util_init, "代理信息");
        tv_name.setText(beanUserInfoSelect.getName());
        tv_phone.setText(beanUserInfoSelect.getPhone());
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new AdapterBeanMine(list));
        UtilImage.imageToShowByFresco(iv_grow, ConstantApi.HOST_URL_Y + "/yzf/images/image_agent_level.png");
    }

    @Override
    public void initListener() {
        // Every listed view routes its clicks to onClicked.
        UtilView.viewOnClick(this, sdv_mpos, tv_mpos, sdv_bpos, tv_bpos, tv_grade, sdv_question, tv_dang, iv_grow, btn_setting_dang);
    }

    @Override
    public void onClicked(View v) {
        // The flag is switched before validation, using the real grade with model "1". On a miss
        // this path shows the dialog but, unlike getInfoData, keeps the page open and skips the
        // redraw.
        if (v.getId() == sdv_mpos.getId() || v.getId() == tv_mpos.getId()) {
            AbstractApp.setIsMpos(true);
            BeanMarketMemberInfo infoMpos = BeanMarketMemberInfo.getMPOSBeanMarketMemberInfoFromGradeType(listBeanMarketMemberInfo);
            List<BeanMarketProfitGrade> listBeanMarketProfitGrade = AbstractApp.getMainDaoSession()
                    .getBeanMarketProfitGradeDao()
                    .queryBuilder()
                    .where(BeanMarketProfitGradeDao.Properties.Grade.eq(infoMpos.getRealGrade()), BeanMarketProfitGradeDao.Properties.ModelType.eq("1"))
                    .list();
            if (listBeanMarketProfitGrade == null || listBeanMarketProfitGrade.size() == 0) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("获取等级列表失败,请联系客服").showDialog();
                return;
            }
            changeView(infoMpos);
        } else if (v.getId() == sdv_bpos.getId() || v.getId() == tv_bpos.getId()) {
            AbstractApp.setIsMpos(false);
            BeanMarketMemberInfo infoBpos = BeanMarketMemberInfo.getBPOSBeanMarketMemberInfoFromGradeType(listBeanMarketMemberInfo);
            List<BeanMarketProfitGrade> listBeanMarketProfitGrade = AbstractApp.getMainDaoSession()
                    .getBeanMarketProfitGradeDao()
                    .queryBuilder()
                    .where(BeanMarketProfitGradeDao.Properties.Grade.eq(infoBpos.getRealGrade()), BeanMarketProfitGradeDao.Properties.ModelType.eq("2"))
                    .list();
            if (listBeanMarketProfitGrade == null || listBeanMarketProfitGrade.size() == 0) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("获取等级列表失败,请联系客服").showDialog();
                return;
            }
            changeView(infoBpos);
        } else if (v.getId() == sdv_question.getId() || v.getId() == tv_grade.getId() || v.getId() == tv_dang.getId()) {
            ARouter
                    .getInstance()
                    .build(MethodStatic.posIndexHtml(AbstractApp.isMpos()))
                    .navigation();
        } else if (v.getId() == iv_grow.getId()) {
            // Opens a common HTML page built from this fixed code string.
            ARouter
                    .getInstance()
                    .build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-32"))
                    .navigation();
        } else if (v.getId() == btn_setting_dang.getId()) {
            // The grade change goes through a confirm dialog, and only the right-hand button sends
            // the request.
            FrameworkApp
                    .getInstance()
                    .getDefaultDialogBuilder(getActivity())
                    .setTitleText("设置等级")
                    .setContentText("是否要将该代理设置为永久分润档位第2档？")
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setDialogListener(new UtilDialog.DialogListener() {
                        @Override
                        public void onRightButtonClick(FrameworkDialog dialog, TextView textDialogLeft, TextView textDialogRight, TextView textDialogContent, View view) {
                            super.onRightButtonClick(dialog, textDialogLeft, textDialogRight, textDialogContent, view);
                            // After the server responds, its message is toasted and the data is
                            // refetched, so labels and button visibility reflect the new grade.
                            MethodStaticHttpWuZX.yifuYipayMarketPermanentGradeApp(getActivity(), beanUserInfoSelect.getUid(), response -> {
                                UtilToast.toast(response.getRespMesg());
                                getInfoData();
                            });
                        }
                    })
                    .showDialog();
        }
    }

    /**
     * Left empty because loading happens in onStart through getInfoData.
     */
    @Override
    public void initData() {

    }
}
