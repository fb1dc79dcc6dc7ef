/*
 * Runs a micro-merchant application form. After a real-name check it shows the layout and lets the
 * user pick a business category, three address sets, two dates, a handwritten signature and five
 * shop photos. Each picker is a separate routed screen started for a result, and onActivityResult
 * stores what it returns in fields and shows a readable summary in the matching TextView. Photos
 * are uploaded as they are chosen, and each upload's picture id is kept on its list item. The
 * confirm click checks the inputs in a fixed order, then reads all those fields to build one
 * request.
 */
package com.selvinex.app.main.activity.bpos;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.BeanYearMonthDay;
import com.selvinex.app.main.bean.PicBean;
import com.selvinex.app.main.bean.bpos.BeanAreaInfo;
import com.selvinex.app.main.bean.bpos.BeanMccInfo;
import com.selvinex.app.main.bean.bpos.BeanWxAreaInfo;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticDataPicker;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi1;
import com.selvinex.app.main.utils.ImageUtils;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilEmpty;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.ViewWheelViews;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 小微商户进件
 */
@Route(path = "/tq/act/ActBigPosTinyMerchant")
public class ActBigPosTinyMerchant extends AbstractAct {
    @Override
    protected void onCreated(Bundle bundle) {
        // The page is built only when MethodStatic.readNameVerify passes; otherwise the activity
        // is closed.
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_big_pos_tiny_merchant));
        } else {
            finish();
        }
        // A non-empty type extra from the caller adds a dialog asking the user to complete
        // micro-merchant certification.
        if (!TextUtils.isEmpty(type)) {
            FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("请进行小微商户认证").showDialog();
        }
    }

    /**
     * Set by ARouter's injector class, which assigns the field directly from the intent extra
     * bean, so the field must not be private.
     */
    @Autowired
    String type;

    private TextView text_16, text_17, text_5, text_zhuangji, text_3, text_zhizhao, text_4, tv_confirm, tv_protocol, text_1, text_12;
    RecyclerView rv_list;
    private ImageView sdv_image, iv_select;

    private String imgPath = ConstantApi.HOST_URL_Y + "/";
    /**
     * Checkbox state for the card acceptance agreement; it starts unchecked, iv_select flips it,
     * and it gates submission in onClicked.
     */
    boolean agreeProtocol = false;

    @Override
    public void findView() {
        text_1 = findViewById(R.id.text_1);
        text_4 = findViewById(R.id.text_4);
        text_3 = findViewById(R.id.text_3);
        text_5 = findViewById(R.id.text_5);
        text_zhizhao = findViewById(R.id.text_zhizhao);
        text_12 = findViewById(R.id.text_12);
        text_16 = findViewById(R.id.text_16);
        text_17 = findViewById(R.id.text_17);
        text_zhuangji = findViewById(R.id.text_zhuangji);
        rv_list = findViewById(R.id.rv_list);
        iv_select = findViewById(R.id.iv_select);
        tv_protocol = findViewById(R.id.tv_protocol);
        tv_confirm = findViewById(R.id.tv_confirm);
        sdv_image = findViewById(R.id.sdv_image);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "商户认证");
        // Draws the checkbox from agreeProtocol so its image matches the initial unchecked state.
        iv_select.setImageResource(agreeProtocol ? R.mipmap.icon_check_on : R.mipmap.icon_check_off);
        // Photo slots are shown two per row.
        rv_list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The adapter gets the same list instance that the confirm handler reads, so the links set
        // by uploads are what get submitted; list is a field initializer, so it exists before
        // initView runs.
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanCommonLayout>(this.list) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.act_aggregate_collection_company_submit_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<BeanCommonLayout> datas, int position) {
                BeanCommonLayout item = datas.get(position);
                TextView text_share_layout = holder.getView(R.id.tv_name);
                SimpleDraweeView imageView = holder.getView(R.id.sdv_certification);
                text_share_layout.setText(item.getName().toString());
                // Previews the locally picked image by turning the stored path into a file URI.
                UtilImage.imageToShowByFresco(imageView, Uri.parse("file://" + item.getValue().toString()));
                imageView.setOnClickListener(v -> {
                    getRootView().clearFocus();
                    // Opens the image chooser; its callback gives a compressed path, which is
                    // base64-encoded and uploaded with the user's phone number.
                    MethodStatic.setCertificationImage(getActivity(), 2, bean -> {
                        String compressPath = bean.getImage().getCompressPath();
                        String imageToBase64 = UtilImage.imageToBase64(compressPath);
                        MethodStaticHttpLuXi1.yifuYipayUpdateFile(getActivity(),
                                AbstractApp.getBeanUserInfo().getPhone(), imageToBase64,
                                new InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<PicBean>>() {
                                    @Override
                                    public void run(BeanBasicHttpResponse<PicBean> picBeanBeanBasicHttpResponse) {
                                        // In the upload callback, the compressed path becomes the
                                        // preview source and the response's picture id goes into
                                        // link, which the confirm handler checks and submits.
                                        item.setValue(compressPath);
                                        item.setLink(picBeanBeanBasicHttpResponse.getRespData().getPicId());
                                        // Posting to the RecyclerView queues the refresh on the UI
                                        // thread, and notifyDataSetChanged redraws every slot with
                                        // its new preview.
                                        rv_list.post(() -> rv_list.getAdapter().notifyDataSetChanged());
                                    }
                                });
                    });
                });
            }
        });
    }

    /**
     * Five photo slots in fixed order: name is the label, subName mirrors the request key, value
     * holds the local path and link holds the uploaded picture id. The confirm handler reads links
     * by index 0 to 4, so reordering this list changes which id goes under which key.
     */
    private List<BeanCommonLayout> list = new ArrayList<BeanCommonLayout>() {
        {
            add(BeanCommonLayout.builder().name("店面收银台照").subName("shopCashierImgId").value("").build());
            add(BeanCommonLayout.builder().name("商店门头照").subName("shopFrontImgId").value("").build());
            add(BeanCommonLayout.builder().name("室内场所环境图片").subName("shopIndoorImgId").build());
            // This slot and the next one are skipped by the required-photo check in onClicked,
            // which matches them by their exact names.
            add(BeanCommonLayout.builder().name("租赁协议图片(非必填)").subName("rentalAgreeImgId").build());
            add(BeanCommonLayout.builder().name("其他证明经营活动的材料图片(非必填)").subName("proveImgId").build());
        }
    };

    @Override
    public void initListener() {
        // Both calls route clicks on these views to onClicked.
        UtilView.viewOnClick(this, iv_select, sdv_image, tv_protocol, tv_confirm);
        UtilView.viewOnClick(this, text_3, text_4, text_16, text_17, text_zhuangji, text_zhizhao);
    }

    @Override
    public void initData() {

    }

    /**
     * Wheel selections kept from the two date pickers.
     */
    private List<ViewWheelViews.Bean<BeanYearMonthDay>> list16, list17;

    /**
     * Signature file id returned by the signature screen; submission is blocked while it is empty.
     */
    private String signFileId;

    @Override
    public void onClicked(View view) {
        // Clearing focus first ends any text entry before a picker or dialog opens; clicks on an
        // EditText keep their focus.
        if (!(view instanceof EditText)) {
            getRootView().clearFocus();
        }
        if (view.getId() == iv_select.getId()) {
            // XOR with true toggles the flag: false becomes true and true becomes false.
            agreeProtocol ^= true;
            iv_select.setImageResource(agreeProtocol ? R.mipmap.icon_check_on : R.mipmap.icon_check_off);
        } else if (view.getId() == tv_protocol.getId()) {
            ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-15")).navigation();
        } else if (view.getId() == tv_confirm.getId()) {
            // The checks run in this order and stop at the first failure, each with its own
            // dialog: agreement, empty fields, signature, then required photos.
            if (!agreeProtocol) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("请同意特约商户受理银行卡协议").showDialog();
                return;
            }

            // The required views are the category, the two picked address summaries, the shop
            // address and the install area.
            boolean textEmptys = UtilEmpty.isTextViewEmptyToToast(
                    text_3, text_4, text_5, text_zhuangji, text_zhizhao
            );
            if (textEmptys) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("请完善信息").showDialog();
                return;
            }
            if (TextUtils.isEmpty(signFileId)) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("请输入您的电子签名").showDialog();
                return;
            }
            // Finds the first required slot that has no upload id. Example: if only slot 0 has a
            // link, the loop stops at slot 1 and the message asks for that slot's name; slots 3
            // and 4 never stop it.
            String string = null;
            for (int i = 0; i < list.size(); i++) {
                BeanCommonLayout beanCommonLayout = list.get(i);
                if (TextUtils.isEmpty(beanCommonLayout.getLink()) &&
                        !beanCommonLayout.getName().equals("租赁协议图片(非必填)") &&
                        !beanCommonLayout.getName().equals("其他证明经营活动的材料图片(非必填)")) {
                    string = "请上传" + beanCommonLayout.getName();
                    break;
                }
            }

            // A null message means every required slot has a link.
            if (!TextUtils.isEmpty(string)) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText(string).showDialog();
                return;
            }

            HttpParams httpParams = new HttpParams();

            // The scan area codes come from the text_4 picker result, read as entries 0, 1 and 2
            // (province, city and district), so that list needs at least three entries.
            httpParams.put("scanProvCd", addressZhizhaoList.get(0).getCode());
            httpParams.put("scanCityCd", addressZhizhaoList.get(1).getCode());
            httpParams.put("scanAreaCd", addressZhizhaoList.get(2).getCode());
            httpParams.put("accountNo", AbstractApp.getBeanUserInfo().getPhone());//商户登录手机号
            httpParams.put("signFileId", signFileId);
            // Links are read by position in list, matching the order it was built in: 0
            // shopCashierImgId, 1 shopFrontImgId, 2 shopIndoorImgId, 3 rentalAgreeImgId, 4
            // proveImgId.
            httpParams.put("shopIndoorImgId", list.get(2).getLink().toString());
            httpParams.put("shopFrontImgId", list.get(1).getLink().toString());
            httpParams.put("rentalAgreeImgId", list.get(3).getLink().toString());
            httpParams.put("shopCashierImgId", list.get(0).getLink().toString());
            httpParams.put("proveImgId", list.get(4).getLink().toString());
            // The MCC code and its description come from the category picker result.
            httpParams.put("mcc", beanMccInfo.getMcc());
            httpParams.put("mccDesc", beanMccInfo.getMccName());
            // The install area uses BeanAreaInfo, which keeps province, city and area codes on
            // separate getters for entries 0, 1 and 2.
            httpParams.put("installProvCd", addressZhuangjiList.get(0).getProvNo());
            httpParams.put("installCityCd", addressZhuangjiList.get(1).getCityNo());
            httpParams.put("installAreaCd", addressZhuangjiList.get(2).getAreaNo());
            // cArea is the address the payment SDK instance reports at submit time.
            httpParams.put("cArea", UtilPaySDK.getInstance().getPaySdkInstance().getAddress());
            httpParams.put("idCard", text_12.getText().toString());
            // provCd, cityCd and areaCd come from the text_zhizhao picker result, not from the one
            // shown in text_4.
            httpParams.put("provCd", addressyszzList.get(0).getCode());
            httpParams.put("cityCd", addressyszzList.get(1).getCode());
            httpParams.put("areaCd", addressyszzList.get(2).getCode());
            httpParams.put("shopName", text_1.getText().toString());
            httpParams.put("shopAddress", text_5.getText().toString());

            // On the callback, shows the server's message, and the dialog's right button closes
            // this activity.
            MethodStaticHttpLuXi1.yifuYipayPaymentBposTinyMerchantApp(getActivity(), httpParams, t -> {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText(t.getMesg()).setDialogListener(new UtilDialog.DialogListener() {
                    @Override
                    public void onRightButtonClick(FrameworkDialog dialog, TextView textView, TextView textView2, TextView textView3, View contentView) {
                        super.onRightButtonClick(dialog, textView, textView2, textView3, contentView);
                        finish();
                    }
                }).showDialog();
            });
        } else if (view.getId() == text_4.getId()) {
            // Opens the three-level area picker with bean set to 2; its result fills
            // addressZhizhaoList.
            ARouter.getInstance().build("/tq/act/ActBigPosArea3").withString("bean", "2").navigation(this, REQUEST_CODE_ADDRESS_ZHIZHAO);
        } else if (view.getId() == text_zhizhao.getId()) {
            // Opens the same picker with bean set to 1; its result fills addressyszzList.
            ARouter.getInstance().build("/tq/act/ActBigPosArea3").withString("bean", "1").navigation(this, REQUEST_CODE_ADDRESS_YINGYE);
        } else if (view.getId() == text_zhuangji.getId()) {
            // Opens a different area picker whose result is a BeanAreaInfo list for the install
            // area.
            ARouter.getInstance().build("/tq/act/ActBigPosArea1").withString("bean", "1").navigation(this, REQUEST_CODE_AREA);
        } else if (view.getId() == text_16.getId()) {
            // The selectable start dates run from 30 years ago up to today.
            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.YEAR, -30);
            Calendar instance2 = Calendar.getInstance();
            // Joins the selected wheel labels with no separator. Example: wheels showing "2019",
            // "05" and "01" set the text to "20190501".
            MethodStaticDataPicker.showYearMonthDayPicker(text_16, instance, instance2, list -> {
                StringBuffer map1 = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    ViewWheelViews.Bean<BeanYearMonthDay> beanBean = list.get(i);
                    String str = beanBean.getAdapter().getStr(beanBean.getCurrentIndex());
                    map1.append(str);
                }
                text_16.setText(map1.toString());
                list16 = list;
            });
        } else if (view.getId() == text_17.getId()) {
            Calendar instance = Calendar.getInstance();
            Calendar instance2 = Calendar.getInstance();
            // The selectable end dates run from today up to 30 years ahead.
            instance2.add(Calendar.YEAR, 30);
            MethodStaticDataPicker.showYearMonthDayPicker(text_17, instance, instance2, list -> {
                StringBuffer map1 = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    ViewWheelViews.Bean<BeanYearMonthDay> beanBean = list.get(i);
                    String str = beanBean.getAdapter().getStr(beanBean.getCurrentIndex());
                    map1.append(str);
                }
                text_17.setText(map1.toString());
                list17 = list;
            }, true);
        } else if (view.getId() == text_3.getId()) {
            // Opens the category picker; its result is handled under REQUEST_CODE_MCC.
            ARouter.getInstance().build("/tq/act/ActBigPosMccInfo").navigation(this, REQUEST_CODE_MCC);
        } else if (view.getId() == sdv_image.getId()) {
            // Opens the signature screen; its result carries the uploaded file id and a base64
            // preview.
            ARouter.getInstance().build("/tq/act/ActWritePosMain").navigation(this, REQUEST_CODE_WIRTE);
        }
    }

    /**
     * Each request code ties a started picker to its case in onActivityResult, so the values must
     * stay distinct.
     */
    private static final int REQUEST_CODE_ADDRESS_ZHIZHAO = 1001;
    private static final int REQUEST_CODE_ADDRESS_YINGYE = 1002;
    private static final int REQUEST_CODE_MCC = 1003;
    private static final int REQUEST_CODE_AREA = 1005;
    private static final int REQUEST_CODE_WIRTE = 1006;

    /**
     * These stay null until the matching picker returns a result; the confirm handler reads
     * entries 0 to 2 of each list and the MCC bean.
     */
    private List<BeanWxAreaInfo> addressZhizhaoList;
    private List<BeanWxAreaInfo> addressyszzList;
    private List<BeanAreaInfo> addressZhuangjiList;
    private BeanMccInfo beanMccInfo;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves the earlier selections untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_ADDRESS_ZHIZHAO:
                // Unchecked cast of the serialized area list returned under areaList.
                addressZhizhaoList = (List<BeanWxAreaInfo>) data.getSerializableExtra("areaList");
                UtilLog.logE("addressZhizhaoList====" + addressZhizhaoList);
                StringBuilder zhizhao = new StringBuilder();

                // Concatenates the level names without separators, so province, city and district
                // names appear as one string.
                for (int i = 0; i < addressZhizhaoList.size(); i++) {
                    zhizhao.append(addressZhizhaoList.get(i).getName());
                }
                text_4.setText(zhizhao.toString());
                break;
            case REQUEST_CODE_ADDRESS_YINGYE:
                addressyszzList = (List<BeanWxAreaInfo>) data.getSerializableExtra("areaList");
                StringBuilder yingye = new StringBuilder();

                for (int i = 0; i < addressyszzList.size(); i++) {
                    yingye.append(addressyszzList.get(i).getName());
                }
                text_zhizhao.setText(yingye.toString());
                break;
            case REQUEST_CODE_MCC:
                beanMccInfo = (BeanMccInfo) data.getSerializableExtra("BeanMccInfo");
                text_3.setText(beanMccInfo.getMccName());
                break;
            case REQUEST_CODE_AREA:
                addressZhuangjiList = (List<BeanAreaInfo>) data.getSerializableExtra("BeanAreaList");
                StringBuilder zhuangj = new StringBuilder();

                for (int i = 0; i < addressZhuangjiList.size(); i++) {
                    // Each level keeps its name on a different getter: index 0 uses the province
                    // name, index 1 the city name, and any later index the area name. Example:
                    // three entries show province, city and area joined together.
                    zhuangj.append(i == 0 ? addressZhuangjiList.get(i).getProvName() : i == 1 ? addressZhuangjiList.get(i).getCityName() : addressZhuangjiList.get(i).getAreaName());
                }
                text_zhuangji.setText(zhuangj.toString());
                break;
            case REQUEST_CODE_WIRTE:
                // picUrl becomes the signFileId that gets submitted; the write extra is a base64
                // image that is decoded for the on-screen preview.
                signFileId = data.getStringExtra("picUrl");
                Bitmap bitmap = ImageUtils.base64ToBitmap(data.getStringExtra("write"));
                sdv_image.setImageBitmap(bitmap);
                break;
        }
    }
}
