/*
 * Fragment for a purse module page. It inflates its layout with black status-bar text, binds its
 * views, loads a banner list and a top image, and hands its two recycler views to the stand-by
 * interface, whose implementation fills them. Each time the page is selected it fetches the
 * current user's member grade, saves it into the shared user info and redraws the three grade
 * labels. Taps on the labels and the top image open routed pages through ARouter.
 */
package com.selvinex.app.core.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractOkModuleFragment;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app.core.interfaces.InterOKModulePurseUI;
import com.selvinex.app.main.bean.BeanMarketMemberInfo;
import com.selvinex.app.main.bean.BeanPushData;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpWuZX;
import com.selvinex.app.main.methods.MethodStaticHttpZhangChao;
import com.selvinex.app.main.utils.UtilProject;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilResourse;
import com.selvinex.app_core.utils.core.UtilScreen;
import com.selvinex.app_core.utils.core.UtilSpan;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.utils.libs.push.BeanPush;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;

public class FragModulePurseLQB extends AbstractOkModuleFragment<InterOKModulePurseUI.InterLQB, InterOKModulePurseUI.InterStandByLQB>{
    private SimpleDraweeView sdv_top_image;
    private Banner banner;
    private TextView tv_title_right_tips,tv_grade,tv_grade_bpos;
    private RecyclerView rv_list1,rv_list2;
    private TextView tv_dang;
    /**
     * Stores title, icon and image as fragment arguments through newInstanceCommon.
     */
    public static FragModulePurseLQB newInstance(String title, Uri icon, Uri image) {
        FragModulePurseLQB fragment = new FragModulePurseLQB();
        Bundle args = newInstanceCommon(title, icon, image);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Converts both resource ids to URIs and delegates to the URI overload, so both factories
     * build the same argument bundle.
     */
    public static FragModulePurseLQB newInstance(String title, int iconId, int imageId) {
        return newInstance(title, UtilResourse.getResourseUri(iconId), UtilResourse.getResourseUri(imageId));
    }
    @Override
    public View onCreateViewed(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id and the bar font colour travel together in one BeanPageFrameConfig handed
        // to init, whose result becomes the fragment's root view.
        return init(new BeanPageFrameConfig(R.layout.frag_module_purse_lqb).setEnumBarFontColor(UtilScreen.EnumBarFontColor.Black));
    }
    @Override
    public void findView() {
        // Every view used later by initListener, runStandBy, onSelected and onClicked is looked up
        // here; those methods would meet null fields if this had not run first.
        rv_list1 = findViewById(R.id.rv_list1);
        rv_list2 = findViewById(R.id.rv_list2);
        tv_title_right_tips = findViewById(R.id.tv_title_right_tips);
        tv_grade = findViewById(R.id.tv_grade);
        tv_grade_bpos = findViewById(R.id.tv_grade_bpos);
        tv_dang = findViewById(R.id.tv_dang);
        banner = findViewById(R.id.banner);
        sdv_top_image = findViewById(R.id.sdv_top_image);
    }

    @Override
    public void initView() {
        // The banner list is fetched through a callback, which passes the response data and the
        // Banner view to MethodStatic.setBanner.
        MethodStaticHttpZhangChao.yfuYipayFacadeConfigBannerGetListApp(getActivity(),response -> MethodStatic.setBanner(getActivity(),response.getRespData(),banner));
        // The current time is appended as a query string, so the URI differs on every call and
        // Fresco does not reuse an image cached under an earlier URI.
        UtilImage.imageToShowByFresco(sdv_top_image,ConstantApi.HOST_URL_Y+"/yzf/android/image/image_home_banner_user.png?"+System.currentTimeMillis());
    }

    @Override
    public void initListener() {
        // Registers this fragment as the click handler for five views; onClicked then tells them
        // apart by id.
        UtilView.viewOnClick(this,tv_title_right_tips,tv_dang,sdv_top_image,tv_grade,tv_grade_bpos);
    }

    @Override
    public void run(InterOKModulePurseUI.InterLQB interLQB) {
        super.run(interLQB);
    }

    @Override
    public void runStandBy(InterOKModulePurseUI.InterStandByLQB interStandByLQB) {
        // The base class runs first, then each recycler view is handed, together with this
        // fragment, to the stand-by implementation, which fills it.
        super.runStandBy(interStandByLQB);
        interStandByLQB.initList1(this,rv_list1);
        interStandByLQB.initList2(this,rv_list2);
    }

    @Override
    public void updateViewByPushMessage(BeanPushData beanPushData, BeanPush beanPush) {
    }

    @Override
    public void onSelected() {
        super.onSelected();
        // Runs on every selection so the labels follow the latest server data; the uid is read
        // from the shared user info.
        MethodStaticHttpWuZX.yifuYipayMarketGetMemberInfoApp(getActivity(), AbstractApp.getBeanUserInfo().getUid(), response -> {
            // The grade is written into the shared user info and the object is stored again, so
            // later calls to AbstractApp.getBeanUserInfo() return the new grade.
            AbstractApp.getBeanUserInfo().setCurrentGrade(response.getRespData());
            AbstractApp.setBeanUserInfo(AbstractApp.getBeanUserInfo(),true);
            // The same grade is mapped twice, once through the MPOS lookup and once through the
            // BPOS lookup, giving the two objects the labels below display.
            BeanMarketMemberInfo beanMarketMemberInfo = BeanMarketMemberInfo.getMPOSBeanMarketMemberInfoFromGradeType(AbstractApp.getBeanUserInfo().getCurrentGrade());
            BeanMarketMemberInfo beanMarketMemberInfo_b = BeanMarketMemberInfo.getBPOSBeanMarketMemberInfoFromGradeType(AbstractApp.getBeanUserInfo().getCurrentGrade());
            // Each label is a span with a fixed first line and a second line built around
            // getRealGrade, coloured with primaryColorOn.
            tv_grade.setText(new UtilSpan().append("MPOS\n").append("分润第"+beanMarketMemberInfo.getRealGrade()+"档").setForegroundColor(getResources().getColor(R.color.primaryColorOn)).create());
            tv_grade_bpos.setText(new UtilSpan().append("大POS\n").append("分润第"+beanMarketMemberInfo_b.getRealGrade()+"档").setForegroundColor(getResources().getColor(R.color.primaryColorOn)).create());
            // tv_dang shows a single value that UtilProject.getDangWei derives from both member
            // objects.
            tv_dang.setText("第"+UtilProject.getDangWei(beanMarketMemberInfo,beanMarketMemberInfo_b)+"档");
        });
    }

    @Override
    public void onClicked(View v) {
        // Views are matched by id; a click from any view not listed here does nothing.
        if(v.getId()==tv_title_right_tips.getId()){
            ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-18")).navigation();
        }else if(v.getId()==sdv_top_image.getId()){
            ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-17")).navigation();
        }else if(v.getId()==tv_grade.getId() || v.getId()==tv_grade_bpos.getId() || v.getId()==tv_dang.getId()){
            // The three grade labels share one destination, chosen by AbstractApp.isMpos().
            ARouter.getInstance().build(MethodStatic.posIndexHtml(AbstractApp.isMpos())).navigation();
        }
    }
}
