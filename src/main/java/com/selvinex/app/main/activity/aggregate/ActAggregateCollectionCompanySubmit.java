/*
 * Collects a merchant registration form and submits it through one HTTP call, but only after
 * MethodStatic.readNameVerify passes; otherwise the screen closes at once. Typed fields are read
 * straight from their views, while choice fields are filled by wheel pickers whose confirmed
 * column lists are kept in fields for later use. Seven photo tiles in a two-column grid each
 * upload their image as soon as it is picked and keep the returned link. On confirm the screen
 * checks the protocol box, the text fields and every upload link. It then turns the stored picker
 * selections into dates, a region and type codes, posts them, and closes when the result dialog's
 * right button is pressed.
 */
package com.selvinex.app.main.activity.aggregate;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.main.bean.BeanBankCardID;
import com.selvinex.app.main.bean.BeanBusinessCategory;
import com.selvinex.app.main.bean.BeanBusinessType;
import com.selvinex.app.main.bean.BeanLegalCredType;
import com.selvinex.app.main.bean.BeanProvinceCityDistrict;
import com.selvinex.app.main.bean.BeanYearMonthDay;
import com.selvinex.app.main.dao.BeanProvinceCityDistrictDao;
import com.selvinex.app.main.dao.DaoSession;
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
import com.selvinex.app_core.utils.core.UtilJSON;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.ViewWheelViews;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_core.view.wheelView.ArrayWheelAdapter;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * ARouter opens this screen by this path, so renaming it breaks every build() call that uses the
 * string.
 */
@Route(path = "/tq/act/ActAggregateCollectionCompanySubmit")
public class ActAggregateCollectionCompanySubmit extends AbstractAct
{
    /**
     * Checkbox image for the protocol agreement; its picture always mirrors agreeProtocol.
     */
    private ImageView iv_select;
    private TextView tv_protocol, tv_confirm;
    /**
     * Form fields. The pickers write their display text into some of them, and confirm requires
     * every one to be non-empty before it reads the stored picker lists.
     */
    private TextView tv_type, text_1, text_2, text_3, text_4, text_5, text_7, text_8, text_9, text_10, text_11, text_12, text_13, text_14, text_15, text_16, text_17;
    /**
     * Set only at submit, from the deepest selected region level, and passed as the last value of
     * the request.
     */
    private String areaCode;
    /**
     * Confirmed wheel columns from each picker, saved by that picker's callback and read by
     * confirm through getCurrentIndex. Each stays null until its picker has been confirmed at
     * least once.
     */
    private List<ViewWheelViews.Bean<BeanBusinessCategory>> list3;
    private List<ViewWheelViews.Bean<BeanLegalCredType>> list11;
    /**
     * Three columns for the region picker: province, city and district, in that order.
     */
    private List<ViewWheelViews.Bean<BeanProvinceCityDistrict>> list4;
    /**
     * Year, month and day columns, in that order, for the date pickers on text_8, text_9, text_16
     * and text_17.
     */
    private List<ViewWheelViews.Bean<BeanYearMonthDay>> list8;
    private List<ViewWheelViews.Bean<BeanYearMonthDay>> list9;
    private List<ViewWheelViews.Bean<BeanYearMonthDay>> list16;
    private List<ViewWheelViews.Bean<BeanYearMonthDay>> list17;
    private List<ViewWheelViews.Bean<BeanBusinessType>> listtype;
    /**
     * Bank selection returned as JSON from the bank select screen. Confirm reads the bank name and
     * the branch bank id from it.
     */
    private BeanBankCardID bean;
    private RecyclerView rv_list;
    /**
     * Toggled by iv_select and checked first on confirm, so nothing can be submitted while it is
     * false.
     */
    boolean agreeProtocol = false;

    @Override
    protected void onCreated(Bundle savedInstanceState)
    {
        // When verification fails the layout is never set up and the activity just finishes.
        if (MethodStatic.readNameVerify(getActivity(), false, true))
        {
            init(new BeanPageFrameConfig(R.layout.act_aggregate_collection_company_submit));
        }
        else
        {
            finish();
        }
    }

    /**
     * Binds every field used by the click handler and the grid adapter to its view in the layout.
     */
    @Override
    public void findView()
    {
        text_1 = (TextView) findViewById(R.id.text_1);
        text_2 = (TextView) findViewById(R.id.text_2);
        text_3 = (TextView) findViewById(R.id.text_3);
        text_4 = (TextView) findViewById(R.id.text_4);
        text_5 = (TextView) findViewById(R.id.text_5);
        text_7 = (TextView) findViewById(R.id.text_7);
        text_8 = (TextView) findViewById(R.id.text_8);
        text_9 = (TextView) findViewById(R.id.text_9);
        text_10 = (TextView) findViewById(R.id.text_10);
        text_11 = (TextView) findViewById(R.id.text_11);
        text_12 = (TextView) findViewById(R.id.text_12);
        text_13 = (TextView) findViewById(R.id.text_13);
        text_14 = (TextView) findViewById(R.id.text_14);
        text_15 = (TextView) findViewById(R.id.text_15);
        text_16 = (TextView) findViewById(R.id.text_16);
        text_17 = (TextView) findViewById(R.id.text_17);
        tv_type = (TextView) findViewById(R.id.tv_type);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        iv_select = (ImageView) findViewById(R.id.iv_select);
        tv_protocol = (TextView) findViewById(R.id.tv_protocol);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);

    }

    @Override
    public void initView()
    {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "商户登记");
        // Shows the checkbox state at start, which is unchecked because agreeProtocol starts
        // false.
        iv_select.setImageResource(agreeProtocol ? R.mipmap.icon_check_on : R.mipmap.icon_check_off);
        // Two photo tiles per row.
        rv_list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The adapter is built over the list field, which is filled by its initializer when the
        // object is constructed, so all seven tiles are there on first bind.
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanCommonLayout>(list)
        {
            @Override
            public int getLayoutId(int viewType)
            {
                return R.layout.act_aggregate_collection_company_submit_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<BeanCommonLayout> mDatas, int position)
            {
                // Each tile is one BeanCommonLayout: name is the caption, value is the local path
                // of the last uploaded image, and link is the upload result.
                BeanCommonLayout layout = mDatas.get(position);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                SimpleDraweeView sdv_certification = (SimpleDraweeView) holder.getView(R.id.sdv_certification);
                tv_name.setText(layout.getName().toString());
                // Value holds a local file path, so it gets the file scheme before Fresco loads
                // it.
                UtilImage.imageToShowByFresco(sdv_certification, Uri.parse("file://" + layout.getValue().toString()));

                // Tapping a tile picks a new image for that entry; the same flow re-uploads and
                // replaces an existing one.
                sdv_certification.setOnClickListener(view ->
                {
                    // Clears focus from any input so a text field does not keep the keyboard while
                    // the image picker is open.
                    getRootView().clearFocus();
                    MethodStatic.setCertificationImage(getActivity(), 2, result ->
                    {
                        String path = result.getImage().getCompressPath();
                        // The server file name comes from the entry's subName, for example
                        // cashierDeskImg.jpg for the first tile. The folder argument is fixed for
                        // every tile.
                        MethodStaticHttpLuXi.tqUploadFile(getActivity(), path, "yzf/appUploadImage/imageForQrcode/", layout.getSubName() + ".jpg", m ->
                        {
                            // Path and link are stored only inside the upload callback. A picked
                            // image that never finishes uploading leaves the old value, and
                            // confirm still sees an empty link.
                            layout.setValue(path);
                            layout.setLink(m);
                            // Posting through the view runs the refresh on the UI thread. The
                            // whole grid is redrawn, not just the changed tile.
                            rv_list.post(() -> rv_list.getAdapter().notifyDataSetChanged());
                        });
                    });
                });
            }
        });
    }

    @Override
    public void initListener()
    {
        // Registers this activity as the click handler; onClicked tells the views apart by id.
        UtilView.viewOnClick(this, iv_select, tv_protocol, tv_confirm);
        // Only the picker-backed fields are clickable. The other text fields are not registered
        // here and are read as typed text at submit.
        UtilView.viewOnClick(this, text_3, text_4, text_8, text_9, text_11, text_13, text_16, text_17, tv_type);
    }

    /**
     * Nothing loads up front. Category data comes from the server and region data from a local
     * database only when the matching picker opens.
     */
    @Override
    public void initData()
    {

    }

    /**
     * Single click handler for every registered view, dispatched on the view id.
     */
    @Override
    public void onClicked(View v)
    {
        // Dropping focus on any non-input click closes editing before a picker or dialog appears.
        if (!(v instanceof EditText))
        {
            getRootView().clearFocus();
        }

        if (v.getId() == iv_select.getId())
        {
            // Flips the agreement flag and redraws the checkbox to match.
            agreeProtocol = !agreeProtocol;
            iv_select.setImageResource(agreeProtocol ? R.mipmap.icon_check_on : R.mipmap.icon_check_off);
        }
        else if (v.getId() == tv_protocol.getId())
        {
            // The page code string goes through commonHtmlParamsAdd to build the route of the
            // protocol page.
            Postcard postcard = ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-15"));
            postcard.navigation();
        }
        else if (v.getId() == tv_confirm.getId())
        {
            // The agreement check runs before any field check, so an unchecked box is the first
            // thing reported.
            if (!agreeProtocol)
            {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("请同意特约商户受理银行卡协议").showDialog();
                return;
            }

            // Stops when the helper reports one of these fields as empty. It covers both typed
            // fields and picker-filled fields.
            if (UtilEmpty.isTextViewEmptyToToast(text_1, text_2, tv_type, text_3, text_4, text_5, text_7, text_8, text_9, text_10, text_11, text_12, text_13, text_14, text_15, text_16, text_17))
            {
                return;
            }

            // Finds the first tile without an upload link and builds a message asking for that
            // tile by its caption. Later tiles are not checked once one is found.
            String warn = null;
            for (int i = 0; i < list.size(); i++)
            {
                BeanCommonLayout beanCommonLayout = list.get(i);
                if (TextUtils.isEmpty(beanCommonLayout.getLink()))
                {
                    warn = "请上传" + beanCommonLayout.getName();
                    break;
                }
            }

            if (!TextUtils.isEmpty(warn))
            {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText(warn).showDialog();
                return;
            }

            // Free-text values are taken as shown, without trimming or format checks.
            String merchantNameCh = text_1.getText().toString();
            String merchantDesc = text_2.getText().toString();
            String licenseNo = text_5.getText().toString();
            String onlineName = text_7.getText().toString();
            String contactPhone = text_10.getText().toString();
            String legalName = text_12.getText().toString();
            String acctNo = text_14.getText().toString();
            String acctName = text_15.getText().toString();

            // Business category is a single-column picker, so only column 0 of list3 is read.
            ViewWheelViews.Bean<BeanBusinessCategory> bean1 = list3.get(0);
            BeanBusinessCategory beanBusinessCategory3 = bean1.getAdapter().getItem(bean1.getCurrentIndex());
            ViewWheelViews.Bean<BeanYearMonthDay> bean81 = list8.get(0);
            BeanYearMonthDay beanYearMonthDay81 = bean81.getAdapter().getItem(bean81.getCurrentIndex());
            ViewWheelViews.Bean<BeanYearMonthDay> bean82 = list8.get(1);
            BeanYearMonthDay beanYearMonthDay82 = bean82.getAdapter().getItem(bean82.getCurrentIndex());
            ViewWheelViews.Bean<BeanYearMonthDay> bean83 = list8.get(2);
            BeanYearMonthDay beanYearMonthDay83 = bean83.getAdapter().getItem(bean83.getCurrentIndex());

            // Each wheel title is parsed as an integer and zero-padded into eight digits, year
            // then month then day. For example, month title "3" and day title "7" become "03" and
            // "07" after the four-digit year. A title that is not numeric makes parseInt throw.
            String busLicenseExpireDate = String.format("%04d%02d%02d", Integer.parseInt(beanYearMonthDay81.getTitle()), Integer.parseInt(beanYearMonthDay82.getTitle()), Integer.parseInt(beanYearMonthDay83.getTitle()));
            ViewWheelViews.Bean<BeanYearMonthDay> bean91 = list9.get(0);
            BeanYearMonthDay beanYearMonthDay91 = bean91.getAdapter().getItem(bean91.getCurrentIndex());
            ViewWheelViews.Bean<BeanYearMonthDay> bean92 = list9.get(1);
            BeanYearMonthDay beanYearMonthDay92 = bean92.getAdapter().getItem(bean92.getCurrentIndex());
            ViewWheelViews.Bean<BeanYearMonthDay> bean93 = list9.get(2);
            BeanYearMonthDay beanYearMonthDay93 = bean93.getAdapter().getItem(bean93.getCurrentIndex());
            // Same eight-digit format, built from the text_9 picker.
            String organizationExpireDate = String.format("%04d%02d%02d", Integer.parseInt(beanYearMonthDay91.getTitle()), Integer.parseInt(beanYearMonthDay92.getTitle()), Integer.parseInt(beanYearMonthDay93.getTitle()));
            ViewWheelViews.Bean<BeanProvinceCityDistrict> bean41 = list4.get(0);
            BeanProvinceCityDistrict beanProvinceCityDistrict41 = bean41.getAdapter().getItem(bean41.getCurrentIndex());
            ViewWheelViews.Bean<BeanProvinceCityDistrict> bean42 = list4.get(1);
            BeanProvinceCityDistrict beanProvinceCityDistrict42 = bean42.getAdapter().getItem(bean42.getCurrentIndex());
            ViewWheelViews.Bean<BeanProvinceCityDistrict> bean43 = list4.get(2);
            BeanProvinceCityDistrict beanProvinceCityDistrict43 = bean43.getAdapter().getItem(bean43.getCurrentIndex());
            double lngDouble = 0;
            double latDouble = 0;
            // Picks the deepest level that has a selected item. If the city column is null the
            // province's coordinates and area code are used; if only the district is null the
            // city's are used; otherwise the district's.
            if (null == beanProvinceCityDistrict42)
            {
                lngDouble = beanProvinceCityDistrict41.getLng();
                latDouble = beanProvinceCityDistrict41.getLat();
                areaCode = beanProvinceCityDistrict41.getAreaCode();
            }
            else if (null == beanProvinceCityDistrict43)
            {
                lngDouble = beanProvinceCityDistrict42.getLng();
                latDouble = beanProvinceCityDistrict42.getLat();
                areaCode = beanProvinceCityDistrict42.getAreaCode();
            }
            else
            {
                lngDouble = beanProvinceCityDistrict43.getLng();
                latDouble = beanProvinceCityDistrict43.getLat();
                areaCode = beanProvinceCityDistrict43.getAreaCode();
            }
            // Credential type and business type pickers each have one column, and their codes are
            // sent through getType.
            ViewWheelViews.Bean<BeanLegalCredType> bean111 = list11.get(0);
            BeanLegalCredType beanLegalCredType = bean111.getAdapter().getItem(bean111.getCurrentIndex());
            ViewWheelViews.Bean<BeanBusinessType> bean11 = listtype.get(0);
            BeanBusinessType beanBusinessType = bean11.getAdapter().getItem(bean11.getCurrentIndex());
            // Photo links are taken by fixed position in the list field, so reordering its entries
            // changes which image is sent as which parameter. Index 3 goes out as idCardBackin,
            // and indexes 4, 5 and 6 as the ID front, ID back and hand-held photos.
            String cashierDeskImg = list.get(0).getLink().toString();
            String storeFrontImg = list.get(1).getLink().toString();
            String bizLicenseImg = list.get(2).getLink().toString();
            String settleHandCardImg = list.get(6).getLink().toString();
            String idCardBackImg = list.get(5).getLink().toString();
            String idCardFrontImg = list.get(4).getLink().toString();
            String idCardBackin = list.get(3).getLink().toString();
            // Bank name and branch id come from the bean set in onActivityResult after the bank
            // select screen returns.
            String cBank = bean.getBank().getBankName();
            String accBank = bean.getBranch().getBankId();
            String signedStartDate, signedExpireDate;
            ViewWheelViews.Bean<BeanYearMonthDay> bean161 = list16.get(0);
            BeanYearMonthDay beanYearMonthDay161 = bean161.getAdapter().getItem(bean161.getCurrentIndex());
            ViewWheelViews.Bean<BeanYearMonthDay> bean162 = list16.get(1);
            BeanYearMonthDay beanYearMonthDay162 = bean162.getAdapter().getItem(bean162.getCurrentIndex());
            ViewWheelViews.Bean<BeanYearMonthDay> bean163 = list16.get(2);
            BeanYearMonthDay beanYearMonthDay163 = bean163.getAdapter().getItem(bean163.getCurrentIndex());
            // Signing start date comes from the text_16 picker in the same eight-digit format.
            signedStartDate = String.format("%04d%02d%02d", Integer.parseInt(beanYearMonthDay161.getTitle()), Integer.parseInt(beanYearMonthDay162.getTitle()), Integer.parseInt(beanYearMonthDay163.getTitle()));
            // If the selected item in the first expiry column reads 长期 (long term), a fixed
            // far-future value is used instead of reading three date columns.
            if (!TextUtils.equals("长期", list17.get(0).getAdapter().getItem(list17.get(0).getCurrentIndex()).toString()))
            {
                ViewWheelViews.Bean<BeanYearMonthDay> bean171 = list17.get(0);
                BeanYearMonthDay beanYearMonthDay171 = bean171.getAdapter().getItem(bean171.getCurrentIndex());
                ViewWheelViews.Bean<BeanYearMonthDay> bean172 = list17.get(1);
                BeanYearMonthDay beanYearMonthDay172 = bean172.getAdapter().getItem(bean172.getCurrentIndex());
                ViewWheelViews.Bean<BeanYearMonthDay> bean173 = list17.get(2);
                BeanYearMonthDay beanYearMonthDay173 = bean173.getAdapter().getItem(bean173.getCurrentIndex());
                signedExpireDate = String.format("%04d%02d%02d", Integer.parseInt(beanYearMonthDay171.getTitle()), Integer.parseInt(beanYearMonthDay172.getTitle()), Integer.parseInt(beanYearMonthDay173.getTitle()));
            }
            else
            {
                signedExpireDate = "20991231";

            }
            // Logs the two signing dates under a tag, before the request is sent.
            UtilLog.logE("ManualRealName", signedStartDate, signedExpireDate);

            // Sends every field, code, coordinate and upload link in one request. The callback
            // shows the response's getMesg text in a dialog whatever it says, and the screen
            // closes only when the right button is pressed.
            MethodStaticHttpLuXi.yifuYipayPaymentApplyGqrMerchantPostApp(getActivity(), merchantNameCh, merchantDesc, beanBusinessType.getType(), beanBusinessCategory3.getCategoryId(), busLicenseExpireDate, organizationExpireDate, licenseNo, beanProvinceCityDistrict41.getAreaName(), beanProvinceCityDistrict42.getAreaName(), beanProvinceCityDistrict43.getAreaName(), lngDouble, latDouble, onlineName, contactPhone, beanLegalCredType.getType(), legalName, signedStartDate, signedExpireDate, cashierDeskImg, storeFrontImg, bizLicenseImg, idCardFrontImg, idCardBackImg, settleHandCardImg, idCardBackin, cBank, accBank, acctNo, acctName, areaCode,
                    s -> FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText(s.getMesg()).setDialogListener(new UtilDialog.DialogListener()
                    {
                        @Override
                        public void onRightButtonClick(FrameworkDialog
                                dialog, TextView
                                titleTextView, TextView
                                contentTextView, TextView
                                rightButton, View
                                container)
                        {
                            // The base handling runs first, then the activity finishes and leaves
                            // the form.
                            super.onRightButtonClick(dialog, titleTextView, contentTextView, rightButton, container);
                            finish();
                        }
                    }).showDialog());

        }
        else if (v.getId() == text_3.getId())
        {
            // Categories are fetched from the server each time the picker opens. The list becomes
            // one column that starts at index 0 and has an empty change listener.
            MethodStaticHttpLuXi.yifuYipayPaymentGetBusCategoryListPostApp(getActivity(), beanBusinessCategoryListResp ->
            {
                List<ViewWheelViews.Bean<BeanBusinessCategory>> list = new ArrayList<>();
                list.add(new ViewWheelViews.Bean((wheelView, data) -> { }, new ArrayWheelAdapter<>(beanBusinessCategoryListResp.getRespData()), 0));
                // The callback joins the selected strings of all columns into the field text and
                // keeps the columns for submit. Its parameter shadows the field, so the assignment
                // goes through this.
                MethodStatic.showWheelViewsPicker(text_3, list, list3 ->
                {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < list3.size(); i++)
                    {
                        ViewWheelViews.Bean bean = list3.get(i);
                        stringBuffer.append(bean.getAdapter().getStr(bean.getCurrentIndex()));
                    }
                    text_3.setText(stringBuffer.toString());
                    this.list3 = list3;
                });
            });
        }
        else if (v.getId() == text_4.getId())
        {
            // Builds a three-level cascade from a separate local database file.
            List<ViewWheelViews.Bean<BeanProvinceCityDistrict>> list = new ArrayList<>();
            DaoSession otherDaoSession = MethodStatic.getOtherDaoSession("province_city_district.db");
            // Top-level rows are those whose PreAreaCode equals 1. The second and third lists
            // start as the children of the first row at each level, so the picker opens on the
            // first province, city and district.
            List<BeanProvinceCityDistrict> list1 = otherDaoSession.getBeanProvinceCityDistrictDao().queryBuilder().where(BeanProvinceCityDistrictDao.Properties.PreAreaCode.eq(1)).list();
            List<BeanProvinceCityDistrict> list2 = otherDaoSession.getBeanProvinceCityDistrictDao().queryBuilder().where(BeanProvinceCityDistrictDao.Properties.PreAreaCode.eq(list1.get(0).getAreaCode())).list();
            List<BeanProvinceCityDistrict> list3 = otherDaoSession.getBeanProvinceCityDistrictDao().queryBuilder().where(BeanProvinceCityDistrictDao.Properties.PreAreaCode.eq(list2.get(0).getAreaCode())).list();
            // Changing the province reloads cities for that index, then districts for the first of
            // those cities, and redraws columns 1 and 2.
            list.add(new ViewWheelViews.Bean((index, y) ->
            {
                // The lists are cleared and refilled rather than reassigned, because these lambdas
                // and the adapters were built with these same list objects.
                list2.clear();
                list2.addAll(otherDaoSession.getBeanProvinceCityDistrictDao().queryBuilder().where(BeanProvinceCityDistrictDao.Properties.PreAreaCode.eq(list1.get(index).getAreaCode())).list());
                list3.clear();
                list3.addAll(otherDaoSession.getBeanProvinceCityDistrictDao().queryBuilder().where(BeanProvinceCityDistrictDao.Properties.PreAreaCode.eq(list2.get(0).getAreaCode())).list());
                y.reLoad(1);
                y.reLoad(2);
            }, new ArrayWheelAdapter<>(list1), 0));
            // Changing the city only reloads the district list and redraws column 2.
            list.add(new ViewWheelViews.Bean((index, y) ->
            {
                list3.clear();
                list3.addAll(otherDaoSession.getBeanProvinceCityDistrictDao().queryBuilder().where(BeanProvinceCityDistrictDao.Properties.PreAreaCode.eq(list2.get(index).getAreaCode())).list());
                y.reLoad(2);
            }, new ArrayWheelAdapter<>(list2), 0));
            // The last column has no listener because nothing depends on it.
            list.add(new ViewWheelViews.Bean(null, new ArrayWheelAdapter<>(list3), 0));

            // Joins province, city and district names into the shown text and keeps the columns
            // for submit.
            MethodStatic.showWheelViewsPicker(text_4, list, list4 ->
            {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < list4.size(); i++)
                {
                    ViewWheelViews.Bean bean = list4.get(i);
                    stringBuffer.append(bean.getAdapter().getStr(bean.getCurrentIndex()));
                }
                text_4.setText(stringBuffer.toString());
                this.list4 = list4;
            });
        }
        else if (v.getId() == text_8.getId())
        {
            // The range runs from the start of 1970 up to today. Calendar months are zero-based,
            // so 0 is the first month.
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.set(1970, 0, 1, 0, 0, 0);
            Calendar endCalendar = Calendar.getInstance();
            MethodStaticDataPicker.showYearMonthDayPicker(text_8, startCalendar, endCalendar, list8 ->
            {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < list8.size(); i++)
                {
                    ViewWheelViews.Bean<BeanYearMonthDay> bean = list8.get(i);
                    stringBuffer.append(bean.getAdapter().getStr(bean.getCurrentIndex()));
                }
                text_8.setText(stringBuffer.toString());
                this.list8 = list8;
            });
        }
        else if (v.getId() == text_9.getId())
        {
            // The range runs from today to the end of 2099. Month 11 is the twelfth month because
            // Calendar counts months from 0.
            Calendar startCalendar = Calendar.getInstance();
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.set(2099, 11, 31, 0, 0, 0);
            MethodStaticDataPicker.showYearMonthDayPicker(text_9, startCalendar, endCalendar, list9 ->
            {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < list9.size(); i++)
                {
                    ViewWheelViews.Bean<BeanYearMonthDay> bean = list9.get(i);
                    stringBuffer.append(bean.getAdapter().getStr(bean.getCurrentIndex()));
                }
                text_9.setText(stringBuffer.toString());
                this.list9 = list9;
            });
        }
        else if (v.getId() == text_11.getId())
        {
            // Three fixed credential types, each with a string code that confirm sends through
            // getType.
            List<ViewWheelViews.Bean<BeanLegalCredType>> list = new ArrayList<>();
            List<BeanLegalCredType> list1 = new ArrayList<>();
            list1.add(new BeanLegalCredType("身份证", "1"));
            list1.add(new BeanLegalCredType("护照", "2"));
            list1.add(new BeanLegalCredType("户口薄", "3"));
            list.add(new ViewWheelViews.Bean(null, new ArrayWheelAdapter<>(list1), 0));
            MethodStatic.showWheelViewsPicker(text_11, list, list11 ->
            {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < list11.size(); i++)
                {
                    ViewWheelViews.Bean bean = list11.get(i);
                    stringBuffer.append(bean.getAdapter().getStr(bean.getCurrentIndex()));
                }
                text_11.setText(stringBuffer.toString());
                this.list11 = list11;
            });
        }
        else if (v.getId() == text_13.getId())
        {
            // Opens bank selection for a result. The same request code 10000 is matched in
            // onActivityResult.
            ARouter.getInstance().build("/tq/act/ActCardManagerBankSelect").navigation(getActivity(), 10000);
        }
        else if (v.getId() == text_16.getId())
        {
            // The signing start date may be anywhere from 30 years back up to today.
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.add(Calendar.YEAR, -30);
            Calendar endCalendar = Calendar.getInstance();
            MethodStaticDataPicker.showYearMonthDayPicker(text_16, startCalendar, endCalendar, list16 ->
            {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < list16.size(); i++)
                {
                    ViewWheelViews.Bean<BeanYearMonthDay> bean = list16.get(i);
                    stringBuffer.append(bean.getAdapter().getStr(bean.getCurrentIndex()));
                }
                text_16.setText(stringBuffer.toString());
                this.list16 = list16;
            });
        }
        else if (v.getId() == text_17.getId())
        {
            // The expiry date may be anywhere from today up to 30 years ahead. The trailing true
            // is passed only for this picker, and confirm separately handles a first-column item
            // reading 长期.
            Calendar startCalendar = Calendar.getInstance();
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.add(Calendar.YEAR, 30);
            MethodStaticDataPicker.showYearMonthDayPicker(text_17, startCalendar, endCalendar, list17 ->
            {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < list17.size(); i++)
                {
                    ViewWheelViews.Bean<BeanYearMonthDay> bean = list17.get(i);
                    stringBuffer.append(bean.getAdapter().getStr(bean.getCurrentIndex()));
                }
                text_17.setText(stringBuffer.toString());
                this.list17 = list17;
            }, true);
        }
        else if (v.getId() == tv_type.getId())
        {
            // Two fixed business types, with codes "0" and "1", which confirm sends through
            // getType.
            List<ViewWheelViews.Bean<BeanBusinessType>> list = new ArrayList<>();
            List<BeanBusinessType> list1 = new ArrayList<>();
            list1.add(new BeanBusinessType("个人", "0"));
            list1.add(new BeanBusinessType("企业", "1"));
            list.add(new ViewWheelViews.Bean(null, new ArrayWheelAdapter<>(list1), 0));
            MethodStatic.showWheelViewsPicker(tv_type, list, listtype ->
            {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < listtype.size(); i++)
                {
                    ViewWheelViews.Bean bean = listtype.get(i);
                    stringBuffer.append(bean.getAdapter().getStr(bean.getCurrentIndex()));
                }
                tv_type.setText(stringBuffer.toString());
                this.listtype = listtype;
            });
        }
    }

    /**
     * Seven photo tiles created in an instance initializer. Their order is the index order confirm
     * uses to pick the upload links, and each value starts empty until an upload finishes.
     */
    private List<BeanCommonLayout> list = new ArrayList<BeanCommonLayout>()
    {
        {
            add(BeanCommonLayout.builder().name("店面收银台照").subName("cashierDeskImg").value("").build());
            add(BeanCommonLayout.builder().name("商店门头照").subName("storeFrontImg").value("").build());
            add(BeanCommonLayout.builder().name("营业执照").subName("bizLicenseImg").value("").build());
            add(BeanCommonLayout.builder().name("店内场景照").subName("bankCardFrontImg").value("").build());
            add(BeanCommonLayout.builder().name("法人身份证正面").subName("idCardFrontImg").value("").build());
            add(BeanCommonLayout.builder().name("法人身份证反面").subName("idCardBackImg").value("").build());
            add(BeanCommonLayout.builder().name("法人手持身份证照片").subName("settleHandCardImg").value("").build());


        }
    };

    /**
     * Called with the result as a string; only requests from the bank select screen are handled
     * here.
     */
    @Override
    public void onActivityResult(int requestCode, String path)
    {
        super.onActivityResult(requestCode, path);
        if (requestCode == 10000)
        {
            // Parses the returned JSON into the bank selection and shows the branch's bank name.
            // The bank name and branch id are read from this bean at submit.
            bean = UtilJSON.parseObject(path, BeanBankCardID.class);
            text_13.setText(bean.getBranch().getBankName());
        }
    }
}
