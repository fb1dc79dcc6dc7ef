/*
 * Shows the signed-in user's profile, grade status and three lists on a "mine" module page.
 * initView first shows name and phone from the cached user info. It then requests member info for
 * the user's uid. The callback stores the returned grade list on the shared user info, picks the
 * MPOS or BPOS entry according to the app-wide AbstractApp.isMpos() flag, and renders it through
 * changeView. Tapping the MPOS or BPOS toggle flips that flag and re-renders from the stored list
 * without a new request. The RecyclerViews are filled by the stand-by object handed to runStandBy,
 * which is kept so onSelected can refresh the first list.
 */
package com.selvinex.app.core.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractOkModuleFragment;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app.core.interfaces.InterOkModuleMineUI;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.bean.BeanMarketMemberInfo;
import com.selvinex.app.main.bean.BeanMarketProfitGrade;
import com.selvinex.app.main.bean.BeanPushData;
import com.selvinex.app.main.dao.BeanMarketProfitGradeDao;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpWuZX;
import com.selvinex.app.main.utils.UtilProject;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.UtilDateTime;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilResourse;
import com.selvinex.app_core.utils.core.UtilScreen;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.utils.libs.push.BeanPush;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FragModuleMineLQB extends AbstractOkModuleFragment<InterOkModuleMineUI.InterLQB, InterOkModuleMineUI.InterStandByLQB> {
    /**
     * Set in runStandBy and null before it, so onSelected checks it before refreshing list 1.
     */
    private InterOkModuleMineUI.InterStandByLQB data;

    /**
     * Turns both resource ids into Uris and delegates, so both factories build identical
     * arguments.
     */
    public static FragModuleMineLQB newInstance(String title, int left, int right) {
        return newInstance(title, UtilResourse.getResourseUri(left), UtilResourse.getResourseUri(right));
    }

    /**
     * The arguments come from the base class's newInstanceCommon and are set only when the
     * fragment is created through this factory.
     */
    public static FragModuleMineLQB newInstance(String title, Uri left, Uri right) {
        FragModuleMineLQB f = new FragModuleMineLQB();
        f.setArguments(newInstanceCommon(title, left, right));
        return f;
    }

    private ImageView iv_icon;
    private TextView tv_nick_name;
    private TextView tv_name;
    private TextView tv_phone;
    private ViewRoundedButton vrb_user_edit;
    private RecyclerView rv_list1;
    private RecyclerView rv_list2;
    private RecyclerView rv_list3;
    private TextView tv_grade;
    private TextView tv_remaining_ays;
    private TextView tv_deadline;
    private SimpleDraweeView sdv_mpos;
    private TextView tv_mpos;
    private SimpleDraweeView sdv_bpos;
    private TextView tv_bpos;
    private TextView tv_dang;
    private SimpleDraweeView iv_grow;
    private SimpleDraweeView sdv_question;

    @Override
    public View onCreateViewed(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return init(new BeanPageFrameConfig(R.layout.frag_module_mine_lqb)
                .setEnumBarFontColor(UtilScreen.EnumBarFontColor.White));
    }

    @Override
    public void onClicked(View v) {
        // Dispatches by view id; only the views registered in initListener can arrive here.
        if (v.getId() == vrb_user_edit.getId()) {
            ARouter.getInstance().build("/tq/act/ActCompanyEdit").navigation();
        } else if (v.getId() == sdv_bpos.getId() || v.getId() == tv_bpos.getId()) {
            AbstractApp.setIsMpos(false);
            // Re-renders from the grade list last stored by initView's callback; no network
            // request is made here.
            changeView(BeanMarketMemberInfo.getBPOSBeanMarketMemberInfoFromGradeType(AbstractApp.getBeanUserInfo().getCurrentGrade()));
        } else if (v.getId() == sdv_mpos.getId() || v.getId() == tv_mpos.getId()) {
            AbstractApp.setIsMpos(true);
            changeView(BeanMarketMemberInfo.getMPOSBeanMarketMemberInfoFromGradeType(AbstractApp.getBeanUserInfo().getCurrentGrade()));
        } else if (v.getId() == sdv_question.getId() || v.getId() == tv_grade.getId() || v.getId() == tv_dang.getId()) {
            // The help page route depends on the current flag, so the same views lead to different
            // pages after a toggle.
            ARouter.getInstance().build(MethodStatic.posIndexHtml(AbstractApp.isMpos())).navigation();
        } else if (v.getId() == iv_grow.getId()) {
            ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-32")).navigation();
        }
    }

    @Override
    public void findView() {
        util_init.initTextView(R.id.icd_title,R.id.tv_title,"我的", getResources().getColor(R.color.title_fontColor2),0);
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
        tv_nick_name = (TextView) findViewById(R.id.tv_nick_name);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        vrb_user_edit = (ViewRoundedButton) findViewById(R.id.vrb_user_edit);
        rv_list1 = (RecyclerView) findViewById(R.id.rv_list1);
        rv_list2 = (RecyclerView) findViewById(R.id.rv_list2);
        rv_list3 = (RecyclerView) findViewById(R.id.rv_list3);
        tv_grade = (TextView) findViewById(R.id.tv_grade);
        tv_remaining_ays = (TextView) findViewById(R.id.tv_remaining_ays);
        tv_deadline = (TextView) findViewById(R.id.tv_deadline);
        sdv_mpos = (SimpleDraweeView) findViewById(R.id.sdv_mpos);
        tv_mpos = (TextView) findViewById(R.id.tv_mpos);
        sdv_bpos = (SimpleDraweeView) findViewById(R.id.sdv_bpos);
        tv_bpos = (TextView) findViewById(R.id.tv_bpos);
        tv_dang = (TextView) findViewById(R.id.tv_dang);
        iv_grow = (SimpleDraweeView) findViewById(R.id.iv_grow);
        sdv_question = (SimpleDraweeView) findViewById(R.id.sdv_question);
    }

    @Override
    public void initView() {
        // Filled at once from cached user info, before the member-info request returns.
        tv_name.setText(AbstractApp.getBeanUserInfo().getName());
        tv_phone.setText(AbstractApp.getBeanUserInfo().getPhone());
        MethodStaticHttpWuZX.yifuYipayMarketGetMemberInfoApp(getActivity(), AbstractApp.getBeanUserInfo().getUid(), response -> {
            // Stores the response on the shared user info object before anything reads it, so the
            // toggle handlers work from this list.
            AbstractApp.getBeanUserInfo().setCurrentGrade(response.getRespData());
            // Writes the updated user info back through AbstractApp so later reads see the new
            // grade list.
            AbstractApp.setBeanUserInfo(AbstractApp.getBeanUserInfo(), true);
            List<BeanMarketMemberInfo> list = AbstractApp.getBeanUserInfo().getCurrentGrade();
            // Both entries are extracted whatever the flag is, because the tier text below needs
            // both.
            BeanMarketMemberInfo b_m = BeanMarketMemberInfo.getMPOSBeanMarketMemberInfoFromGradeType(list);
            BeanMarketMemberInfo b_b = BeanMarketMemberInfo.getBPOSBeanMarketMemberInfoFromGradeType(list);
            if (AbstractApp.isMpos()) {
                changeView(b_m);
            } else {
                changeView(b_b);
            }
            tv_dang.setText("当前分润档位：第" + UtilProject.getDangWei(b_m, b_b) + "档");
        });
        // The growth image comes from ConstantApi.HOST_URL_Y and is loaded with Fresco.
        UtilImage.imageToShowByFresco(iv_grow,ConstantApi.HOST_URL_Y+"/yzf/images/image_agent_level.png");
        UtilLog.logE("test","patch-test-5555555");
    }

    /**
     * Renders one member-info entry. It queries the local grade table for rows matching the
     * entry's real grade and the current model type ("1" when isMpos, "2" otherwise). If no rows
     * come back, it shows an error dialog and leaves the grade texts as they were. The tab
     * highlight is updated in every case.
     */
    private void changeView(BeanMarketMemberInfo beanMarketMemberInfo) {
        // A null entry or an empty real grade makes the query use "-1" rather than a null value.
        String grade = "-1";
        if (beanMarketMemberInfo != null && !TextUtils.isEmpty(beanMarketMemberInfo.getRealGrade())) {
            grade = beanMarketMemberInfo.getRealGrade();
        }
        List<BeanMarketProfitGrade> list_mpos = AbstractApp.getMainDaoSession().getBeanMarketProfitGradeDao().queryBuilder().where(BeanMarketProfitGradeDao.Properties.Grade.eq(grade),BeanMarketProfitGradeDao.Properties.ModelType.eq(AbstractApp.isMpos()?"1":"2")).list();
        // The rows are only checked for existence and their contents are never read. If rows exist
        // but the entry is null, the grade texts are also left unchanged.
        if (list_mpos == null || list_mpos.size() == 0) {
            FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("获取等级列表失败,请联系客服").showDialog();
        } else if (beanMarketMemberInfo != null) {
            tv_grade.setText("第" + beanMarketMemberInfo.getRealGrade() + "档 ");
            // When the real grade equals the adjust grade, the remaining days are counted down to
            // adjustEndTime.
            if (TextUtils.equals(beanMarketMemberInfo.getRealGrade(), beanMarketMemberInfo.getAdjustGrade())) {
                long cTime = UtilDateTime.stringToLong(beanMarketMemberInfo.getAdjustEndTime(), "yyyy-MM-dd");
                long sTime = System.currentTimeMillis();
                if (cTime > sTime) {
                    // Integer division drops partial days: 36 hours left is 129,600,000 ms, and
                    // dividing by 86,400,000 gives 1, so "1天" is shown.
                    long days = ((cTime - sTime) / (24 * 60 * 60 * 1000));
                    tv_remaining_ays.setText(days + "天");
                } else {
                    // Also reached when the parsed end time is not later than now.
                    tv_remaining_ays.setText("0天");
                }
                // An empty end time shows "-" before the suffix.
                tv_deadline.setText((TextUtils.isEmpty(beanMarketMemberInfo.getAdjustEndTime()) ? "-" : beanMarketMemberInfo.getAdjustEndTime()) + "截止");
            } else if (TextUtils.equals(beanMarketMemberInfo.getRealGrade(), "2")) {
                tv_remaining_ays.setText("永久");
                tv_deadline.setText("永久");
            } else {
                tv_remaining_ays.setText("无");
                tv_deadline.setText("无");
            }
        }
        // The highlight follows the global flag, not the entry passed in.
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
    public void initListener() {
        // The two calls together register every view that onClicked tests.
        UtilView.viewOnClick(this, vrb_user_edit, iv_grow,tv_dang);
        UtilView.viewOnClick(this, sdv_mpos, sdv_bpos, tv_mpos, tv_bpos, tv_grade, sdv_question);
    }

    @Override
    public void runStandBy(InterOkModuleMineUI.InterStandByLQB data) {
        // The base class runs first, then the stand-by is kept and builds all three lists with
        // this fragment.
        super.runStandBy(data);
        this.data = data;
        data.initList1(this, rv_list1);
        data.initList2(this, rv_list2);
        data.initList3(this, rv_list3);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The nickname is read on every resume, not in initView, so it always reflects the cached
        // user info when the page returns.
        tv_nick_name.setText(AbstractApp.getBeanUserInfo().getNick());
    }

    @Override
    public void onSelected() {
        // Re-running initView sends the member-info request again. Only list 1 is rebuilt; lists 2
        // and 3 stay as runStandBy left them.
        super.onSelected();
        initView();
        if (data != null) {
            data.initList1(this, rv_list1);
        }
    }

    @Override
    public void updateViewByPushMessage(BeanPushData message, BeanPush beanPush) {
    }
}
