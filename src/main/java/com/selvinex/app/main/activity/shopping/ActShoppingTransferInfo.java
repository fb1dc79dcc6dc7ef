/*
 * Screen for recording a bank transfer, shown only when MethodStatic.readNameVerify returns true.
 * The user picks one receiving account from a list loaded from the server, enters payer name, card
 * number and bank, chooses a transfer date and uploads up to three voucher images. Fields injected
 * from the Intent prefill the form and preselect the matching account: order and, when given, an
 * earlier info. Each image is uploaded under a path built from order and its slot name, and the
 * returned link is kept in listPictrue. Confirm copies all of this into info and hands it back as
 * the activity result.
 */
package com.selvinex.app.main.activity.shopping;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.main.bean.BeanActShoppingTransferInfo;
import com.selvinex.app.main.bean.BeanFacadeConfigCorpAccount;
import com.selvinex.app.main.bean.BeanYearMonthDay;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticDataPicker;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi;
import com.selvinex.app.main.methods.MethodStaticHttpZhangChao;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.UtilDateTime;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilEmpty;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/tq/act/ActShoppingTransferInfo")
public class ActShoppingTransferInfo extends AbstractAct {
    private RecyclerView rv_list;
    private TextView tv_confirm, tv_staff_service;
    /**
     * Receiving accounts. The list is cleared and refilled on each server response, so
     * currentSelectPosition only points at a real account after a load.
     */
    private List<BeanFacadeConfigCorpAccount> list = new ArrayList<>();
    private EditText et_name, et_id_card, et_bank;
    private TextView tv_trans_time;
    /**
     * Order identifier, used as the folder name for uploaded voucher images.
     */
    @Autowired(name = "bean")
    String order;
    /**
     * Earlier transfer details, or null on a first entry; when present it prefills the form, and
     * confirm updates and returns this same object.
     */
    @Autowired(name = "bean2")
    BeanActShoppingTransferInfo info;
    /**
     * Transfer date, set either from info's pay time or by the date picker; confirm formats it
     * into the pay time.
     */
    private Calendar calendar;

    @Override
    protected void onCreated(Bundle savedInstanceState) {

        // When the check fails the activity closes without building its layout or running any of
        // the other setup.
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_shopping_transfer_info));
        } else {
            finish();
        }
    }

    @Override
    public void initData() {
        // Accounts load asynchronously. On response, if info names a receiver, the selection moves
        // to the last account whose id matches: a receiverId equal to the id at index 2 selects
        // row 2. With no match the selection keeps its value, 0 by default.
        MethodStaticHttpZhangChao.yifuYipayFacadeConfigCorpAccountGetListApp(getActivity(), (r) -> {
            list.clear();
            list.addAll(r.getRespData());
            if (info != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getId(), info.getReceiverId())) {
                        currentSelectPosition = i;
                    }
                }
            }
            rv_list.getAdapter().notifyDataSetChanged();
        });

        // Three fixed voucher slots. The name becomes the uploaded file's name, and slot order
        // maps to certificate 1, 2 and 3 on confirm; an empty value means no image has been chosen
        // yet.
        listPictrue.add(new BeanCommonLayout().setName("certificate1Path").setValue(""));
        listPictrue.add(new BeanCommonLayout().setName("certificate2Path").setValue(""));
        listPictrue.add(new BeanCommonLayout().setName("certificate3Path").setValue(""));
    }

    @Override
    public void findView() {
        rv_list = findViewById(R.id.rv_list);
        et_name = findViewById(R.id.et_name);
        // et_id_card is bound to the et_pass view, and its text is saved as the payer's card
        // number.
        et_id_card = findViewById(R.id.et_pass);
        et_bank = findViewById(R.id.et_bank);
        tv_trans_time = findViewById(R.id.tv_trans_time);
        rv_list_picture = findViewById(R.id.rv_list_picture);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_staff_service = findViewById(R.id.tv_staff_service);
    }

    /**
     * Index in list of the selected receiving account. It starts at 0, so the first account is
     * preselected, and it changes on a row tap or when info's receiver matches.
     */
    int currentSelectPosition = 0;

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "转账信息");
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Single-choice list: a row shows the selected icon only when its index equals
        // currentSelectPosition, and a tap stores that index and redraws every row so the old
        // choice clears.
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanFacadeConfigCorpAccount>(list) {
            @Override
            public int getLayoutId(int i) {
                return R.layout.act_shopping_transfer_info_bank_list;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<BeanFacadeConfigCorpAccount> list, int i) {
                BeanFacadeConfigCorpAccount beanFacadeConfigCorpAccount = list.get(i);

                SimpleDraweeView sdv_select = ((SimpleDraweeView) holder.getView(R.id.sdv_select));
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_bank = (TextView) holder.getView(R.id.tv_bank);
                TextView tv_card_no = (TextView) holder.getView(R.id.tv_card_no);
                View v_line = holder.getView(R.id.v_line);

                sdv_select.setActualImageResource(currentSelectPosition == i ? R.mipmap.icon_select_selected : R.mipmap.icon_select_normal);
                tv_name.setText(beanFacadeConfigCorpAccount.getUserName());
                tv_bank.setText(beanFacadeConfigCorpAccount.getBankName());
                tv_card_no.setText(beanFacadeConfigCorpAccount.getCardNo());

                holder.itemView.setOnClickListener((view) -> {
                    currentSelectPosition = i;
                    notifyDataSetChanged();
                });
                // The divider is hidden under the last row only.
                v_line.setVisibility(isLastItem(i) ? View.GONE : View.VISIBLE);
            }
        });

        rv_list_picture.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv_list_picture.setAdapter(new OneKeyBaseAdapter<BeanCommonLayout>(listPictrue) {
            @Override
            public int getLayoutId(int i) {
                return R.layout.act_shopping_transfer_info_picture_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<BeanCommonLayout> list, int i) {
                BeanCommonLayout beanCommonLayout = list.get(i);
                SimpleDraweeView sdv_certification = (SimpleDraweeView) holder.getView(R.id.sdv_certification);
                UtilLog.logE("beanCommonLayout", i, beanCommonLayout.toString());
                // A slot shows a picture only once its value holds a local path, which is set
                // after its upload succeeds.
                if (!TextUtils.isEmpty(beanCommonLayout.getValue())) {
                    UtilImage.imageToShowByFresco(sdv_certification, Uri.parse("file://" + beanCommonLayout.getValue().toString()));
                }
                sdv_certification.setOnClickListener((view) -> {
                    getRootView().clearFocus();
                    MethodStatic.setCertificationImage(getActivity(), 2, (m) -> {
                        String compressPath = m.getImage().getCompressPath();
                        // Uploads the compressed image as order/slotName.jpg; with order 123, the
                        // first slot goes to 123/certificate1Path.jpg. Only on success are the
                        // local path stored (for display) and the returned link stored (for
                        // confirm).
                        MethodStaticHttpLuXi.tqUploadFile(getActivity(), compressPath, "yzf/appUploadImage/imageForRecharge/", order + "/" + beanCommonLayout.getName() + ".jpg", (r) -> {
                            beanCommonLayout.setValue(compressPath);
                            beanCommonLayout.setLink(r);
                            // post queues the grid refresh on the view's UI thread.
                            rv_list_picture.post(() -> {
                                rv_list_picture.getAdapter().notifyDataSetChanged();
                            });
                        });
                    });
                });
            }
        });

        // Prefills payer fields and the date from an earlier entry; the date text is parsed as
        // yyyy-MM-dd into calendar so confirm can format it again.
        if (info != null) {
            et_name.setText(info.getPayer());
            et_bank.setText(info.getPayerBank());
            et_id_card.setText(info.getPayerCardNo());
            tv_trans_time.setText(info.getPayTime());
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(UtilDateTime.stringToLong(info.getPayTime(), "yyyy-MM-dd"));
            calendar = c;
        }
    }

    @Override
    public void initListener() {
        // Registers these three views for clicks; onClicked tells them apart by view id.
        UtilView.viewOnClick(this, tv_trans_time, tv_confirm, tv_staff_service);
    }

    @Override
    public void onClicked(View view) {
        if (view.getId() == tv_trans_time.getId()) {
            // The picker's range runs from one year before now up to now.
            Calendar start = Calendar.getInstance();
            start.add(Calendar.YEAR, -1);
            Calendar end = Calendar.getInstance();
            MethodStaticDataPicker.showYearMonthDayPicker(tv_trans_time, start, end, (list1) -> {
                // The three wheels are read in year, month, day order; the label joins their
                // values with dashes, while calendar is built from their titles.
                BeanYearMonthDay beanYearMonthDay1 = list1.get(0).getAdapter().getItem(list1.get(0).getCurrentIndex());
                BeanYearMonthDay beanYearMonthDay2 = list1.get(1).getAdapter().getItem(list1.get(1).getCurrentIndex());
                BeanYearMonthDay beanYearMonthDay3 = list1.get(2).getAdapter().getItem(list1.get(2).getCurrentIndex());
                tv_trans_time.setText(beanYearMonthDay1 + "-" + beanYearMonthDay2 + "-" + beanYearMonthDay3);
                // calendar is created on the first pick when no earlier entry supplied a date.
                if (calendar == null) calendar = Calendar.getInstance();
                // Calendar months are zero-based
                calendar.set(Integer.parseInt(beanYearMonthDay1.getTitle()), Integer.parseInt(beanYearMonthDay2.getTitle()) - 1, Integer.parseInt(beanYearMonthDay3.getTitle()));
            });
        } else if (view.getId() == tv_confirm.getId()) {
            // Proceeds only when the empty check on the four fields returns false and the
            // selection points at a loaded account, which fails while the account list is still
            // empty.
            if (!UtilEmpty.isTextViewEmptyToToast(et_bank, et_id_card, et_name, tv_trans_time) && currentSelectPosition < list.size()) {
                BeanFacadeConfigCorpAccount beanFacadeConfigCorpAccount = list.get(currentSelectPosition);
                // Reusing the injected info keeps values not set here. For example, an earlier
                // certificate path stays when its slot has no new upload link.
                if (info == null) info = new BeanActShoppingTransferInfo();
                info.setReceiverId(beanFacadeConfigCorpAccount.getId());
                info.setReceiverType("2");
                info.setReceiverName(beanFacadeConfigCorpAccount.getUserName());
                info.setReceiverCardNo(beanFacadeConfigCorpAccount.getCardNo());
                info.setReceiverBank(beanFacadeConfigCorpAccount.getBankName());
                info.setPayer(et_name.getText().toString());
                info.setPayerCardNo(et_id_card.getText().toString());
                info.setPayerBank(et_bank.getText().toString());
                info.setPayTime(UtilDateTime.dateToString(calendar.getTimeInMillis(), "yyyy-MM-dd"));
                // At least one slot needs a new upload link; certificate paths that came only from
                // info are not in listPictrue, so they alone do not satisfy this.
                boolean vouchered = false;
                if (!TextUtils.isEmpty(listPictrue.get(0).getLink())) {
                    info.setCertificate1Path(listPictrue.get(0).getLink().toString());
                    vouchered = true;
                }
                if (!TextUtils.isEmpty(listPictrue.get(1).getLink())) {
                    info.setCertificate2Path(listPictrue.get(1).getLink().toString());
                    vouchered = true;
                }
                if (!TextUtils.isEmpty(listPictrue.get(2).getLink())) {
                    info.setCertificate3Path(listPictrue.get(2).getLink().toString());
                    vouchered = true;
                }
                if (!vouchered) {
                    getDefaultDialogBuilder(getActivity()).setContentText("至少上传一张图片")
                            .showDialog();
                } else {
                    // Returns info through the base class's setResult and closes the screen.
                    setResult(info);
                    finish();
                }
            }
        } else if (view.getId() == tv_staff_service.getId()) {
            // Opens the customer service screen by route path, leaving this screen open beneath
            // it.
            ARouter.getInstance()
                    .build("/tq/act/ActCustomerService")
                    .navigation();
        }
    }

    RecyclerView rv_list_picture;
    /**
     * The three voucher slots in certificate 1 to 3 order; value holds the local image path and
     * link holds the uploaded file reference.
     */
    private List<BeanCommonLayout> listPictrue = new ArrayList<>();
}
