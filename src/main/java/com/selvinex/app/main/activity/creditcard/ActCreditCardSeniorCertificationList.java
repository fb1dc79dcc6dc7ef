/*
 * Lists the user's bound advanced-certification bank cards, and lets the user delete one, add one,
 * or, in select mode, pick one to hand back and close. The page is built only when
 * MethodStatic.readNameVerify passes; otherwise the activity finishes. Every onStart calls
 * reloadView, which refetches the cards into the shared list the adapter renders and switches
 * between the list and the empty view. Deleting a card reloads the list once the user confirms the
 * server's message. The injected isSelect flag chooses the row layout and whether tapping a card
 * returns it.
 */
package com.selvinex.app.main.activity.creditcard;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.main.bean.BeanBankCardInfo;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述：高级认证用户绑定卡
 **/
@Route(path = "/tq/act/ActCreditCardSeniorCertificationList")
public class ActCreditCardSeniorCertificationList extends AbstractAct {
	/**
	 * Both buttons open the same bind page in onClicked.
	 */
	private TextView tv_right, tv_confim;
	private RecyclerView rv_list;
	//是否选择卡
	@Autowired(name = "bean")
	boolean isSelect = false;
	private View ll_no_card;
	/**
	 * The adapter's backing list. reloadView clears and refills this same instance, so the adapter
	 * created in initView never needs replacing.
	 */
	private List<BeanBankCardInfo> list = new ArrayList<>();
	
	@Override
	protected void onCreated(Bundle savedInstanceState) {
		// When the check fails, init is not called and the page closes without building its
		// layout.
		if (MethodStatic.readNameVerify(getActivity(), true, true)) {
			init(new BeanPageFrameConfig(R.layout.act_credit_card_senior_certification_list));
		} else {
			finish();
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The reload runs each time the page becomes visible again, so a card added on the bind
		// page shows up on return.
		reloadView();
	}
	
	@Override
	public void findView() {
		MethodStatic.initTitleAndBack(getActivity(), util_init, "高级认证");
		//右上方添加按钮
		tv_right = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "添加", View.GONE);
		tv_confim = findViewById(R.id.tv_confirm);
		ll_no_card = findViewById(R.id.ll_no_card);
		
		rv_list = findViewById(R.id.rv_list);
	}
	
	@Override
	public void initView() {
		rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		rv_list.setAdapter(new OneKeyBaseAdapter<BeanBankCardInfo>(list) {
			@Override
			public int getLayoutId(int viewType) {
				// getLayoutId ignores viewType, so every row uses the same layout, which is chosen
				// by isSelect.
				return isSelect ? R.layout.act_credit_card_senior_certification_list_item_select :
						R.layout.act_credit_card_senior_certification_list_item;
			}
			
			@Override
			public void convert(OneKeyBaseViewHolder holder, List<BeanBankCardInfo> data, int position) {
				BeanBankCardInfo info = data.get(position);
				SimpleDraweeView sdv_bank_logo = (SimpleDraweeView) holder.getView(R.id.sdv_bank_logo);
				TextView tv_bank_name = (TextView) holder.getView(R.id.tv_bank_name);
				TextView tv_bind_time = (TextView) holder.getView(R.id.tv_bind_time);
				TextView tv_card_type = (TextView) holder.getView(R.id.tv_card_type);
				TextView tv_card_no = (TextView) holder.getView(R.id.tv_card_no);
				TextView tv_name = (TextView) holder.getView(R.id.tv_name);
				TextView tv_id_card_no = (TextView) holder.getView(R.id.tv_id_card_no);
				View ll_delete = holder.getView(R.id.ll_delete);
				// Bind time, name and ID number are always blanked. Only card type and the masked
				// card number come from the bean.
				tv_bind_time.setText("");
				tv_card_type.setText(info.getCardType());
				tv_card_no.setText(MethodStatic.bankCardNoMaskOn(info.getCardNo()));
				tv_name.setText("");
				tv_id_card_no.setText("");
				// With no logo URL the bank name is shown as text and the image gets an empty URL.
				// With a logo, the name is blanked and the logo is loaded instead.
				if (TextUtils.isEmpty(info.getLogo())) {
					tv_bank_name.setText(info.getBankName());
					UtilImage.imageToShowByFresco(sdv_bank_logo, "");
				} else {
					tv_bank_name.setText("");
					UtilImage.imageToShowByFresco(sdv_bank_logo, info.getLogo());
				}
				// Deleting sends this card's number. The response message is shown in a dialog,
				// and the list reloads only when its right button is pressed.
				ll_delete.setOnClickListener(v ->
						MethodStaticHttpZhangHH.yifuYipayUserCardCrInfoDropApp(
								getActivity(),
								info.getCardNo(),
								bean -> FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
										.setContentText(bean.getMesg())
										.setRightText("确定")
										.setDialogListener(new UtilDialog.DialogListener() {
											@Override
											public void onRightButtonClick(FrameworkDialog dialog,
											                               TextView tv_title,
											                               TextView tv_content,
											                               TextView tv_leftButton,
											                               View v_rightButton) {
												super.onRightButtonClick(dialog, tv_title, tv_content, tv_leftButton, v_rightButton);
												reloadView();
											}
										})
										.showDialog()
						)
				);
				//选择模式下点击卡片回传所选卡并关闭页面
				if (isSelect) {
					// The click listener is attached only in select mode. The chosen bean goes to
					// setResult before the page finishes.
					holder.getView(R.id.card_select).setOnClickListener(v -> {
						setResult(info);
						finish();
					});
				}
			}
		});
	}
	
	@Override
	public void initData() {
	}
	
	@Override
	public void initListener() {
		// Routes clicks on both buttons to onClicked.
		UtilView.viewOnClick(this, tv_right, tv_confim);
	}
	
	@Override
	public void onClicked(View viewId) {
		if (viewId.getId() == tv_right.getId() || viewId.getId() == tv_confim.getId()) {
			//跳转到绑定卡信息页
			ARouter.getInstance().build("/tq/act/ActCreditCardSeniorCertificationBind").navigation();
		}
	}
	
	/**
	 * Refetches the card list and updates visibility. The list is cleared and refilled before
	 * notifyDataSetChanged so the size check below sees the new data.
	 */
	final void reloadView() {
		MethodStaticHttpZhangHH.yifuYipayUserCardCrListGetApp(getActivity(),
				bean -> {
					list.clear();
					list.addAll(bean.getRespData());
					rv_list.getAdapter().notifyDataSetChanged();
					if (list == null || list.size() == 0) {
						// With no cards, the empty view replaces the list, the add button hides,
						// and a second request runs.
						ll_no_card.setVisibility(View.VISIBLE);
						rv_list.setVisibility(View.GONE);
						tv_right.setVisibility(View.GONE);
						MethodStaticHttpZhangHH.yifuRouterRiskRebatePsamIsProfitableApp(
								getActivity(), AbstractApp.getBeanUserInfo().getUid(), AbstractApp.getBeanUserInfo().getMid(),
								bean1 -> {
									// A dialog with the response message appears only when the
									// response data is exactly "0". Any other value, including
									// null, shows nothing.
									if (TextUtils.equals(bean1.getRespData(), "0")) {
										getDefaultDialogBuilder(getActivity())
												.setContentText(bean1.getMesg())
												.showDialog();
									}
								});
					} else {
						// At least one card: show the list and the add button and hide the empty
						// view.
						ll_no_card.setVisibility(View.GONE);
						rv_list.setVisibility(View.VISIBLE);
						tv_right.setVisibility(View.VISIBLE);
					}
				}
		);
	}
}
