/*
 * Collects a merchant's business details, legal person details, addresses, dates and eight
 * uploaded photos, then submits them in one request to register the merchant. The screen opens
 * only when the name-verification check in onCreated passes. Pickers and child screens fill the
 * field set: wheel pickers store their wheel lists, and the address, MCC, category and area
 * screens return objects through onActivityResult. Each photo slot is uploaded as soon as it is
 * chosen, and its returned link is stored on the slot. On confirm, onClicked checks the agreement,
 * the text fields, the short-name length and the uploads in turn, then reads all the stored state
 * into HttpParams.
 */
package com.selvinex.app.main.activity.bpos;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app.main.bean.BeanLegalCredType;
import com.selvinex.app.main.bean.BeanYearMonthDay;
import com.selvinex.app.main.bean.bpos.BeanAreaInfo;
import com.selvinex.app.main.bean.bpos.BeanMccInfo;
import com.selvinex.app.main.bean.bpos.BeanWxAreaInfo;
import com.selvinex.app.main.bean.bpos.BeanWxCategory;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticDataPicker;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilEmpty;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.ViewWheelViews;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_core.view.wheelView.ArrayWheelAdapter;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.model.HttpParams;
import com.white.easysp.EasySP;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 大pos实名认证
 */
@Route(path = "/tq/act/ActBigPosRealMerchant")
public class ActBigPosRealMerchant extends AbstractAct {
    /**
     * Each request code tells onActivityResult which child screen returned, so the codes must stay
     * distinct; the two address codes share one screen and differ only here.
     */
    private static final int REQUEST_CODE_ADDRESS_ZHIZHAO = 1001;
    private static final int REQUEST_CODE_ADDRESS_SHOP = 1002;
    private static final int REQUEST_CODE_MCC = 1003;
    private static final int REQUEST_CODE_WX_CATEGORY = 1004;
    private static final int REQUEST_CODE_AREA = 1005;
    private ImageView iv_select;
    /**
     * Set from the address screen opened by text_4. At submit, indexes 0, 1 and 2 are sent as the
     * province, city and area codes, so the returned list needs at least three entries.
     */
    private List<BeanWxAreaInfo> addressZhizhaoList;
    /**
     * Filled the same way as the licence address but from text_shop_address; its first three codes
     * go into the smProvCd, smCityCd and smAreaCd params.
     */
    private List<BeanWxAreaInfo> addressShopList;
    /**
     * Toggled by iv_select. While it is false, confirm only shows a dialog and sends nothing.
     */
    boolean agreeProtocol = false;
    /**
     * Returned by the MCC screen; its name is shown in text_3 and its mcc value is sent as
     * mccCode.
     */
    private BeanMccInfo beanMccInfo;
    /**
     * Returned by the category screen; the licensetype is shown in text_weixin, but the categoryid
     * is what submit sends.
     */
    private BeanWxCategory beanWxCategory;
    private TextView tv_protocol, tv_confirm;
    private TextView text_1, text_2, text_3, text_4, text_5, text_7, text_8, text_9, text_10,
            text_11, text_12, text_16, text_17, text_type, text_weixin, text_zhuangji, text_shop_address,text_shop_address_info;
    private RecyclerView rv_list;
    /**
     * Wheel state captured when the legal-credential picker returns; submit reads the first
     * wheel's current item and sends its type as flag.
     */
    private List<ViewWheelViews.Bean<BeanLegalCredType>> legalCredWheels;
    /**
     * Start and end date wheels for the ID card and the licence: three wheels each (year, month,
     * day), read at submit through each wheel's current index.
     */
    private List<ViewWheelViews.Bean<BeanYearMonthDay>> idCardStartWheels;
    private List<ViewWheelViews.Bean<BeanYearMonthDay>> idCardEndWheels;
    private List<ViewWheelViews.Bean<BeanYearMonthDay>> licenceStartWheels;
    private List<ViewWheelViews.Bean<BeanYearMonthDay>> licenceEndWheels;
    /**
     * Wheel state from the enterprise-type picker; submit sends the selected item's type as
     * enterpriseType.
     */
    private List<ViewWheelViews.Bean<BeanLegalCredType>> typeWheels;
    /**
     * Returned by the area screen; index 0 supplies the province name and index 1 supplies the
     * city name and the cityNo sent as ucBcCd.
     */
    private List<BeanAreaInfo> areaList;
    /**
     * Prefix joined to each uploaded link at submit, so the server receives a full image address
     * rather than the bare link.
     */
    private String imgPath = ConstantApi.HOST_URL_Y + "/";

    /**
     * The eight photo slots, shown in a grid. name is the label, subName is both the upload file
     * name and the param key, value holds the local file path for the preview, and link holds the
     * upload result. Submit reads the slots by position (0 to 7), so reordering this list changes
     * which image goes under which key.
     */
    private List<BeanCommonLayout> list = new ArrayList<BeanCommonLayout>() {{
        add(BeanCommonLayout.builder().name("店面收银台照").subName("busCashierImg").value("").build()); //busCashierImg
        add(BeanCommonLayout.builder().name("商店门头照").subName("busAddrDoorImg").value("").build());//busAddrDoorImg
        add(BeanCommonLayout.builder().name("营业场所照片").subName("busAddrImg").value("").build());//busAddrImg
        add(BeanCommonLayout.builder().name("法人结算授权书").subName("certifAccreditImg").value("").build());//certifAccreditImg
        add(BeanCommonLayout.builder().name("法人身份证人像面").subName("certifFrontImg").value("").build());//certifFrontImg
        add(BeanCommonLayout.builder().name("法人身份证国徽面").subName("certifReverseImg").value("").build());//certifReverseImg
        add(BeanCommonLayout.builder().name("经营人手持营业执照与门头合影").subName("certifHandleImg").value("").build());//certifHandleImg
        add(BeanCommonLayout.builder().name("营业执照").subName("busImg").value("").build());//busImg

    }};

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // When the verification check fails, the activity finishes without init, so no layout is
        // inflated and none of the later setup runs.
        if (MethodStatic.readNameVerify( getActivity(), false, true)){
            init( new BeanPageFrameConfig( R.layout.act_big_pos_real_merchant) );
        }else{
            finish();
        }
    }

    @Override
    public void findView() {
        text_1 = findViewById(R.id.text_1);
        text_2 = findViewById(R.id.text_2);
        text_3 = findViewById(R.id.text_3);
        text_4 = findViewById(R.id.text_4);
        text_5 = findViewById(R.id.text_5);
        text_7 = findViewById(R.id.text_7);
        text_8 = findViewById(R.id.text_8);
        text_9 = findViewById(R.id.text_9);
        text_10 = findViewById(R.id.text_10);
        text_11 = findViewById(R.id.text_11);
        text_12 = findViewById(R.id.text_12);
        text_16 = findViewById(R.id.text_16);
        text_17 = findViewById(R.id.text_17);
        text_type = findViewById(R.id.text_type);
        text_weixin = findViewById(R.id.text_weixin);
        text_zhuangji = findViewById(R.id.text_zhuangji);
        text_shop_address = findViewById(R.id.text_shop_address);
        text_shop_address_info = findViewById(R.id.text_shop_address_info);
        rv_list = findViewById(R.id.rv_list);
        iv_select = findViewById(R.id.iv_select);
        tv_protocol = findViewById(R.id.tv_protocol);
        tv_confirm = findViewById(R.id.tv_confirm);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "商户认证");
        // Keeps the checkbox image in step with agreeProtocol from the start, so the first tap
        // flips it to checked.
        iv_select.setImageResource(agreeProtocol ? R.mipmap.icon_check_on : R.mipmap.icon_check_off);
        // Two-column grid, so the eight slots lay out as four rows.
        rv_list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanCommonLayout>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.act_aggregate_collection_company_submit_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder viewHolder, List<BeanCommonLayout> dataList, int position) {
                // Binds one slot; the click handler captures this bean, so a finished upload
                // writes into the slot that was tapped.
                final BeanCommonLayout bean = dataList.get(position);
                TextView name = (TextView) viewHolder.getView(R.id.tv_name);
                SimpleDraweeView image = (SimpleDraweeView) viewHolder.getView(R.id.sdv_certification);
                name.setText(bean.getName().toString());
                // The preview is built from the local path with a file scheme; before any upload
                // the value is "", so the URI is just the scheme with no file.
                UtilImage.imageToShowByFresco(image, Uri.parse("file://" + bean.getValue().toString()));
                image.setOnClickListener(view -> {
                    // Clearing focus first stops an edited text field from holding focus while the
                    // photo helper is open.
                    getRootView().clearFocus();
                    MethodStatic.setCertificationImage(getActivity(), 2, (takePhoto) -> {
                        // This local imgPath is the compressed photo file on the device; it hides
                        // the field of the same name, which is the server prefix.
                        String imgPath = takePhoto.getImage().getCompressPath();
                        // Uploads under a fixed folder with the file named after the slot, e.g.
                        // busImg.jpg for the licence slot; the callback receives the link.
                        MethodStaticHttpLuXi.tqUploadFile(getActivity(), imgPath, "yzf/appUploadImage/imageForBpos/", bean.getSubName() + ".jpg", (link) -> {
                            // value and link are set only inside the upload callback, so a slot
                            // counts as uploaded at submit only after the server returns a link.
                            bean.setValue(imgPath);
                            bean.setLink(link);
                            // The refresh is posted onto the list's message queue rather than run
                            // directly inside the upload callback; notifyDataSetChanged rebinds
                            // every slot, so the new preview appears.
                            rv_list.post(() -> {
                                rv_list.getAdapter().notifyDataSetChanged();
                            });
                        });
                    });
                });
            }
        });
    }

    @Override
    public void initListener() {
        // Each view registered here is routed to onClicked; a picker view left out of these calls
        // would never open its picker.
        UtilView.viewOnClick(this, iv_select, tv_protocol, tv_confirm);
        UtilView.viewOnClick(this, text_3, text_4, text_8, text_9, text_11, text_16, text_17, text_shop_address,text_type,text_weixin,text_zhuangji);
    }

    @Override
    public void onClicked(View view) {
        // Clicks on anything but an edit field drop focus, so an open text field loses its cursor
        // when a picker or button is used.
        if (!(view instanceof EditText))
            getRootView().clearFocus();
        // Dispatch is by view id, one branch per registered view.
        if (view.getId() == iv_select.getId()) {
            agreeProtocol = !agreeProtocol;
            iv_select.setImageResource(agreeProtocol ? R.mipmap.icon_check_on : R.mipmap.icon_check_off);
        } else if (view.getId() == tv_protocol.getId()) {
            //特约商户受理协议
            ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-15")).navigation();
        } else if (view.getId() == tv_confirm.getId()) {
            // Submission checks run in a fixed order: agreement, non-empty fields, short-name
            // length, then uploads. Each failure shows a message and returns before any param is
            // built.
            if (!agreeProtocol) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
                        .setContentText("请同意特约商户受理银行卡协议")
                        .showDialog();
                return;
            }
            // When the helper reports any listed field empty, submission stops here; the wheel and
            // list fields read later are set by the same pickers that fill these texts.
            if (UtilEmpty.isTextViewEmptyToToast(text_1, text_2, text_3, text_4, text_5,
                    text_7, text_8, text_9, text_10, text_11, text_12, text_16, text_17,
                    text_type, text_weixin, text_zhuangji, text_shop_address,text_shop_address_info))
                return;
            String word = text_2.getText().toString();
            // Inclusive bounds on String.length: 7 characters is rejected, 8 and 16 pass, 17 is
            // rejected. Each Chinese character counts as one.
            if (word.length() < 8 || word.length() > 16) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(FrameworkApp.getInstance())
                        .setContentText("请输入8-16位商户简称")
                        .setStandDialog(true)
                        .showDialog();
                return;
            }
            String result = null;
            // Finds the first slot without a link, in list order; if only the first two slots are
            // uploaded, the message names the third slot's label.
            for (int i = 0; i < list.size(); i++) {
                final BeanCommonLayout bean = list.get(i);
                if (TextUtils.isEmpty(bean.getLink())) {
                    result = "请上传" + bean.getName();
                    break;
                }
            }
            if (!TextUtils.isEmpty(result)) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).
                        setContentText(result)
                        .showDialog();
                return;
            }
            // Rebuilds the licence start date from the stored year, month and day wheels rather
            // than from the text in text_8.
            BeanYearMonthDay yearLicenceStart = licenceStartWheels.get(0).getAdapter().getItem(licenceStartWheels.get(0).getCurrentIndex());
            BeanYearMonthDay monthLicenceStart = licenceStartWheels.get(1).getAdapter().getItem(licenceStartWheels.get(1).getCurrentIndex());
            BeanYearMonthDay dayLicenceStart = licenceStartWheels.get(2).getAdapter().getItem(licenceStartWheels.get(2).getCurrentIndex());
            // Pads to yyyyMMdd: titles 2020, 3 and 5 give 20200305. The titles must parse as
            // integers.
            String licenceStartridDate = String.format("%04d%02d%02d", Integer.parseInt(yearLicenceStart.getTitle()), Integer.parseInt(monthLicenceStart.getTitle()), Integer.parseInt(dayLicenceStart.getTitle()));
            String licenceEndridDate = "";
            // The end pickers are the only ones opened with the trailing true flag. When their
            // first wheel shows 长期, the date is sent as "forever" and the month and day wheels are
            // not read.
            if (TextUtils.equals("长期", licenceEndWheels.get(0).getAdapter().getItem(licenceEndWheels.get(0).getCurrentIndex()).toString())) {
                licenceEndridDate = "forever";
            } else {
                BeanYearMonthDay yearLicenceEnd = licenceEndWheels.get(0).getAdapter().getItem(licenceEndWheels.get(0).getCurrentIndex());
                BeanYearMonthDay monthLicenceEnd = licenceEndWheels.get(1).getAdapter().getItem(licenceEndWheels.get(1).getCurrentIndex());
                BeanYearMonthDay dayLicenceEnd = licenceEndWheels.get(2).getAdapter().getItem(licenceEndWheels.get(2).getCurrentIndex());
                licenceEndridDate = String.format("%04d%02d%02d", Integer.parseInt(yearLicenceEnd.getTitle()), Integer.parseInt(monthLicenceEnd.getTitle()), Integer.parseInt(dayLicenceEnd.getTitle()));
            }
            BeanYearMonthDay yearStart = idCardStartWheels.get(0).getAdapter().getItem(idCardStartWheels.get(0).getCurrentIndex());
            BeanYearMonthDay monthStart = idCardStartWheels.get(1).getAdapter().getItem(idCardStartWheels.get(1).getCurrentIndex());
            BeanYearMonthDay dayStart = idCardStartWheels.get(2).getAdapter().getItem(idCardStartWheels.get(2).getCurrentIndex());
            // Same yyyyMMdd formatting for the ID card start date.
            String idCardStartridDate = String.format("%04d%02d%02d", Integer.parseInt(yearStart.getTitle()), Integer.parseInt(monthStart.getTitle()), Integer.parseInt(dayStart.getTitle()));
            String idCardEndridDate = "";
            // The same 长期 check on the ID card end wheels.
            if (TextUtils.equals("长期", idCardEndWheels.get(0).getAdapter().getItem(idCardEndWheels.get(0).getCurrentIndex()).toString())) {
                idCardEndridDate = "forever";
            } else {
                BeanYearMonthDay yearEnd = idCardEndWheels.get(0).getAdapter().getItem(idCardEndWheels.get(0).getCurrentIndex());
                BeanYearMonthDay monthEnd = idCardEndWheels.get(1).getAdapter().getItem(idCardEndWheels.get(1).getCurrentIndex());
                BeanYearMonthDay dayEnd = idCardEndWheels.get(2).getAdapter().getItem(idCardEndWheels.get(2).getCurrentIndex());
                idCardEndridDate = String.format("%04d%02d%02d", Integer.parseInt(yearEnd.getTitle()), Integer.parseInt(monthEnd.getTitle()), Integer.parseInt(dayEnd.getTitle()));
            }
            UtilLog.logE("ManualRealName", idCardStartridDate, idCardEndridDate);
            // Both selections are read from the first wheel of their stored picker state; the type
            // codes are sent, not the labels.
            BeanLegalCredType type = typeWheels.get(0).getAdapter().getItem(typeWheels.get(0).getCurrentIndex());
            BeanLegalCredType legalCredType = legalCredWheels.get(0).getAdapter().getItem(legalCredWheels.get(0).getCurrentIndex());
            HttpParams params = new HttpParams();
            // actType is fixed at 2, and accountNo is the logged-in user's phone.
            params.put("actType", 2);
            params.put("accountNo", AbstractApp.getBeanUserInfo().getPhone());
            params.put("busName", text_1.getText().toString());
            params.put("busNo", text_7.getText().toString());
            params.put("name", text_2.getText().toString());
            // The licence address and the shop address each send three codes in province, city,
            // area order, taken from list indexes 0 to 2.
            params.put("provCd", addressZhizhaoList.get(0).getCode());
            params.put("cityCd", addressZhizhaoList.get(1).getCode());
            params.put("areaCd", addressZhizhaoList.get(2).getCode());
            params.put("smProvCd", addressShopList.get(0).getCode());
            params.put("smCityCd", addressShopList.get(1).getCode());
            params.put("smAreaCd", addressShopList.get(2).getCode());
            params.put("smRegAddr", text_shop_address_info.getText().toString());
            params.put("regAddr", text_5.getText().toString());
            params.put("mccCode", beanMccInfo.getMcc());
            params.put("flag", legalCredType.getType());
            params.put("certif", text_10.getText().toString());
            params.put("certifNo", text_12.getText().toString());
            // Only the city entry of the area list is sent, as its cityNo.
            params.put("ucBcCd", areaList.get(1).getCityNo());
            // The indexes follow the slot order above: 0 cashier, 1 door front, 2 premises, 3
            // authorisation, 4 ID front, 5 ID back, 6 handheld licence photo, 7 licence.
            params.put("busImg", imgPath + list.get(7).getLink().toString());
            params.put("busAddrDoorImg", imgPath + list.get(1).getLink().toString());
            params.put("busCashierImg", imgPath + list.get(0).getLink().toString());
            params.put("busAddrImg", imgPath + list.get(2).getLink().toString());

            params.put("certifFrontImg", imgPath + list.get(4).getLink().toString());
            params.put("certifReverseImg", imgPath + list.get(5).getLink().toString());
            params.put("certifAccreditImg", imgPath + list.get(3).getLink().toString());
            params.put("certifHandleImg", imgPath + list.get(6).getLink().toString());
            params.put("licenceValidStartDate", licenceStartridDate);
            params.put("licenceValidEndDate", licenceEndridDate);
            params.put("idCardStartDate", idCardStartridDate);//idCardStartDate
            params.put("idCardEndDate", idCardEndridDate);//idCardEndDate
            params.put("enterpriseType", type.getType());//enterpriseType
            params.put("wxCategoryId", beanWxCategory.getCategoryid());//wxCategory

            // The callback shows the response's mesg in a dialog; only the right button's handler
            // closes this screen, after calling the default handling.
            MethodStaticHttpLuXi.yifuYipayPaymentBposRealMerchantApp(getActivity(), params, (httpResponse) -> {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
                        .setContentText(httpResponse.getMesg()).setDialogListener(new UtilDialog.DialogListener() {
                    @Override
                    public void onRightButtonClick(FrameworkDialog mFDialog, TextView textTitle, TextView textContent, TextView textLeft, View textRight) {
                        super.onRightButtonClick(mFDialog, textTitle, textContent, textLeft, textRight);
                        finish();
                    }
                })
                        .showDialog();
            });
        } else if (view.getId() == text_3.getId()) {
            // The MCC screen's result comes back through onActivityResult under REQUEST_CODE_MCC.
            ARouter.getInstance().build("/tq/act/ActBigPosMccInfo").navigation(this, REQUEST_CODE_MCC);
        } else if (view.getId() == text_4.getId()) {
            // One area screen serves both addresses. The bean extra "1" or "2" goes to that
            // screen, and the request code decides which list the result fills.
            ARouter.getInstance().build("/tq/act/ActBigPosWxArea").withString("bean", "1").navigation(this, REQUEST_CODE_ADDRESS_ZHIZHAO);
        } else if (view.getId() == text_shop_address.getId()) {
            ARouter.getInstance().build("/tq/act/ActBigPosWxArea").withString("bean", "2").navigation(this, REQUEST_CODE_ADDRESS_SHOP);
        } else if (view.getId() == text_weixin.getId()) {
            ARouter.getInstance().build("/tq/act/ActBigPosWxCategory").navigation(this, REQUEST_CODE_WX_CATEGORY);
        } else if (view.getId() == text_zhuangji.getId()) {
            ARouter.getInstance().build("/tq/act/ActBigPosArea").navigation(this, REQUEST_CODE_AREA);
        } else if (view.getId() == text_8.getId()) {
            // Licence start range runs from 1 January 1970 (month 0 is January in Calendar) up to
            // the current moment.
            Calendar licenceStartDate = Calendar.getInstance();
            licenceStartDate.set(1970, 0, 1, 0, 0, 0);
            Calendar licenceEndDate = Calendar.getInstance();
            // The callback joins each wheel's display string with no separator into text_8 and
            // keeps the wheels for submit.
            MethodStaticDataPicker.showYearMonthDayPicker(text_8, licenceStartDate, licenceEndDate,
                    (result) -> {
                        //执行暂存操作
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < result.size(); i++) {
                            ViewWheelViews.Bean<BeanYearMonthDay> bean = result.get(i);
                            buffer.append(bean.getAdapter().getStr(bean.getCurrentIndex()));
                        }
                        text_8.setText(buffer.toString());
                        licenceStartWheels = result;
                    });
        } else if (view.getId() == text_9.getId()) {
            // Licence end range runs from now to 31 December 2099 (month 11 is December); the
            // trailing true matches the end-date 长期 check at submit.
            Calendar licenceStartDate = Calendar.getInstance();
            Calendar licenceEndDate = Calendar.getInstance();
            licenceEndDate.set(2099, 11, 31, 0, 0, 0);
            MethodStaticDataPicker.showYearMonthDayPicker(text_9, licenceStartDate, licenceEndDate,
                    (result) -> {
                        //执行暂存操作
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < result.size(); i++) {
                            ViewWheelViews.Bean<BeanYearMonthDay> bean = result.get(i);
                            buffer.append(bean.getAdapter().getStr(bean.getCurrentIndex()));
                        }
                        text_9.setText(buffer.toString());
                        licenceEndWheels = result;
                    }, true);
        } else if (view.getId() == text_11.getId()) {
            List<ViewWheelViews.Bean<BeanLegalCredType>> beans = new ArrayList();
            List<BeanLegalCredType> strings = new ArrayList();
            // The two credential options carry codes "00" and "01"; the code is what submit sends
            // as flag.
            strings.add(new BeanLegalCredType("法人认证", "00"));
            strings.add(new BeanLegalCredType("非法人认证", "01"));
            beans.add(new ViewWheelViews.Bean<>(null, new ArrayWheelAdapter(strings), 0));
            MethodStatic.showWheelViewsPicker(text_11, beans, (result) -> {
                //执行暂存操作
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < result.size(); i++) {
                    ViewWheelViews.Bean<BeanLegalCredType> bean = result.get(i);
                    buffer.append(bean.getAdapter().getStr(bean.getCurrentIndex()));
                }
                text_11.setText(buffer.toString());
                // Choosing the legal-person option prefills text_12 with the ID number stored in
                // EasySP under idCardNum (empty if absent). The other option clears it, so the
                // user types the number.
                if (buffer.toString().equals("法人认证")){
                    String idCardNum = EasySP.init(this).getString("idCardNum","");
                    UtilLog.logE("idCardNum===="+idCardNum);
                    text_12.setText(idCardNum);
                }else{
                    text_12.setText("");
                }
                legalCredWheels = result;
            });
        } else if (view.getId() == text_type.getId()) {
            List<ViewWheelViews.Bean<BeanLegalCredType>> beans = new ArrayList();
            List<BeanLegalCredType> strings = new ArrayList();
            // Enterprise type options carry codes "0" and "1", sent as enterpriseType.
            strings.add(new BeanLegalCredType("个体户", "0"));
            strings.add(new BeanLegalCredType("企业", "1"));
            beans.add(new ViewWheelViews.Bean<>(null, new ArrayWheelAdapter(strings), 0));
            // The result is written to text_type and typeWheels.
            MethodStatic.showWheelViewsPicker(text_11, beans, (result) -> {
                //执行暂存操作
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < result.size(); i++) {
                    ViewWheelViews.Bean<BeanLegalCredType> bean = result.get(i);
                    buffer.append(bean.getAdapter().getStr(bean.getCurrentIndex()));
                }
                text_type.setText(buffer.toString());
                typeWheels = result;
            });
        } else if (view.getId() == text_16.getId()) {
            Calendar idCardStartDate = Calendar.getInstance();
            // ID start range runs from thirty years before today up to today; if today falls in
            // year Y, the earliest selectable year is Y minus 30.
            idCardStartDate.add(Calendar.YEAR, -30);//将当前的起始日期的年份减30
            Calendar idCardEndDate = Calendar.getInstance();
            MethodStaticDataPicker.showYearMonthDayPicker(text_16, idCardStartDate, idCardEndDate,
                    (result) -> {
                        //执行暂存操作
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < result.size(); i++) {
                            ViewWheelViews.Bean<BeanYearMonthDay> bean = result.get(i);
                            buffer.append(bean.getAdapter().getStr(bean.getCurrentIndex()));
                        }
                        text_16.setText(buffer.toString());
                        idCardStartWheels = result;
                    });
        } else if (view.getId() == text_17.getId()) {
            Calendar idCardStartDate = Calendar.getInstance();
            Calendar idCardEndDate = Calendar.getInstance();
            // ID end range runs from today to thirty years ahead; the trailing true marks it as an
            // end picker, as for the licence end.
            idCardEndDate.add(Calendar.YEAR, 30);//将当前的结束日期的年份加30
            MethodStaticDataPicker.showYearMonthDayPicker(text_17, idCardStartDate, idCardEndDate,
                    (result) -> {
                        //执行暂存操作
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < result.size(); i++) {
                            ViewWheelViews.Bean<BeanYearMonthDay> bean = result.get(i);
                            buffer.append(bean.getAdapter().getStr(bean.getCurrentIndex()));
                        }
                        text_17.setText(buffer.toString());
                        idCardEndWheels = result;
                    }, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so backing out of a child screen keeps the
        // earlier selection and text.
        if (resultCode != Activity.RESULT_OK) {
            return;
        } else {
            switch (requestCode) {
                case REQUEST_CODE_ADDRESS_ZHIZHAO:
                    // The address names are joined with no separator for display; the codes stay
                    // in the list for submit.
                    addressZhizhaoList = (List<BeanWxAreaInfo>) data.getSerializableExtra("areaList");
                    UtilLog.logE("addressZhizhaoList====" + addressZhizhaoList);
                    StringBuilder builder1 = new StringBuilder();
                    for (int i = 0; i < addressZhizhaoList.size(); i++) {
                        builder1.append(addressZhizhaoList.get(i).getName());
                    }
                    text_4.setText(builder1.toString());
                    break;

                case REQUEST_CODE_ADDRESS_SHOP:
                    // Shop address result, handled like the licence address but stored separately.
                    addressShopList = (List<BeanWxAreaInfo>) data.getSerializableExtra("areaList");
                    UtilLog.logE("addressShopList====" + addressShopList);
                    StringBuilder builder2 = new StringBuilder();
                    for (int i = 0; i < addressShopList.size(); i++) {
                        builder2.append(addressShopList.get(i).getName());
                    }
                    text_shop_address.setText(builder2.toString());
                    break;

                case REQUEST_CODE_MCC:
                    // Replaces any earlier MCC choice; the name is shown and the bean is kept for
                    // mccCode.
                    beanMccInfo = (BeanMccInfo) data.getSerializableExtra("BeanMccInfo");
                    UtilLog.logE("beanMccInfo====" + beanMccInfo);
                    text_3.setText(beanMccInfo.getMccName());
                    break;

                case REQUEST_CODE_WX_CATEGORY:
                    // The category bean is kept whole; the display and the submitted value come
                    // from different fields.
                    beanWxCategory = (BeanWxCategory) data.getSerializableExtra("BeanWxCategory");
                    UtilLog.logE("beanWxCategory====" + beanWxCategory);
                    text_weixin.setText(beanWxCategory.getLicensetype());
                    break;

                case REQUEST_CODE_AREA:
                    areaList = (List<BeanAreaInfo>) data.getSerializableExtra("BeanAreaList");
                    UtilLog.logE("areaList====" + areaList);
                    // The display is province name then city name with no separator; the list
                    // needs at least two entries.
                    String name_sheng = areaList.get(0).getProvName();
                    String name_shi = areaList.get(1).getCityName();
                    text_zhuangji.setText(name_sheng + name_shi);
                    break;
            }

        }
    }

    /**
     * Nothing is loaded up front; every value reaches this screen through pickers, child screens
     * or uploads.
     */
    @Override
    public void initData() {

    }
}
