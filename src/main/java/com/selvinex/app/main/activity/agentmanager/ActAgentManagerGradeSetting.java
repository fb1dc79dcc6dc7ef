/*
 * Lets the user change a member's profit grade and its end date for one device type, MPOS (model
 * type "1") or large POS ("2"), chosen by isMpos. initData picks the member's record for that
 * type, checks that the local grade table knows its real grade, then asks the server for the
 * grades the member may be set to, and on reply builds two list rows: a grade picker and an
 * end-date picker. initView reads currentInfo, which only initData assigns, so it relies on
 * initData having run first; it shows the current grade, its remaining days and both device
 * grades. The chosen grade and the date held in tmpTime are sent on confirm, and the screen closes
 * when the result dialog's right button is tapped.
 */
package com.selvinex.app.main.activity.agentmanager;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.adapter.AdapterBeanMine;
import com.selvinex.app.main.adapter.AdapterWheelGrade;
import com.selvinex.app.main.bean.BeanMarketGetSuitGrade;
import com.selvinex.app.main.bean.BeanMarketMemberInfo;
import com.selvinex.app.main.bean.BeanMarketProfitGrade;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.bean.BeanYearMonthDay;
import com.selvinex.app.main.dao.BeanMarketProfitGradeDao;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticDataPicker;
import com.selvinex.app.main.methods.MethodStaticHttpWuZX;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.utils.UtilDateTime;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.ViewWheelViews;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/tq/act/ActAgentManagerGradeSetting")
public class ActAgentManagerGradeSetting extends AbstractAct {
    /**
     * Injected from extra "bean"; its uid goes with both server requests, and its name and phone
     * are shown.
     */
    BeanUserInfoSelect beanUserInfoSelect;
    /**
     * Injected from extra "bean2"; the static helpers on BeanMarketMemberInfo pick the MPOS or
     * BPOS entry out of it.
     */
    ArrayList<BeanMarketMemberInfo> beanMarketMemberInfo = new ArrayList<>();
    /**
     * Injected from extra "bean3"; selects model type "1" or "2" in every query and request, and
     * the page title.
     */
    boolean isMpos = true;


    //原始设置
    private TextView
            tv_name,
            tv_phone,
            tv_grade,
            tv_remaining_ays,
            tv_deadline;
    private ViewRoundedButton
            vrb_mpos,
            vrb_bpos;
    //设置
    private RecyclerView rv_list;
    /**
     * First local grade row matching the member's real grade; used on confirm as the grade to send
     * when none was picked.
     */
    private BeanMarketProfitGrade beanMarketProfitGrade;
    /**
     * Grade picked in the wheel; null until the user picks one, which the date row checks before
     * opening its picker.
     */
    private BeanMarketGetSuitGrade beanSelectGrade;
    /**
     * Kept so the date row can be taken out of and put back into list when grade "2" is toggled.
     */
    private BeanCommonLayout adjustEndTimeBean;
    /**
     * The member's grade record for the device type in use.
     */
    private BeanMarketMemberInfo currentInfo;
    /**
     * Date sent on confirm. It starts as the member's current end time, is cleared when a grade
     * other than "2" is picked, is fixed at "2030-01-01" for grade "2", and is set by the date
     * picker.
     */
    private String tmpTime;
    /**
     * Backing list of rv_list's adapter; it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<BeanCommonLayout> list = new ArrayList<>();

    //完成
    private TextView tv_confirm;
    private SimpleDraweeView sdv_question;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(new BeanPageFrameConfig(R.layout.act_agent_manager_grade_setting));
    }

    @Override
    public void initData() {
        if (isMpos) {
            currentInfo = BeanMarketMemberInfo.getMPOSBeanMarketMemberInfoFromGradeType(beanMarketMemberInfo);
        } else {
            currentInfo = BeanMarketMemberInfo.getBPOSBeanMarketMemberInfoFromGradeType(beanMarketMemberInfo);
        }
        // Looks up the local grade row for the member's real grade and the current model type.
        List<BeanMarketProfitGrade> beanMarketProfitGradeList = AbstractApp.getMainDaoSession()
                .getBeanMarketProfitGradeDao().queryBuilder()
                .where(
                        BeanMarketProfitGradeDao.Properties.Grade.eq
                                (currentInfo.getRealGrade()),
                        BeanMarketProfitGradeDao.Properties.ModelType.eq(isMpos ? "1" : "2"))
                .list();
        // With no matching row the screen shows an error and closes; the return keeps the server
        // request from being sent.
        if (beanMarketProfitGradeList == null || beanMarketProfitGradeList.size() == 0) {
            FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("获取等级列表失败,请联系客服").showDialog();
            finish();
            return;
        }
        beanMarketProfitGrade = beanMarketProfitGradeList.get(0);
        tmpTime = currentInfo.getAdjustEndTime();
        // list stays empty until this reply arrives, so both rows appear only after the request
        // succeeds.
        MethodStaticHttpWuZX.yifuYipayMarketGetSuitGradeApp(getActivity(), beanUserInfoSelect.getUid(), isMpos ? "1" : "2", args1 -> {
            //分润档位
            list.add(
                    BeanCommonLayout.builder().resId(R.mipmap.icon_agent_level).name("分润档位")
                            .subName("").resId2(R.mipmap.app_arrow_right)
                            .runnable(layout -> {
                                List<ViewWheelViews.Bean<BeanMarketGetSuitGrade>> listWheelList = new ArrayList<>();
                                List<BeanMarketGetSuitGrade> listBean = args1.getRespData();
                                if (listBean == null || listBean.size() == 0) {
                                    getDefaultDialogBuilder(getActivity()).setContentText("暂时无法设置其他档位").showDialog();
                                    return;
                                }
                                // A single wheel column over the server's grades, starting at
                                // index 0.
                                listWheelList.add(new ViewWheelViews.Bean(null, new AdapterWheelGrade(listBean), 0));
                                MethodStatic.showWheelViewsPicker(rv_list, listWheelList, args -> {
                                    beanSelectGrade = args.get(0).getAdapter().getItem(args.get(0).getCurrentIndex());
                                    layout.setSubName("第" + beanSelectGrade.getGrade() + "档 ");
                                    // Grade "2" is treated as having no end date: the date row is
                                    // removed and tmpTime is fixed. Any other grade restores the
                                    // row and clears the date, so picking "3" and pressing confirm
                                    // at once shows the choose-a-period dialog.
                                    if (!TextUtils.equals(beanSelectGrade.getGrade(), "2")) {
                                        if (!list.contains(adjustEndTimeBean))
                                            list.add(adjustEndTimeBean);
                                        adjustEndTimeBean.setSubName("");
                                        tmpTime = null;
                                    } else {
                                        if (list.contains(adjustEndTimeBean))
                                            list.remove(adjustEndTimeBean);
                                        tmpTime = "2030-01-01";
                                    }
                                    rv_list.getAdapter().notifyDataSetChanged();
                                });
                            }).build());
            //分润档位支持周期
            list.add(
                    adjustEndTimeBean = BeanCommonLayout.builder().resId(R.mipmap.icon_agent_time).name("分润档位支持周期")
                            .subName("").resId2(R.mipmap.app_arrow_right)
                            .runnable(layout -> {
                                // The picker needs a chosen grade and that grade's latest allowed
                                // date, which becomes the picker's upper bound.
                                BeanMarketGetSuitGrade beanSelectGrade = ActAgentManagerGradeSetting.this.beanSelectGrade;
                                if (beanSelectGrade == null) {
                                    getDefaultDialogBuilder(getActivity()).setContentText("请先选择设置的分润档位").showDialog();
                                    return;
                                }
                                if (TextUtils.isEmpty(beanSelectGrade.getAdjustEndTime())) {
                                    getDefaultDialogBuilder(getActivity())
                                            .setContentText("该档位可设置日期为空,请联系客服").showDialog();
                                    return;
                                }
                                Calendar minCalendar = Calendar.getInstance();
                                long showTimeTmp;
                                // Lower bound: now if the current grade is "2", else the current
                                // end date, taken as at least now. If the end date was yesterday,
                                // max picks now. When stringToLong returns 0, the calendar keeps
                                // its default of now.
                                if (TextUtils.equals(currentInfo.getAdjustGrade(), "2")) {
                                    showTimeTmp = System.currentTimeMillis();
                                } else {
                                    showTimeTmp = UtilDateTime.stringToLong(currentInfo.getAdjustEndTime(), "yyyy-MM-dd");
                                }
                                if (showTimeTmp != 0) {
                                    minCalendar.setTimeInMillis(Math.max(showTimeTmp, System.currentTimeMillis()));
                                }
                                // Cutting the lower bound to midnight keeps today selectable, and
                                // pushing the upper bound to 23:59:59 includes the whole last day.
                                minCalendar.set(Calendar.HOUR_OF_DAY, 0);
                                minCalendar.set(Calendar.MINUTE, 0);
                                minCalendar.set(Calendar.SECOND, 0);

                                Calendar maxCalendar = Calendar.getInstance();
                                maxCalendar.setTimeInMillis(UtilDateTime.stringToLong(this.beanSelectGrade.getAdjustEndTime(), "yyyy-MM-dd"));
                                maxCalendar.set(Calendar.HOUR_OF_DAY, 23);
                                maxCalendar.set(Calendar.MINUTE, 59);
                                maxCalendar.set(Calendar.SECOND, 59);

                                // Three columns, year, month and day; the date text is joined with
                                // "-" from each item's string form and is also stored in tmpTime.
                                MethodStaticDataPicker.showYearMonthDayPicker(rv_list, minCalendar, maxCalendar, args -> {
                                    BeanYearMonthDay beanYear = args.get(0).getAdapter().getItem(args.get(0).getCurrentIndex());
                                    BeanYearMonthDay beanMonth = args.get(1).getAdapter().getItem(args.get(1).getCurrentIndex());
                                    BeanYearMonthDay beanDay = args.get(2).getAdapter().getItem(args.get(2).getCurrentIndex());
                                    layout.setSubName(tmpTime = beanYear + "-" + beanMonth + "-" + beanDay);
                                    rv_list.getAdapter().notifyDataSetChanged();
                                });
                            }).build());
            // Redraws the list once both rows have been added.
            rv_list.getAdapter().notifyDataSetChanged();
        });
    }

    @Override
    public void findView() {
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_grade = (TextView) findViewById(R.id.tv_grade);
        tv_remaining_ays = (TextView) findViewById(R.id.tv_remaining_ays);
        tv_deadline = (TextView) findViewById(R.id.tv_deadline);

        rv_list = (RecyclerView) findViewById(R.id.rv_list);

        vrb_mpos = (ViewRoundedButton) findViewById(R.id.vrb_mpos);
        vrb_bpos = (ViewRoundedButton) findViewById(R.id.vrb_bpos);

        tv_confirm = (TextView) findViewById(R.id.tv_confirm);

        sdv_question = (SimpleDraweeView) findViewById(R.id.sdv_question);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, isMpos ? "设置MPOS档位" : "设置大POS档位");
        //赋值
        tv_name.setText(beanUserInfoSelect.getName());
        tv_phone.setText(beanUserInfoSelect.getPhone());

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new AdapterBeanMine(list));

        // Looks up the current adjust grade, not the real grade; the rows are only checked for
        // being empty.
        List<BeanMarketProfitGrade> beanMarketProfitGradeList = AbstractApp.getMainDaoSession()
                .getBeanMarketProfitGradeDao().queryBuilder()
                .where(
                        BeanMarketProfitGradeDao.Properties.Grade.eq
                                (currentInfo.getAdjustGrade()),
                        BeanMarketProfitGradeDao.Properties.ModelType.eq(isMpos ? "1" : "2"))
                .list();
        if (beanMarketProfitGradeList == null || beanMarketProfitGradeList.size() == 0) {
            FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("获取等级列表失败,请联系客服").showDialog();
            finish();
            return;
        } else {
            tv_grade.setText("第" + currentInfo.getAdjustGrade() + "档 ");
            // Remaining days use integer division, so 36 hours left shows "1天" and a past or
            // unparsed end time shows "0天".
            if (!TextUtils.equals(currentInfo.getAdjustGrade(), "2")) {
                long adjustEndTimeLong = UtilDateTime.stringToLong(
                        currentInfo.getAdjustEndTime(), "yyyy-MM-dd");
                long curTimeMillis = System.currentTimeMillis();
                if (adjustEndTimeLong > curTimeMillis) {
                    //剩余天数
                    long remainingTmp = (adjustEndTimeLong - curTimeMillis) / (1000 * 60 * 60 * 24);
                    tv_remaining_ays.setText(remainingTmp + "天");
                } else {
                    tv_remaining_ays.setText("0天");
                }
                tv_deadline.setText((TextUtils.isEmpty(currentInfo.getAdjustEndTime()) ? "-" :
                        currentInfo.getAdjustEndTime()) + "截止");
            } else {
                tv_remaining_ays.setText("永久");

                tv_deadline.setText("永久");
            }
            // Both device records are read whatever isMpos is, because the two buttons show the
            // MPOS and the large POS grade side by side.
            BeanMarketMemberInfo beanMarketMemberInfoMPOS = BeanMarketMemberInfo
                    .getMPOSBeanMarketMemberInfoFromGradeType(beanMarketMemberInfo);
            BeanMarketMemberInfo beanMarketMemberInfoBPOS = BeanMarketMemberInfo
                    .getBPOSBeanMarketMemberInfoFromGradeType(beanMarketMemberInfo);
            List<BeanMarketProfitGrade> beanMarketProfitGradeListMPOS = AbstractApp.getMainDaoSession()
                    .getBeanMarketProfitGradeDao().queryBuilder()
                    .where(
                            BeanMarketProfitGradeDao.Properties.Grade.eq
                                    (beanMarketMemberInfoMPOS.getRealGrade()),
                            BeanMarketProfitGradeDao.Properties.ModelType.eq("1"))
                    .list();
            List<BeanMarketProfitGrade> beanMarketProfitGradeListBPOS = AbstractApp.getMainDaoSession()
                    .getBeanMarketProfitGradeDao().queryBuilder()
                    .where(
                            BeanMarketProfitGradeDao.Properties.Grade.eq
                                    (beanMarketMemberInfoBPOS.getRealGrade()),
                            BeanMarketProfitGradeDao.Properties.ModelType.eq("2"))
                    .list();
            // If either device's grade is missing locally, the screen shows an error and closes.
            if (beanMarketProfitGradeListMPOS == null || beanMarketProfitGradeListMPOS.size() == 0 ||
                    beanMarketProfitGradeListBPOS == null || beanMarketProfitGradeListBPOS.size() == 0) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("获取等级列表失败,请联系客服").showDialog();
                finish();
                return;
            }
            vrb_mpos.setText("MPOS " + "第" + beanMarketMemberInfoMPOS.getRealGrade() + "档 ");
            vrb_bpos.setText("大POS " + "第" + beanMarketMemberInfoBPOS.getRealGrade() + "档 ");
        }
    }

    @Override
    public void initListener() {
        // tv_grade and sdv_question lead to the same help page, and tv_confirm submits.
        UtilView.viewOnClick(this
                , tv_confirm
                , tv_grade
                , sdv_question);
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_confirm.getId()) {
            // With no grade picked, the grade falls back to the local row's grade and tmpTime
            // still holds the current end time, so confirm resends the current setting.
            String grade = beanSelectGrade == null ? String.valueOf(beanMarketProfitGrade.getGrade()) : beanSelectGrade.getGrade();
            if (TextUtils.isEmpty(grade)) {
                getDefaultDialogBuilder(getActivity()).setContentText("请选择分润档位").showDialog();
                return;
            }
            if (TextUtils.isEmpty(tmpTime)) {
                getDefaultDialogBuilder(getActivity()).setContentText("请选择分润档位支持周期").showDialog();
                return;
            }
            // The server's message is shown whatever the outcome, and the screen closes only from
            // the dialog's right button.
            MethodStaticHttpWuZX.yifuYipayMarketAgentSetGradeApp(getActivity()
                    , beanUserInfoSelect.getUid()
                    , grade
                    , tmpTime
                    , isMpos ? "1" : "2"
                    , args1 -> getDefaultDialogBuilder(getActivity()).setContentText(args1.getMesg()).setDialogListener(new UtilDialog.DialogListener() {
                        @Override
                        public void onRightButtonClick(FrameworkDialog dialog, TextView util_init, TextView msg, TextView left_btn, View right_btn) {
                            super.onRightButtonClick(dialog, util_init, msg, left_btn, right_btn);
                            finish();
                        }
                    }).showDialog());
        } else if (v.getId() == sdv_question.getId() || v.getId() == tv_grade.getId()) {
            // The help page is chosen by the app-wide AbstractApp.isMpos(), not by this screen's
            // isMpos field.
            ARouter.getInstance().build(MethodStatic.posIndexHtml(AbstractApp.isMpos())).navigation();
        }
    }
}
