/*
 * Launch welcome screen that walks the user through privacy consent, an optional guide banner, a
 * permission request and an update check before handing off to the login flow. initData reads the
 * welcome options that init later uses, and findView binds the views that init styles, so both
 * must run before init. init runs right away once consent is already stored, or only after the
 * user accepts the privacy dialog. checkPermossion, reached from the entry button, the last banner
 * page or directly from init, leads to skipToAct, which runs the configured login runnable and
 * finishes.
 */
package com.selvinex.app.core.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanBanner;
import com.selvinex.app.core.bean.BeanUserInfo;
import com.selvinex.app.core.bean.BeanWelcomeOptions;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilEmpty;
import com.selvinex.app_core.utils.core.UtilPermission;
import com.selvinex.app_core.utils.core.UtilSystem;
import com.selvinex.app_core.utils.core.UtilToast;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;
import com.white.easysp.EasySP;
import com.youth.banner.Banner;
import com.zhy.autolayout.attr.MarginBottomAttr;
import com.zhy.autolayout.utils.UtilAutoAttr;

import java.util.List;

/**
 * 默认欢迎页
 */
public class ActMain extends AbstractAct {

	/**
	 * Container for the guide banner, made visible only when the banner path is taken in init.
	 */
	private RelativeLayout rl_guide;
	/*默认欢迎页*/
	private ImageView iv_welcome;
	private Banner banner;
	private TextView tv_entry;
	/**
	 * Holds -1 when the options set no value; init then leaves the layout default in place.
	 */
	private int marginBottom;
	/**
	 * Same -1 rule as marginBottom: -1 keeps the layout's text colour and background.
	 */
	private int entryColor;
	private BeanWelcomeOptions bean_welcomeOptions;
	//入口按钮的显隐
	private boolean showButton;

	@Override
	protected void onCreated(final Bundle savedInstanceState) {
		// When the intent brings an existing task to the front, this screen closes at once instead
		// of replaying the welcome flow.
		final int flags = getIntent().getFlags();
		if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}
		init(R.layout.act_main);
	}

	@Override
	public void initData() {
		bean_welcomeOptions = AbstractApp.getInstance().getBeanOneKeyBootstrap().getBeanWelcomeOptions();
		entryColor = bean_welcomeOptions.getEntryColor();
		marginBottom = bean_welcomeOptions.getEntryMarginBottom();
		showButton = bean_welcomeOptions.isShowButton();
	}

	@Override
	public void findView() {
		iv_welcome = findViewById(R.id.iv_welcome);
		banner = findViewById(R.id.banner);
		rl_guide = findViewById(R.id.rl_guide);
		tv_entry = findViewById(R.id.tv_entry);
	}

	@Override
	public void initView() {

		// The consent flag persists across launches, so the dialog appears only until the user
		// taps agree once.
		boolean isAgreement = EasySP.init(this).getBoolean("isAgreement", false);

		if (!isAgreement) {

			String agreement = getString(R.string.yzf_privacy_agreement);
			SpannableString spanned = new SpannableString(agreement);
			// Span ranges are fixed character offsets into the string resource; editing that text
			// means updating 94, 100 and 109, and an end past the text length makes setSpan throw.
			spanned.setSpan(new RelativeSizeSpan(0.9f), 94, agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanned.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {

					ARouter.getInstance().build(Uri.parse(ConstantApi.HOST_URL_Y + "/yzf/html/yinsiAgreement20200817/index.html")).navigation();

				}
			}, 100, 109, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Colours the same 100–109 range that the clickable span covers, so the tappable link
			// stands out.
			spanned.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primaryColorOn)), 100, 109, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			// setCanBack(false) keeps the dialog from being dismissed with back, so the user must
			// pick one of the two buttons.
			FrameworkApp.getInstance().getDefaultDialogBuilder(this).setTitleText("样例钱包隐私政策")
					.setContentText(spanned)
					.setRightText("同意")
					.setLeftText("不同意")
					.setCanBack(false)
					.setContentGravity(Gravity.LEFT)
					.setDialogListener(new UtilDialog.DialogListener() {
						@Override
						public void onLeftButtonClick(FrameworkDialog dialog, TextView tv_title, TextView tv_content, TextView tv_contentSub, View v) {
							super.onLeftButtonClick(dialog, tv_title, tv_content, tv_contentSub, v);
							UtilToast.toast("请先阅读并同意相关隐私政策");
							// Declining closes the screen and leaves the flag false, so the dialog
							// shows again on the next launch.
							finish();
						}

						@Override
						public void onRightButtonClick(FrameworkDialog dialog, TextView tv_title, TextView tv_content, TextView tv_contentSub, View v) {
							super.onRightButtonClick(dialog, tv_title, tv_content, tv_contentSub, v);
							EasySP.init(ActMain.this)
									.putBoolean("isAgreement", true);
							// Qualified so the activity's own no-argument init runs from inside
							// the anonymous listener.
							ActMain.this.init();
						}
					})
					.showDialog();
		} else {
			init();
		}

	}

	public void init() {
		// Builds a rounded 2dp outline in the entry colour to replace the button background from
		// the layout.
		if (entryColor != -1) {
			tv_entry.setTextColor(entryColor);
			GradientDrawable drawable = new GradientDrawable();
			drawable.setStroke(SizeUtils.dp2px(2), entryColor);
			drawable.setCornerRadius(SizeUtils.dp2px(10));
			tv_entry.setBackground(drawable);
		}
		if (marginBottom != -1) {
            UtilAutoAttr.newInstance(tv_entry).addAttr(new MarginBottomAttr(marginBottom, 0, 0));
		}

		// When the button is hidden, the only way forward from the banner is tapping its last
		// page.
		tv_entry.setVisibility(showButton ? View.VISIBLE : View.GONE);
		// Deferred through the view's message queue, so the check runs after the current setup
		// finishes.
		tv_entry.post(() -> {
			List<BeanUserInfo> list = AbstractApp.getMainDaoSession().getBeanUserInfoDao().queryBuilder().list();
			// Skips the guide if any stored user exists or there are no welcome pages; for
			// example, one saved user goes straight to permissions even with pages configured.
			if ((list != null && list.size() != 0) || AbstractApp.getInstance().getBeanOneKeyBootstrap().getBeanWelcomeList().isEmpty()) {
				checkPermossion();
			} else {
				final List<BeanBanner> beanWelcomeList = AbstractApp.getInstance().getBeanOneKeyBootstrap().getBeanWelcomeList();
				iv_welcome.setVisibility(View.GONE);
				rl_guide.setVisibility(View.VISIBLE);
				banner.setOnBannerListener(position -> {
					// Tapping the last page does not return early, so a non-empty href on that
					// page is also navigated to.
					if (tv_entry.getVisibility() == View.GONE && position == AbstractApp.getInstance().getBeanOneKeyBootstrap().getBeanWelcomeList().size() - 1) {
						UtilLog.logE("banner.setOnBannerListener:openPermission");
						checkPermossion();
					}
					BeanBanner beanBanner = beanWelcomeList.get(position);
					if (!UtilEmpty.isEmpty(beanBanner.getHref())) {
						ARouter.getInstance().build(Uri.parse(beanBanner.getHref())).navigation();
					}
				});
				MethodStatic.setWelcomeBanner(getActivity(), beanWelcomeList, banner);
			}
		});
	}

	public void checkPermossion() {
		final InterRunnable.UtilNoneTypesRunnable runnable = () -> {
			//权限允许后定位
			UtilPaySDK.getInstance().startLocation();
			//跳转其它界面
			skipToAct();
		};
		// The runnable runs once the base permissions are handled, and it starts location before
		// leaving the screen.
		UtilPermission.openPermission(getActivity(), false, runnable, UtilPermission.permissions_base);
	}

	@Override
	public void initListener() {
		UtilView.viewOnClick(this, tv_entry);
	}

	@Override
	public void onClicked(final View v) {
		if (v.getId() == tv_entry.getId()) {
				checkPermossion();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after the default back handling, passing an empty message and 1 to the system exit
		// helper.
		UtilSystem.systemToExitAndToast("", 1);
	}

	/**
	 * 跳转主页
	 */
	private void skipToAct() {

		MethodStatic.updateApkV2(getActivity(), false, true, () -> {
			// Keeps the screen up for at least 2000ms after app start: a cost of 1200ms waits
			// 800ms, and 2500ms gives a negative value clamped to 0.
			final long cost = System.currentTimeMillis() - FrameworkApp.APP_START_TIME;
			tv_entry.postDelayed(() -> {
				AbstractApp.getInstance().getBeanOneKeyBootstrap().getBeanOkPropOem().getLoginRunnable()
						.run(true);
				finish();
			}, 2000 - cost <= 0 ? 0 : 2000 - cost);
		});
	}


}
