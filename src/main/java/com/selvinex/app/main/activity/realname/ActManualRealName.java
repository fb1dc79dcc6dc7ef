/*
 * Collects the material for a manual identity review and submits it through a chain of remote
 * calls. The material is three photos (card front, card back, card held in hand), a name, an ID
 * number, and the card's validity start and end dates chosen on wheel pickers. Each photo tap
 * stores the picked image's compressed file path in pathMap, and each date pick keeps its wheel
 * list in idCardStartList or idCardEndList. Confirm validates all of these, then runs verify2,
 * SdkUserSave, SdkUserQuery and SdkRealAuth, each started from the previous one's callback. After
 * SdkRealAuth's onNext the screen routes to the success page.
 */
package com.selvinex.app.main.activity.realname;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.listener.IExcuteListener;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app.main.bean.BeanYearMonthDay;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticDataPicker;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilDialogBuilder;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.ViewWheelViews;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jph.takephoto.model.TResult;
import com.yjpal.sdk.excute.SdkRealAuth;
import com.yjpal.sdk.excute.SdkUserQuery;
import com.yjpal.sdk.excute.SdkUserSave;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.excute.respose.Key;
import com.yjpal.sdk.excute.respose.KeyUserQuery;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 人工审核实名认证认证
 */
@Route(path = "/tq/act/ActManualRealName")
public class ActManualRealName extends AbstractAct {
    /**
     * The ids of these three views are the only keys setImage writes into pathMap.
     */
    SimpleDraweeView sdv_card_front;
    SimpleDraweeView sdv_card_back;
    SimpleDraweeView sdv_card_in_hand;
    private EditText et_name;
    private EditText et_id_card;
    private TextView tv_id_card_start;
    private ImageView iv_id_card_start;
    private TextView tv_id_card_end;
    private ImageView iv_id_card_end;
    private TextView tv_confim;

    /**
     * Maps a photo view's id to the compressed path of its image. Because keys are limited to the
     * three photo view ids, a size of 3 means every photo has been chosen.
     */
    Map<Integer,String> pathMap = new LinkedHashMap<>();

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(new BeanPageFrameConfig(R.layout.act_manual_real_name));
    }

    @Override
    public void findView() {
        sdv_card_front = findViewById(R.id.sdv_card_front);
        sdv_card_back = findViewById(R.id.sdv_card_back);
        sdv_card_in_hand = findViewById(R.id.sdv_card_in_hand);

        et_name = (EditText) findViewById(R.id.et_name);
        // The ID-number input is the view with id et_pass.
        et_id_card = (EditText) findViewById(R.id.et_pass);
        tv_id_card_start = (TextView) findViewById(R.id.tv_id_card_start);
        iv_id_card_start = (ImageView) findViewById(R.id.iv_id_card_start);
        tv_id_card_end = (TextView) findViewById(R.id.tv_id_card_end);
        iv_id_card_end = (ImageView) findViewById(R.id.iv_id_card_end);
        tv_confim = (TextView) findViewById(R.id.tv_confirm);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(),util_init,"人工审核");
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this,sdv_card_front,sdv_card_back,sdv_card_in_hand,tv_id_card_start,iv_id_card_start,tv_id_card_end,iv_id_card_end,tv_confim);
    }
    @Override
    public void onClicked(View view) {
        // Clicks are dispatched by comparing the clicked view's id with each registered view's id.
        // A date label and its icon lead to the same picker.
        if(view.getId() == sdv_card_front.getId()){
            MethodStatic.setCertificationImage(getActivity(),result->{
                setImage(sdv_card_front,pathMap,result);
            });
        }else if(view.getId() == sdv_card_back.getId()){
            MethodStatic.setCertificationImage(getActivity(),result->{
                setImage(sdv_card_back,pathMap,result);
            });
        }else if(view.getId() == sdv_card_in_hand.getId()){
            MethodStatic.setCertificationImage(getActivity(),result->{
                setImage(sdv_card_in_hand,pathMap,result);
            });
        }else if(view.getId() == tv_id_card_start.getId() || view.getId() == iv_id_card_start.getId()){
            // The start-date picker spans from thirty years ago up to today. If today falls in
            // year Y, the range is Y-30 to Y.
            Calendar start = Calendar.getInstance();
            start.add(Calendar.YEAR,-30);
            Calendar current = Calendar.getInstance();
            // The callback concatenates each wheel's current text into the label in wheel order.
            // It also keeps the wheel list, because confirm later reads the selected items from
            // it.
            MethodStaticDataPicker.showYearMonthDayPicker(tv_id_card_start,start,current,idCardStartList1 -> {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i <idCardStartList1.size() ; i++) {
                    ViewWheelViews.Bean<BeanYearMonthDay> bean = idCardStartList1.get(i);
                    stringBuffer.append(bean.getAdapter().getStr(bean.getCurrentIndex()));
                }
                tv_id_card_start.setText(stringBuffer.toString());
                idCardStartList = idCardStartList1;
            });
        }else if(view.getId() == tv_id_card_end.getId() || view.getId() == iv_id_card_end.getId()){
            // The end-date picker spans from today to thirty years ahead, and the trailing true is
            // passed through to the picker. At submit time, the first wheel's current item is also
            // checked for "长期".
            Calendar start = Calendar.getInstance();
            Calendar current = Calendar.getInstance();
            current.add(Calendar.YEAR,30);
            MethodStaticDataPicker.showYearMonthDayPicker(tv_id_card_end,start,current,idCardEndList -> {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i <idCardEndList.size() ; i++) {
                    ViewWheelViews.Bean<BeanYearMonthDay> bean = idCardEndList.get(i);
                    stringBuffer.append(bean.getAdapter().getStr(bean.getCurrentIndex()));
                }
                tv_id_card_end.setText(stringBuffer.toString());
                this.idCardEndList = idCardEndList;
            },true);
        }else if(view.getId() == tv_confim.getId()){
            String name = et_name.getText().toString().trim();
            String idCard = et_id_card.getText().toString().trim();
            UtilDialogBuilder utilDialogBuilder = FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity());
            // Checks run in this order. Only the first failing check shows a dialog, and nothing
            // is sent until all of them pass.
            if(pathMap.size()!=3){
                utilDialogBuilder.setContentText("请完成上方的三张图片拍摄").showDialog();
            }else if(TextUtils.isEmpty(name)){
                utilDialogBuilder.setContentText("请输入正确的姓名").showDialog();
            }else if(TextUtils.isEmpty(idCard)){
                utilDialogBuilder.setContentText("请输入正确的身份证号").showDialog();
            }else if(idCardStartList == null){
                utilDialogBuilder.setContentText("请选择身份证有效期开始时间").showDialog();
            }else if(idCardEndList == null){
                utilDialogBuilder.setContentText("请选择身份证有效期结束时间").showDialog();
            }else {
                // The name and ID number are captured here, so later edits to the fields do not
                // change what this chain sends. The save call starts only inside verify2's
                // callback.
                MethodStaticHttpZhangHH.verify2(getActivity(),idCard,name,beanBasicHttpResponse -> {
                    UtilPaySDK.getInstance().net(SdkUserSave.class)
                            .idCard(idCard)
                            .realName(name)
                            .excute(getActivity(),new IExcuteListener(){
                                @Override
                                public void onNext(TAG tag, Key key) {
                                    UtilPaySDK//查询会员信息
                                            .getInstance()
                                            .net(SdkUserQuery.class)
                                            .phone(AbstractApp.getBeanUserInfo().getPhone())
                                            .excute(getActivity(),new IExcuteListener<KeyUserQuery>(){
                                                @Override
                                                public void onNext(TAG tag, KeyUserQuery keyUserQuery) {
                                                    // Bitmaps are decoded only after the user query
                                                    // succeeds, each from the path stored under its
                                                    // view's id.
                                                    Bitmap idCard = BitmapFactory.decodeFile(pathMap.get(sdv_card_front.getId()));
                                                    Bitmap idCardBack = BitmapFactory.decodeFile(pathMap.get(sdv_card_back.getId()));
                                                    //手持身份证面
                                                    Bitmap personAndCard = BitmapFactory.decodeFile(pathMap.get(sdv_card_in_hand.getId()));
                                                    // Wheels 0, 1 and 2 are read as year, month and day,
                                                    // and their titles are parsed as integers and
                                                    // zero-padded. For example, titles 2015, 3 and 7
                                                    // give "20150307". A non-numeric title makes
                                                    // Integer.parseInt throw NumberFormatException.
                                                    BeanYearMonthDay yearStart = idCardStartList.get(0).getAdapter().getItem(idCardStartList.get(0).getCurrentIndex());
                                                    BeanYearMonthDay monthStart = idCardStartList.get(1).getAdapter().getItem(idCardStartList.get(1).getCurrentIndex());
                                                    BeanYearMonthDay dayStart = idCardStartList.get(2).getAdapter().getItem(idCardStartList.get(2).getCurrentIndex());
                                                    String startDate = String.format("%04d%02d%02d",Integer.parseInt(yearStart.getTitle()),Integer.parseInt(monthStart.getTitle()),Integer.parseInt(dayStart.getTitle()));
                                                    String endDate;
                                                    // If the first end wheel's current item prints as
                                                    // "长期", the end date becomes 99991231 and the month
                                                    // and day wheels are not read.
                                                    if(TextUtils.equals("长期",idCardEndList.get(0).getAdapter().getItem(idCardEndList.get(0).getCurrentIndex()).toString())){
                                                        endDate = "99991231";
                                                    }else{
                                                        BeanYearMonthDay yearEnd = idCardEndList.get(0).getAdapter().getItem(idCardEndList.get(0).getCurrentIndex());
                                                        BeanYearMonthDay monthEnd = idCardEndList.get(1).getAdapter().getItem(idCardEndList.get(1).getCurrentIndex());
                                                        BeanYearMonthDay dayEnd = idCardEndList.get(2).getAdapter().getItem(idCardEndList.get(2).getCurrentIndex());
                                                        endDate = String.format("%04d%02d%02d",Integer.parseInt(yearEnd.getTitle()),Integer.parseInt(monthEnd.getTitle()),Integer.parseInt(dayEnd.getTitle()));
                                                    }

                                                    UtilLog.logE("ManualRealName",startDate,endDate);
                                                    UtilPaySDK.getInstance().net(SdkRealAuth.class)
                                                            .personAndCard(personAndCard)//手持身份证面
                                                            .idCard(idCard)
                                                            .idCardBack(idCardBack)
                                                            .startDate(startDate)//证件有效期开始时间
                                                            .endDate(endDate)//证件有效期结束时间
                                                            .excute(getActivity(),new IExcuteListener(){
                                                                @Override
                                                                public void onNext(TAG tag, Key key) {
                                                                    // The three bitmaps are recycled only here, just
                                                                    // before navigating away. The error branch does not
                                                                    // recycle them.
                                                                    personAndCard.recycle();
                                                                    idCard.recycle();
                                                                    idCardBack.recycle();
                                                                    ARouter.getInstance().build("/tq/act/ActManualRealNameSubmitSuccess").navigation();
                                                                }
                                                                @Override
                                                                public void onError(TAG tag, String s, String s1) {
                                                                    // CTM:98 marks a failed SdkRealAuth and CTM:99 a
                                                                    // failed SdkUserQuery. In both dialogs the second
                                                                    // error string goes inside the brackets and the
                                                                    // first follows the message.
                                                                    FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
                                                                            .setCanBack(false).setContentText("[S:"+s1+" CTM:98]照片提交失败，失败信息为："+s).setRightText("确定").showDialog();
                                                                }
                                                            });
                                                }
                                                @Override
                                                public void onError(TAG tag, String s, String s1) {
                                                    FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
                                                            .setCanBack(false).setContentText("[S:"+s1+" CTM:99]照片提交失败，失败信息为："+s).showDialog();
                                                }
                                            });
                                }
                            });
                });
            }
        }
    }
    /**
     * These lists stay null until the user confirms a picker, which is why confirm checks them
     * before reading indexes 0 to 2.
     */
    List<ViewWheelViews.Bean<BeanYearMonthDay>> idCardStartList;
    List<ViewWheelViews.Bean<BeanYearMonthDay>> idCardEndList;
    /**
     * 设置显示图片
     */
    private void setImage(SimpleDraweeView view,Map<Integer,String> pathMap, TResult result){
        String path = result.getImage().getCompressPath();
        if(pathMap.containsValue(path)){
            FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("已经存在该照片").showDialog();
            return ;
        }
        pathMap.remove(view.getId());
        pathMap.put(view.getId(),path);
        UtilImage.imageToShowByFresco(view, Uri.parse("file://".concat(path)));
    }

}
