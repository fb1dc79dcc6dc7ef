/*
 * Static helpers used across the app's screens for real-name verification, dialogs, app updates
 * and small device actions. The verification code reads the logged-in user from AbstractApp and
 * the auth state from the payment SDK singleton. When the SDK has no user loaded, it queries the
 * user first, then either syncs the status to the server or routes to a verification screen
 * through ARouter paths. The update checks fetch config entries, store them through the main DAO
 * session, and compare the server, installed and downloaded APK versions as packed integers to
 * choose between no prompt, an optional prompt and a forced one. The other helpers build list,
 * wheel, password and share dialogs through UtilDialog, mask personal numbers, keep a sort list in
 * preferences and configure WebViews.
 */
package com.selvinex.app.main.methods;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.AppUtils;
import com.selvinex.app.core.activity.ActDebugSetting;
import com.selvinex.app.core.activity.ActMain;
import com.selvinex.app.core.activity.ActMainLogin;
import com.selvinex.app.core.activity.ActMainWeb;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanBanner;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.core.bean.BeanOemInfo;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app.core.enums.EnumOKModuleFeature;
import com.selvinex.app.core.key.KeyAuthQuery;
import com.selvinex.app.core.listener.IExcuteListener;
import com.selvinex.app.core.net.SdkAuthQuery;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app.core.view.ViewKeyBoard;
import com.selvinex.app.main.activity.ActAdvertisment;
import com.selvinex.app.main.activity.ActForgetPasswordAfterLogin;
import com.selvinex.app.main.bean.BeanBankCardInfo;
import com.selvinex.app.main.bean.BeanBanner2;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.BeanPerformanceSort;
import com.selvinex.app.main.bean.BeanShareInfo;
import com.selvinex.app.main.dao.DaoMaster;
import com.selvinex.app.main.dao.DaoSession;
import com.selvinex.app.main.enums.EnumCustomer;
import com.selvinex.app.main.enums.EnumPerformance;
import com.selvinex.app_core.bean.BeanNetUrls;
import com.selvinex.app_core.framework.FrameworkActivity;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilApk;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilDialogBuilder;
import com.selvinex.app_core.utils.core.UtilFile;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilInit;
import com.selvinex.app_core.utils.core.UtilJSON;
import com.selvinex.app_core.utils.core.UtilSharePreference;
import com.selvinex.app_core.utils.core.UtilSystem;
import com.selvinex.app_core.utils.core.UtilToast;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.utils.core.UtilWeb;
import com.selvinex.app_core.utils.libs.ocr.EnumPlatformOCR;
import com.selvinex.app_core.utils.libs.ocr.InterOCRRealPeopleCertificationCallback;
import com.selvinex.app_core.utils.libs.ocr.UtilOCR;
import com.selvinex.app_core.utils.libs.share.EnumPlatformNameShare;
import com.selvinex.app_core.utils.libs.share.UtilShare;
import com.selvinex.app_core.view.PswInputView;
import com.selvinex.app_core.view.ViewWheelViews;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_photo.activity.ActImagePicker;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facefr.util.VibratorUtil;
import com.jph.takephoto.model.TResult;
import com.stfalcon.frescoimageviewer.ImageViewer;
import com.midalio.progressroundbutton.AnimDownloadProgressButton;
import com.yjpal.sdk.bean.UserAuthState;
import com.yjpal.sdk.excute.SdkUserQuery;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.excute.respose.KeyUserQuery;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every member is static, and the preference key below is the only field.
 */
public class MethodStatic {
	/**
	 * Preference key for the performance sort list, computed once when the class loads from the
	 * prefix, "_v", the value from UtilApk.getVersion and, in debug builds only, the current time
	 * in milliseconds. A release build therefore uses one key per app version, and an order stored
	 * under an older version is not read after an upgrade. A debug build gets a new key on each
	 * process start, so getPerformanceSortList returns its defaults there.
	 */
	private final static String SP_SORT_LIST = "sp_sort_list" + "_v" + UtilApk.getVersion(FrameworkApp.getInstance()) + (UtilApk.isApkDebug() ? System.currentTimeMillis() : "");

	/**
	 * 检查用户状体信息
	 * @param activity
	 */
	public static void checkoutUserInformation(final Activity activity) {
		// Screens where the check must not run are skipped first: dialogs, login, main, debug
		// settings, the password reset after login, the advertisement screen and the web screen.
		if (activity instanceof FrameworkDialog) return;
		if (activity instanceof ActMainLogin) return;
		if (activity instanceof ActMain) return;
		if (activity instanceof ActDebugSetting) return;
		if (activity instanceof ActForgetPasswordAfterLogin) return;
		if (activity instanceof ActAdvertisment) return;
		if (activity instanceof ActMainWeb) return;
		// Activities whose package name lacks the app prefix are skipped, and so is the case with
		// no logged-in user, because every call below reads that user.
		if (!activity.getClass().getPackage().getName().contains("com.selvinex.app")) return;
		if (AbstractApp.getBeanUserInfo() == null) return;

		String app_realStatus = AbstractApp.getBeanUserInfo().getRealStatus();
		// An app status of "1" is the value the OK_RealName mapping below produces, so an already
		// verified user needs no comparison.
		if (TextUtils.equals(app_realStatus, "1")) return;
		// Without an SDK user the auth flag cannot be compared, so this only starts a user query
		// for the stored phone and returns. The listener just logs, and the comparison happens on
		// a later call once the SDK holds the user.
		if (UtilPaySDK.getInstance().getPaySdkInstance().getUser() == null) {
			UtilPaySDK.getInstance().net(SdkUserQuery.class, false).phone(AbstractApp.getBeanUserInfo().getPhone()).excute(activity, new IExcuteListener<KeyUserQuery>() {
				@Override
				public void onNext(TAG callbackTag, KeyUserQuery callback) {
					UtilLog.logE("onNext" + callback.getJson());
				}

				@Override
				public void onError(TAG tag, String code, String message) {
					UtilLog.logE("onError", message, code);
				}
			});
			return;
		}

		UserAuthState yipay_authState = UtilPaySDK.getInstance().getPaySdkInstance().getAuthFlag();
		UtilLog.logE("isRealStatus", yipay_authState);
		// Maps the SDK state onto the app's status codes: OK_RealName gives "1", OnLine_RealName
		// gives "2", Fail_RealName gives "3" and any other state gives "0". For example, an app
		// status of "2" with an SDK state of Fail_RealName yields "3", which differs and triggers
		// the sync below.
		String yipay_realStatus = "1";
		switch (yipay_authState) {
			case OK_RealName:
				break;
			case Fail_RealName:
				yipay_realStatus = "3";
				break;
			case OnLine_RealName:
				yipay_realStatus = "2";
				break;
			default:
				yipay_realStatus = "0";
		}

		//不一致
		if (!TextUtils.equals(app_realStatus, yipay_realStatus)) {
			// The sync needs both the real name and the person id from the SDK user. If either is
			// empty, nothing is sent and the two statuses stay different until a later call finds
			// both.
			String userRealName = UtilPaySDK.getInstance().getPaySdkInstance().getUser().getRealName();
			String userPersonId = UtilPaySDK.getInstance().getPaySdkInstance().getUser().getPersonId();
			if (TextUtils.isEmpty(userRealName) || TextUtils.isEmpty(userPersonId)) return;
			// Sends the uid, the mapped status, the person id and the real name to the server, and
			// the user info in the response replaces the one held by AbstractApp.
			MethodStaticHttpZhangHH.yifuYipayUserRealItem2SyncApp(activity, AbstractApp.getBeanUserInfo().getUid(), yipay_realStatus, UtilPaySDK.getInstance().getPaySdkInstance().getUser().getPersonId(), UtilPaySDK.getInstance().getPaySdkInstance().getUser().getRealName(), resultBeanUserInfoBasicHttpResponse -> {
				// A null response leaves the stored user info as it was.
				if (resultBeanUserInfoBasicHttpResponse == null) return;
				AbstractApp.setBeanUserInfo(resultBeanUserInfoBasicHttpResponse.getRespData(), false);
			});
		}
	}

	/**
	 * 实名验证
	 * @param activity
	 * @param showNextStep
	 * @param showOKStep
	 * @return
	 */
	public static boolean readNameVerify(Activity activity, boolean showNextStep, boolean showOKStep) {
		// Returns true only when the caller may go on; every path that shows a dialog or starts
		// verification returns false. NOT_User and NOT_RealName never pass, and showOKStep picks a
		// "go verify" dialog over a direct jump. UpLoad_RealName only shows its status.
		// OnLine_RealName passes only when showNextStep is false. OK_RealName passes unless both
		// flags are false. Fail_RealName passes only with showNextStep and an app status of "2".
		// Example: OK_RealName with showNextStep false and showOKStep true returns true, while
		// with both false it shows the verified text and returns false.
		UserAuthState isRealStatus = UtilPaySDK.getInstance().getPaySdkInstance().getAuthFlag();

		// The builder carries the status text for the current state and only a "Close" button. The
		// cases that offer verification add the right button and this listener, which runs the
		// default right-button handling and then opens the verification flow.
		UtilDialogBuilder dialogBuilder = FrameworkApp.getInstance().getDefaultDialogBuilder(activity).setContentText(getRealNameStatusStr(isRealStatus)).setLeftText("关闭");
		UtilDialog.DialogListener dialogListener = new UtilDialog.DialogListener() {
			@Override
			public void onRightButtonClick(FrameworkDialog dialog, TextView tvDialogTitle, TextView tvDialogContent, TextView tvLeftButton, View vSlipe) {
				super.onRightButtonClick(dialog, tvDialogTitle, tvDialogContent, tvLeftButton, vSlipe);
				skipToRealName(activity);
			}
		};
		switch (isRealStatus) {
			case NOT_User:
			case NOT_RealName:
				if (showOKStep) {
					// Offers a dialog whose right button starts verification, rather than starting
					// it at once.
					dialogBuilder.setRightText("去实名").setDialogListener(dialogListener).showDialog();
				} else {
					skipToRealName(activity);
				}
				break;
			case UpLoad_RealName:
				// Uploaded pictures are still being processed, so only the status is shown and the
				// caller is held back.
				dialogBuilder.showDialog();
				break;
			case OnLine_RealName:
				if (!showNextStep) {
					return true;
				}
				dialogBuilder.showDialog();
				break;
			case OK_RealName:
				if (!showNextStep && !showOKStep) {
					dialogBuilder.showDialog();
				} else {
					return true;
				}
				break;
			case Fail_RealName:
				// Reads the app user directly, so a logged-in user is required whenever the SDK
				// reports Fail_RealName.
				if (TextUtils.equals(AbstractApp.getBeanUserInfo().getRealStatus(), "2") && showNextStep) {
					return true;
				} else {
					dialogBuilder.setRightText("去实名").setDialogListener(dialogListener).showDialog();
				}
				break;
		}
		return false;
	}

	/**
	 * 获取实名认证状态枚举
	 */
	public static String getRealNameStatusStr(UserAuthState isRealStatus){
		// Returns an empty string for any state the switch does not list.
		String strContent = "";
		switch (isRealStatus) {
			case NOT_User:
				strContent = "尚未实名";
				break;
			case NOT_RealName:
				strContent = "实名尚未完成";
				break;
			case UpLoad_RealName:
				strContent = "实名认证图片已经上传，请稍后重试";
				break;
			case OnLine_RealName:
				strContent = "实名申请已经提交,请等待审核结果";
				break;
			case OK_RealName:
				strContent = "已实名";
				break;
			case Fail_RealName:
				strContent = "实名失败";
				break;
		}
		return  strContent;
	}

	/**
	 * 去实名
	 *
	 * @param activity
	 */
	private static void skipToRealName(Activity activity) {
		// Builds, but does not yet run, the step that asks the SDK which verification is needed
		// and routes to it. OCR goes to the automatic real-name screen and manual goes to the
		// manual screen. A face check starts live-person certification. Any other auth state
		// leaves the user where they are. The check at the end decides when the step runs.
		InterRunnable.UtilArgsRunnable utilArgsRunnable = args -> UtilPaySDK.getInstance().net(SdkAuthQuery.class).excute(activity, new IExcuteListener<KeyAuthQuery>() {
			@Override
			public void onNext(TAG callbackTag, KeyAuthQuery callback) {
				UtilLog.logE("KeyAuthQuery:" + callback.getJson());
				switch (callback.authStates()) {
					case needOcrAuth:
						ARouter.getInstance().build("/tq/act/ActAutoRealName").navigation();
						break;
					case needFaceAuth:
						// Debug builds send face checks to the automatic OCR screen instead of
						// live-person certification.
						if (UtilApk.isApkDebug()) {
							ARouter.getInstance().build("/tq/act/ActAutoRealName").navigation();
							return;
						}

						UtilLog.logE("needFaceAuth1");
						// Selects the OCR platform and then starts live-person certification.
						// Success shows a confirmation and opens the module screen for the Purse
						// feature, the redirect callback opens manual verification, and failure
						// shows the reason it was given.
						AbstractApp.ocrSelect(EnumPlatformOCR.付临门.ocr);
						UtilLog.logE("needFaceAuth2");
						UtilOCR.getInstance().skipToRealPeopleCertification(activity, new InterOCRRealPeopleCertificationCallback() {
							@Override
							public void onSuccess(Activity activity, Intent intent, Bitmap bitmap) {
								FrameworkApp.getInstance().getDefaultDialogBuilder(activity).setContentText("实名认证成功").setRightText("确定").showDialog();
								ARouter.getInstance().build("/tq/act/ActMainModule").withString("bean", EnumOKModuleFeature.Purse.feature).navigation();
							}

							@Override
							public void skipToPeopleCertification(Activity activity) {
								ARouter.getInstance().build("/tq/act/ActManualRealName").navigation();
							}

							@Override
							public void onFailed(Activity activity, String failedReason) {
								FrameworkApp.getInstance().getDefaultDialogBuilder(activity).setContentText(failedReason).showDialog();
							}
						});
						UtilLog.logE("needFaceAuth3");
						break;
					case needManualAuth:
						ARouter.getInstance().build("/tq/act/ActManualRealName").navigation();
						break;
				}
			}
		});

		// The auth query needs an SDK user. When none is loaded, the user is first queried by
		// phone and the step runs from onNext. Only onNext is overridden here, so a failed user
		// query starts no verification.
		if (UtilPaySDK.getInstance().getPaySdkInstance().getUser() == null) {
			UtilPaySDK.getInstance().net(SdkUserQuery.class, false).phone(AbstractApp.getBeanUserInfo().getPhone()).excute(activity, new IExcuteListener<KeyUserQuery>() {
				@Override
				public void onNext(TAG callbackTag, KeyUserQuery callback) {
					UtilLog.logE("onNext" + callback.getJson());
					utilArgsRunnable.run();
				}
			});
		} else {
			utilArgsRunnable.run();
		}
	}


	/**
	 * Shortcut that sets a title with no subtitle.
	 */
	public static void initTitleAndBack(Activity activity, UtilInit utilInit, String title) {
		initTitleAndBack(activity, utilInit, title, null);
	}

	/**
	 * Fills the title bar included as icd_title with the title text and its colour from resources,
	 * and with a back arrow that calls onBackPressed. A subtitle is set only when a non-empty one
	 * is given.
	 */
	public static void initTitleAndBack(Activity activity, UtilInit utilInit, String title, String subTitle) {
		utilInit.initTextView(R.id.icd_title, R.id.tv_title, title, activity.getResources().getColor(R.color.title_fontColor2), 0);
		utilInit.initImageView(R.id.icd_title, R.id.iv_titleLeft, R.mipmap.app_arrow_left, 0).setOnClickListener(v -> activity.onBackPressed());
		if (!TextUtils.isEmpty(subTitle)) {
			utilInit.initTextView(R.id.icd_title, R.id.tv_subTitle, subTitle, activity.getResources().getColor(R.color.title_fontColor2), 0);
		}
	}

	/**
	 * Copies the named database from assets over the local file on every call, then opens it with
	 * a DevOpenHelper of the same name. Writes made to that database earlier are therefore
	 * replaced each time this runs.
	 */
	public static DaoSession getOtherDaoSession(String name) {
		copyDataBase(FrameworkApp.getInstance(), name);
		DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(FrameworkApp.getInstance(), name);
		DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
		return daoMaster.newSession();
	}

	/**
	 * Copies an asset file byte for byte to the app's database path under the same name. Any
	 * exception is printed and swallowed. A missing asset fails at open, before the output file is
	 * created, so an existing database is left as it was.
	 */
	public static void copyDataBase(Context context, String name) {
		try {
			//获得assets目录下的数据库输入流InputStream
			InputStream myInput = context.getAssets().open(name);
			//获得data/data/packagenames/databases/目录,如果没有就先去创建该目录
			File outFileName = context.getDatabasePath(name);
			//判断文件路径是否存在，如果不存在就创建该文件路径
			UtilLog.logE("myInput", myInput.available());
			UtilLog.logE("outFileName", outFileName.length());
			File dir = outFileName.getParentFile();
			// FileOutputStream does not create missing parent directories, so the databases
			// directory is made first.
			if (!dir.exists()) {
				dir.mkdirs();
			}
			//已经存在的情况下覆盖原来的数据库
			OutputStream myOutput = new FileOutputStream(outFileName);

			// Copies in 1024-byte chunks. Each write uses the count that read returned, so a short
			// last chunk is written without padding, and the loop ends when read returns -1.
			int length;
			byte[] buffer = new byte[1024];
			//将输入流里的数据一边读取一边写到输出流中
			while ((length = myInput.read(buffer)) != -1) {
				myOutput.write(buffer, 0, length);
			}

			// Output is flushed before both streams are closed.
			myOutput.flush();
			myInput.close();
			myOutput.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置启动页Banner
	 *
	 * @param activity
	 * @param beanBanners
	 * @param banner
	 */
	public static void setWelcomeBanner(Activity activity, List beanBanners, Banner banner) {
		// Items must be BeanBanner objects, because displayImage casts each one. Images are
		// stretched with FIT_XY, the banner style comes from the bootstrap welcome options, and
		// auto play is turned off.
		banner.setImages(beanBanners).setImageLoader(new ImageLoaderInterface<SimpleDraweeView>() {

			@Override
			public void displayImage(Context context, Object path, SimpleDraweeView imageView) {
				BeanBanner bean = (BeanBanner) path;
				UtilLog.logE("displayImage", bean);
				// Each banner image is loaded by Fresco from the item's image URL.
				UtilImage.imageToShowByFresco(imageView, Uri.parse(bean.getImg()));
			}

			@Override
			public SimpleDraweeView createImageView(Context context) {
				SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
				GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
				hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
				return simpleDraweeView;
			}
		});
		banner.setBannerStyle(AbstractApp.getInstance().getBeanOneKeyBootstrap().getBeanWelcomeOptions().getBannerConfig());
		banner.isAutoPlay(false);
		banner.start();

	}

	/**
	 * 设置Banner
	 *
	 * @param activity
	 * @param beanBanners
	 * @param banner
	 */
	public static void setBanner(Activity activity, List beanBanners, Banner banner) {
		// Items must be BeanBanner2 objects. Each image routes through ARouter to its link URL
		// when tapped, and the banner auto-plays.
		banner.setImages(beanBanners).setImageLoader(new ImageLoaderInterface<SimpleDraweeView>() {
			@Override
			public void displayImage(Context context, Object path, SimpleDraweeView imageView) {
				BeanBanner2 bean = (BeanBanner2) path;
				UtilLog.logE("displayImage", bean);
				UtilImage.imageToShowByFresco(imageView, Uri.parse(bean.getImgUrl()));
				// The click listener is set inside displayImage, so each bind replaces it with the
				// link of the item now shown in that view.
				imageView.setOnClickListener(v -> {
					ARouter.getInstance().build(Uri.parse(bean.getLinkUrl())).navigation();
				});
			}

			@Override
			public SimpleDraweeView createImageView(Context context) {
				SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
				GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
				hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
				return simpleDraweeView;
			}
		});
		banner.isAutoPlay(true);
		banner.start();


	}

	/**
	 * OCR实名认证
	 *
	 * @param activity                       上下文
	 * @param idcardFront_fitUseablePhotoUrl 身份证正面图片
	 * @param idcardBack_fitUseablePhotoUrl  身份证背面图片
	 * @param picUrl                         用户头像图片
	 * @param userPhone                      前台用户登录手机号码
	 * @param name                           姓名
	 * @param idCard                         身份证号
	 * @param runnable                       运行后结束
	 */
	public static void uploadOCRRealnameAuthInternal(Activity activity, String idcardFront_fitUseablePhotoUrl, String idcardBack_fitUseablePhotoUrl, String picUrl, String userPhone, String name, String idCard, InterRunnable.UtilArgsRunnable runnable) {
		//创建文件数组
		TreeMap<String, File> fileMap = new TreeMap<>();
		// The three photos go into a TreeMap under fixed file names, so the upload receives them
		// sorted by name, not in insertion order.
		fileMap.put("IdcardFront.jpg", new File(idcardFront_fitUseablePhotoUrl));
		fileMap.put("IdcardBack.jpg", new File(idcardBack_fitUseablePhotoUrl));
		fileMap.put("HeadPortrait.jpg", new File(picUrl));

		// Two requests run in sequence. The images are uploaded for the user's phone, and only in
		// that upload's callback are the name and ID number submitted. The caller's runnable is
		// passed to the second request.
		MethodStaticHttpCommon.uploadImageRealname(activity, fileMap, userPhone, new InterRunnable.UtilArgsRunnable() {
			@Override
			public void run(Object[] args) {
				MethodStaticHttpCommon.uploadOCRRealnameAuth(activity, userPhone, name, idCard, runnable);
			}
		});
	}


	/**
	 * Uses 0 as the idCodeFlag.
	 */
	public static void setCertificationImage(Activity activity, InterRunnable.UtilTypeRunnable<TResult> runnable) {
		setCertificationImage(activity, 0, runnable);
	}

	public static void setCertificationImage(Activity activity, int idCodeFlag, InterRunnable.UtilTypeRunnable<TResult> runnable) {
		// Opens the picker for one image. Each outcome clears the picker's static callback field.
		// On success the caller's runnable gets the result before the field is cleared, while
		// cancel and failure give the caller no callback.
		ActImagePicker.imageToIntentActivityByCustom(activity, idCodeFlag, true, false, 1, new ActImagePicker.ImagePickerCallBack() {
			@Override
			public void takeCancel() {
				if (ActImagePicker.imagePickerCallBack != null) {
					ActImagePicker.imagePickerCallBack = null;
				}
			}

			@Override
			public void takeFail(TResult result, String msg) {
				if (ActImagePicker.imagePickerCallBack != null) {
					ActImagePicker.imagePickerCallBack = null;
				}
			}

			@Override
			public void takeSuccess(TResult result) {
				runnable.run(result);
				if (ActImagePicker.imagePickerCallBack != null) {
					ActImagePicker.imagePickerCallBack = null;
				}
			}
		});
	}

	public static <T> void showWheelViewsPicker(View anchorView, List<ViewWheelViews.Bean<T>> list, InterRunnable.UtilTypeRunnable<List<ViewWheelViews.Bean<T>>> runnable) {
		// Shows the wheel picker dialog. Each wheel change rebuilds the preview text by joining
		// the current item string of every column, and stores the wheel list in list1. For two
		// columns resting on "A" and "B", the preview reads "AB".
		UtilDialog.dialogByAct(anchorView, R.layout.dialog_wheel_views_picker, -1, true, true, false, new UtilDialog.ActDialog() {
			UtilDialog.DialogContext dialogContext;

			@Override
			public View initDialogView(UtilDialog.DialogContext dialogContext, View view) {
				this.dialogContext = dialogContext;
				v_wheel_views = view.findViewById(R.id.v_wheel_views);
				// The preview text goes into the view with id tv_phone.
				tv_name = view.findViewById(R.id.tv_phone);
				tv_confirm = view.findViewById(R.id.tv_confirm);
				v_other = view.findViewById(R.id.v_other);
				v_wheel_views.setOnItemChangeListener(() -> {
					StringBuffer buffer = new StringBuffer();

					// list1 is filled only here, so it stays empty until the wheels report a
					// change.
					list1 = v_wheel_views.getList();
					UtilLog.logE("list1.size()", list1.size());
					for (int position = 0; position < list1.size(); position++) {
						ViewWheelViews.Bean wheelViewsBean = list1.get(position);
						UtilLog.logE("position", position, wheelViewsBean.getCurrentIndex());
						buffer.append(wheelViewsBean.getAdapter().getStr(wheelViewsBean.getCurrentIndex()));
					}
					tv_name.setText(buffer.toString());
				});
				v_wheel_views.setIndexAndListener(list);
				// Shows 15 items per wheel.
				v_wheel_views.setItemsVisible(15);
				UtilView.viewOnClick(this, tv_confirm, v_other);
				return view;
			}

			private TextView tv_name;
			private TextView tv_confirm;
			private List<ViewWheelViews.Bean<T>> list1 = new ArrayList<>();
			private View v_other;
			private ViewWheelViews<T> v_wheel_views;

			@Override
			public void initDialogData() {

			}

			@Override
			public void onClick(View v) {
				// Confirm dismisses first. When list1 is empty, for example because no change was
				// reported, it then returns without calling the runnable. A tap on v_other only
				// dismisses.
				if (v.getId() == tv_confirm.getId()) {
					dialogContext.dismiss();
					if (list1 == null || list1.size() == 0) return;
					runnable.run(list1);
				} else if (v.getId() == v_other.getId()) {
					dialogContext.dismiss();
				}
			}
		});

	}

	/**
	 * 获取排行列表
	 *
	 * @return
	 */
	public static List<BeanPerformanceSort> getPerformanceSortList() {
		// Builds thirty default entries, all visible: nine with suffix b, nine with suffix x, nine
		// without a suffix, then 8p, 5p and 4, in this order.
		List<BeanPerformanceSort> list = new ArrayList<>();
		list.add(new BeanPerformanceSort(EnumPerformance.Performance8b, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance1b, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance2b, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance3b, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance5b, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance6b, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance7b, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance9b, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance10b, true));

		list.add(new BeanPerformanceSort(EnumPerformance.Performance8x, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance1x, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance2x, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance3x, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance5x, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance6x, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance7x, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance9x, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance10x, true));

		list.add(new BeanPerformanceSort(EnumPerformance.Performance8, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance1, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance2, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance3, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance5, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance6, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance7, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance9, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance10, true));

		list.add(new BeanPerformanceSort(EnumPerformance.Performance8p, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance5p, true));
		list.add(new BeanPerformanceSort(EnumPerformance.Performance4, true));

		// The defaults are serialized only as the fallback value. When a list is stored under the
		// current key, that list is returned as stored and the defaults are ignored, so entries
		// added to the defaults appear only after the key changes. Each call parses a new list, so
		// callers can change it without touching the stored copy.
		String json = UtilSharePreference.getString(SP_SORT_LIST, UtilJSON.toJSONString(list));
		List<BeanPerformanceSort> result = UtilJSON.parseObject(json, new TypeReference<List<BeanPerformanceSort>>() {
		}.getType());
		return result;
	}

	/**
	 * 设置排行
	 *
	 * @param list
	 */
	public static void setPerformanceSortList(List<BeanPerformanceSort> list) {
		// Replaces the stored list under the current key with the given one, order included.
		UtilSharePreference.put(SP_SORT_LIST, UtilJSON.toJSONString(list));
	}

	/**
	 * 初始化
	 *
	 * @return
	 */
	public static void initPerformanceSortList() {
		// Keeps the current order, stored or default, but marks every entry visible and saves it
		// back.
		List<BeanPerformanceSort> list = getPerformanceSortList();
		for (int i = 0; i < list.size(); i++) {
			list.get(i).setShow(true);
		}
		setPerformanceSortList(list);

	}

	/**
	 * 弹出选择动作
	 *
	 * @param context
	 * @param itemList
	 */
	public static void showSelectionDialog(Context context, List<BeanCommonLayout> itemList) {
		showSelectionDialog(context, itemList, null);
	}

	/**
	 * 弹出选择动作
	 *
	 * @param context
	 * @param itemList
	 * @param runnable 主要用于回调自定义
	 */
	public static void showSelectionDialog(Context context, List<BeanCommonLayout> itemList, InterRunnable.UtilTypeRunnable<BeanCommonLayout> runnable) {
		// Lists the items with a name and, when the link is not empty, a logo loaded from that
		// link. A row tap dismisses the dialog, then calls the shared runnable if one was given,
		// then the item's own runnable if it has one, so both can run for one tap. A tap on the
		// background only dismisses.
		UtilDialog.dialogByAct(context, R.layout.dialog_selection_list, -1, true, true, false, new UtilDialog.ActDialog() {
			UtilDialog.DialogContext dialogContext;

			@Override
			public View initDialogView(UtilDialog.DialogContext dialogContext, View view) {
				this.dialogContext = dialogContext;
				rl_bg = view.findViewById(R.id.rl_bg);
				rv_list = view.findViewById(R.id.rv_list);
				rv_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
				rv_list.setAdapter(rva_list = new OneKeyBaseAdapter<BeanCommonLayout>(itemList) {
					@Override
					public int getLayoutId(int viewType) {
						return R.layout.dialog_selection_item;
					}

					@Override
					public void convert(OneKeyBaseViewHolder oneKeyBaseViewHolder, List<BeanCommonLayout> data, int position) {
						TextView tv_name = (TextView) oneKeyBaseViewHolder.getView(R.id.tv_name);
						SimpleDraweeView sdv_logo = (SimpleDraweeView) oneKeyBaseViewHolder.getView(R.id.sdv_logo);
						BeanCommonLayout beanCommonLayout = data.get(position);
						tv_name.setText(beanCommonLayout.getName());
						if (TextUtils.isEmpty(beanCommonLayout.getLink())) {
							sdv_logo.setVisibility(View.GONE);
						} else {
							sdv_logo.setVisibility(View.VISIBLE);
							UtilImage.imageToShowByFresco(sdv_logo, beanCommonLayout.getLink().toString());
						}
						oneKeyBaseViewHolder.itemView.setOnClickListener(v -> {
							dialogContext.dismiss();
							if (runnable != null)
								runnable.run(beanCommonLayout);
							if (beanCommonLayout.getRunnable() != null) {
								beanCommonLayout.getRunnable().run(beanCommonLayout);
							}
						});
					}
				});
				UtilView.viewOnClick(this, rl_bg);
				return view;
			}

			private RelativeLayout rl_bg;
			private RecyclerView rv_list;
			RecyclerView.Adapter rva_list;

			@Override
			public void onClick(View v) {
				if (v.getId() == rl_bg.getId()) {
					dialogContext.dismiss();
				}
			}

		});
	}

	/**
	 * Checks run in this order and the first match wins. Empty text shows "QR code not
	 * recognised". Text starting with "62" opens the collection input screen, and text containing
	 * the fixed host string opens the payment screen. Text that UtilWeb.parseUrl accepts is routed
	 * as a URI through ARouter. Anything else is shown with a button that copies it. A string
	 * starting with "62" that also contains the host goes to the first screen.
	 */
	public static void onQRCodeScanSuccess(Activity activity, String url) {
		UtilLog.logE("url", url);
		if (TextUtils.isEmpty(url)) {
			FrameworkApp.getInstance().getDefaultDialogBuilder(activity).setContentText("未识别出二维码").setRightText("确定").showDialog();
		} else if (url.startsWith("62")) {
			ARouter.getInstance().build("/tq/act/ActCloudPayCollectionInput").withString("bean", url).navigation();
		} else if (url.contains("qr.95516.com")) {
			ARouter.getInstance().build("/tq/act/ActCloudPayPayment").withString("bean", url).navigation();
		} else if (UtilWeb.parseUrl(url)) {
			ARouter.getInstance().build(Uri.parse(url)).navigation();
		} else {
			// Unmatched text is shown in full, and the right button copies it to the clipboard.
			FrameworkApp.getInstance().getDefaultDialogBuilder(activity).setContentText("识别出来的二维码为：" + url).setRightText("复制到剪切板").setLeftText("确定").setDialogListener(new UtilDialog.DialogListener() {
						@Override
						public void onRightButtonClick(FrameworkDialog dialog, TextView tvDialogTitle, TextView tvDialogContent, TextView tvLeftButton, View vSlipe) {
							super.onRightButtonClick(dialog, tvDialogTitle, tvDialogContent, tvLeftButton, vSlipe);
							copyToShearPlate(activity, url);
						}
					}
			).showDialog();
		}
	}

	/**
	 * Returns silently on empty text, unlike the three-argument form, which shows an error dialog,
	 * and otherwise confirms with a default message.
	 */
	public static void copyToShearPlate(Context context, String copyText) {
		if (TextUtils.isEmpty(copyText)) return;
		copyToShearPlate(context, copyText, "已经复制到剪切板");
	}

	/**
	 * 复制到剪切板
	 *
	 * @param copyText
	 */
	public static void copyToShearPlate(Context context, String copyText, String showText) {
		// Empty text and a missing clipboard service each get their own error dialog. Otherwise
		// the text is set as a plain-text clip with no label, and showText is displayed.
		ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		if (TextUtils.isEmpty(copyText)) {
			FrameworkApp.getInstance().getDefaultDialogBuilder(context).setContentText("复制文字不可为空").setRightText("确定").showDialog();
		} else if (myClipboard == null) {
			FrameworkApp.getInstance().getDefaultDialogBuilder(context).setContentText("ClipboardManager不可为空").setRightText("确定").showDialog();
		} else {
			ClipData myClip = ClipData.newPlainText(null, copyText);
			myClipboard.setPrimaryClip(myClip);
			FrameworkApp.getInstance().getDefaultDialogBuilder(context).setContentText(showText).setRightText("确定").showDialog();
		}
	}

	/**
	 * 手机号码掩码
	 *
	 * @param phoneNumber
	 * @return
	 */
	public static CharSequence phoneMaskOn(String phoneNumber) {
		// Keeps the first three characters and everything from index 7, with four asterisks in
		// between, so "12345678901" becomes "123****8901". Input shorter than seven characters
		// makes substring throw, and the catch returns the input unchanged; null is returned as
		// is.
		try {
			return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
		} catch (Exception e) {

		}
		return phoneNumber;
	}

	public static CharSequence nameMaskOn(String name) {
		try {
			// Two characters keep the first and mask the second, so "AB" gives "A*". Other lengths
			// keep the first and last with one asterisk between, so "ABCD" gives "A*D" and "A"
			// gives "A*A". An empty or null name throws and is returned unchanged.
			if (name.length() == 2) {
				return name.substring(0, 1) + "*";
			} else {
				return name.substring(0, 1) + "*" + name.substring(name.length() - 1);
			}
		} catch (Exception e) {

		}
		return name;
	}

	public static CharSequence idNoMaskOn(String idNo) {
		try {
			// Keeps the first six characters and everything from index 14, with eight asterisks
			// between, so an 18-character number keeps its first six and last four. Input shorter
			// than 14 characters is returned unchanged through the catch.
			return idNo.substring(0, 6) + "********" + idNo.substring(14);
		} catch (Exception e) {

		}
		return idNo;
	}

	public static CharSequence bankCardNoMaskOn(String cardNo) {
		// Shows only the last four characters after a fixed masked prefix, so "1234567890123456"
		// gives "**** **** **** 3456". There is no catch here, so the caller must pass at least
		// four characters; shorter input or null throws.
		return new StringBuffer("**** **** **** ").append(cardNo.substring(cardNo.length() - 4));
	}


	/**
	 * 弹出支付密码输入
	 *
	 * @param context
	 * @param anchorView       提示打开UI
	 * @param tips             提示文本
	 * @param title            标题
	 * @param money            交易金额
	 * @param isPhonePos       是否需要手机POS机支付
	 * @param typeRunnableCode 回调
	 */
	public static void showPwdInputDialog(Activity context, View anchorView, String tips, String title, String money, boolean isPhonePos, InterRunnable.UtilTypeRunnable<String> typeRunnableCode) {
		// Builds the payment password dialog. The caller's runnable receives the entered password,
		// and the dialog is dismissed right after that.
		UtilDialog.dialogByAct(anchorView, R.layout.app_dialog_input_pwd, -1, true, true, true, new UtilDialog.ActDialog() {
			UtilDialog.DialogContext dialogContext;
			private ViewKeyBoard v_keyboard;
			private AutoLinearLayout layout_nfc_tip;
			private PswInputView inputview_pwd;
			private TextView tv_money;
			private TextView tv_tips;
			private TextView tv_title;
			private ImageView iv_close;
			private TextView tv_forgetPwd;

			@Override
			public View initDialogView(UtilDialog.DialogContext dialogContext, View view) {
				this.dialogContext = dialogContext;

				iv_close = view.findViewById(R.id.iv_close);
				tv_money = view.findViewById(R.id.tv_money);
				tv_tips = view.findViewById(R.id.tv_tips);
				tv_title = view.findViewById(R.id.tv_title);
				layout_nfc_tip = view.findViewById(R.id.layout_nfc_tip);
				tv_tips.setText(tips);
				tv_title.setText(title);
				// The amount is parsed as a BigDecimal and shown with two decimals after a ¥ sign,
				// so "12.5" shows "¥12.50". Text that is not a number makes the BigDecimal
				// constructor throw while the dialog is built.
				tv_money.setText(new StringBuffer().append("¥").append(new DecimalFormat("0.00").format(new BigDecimal(money))));
				inputview_pwd = view.findViewById(R.id.inputview_pwd);
				tv_forgetPwd = view.findViewById(R.id.tv_forgetPwd);
				v_keyboard = view.findViewById(R.id.v_keyboard);
				// The keypad's right column is hidden and the point key made invisible, leaving
				// digits and delete. Each digit's text is parsed as an Integer for the input view.
				v_keyboard.getLl_kb_right().setVisibility(View.GONE);
				v_keyboard.getTv_kb_point().setVisibility(View.INVISIBLE);
				v_keyboard.setNumberView(inputview_pwd, text -> {
					inputview_pwd.enterNum(Integer.valueOf(text));
				}, () -> inputview_pwd.deletNum());
				// With isPhonePos the NFC hint replaces the forgot-password link; otherwise the
				// link shows and the hint is hidden.
				if (isPhonePos) {
					layout_nfc_tip.setVisibility(View.VISIBLE);
					tv_forgetPwd.setVisibility(View.GONE);
				} else {
					layout_nfc_tip.setVisibility(View.GONE);
					tv_forgetPwd.setVisibility(View.VISIBLE);
				}
				UtilView.viewOnClick(this, iv_close, inputview_pwd, tv_forgetPwd);

				inputview_pwd.setInputCallBack(string -> {
					typeRunnableCode.run(string);
					dialogContext.dismiss();
				});
				return view;
			}

			@Override
			public void initDialogData() {

			}

			@Override
			public void onClick(View v) {
				// Close dismisses the dialog. Forgot-password routes to the reset screen with bean
				// set to false and leaves this dialog open. Clicks on inputview_pwd also reach
				// this method but match neither branch.
				if (v == iv_close) {
					dialogContext.dismiss();
				}
				if (v == tv_forgetPwd) {
					ARouter.getInstance().build("/tq/act/ActForgetPasswordAfterLogin").withBoolean("bean", false).navigation();
				}
			}

			@Override
			public void onDismissListener() {
			}
		});
	}

	/**
	 * 图文分享
	 *
	 * @param platformShare
	 */
	public static void pictureAndWordShare(EnumPlatformNameShare platformShare) {
		// Reads the title, content, link and image path from the user's share info and passes them
		// to UtilShare for the chosen platform.
		BeanShareInfo beanShareInfo = BeanShareInfo.getUserInstance();
		String shareTitle = beanShareInfo.getShareTitle();
		String shareContent = beanShareInfo.getShareContent();
		String shareUrl = beanShareInfo.getShareUrl();
		String imageUrl = beanShareInfo.getImagePath();
		UtilLog.logE("shareTitle" + shareTitle);
		UtilLog.logE("shareContent" + shareContent);
		UtilLog.logE("shareUrl" + shareUrl);
		UtilLog.logE("imagePath" + imageUrl);
		UtilShare.getInstance().share(platformShare, shareUrl, shareTitle, shareContent, imageUrl);
	}

	/**
	 * 获取链接地址
	 *
	 * @return
	 */
	public static Uri commonHtmlParamsAdd(String title) {
		// Looks up the network URL entry by its key string and converts it to a URI.
		return commonHtmlParamsAdd(ConstantApi.getNetUrls(title));
	}

	private static Uri commonHtmlParamsAdd(BeanNetUrls beanFacadeNetUrls) {
		UtilLog.logWeb(beanFacadeNetUrls.toString());
		// The builder adds no query parameters, so the result is the parsed network URL unchanged.
		// Both the entry and the URI are logged.
		Uri.Builder builder = Uri.parse(beanFacadeNetUrls.getNetWorkUrls()).buildUpon();
		UtilLog.logWeb(builder.build());
		return builder.build();
	}


	/**
	 * 分享弹框
	 *
	 * @param platformNameShareList
	 * @param beanCommonLayoutMap
	 */
	public static void showShareDialog(Activity activity, List<EnumPlatformNameShare> platformNameShareList, Map<Integer, BeanCommonLayout> beanCommonLayoutMap, Bitmap shareBitmap) {
		// Share dialog with a four-column grid. Items come from the platform list plus custom
		// entries. A tap only shows a toast while the bitmap is null; otherwise it runs the item's
		// action and dismisses.
		UtilDialog.dialogByAct(activity, R.layout.dialog_share, -1, true, false, false, new UtilDialog.ActDialog() {
			private View above_view;
			private RecyclerView rv_share;
			Bitmap mBitmap;
			UtilDialog.DialogContext dialogContext;
			List<BeanCommonLayout> bean_itemList = new ArrayList<>();

			@Override
			public void initDialogData() {
				// Rebuilds the item list from scratch. The four sharing platforms in the first
				// case share the bitmap saved as an image file behind a progress dialog, and
				// ImageSave stores it with two extra true flags. Any other platform still adds an
				// item, but with no name, icon or action.
				bean_itemList.clear();
				for (int i = 0; i < platformNameShareList.size(); i++) {
					EnumPlatformNameShare platformShare = platformNameShareList.get(i);
					BeanCommonLayout.BeanCommonLayoutBuilder builder = BeanCommonLayout.builder();
					switch (platformShare) {
						case QQ:
						case QZone:
						case Wechat:
						case WechatMoments:
							// The action reads mBitmap when it runs, not when the item is built,
							// so it sees the bitmap assigned in initDialogView.
							builder.name(platformShare.getName()).resId(platformShare.getResId()).runnable(layout -> UtilDialog.asynWorkDialog(activity, "图片分享中，请稍后", () -> UtilShare.getInstance().shareOnlyImage(platformShare, UtilImage.bitmapToSave("收款二维码.png", mBitmap, false))));
							break;
						case ImageSave:
							builder.name(platformShare.getName()).resId(platformShare.getResId()).runnable(layout -> UtilDialog.asynWorkDialog(activity, "图片保存中，请稍后", () -> UtilImage.bitmapToSave("分享二维码.png", mBitmap, true, true)));
							break;
						default:
							break;
					}
					bean_itemList.add(builder.build());
				}
				//按指定位置插入自定义项
				if (beanCommonLayoutMap != null) {
					// Custom items are inserted at their map keys after the platform items, and
					// each insert shifts the later items right. With three platform items and the
					// map {1: X}, the result is platform 0, X, platform 1, platform 2. A key
					// larger than the current size makes add throw, and with several keys the
					// result depends on the map's iteration order.
					for (Integer index : beanCommonLayoutMap.keySet()) {
						int position = index;
						bean_itemList.add(position, beanCommonLayoutMap.get(position));
					}
				}
			}

			@Override
			public View initDialogView(UtilDialog.DialogContext dialogContext, View view) {
				this.dialogContext = dialogContext;
				mBitmap = shareBitmap;
				rv_share = view.findViewById(R.id.rv_share);

				// Four columns in the share grid.
				rv_share.setLayoutManager(new GridLayoutManager(activity, 4));
				above_view = view.findViewById(R.id.above_view);
				UtilView.viewOnClick(this, above_view);
				rv_share.setAdapter(new OneKeyBaseAdapter<BeanCommonLayout>(bean_itemList) {
					@Override
					public int getLayoutId(int viewType) {
						return R.layout.dialog_share_item;
					}

					@Override
					public void convert(OneKeyBaseViewHolder oneKeyBaseViewHolder, List<BeanCommonLayout> data, int position) {
						BeanCommonLayout beanCommonLayout = data.get(position);
						SimpleDraweeView sdv = (SimpleDraweeView) oneKeyBaseViewHolder.getView(R.id.sdv);
						TextView tv_text = (TextView) oneKeyBaseViewHolder.getView(R.id.tv_text);
						UtilImage.imageToShowByFresco(sdv, beanCommonLayout.getResId());
						tv_text.setText(beanCommonLayout.getName());
						oneKeyBaseViewHolder.itemView.setOnClickListener(v -> {
							// Taps are refused with a toast until the bitmap exists, and the
							// dialog stays open.
							if (mBitmap == null) {
								UtilToast.toast("图片生成中，请稍后。");
								return;
							}
							if (beanCommonLayout.getRunnable() != null) {
								beanCommonLayout.getRunnable().run(beanCommonLayout);
							}
							dialogContext.dismiss();
						});
					}
				});

				return view;
			}

			@Override
			public void onDismissListener() {

			}

			@Override
			public void onClick(View v) {
				if (v == above_view) {
					dialogContext.dismiss();
				}
			}
		});
	}

	/**
	 * 分享弹框（带图片预览）
	 *
	 * @param platformNameShareList
	 * @param beanCommonLayoutMap
	 */
	public static void showShareDialogNew(Activity activity, List<EnumPlatformNameShare> platformNameShareList, Map<Integer, BeanCommonLayout> beanCommonLayoutMap, Bitmap shareBitmap) {
		// Same item building and tap rules as showShareDialog, but with five columns and a preview
		// of the bitmap at the top.
		UtilDialog.dialogByAct(activity, R.layout.dialog_share_new, -1, true, false, false, new UtilDialog.ActDialog() {
			private RelativeLayout above_view;
			RecyclerView rv_share;
			SimpleDraweeView iv_share;
			Bitmap mBitmap;
			UtilDialog.DialogContext dialogContext;
			List<BeanCommonLayout> bean_itemList = new ArrayList<>();

			@Override
			public void initDialogData() {
				bean_itemList.clear();
				for (int i = 0; i < platformNameShareList.size(); i++) {
					EnumPlatformNameShare platformShare = platformNameShareList.get(i);
					BeanCommonLayout.BeanCommonLayoutBuilder builder = BeanCommonLayout.builder();
					switch (platformShare) {
						case QQ:
						case QZone:
						case Wechat:
						case WechatMoments:
							builder.name(platformShare.getName()).resId(platformShare.getResId()).runnable(layout -> UtilDialog.asynWorkDialog(activity, "图片分享中，请稍后", () -> UtilShare.getInstance().shareOnlyImage(platformShare, UtilImage.bitmapToSave("收款二维码.png", mBitmap, false))));
							break;
						case ImageSave:
							builder.name(platformShare.getName()).resId(platformShare.getResId()).runnable(layout -> UtilDialog.asynWorkDialog(activity, "图片保存中，请稍后", () -> UtilImage.bitmapToSave("分享二维码.png", mBitmap, true, true)));
							break;
						default:
							break;
					}
					bean_itemList.add(builder.build());
				}
				//按指定位置插入自定义项
				if (beanCommonLayoutMap != null) {
					for (Integer index : beanCommonLayoutMap.keySet()) {
						int position = index;
						bean_itemList.add(position, beanCommonLayoutMap.get(position));
					}
				}
			}

			@Override
			public View initDialogView(UtilDialog.DialogContext dialogContext, View view) {
				this.dialogContext = dialogContext;
				mBitmap = shareBitmap;
				rv_share = view.findViewById(R.id.rv_share);
				rv_share.setLayoutManager(new GridLayoutManager(activity, 5));
				above_view = view.findViewById(R.id.above_view);
				iv_share = view.findViewById(R.id.iv_share);
				iv_share.setImageBitmap(shareBitmap);
				// iv_share is registered for clicks, but onClick only dismisses for above_view.
				UtilView.viewOnClick(this, above_view, iv_share);
				rv_share.setAdapter(new OneKeyBaseAdapter<BeanCommonLayout>(bean_itemList) {
					@Override
					public int getLayoutId(int viewType) {
						return R.layout.dialog_share_item;
					}

					@Override
					public void convert(OneKeyBaseViewHolder oneKeyBaseViewHolder, List<BeanCommonLayout> data, int position) {
						BeanCommonLayout beanCommonLayout = data.get(position);
						SimpleDraweeView sdv = (SimpleDraweeView) oneKeyBaseViewHolder.getView(R.id.sdv);
						TextView tv_text = (TextView) oneKeyBaseViewHolder.getView(R.id.tv_text);
						UtilImage.imageToShowByFresco(sdv, beanCommonLayout.getResId());
						tv_text.setText(beanCommonLayout.getName());
						oneKeyBaseViewHolder.itemView.setOnClickListener(v -> {
							if (mBitmap == null) {
								UtilToast.toast("图片生成中，请稍后。");
								return;
							}
							if (beanCommonLayout.getRunnable() != null) {
								beanCommonLayout.getRunnable().run(beanCommonLayout);
							}
							dialogContext.dismiss();
						});
					}
				});

				return view;
			}

			@Override
			public void onDismissListener() {

			}

			@Override
			public void onClick(View v) {
				if (v == above_view) {
					dialogContext.dismiss();
				}
			}
		});
	}


	/**
	 * 图片浏览
	 *
	 * @param context
	 * @param urls
	 * @param position
	 */
	public static void imageToWatchDetail(Context context, List<String> urls, int position) {
		// Inflates an overlay holding a position counter and opens the full-screen viewer at the
		// given index. On each page change the counter shows the one-based position over the
		// total, so index 1 of 5 reads "2/5".
		View overlayView = LayoutInflater.from(context).inflate(R.layout.app_detail_photos, null);
		TextView tv_position = overlayView.findViewById(R.id.tv_position);
		new ImageViewer.Builder<>(context, urls).setImageChangeListener(new ImageViewer.OnImageChangeListener() {
			@Override
			public void onImageChange(int position) {
				tv_position.setText(String.valueOf(position + 1).concat("/").concat(String.valueOf(urls.size())));
			}
		}).setOverlayView(overlayView).setStartPosition(position).show();
	}

	/**
	 * Fetches config entries, stores them, and decides whether to show an update dialog.
	 * noneTypesRunnable is the caller's continue step. It runs when the download site is missing,
	 * when no dialog is needed and needToast is false, after an optional update is postponed or
	 * its download opened, and on a failed request only when errorIsCallBack is set.
	 */
	public static void updateApk(final Activity activity, final boolean needToast, final boolean errorIsCallBack, final InterRunnable.UtilNoneTypesRunnable noneTypesRunnable) {
		MethodStaticHttpZhangChao.yifuYipayFacadeConfigPropsGetListApp(activity, beanBasicHttpResponseList -> {
			UtilLog.logTest("updateApk");
			boolean needShowDialog = true;
			String message = "";
			try {
				// Old entries are cleared before the new ones are written. A failed clear is
				// ignored, and the insert-or-replace still runs.
				AbstractApp.getMainDaoSession().getBeanOemInfoDao().deleteAll();
			} catch (Exception ex) {

			}
			List<BeanOemInfo> beanOemInfos = beanBasicHttpResponseList.getRespData();
			AbstractApp.getMainDaoSession().getBeanOemInfoDao().insertOrReplaceInTx(beanOemInfos);
			// Each lookup passes a default value. The checks below also treat a null bean or an
			// empty value as "1.0.000" for versions and as a missing download site.
			BeanOemInfo beanOemOnlineVersion = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.ONLINE_VERSION.getStr(), "1.0.000");
			BeanOemInfo beanOemLowestVersion = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.LOWEST_VERSION.getStr(), "1.0.000");
			BeanOemInfo beanOemInfoDownUrl = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.DOWNLOAD_SITE.getStr(), "");
			// Without a download site no update can be offered. The "already the latest version"
			// dialog shows when needToast is set, and the continue step runs in either case.
			if (beanOemInfoDownUrl == null || TextUtils.isEmpty(beanOemInfoDownUrl.getPv())) {
				UtilLog.logE("android_download_site值为空");
				if (needToast)
					FrameworkApp.getInstance().getDefaultDialogBuilder(activity).setContentText("当前已是最新版本").setRightText("确定").showDialog();
				if (noneTypesRunnable != null) {
					noneTypesRunnable.run();
				}
				return;
			}
			//服务器版本
			String onLineVersion = "";
			//当前版本
			String curVersion = AppUtils.getAppVersionName(AppUtils.getAppPackageName());
			//SD卡文件版本
			String veriosn_file = UtilApk.getVersionNameFromApk(UtilApk.getApkFile());
			//最低版本
			String lowestVersions = "";
			if (beanOemOnlineVersion != null && !TextUtils.isEmpty(beanOemOnlineVersion.getPv())) {
				onLineVersion = beanOemOnlineVersion.getPv();
			} else {
				onLineVersion = "1.0.000";
			}

			//如果最低版本为空
			if (beanOemLowestVersion != null && !TextUtils.isEmpty(beanOemLowestVersion.getPv())) {
				lowestVersions = beanOemLowestVersion.getPv();
			} else {
				lowestVersions = "1.0.000";
			}
			//解析版本
			String[] onLineVersionStrs = onLineVersion.split("\\.");
			String[] localVersionsStrs = curVersion.split("\\.");
			String[] sdVersionsStrs = veriosn_file.split("\\.");
			String[] lowestVersionsStrs = lowestVersions.split("\\.");

			//转换成数字
			int onLineVersionInt = Integer.parseInt(onLineVersionStrs[0]) * 1000 * 1000 + Integer.parseInt(onLineVersionStrs[1]) * 1000 + Integer.parseInt(onLineVersionStrs[2]);
			// Each version string becomes major×1,000,000 + minor×1,000 + patch, so "1.2.003" is
			// 1002003 and "2.0.000" is 2000000. Every string needs at least three dot-separated
			// integer parts, otherwise parsing or indexing throws, and each part must stay below
			// 1000 to keep the fields apart. The downloaded APK's version is parsed the same way.
			int localVersionsInt = Integer.parseInt(localVersionsStrs[0]) * 1000 * 1000 + Integer.parseInt(localVersionsStrs[1]) * 1000 + Integer.parseInt(localVersionsStrs[2]);
			int sdVersionsInt = Integer.parseInt(sdVersionsStrs[0]) * 1000 * 1000 + Integer.parseInt(sdVersionsStrs[1]) * 1000 + Integer.parseInt(sdVersionsStrs[2]);
			int lowestVersionsInt = Integer.parseInt(lowestVersionsStrs[0]) * 1000 * 1000 + Integer.parseInt(lowestVersionsStrs[1]) * 1000 + Integer.parseInt(lowestVersionsStrs[2]);
			UtilLog.logTest("serverVersionInt", onLineVersionInt);
			UtilLog.logTest("localVersionsInt", localVersionsInt);
			UtilLog.logTest("sdVersionsInt", sdVersionsInt);
			UtilLog.logTest("lowestVersionsInt", lowestVersionsInt);
			//服务器版本大于本地
			if (onLineVersionInt > localVersionsInt) {
				//sd卡版本等于当前服务版本
				boolean onlineVersionEqualsSDCardVersion = (sdVersionsInt == onLineVersionInt);
				//是否需要强制更新
				boolean isNeedForcedUpdating = true;
				//本地版本大于或等于最低版本
				if (localVersionsInt >= lowestVersionsInt) {
					//大版本号小于服务器版本号
					if ((onLineVersionInt / 1000 / 1000 - localVersionsInt / 1000 / 1000) > 0) {
						// This branch runs only when the server version is above the installed
						// one. At or above the lowest version, a higher server major number keeps
						// the update forced; below the lowest version the forced default is kept
						// as well.
						isNeedForcedUpdating = true;
					}
					//中间版本号小于服务器版本号
					else if ((onLineVersionInt / 1000 - localVersionsInt / 1000) > 0) {
						// Dividing by 1000 compares major and minor together. Local 1.2.0
						// (1002000) against server 1.3.0 (1003000) gives 1003 - 1002 = 1, so the
						// update is optional and the dialog shows.
						isNeedForcedUpdating = false;
					}
					//小版本号小于服务器版本号
					else if ((onLineVersionInt - localVersionsInt) > 0) {
						// Only the patch differs, as with local 1.2.0 against server 1.2.5. The
						// update is optional, and the dialog appears only when needToast is set;
						// otherwise the continue step runs below.
						isNeedForcedUpdating = false;
						needShowDialog = needToast;
					} else {
						isNeedForcedUpdating = false;
						needShowDialog = false;
					}
				} else {
					//本地版本号小于最低版本号
				}


				//普通更新提示
				BeanOemInfo beanOemNoticeMessage = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.ONLINE_USER_VERSION_DESCRIPTION.getStr(), "有更新的版本,更新后可体验更多功能!");
				//当前版本比最低版本还要低
				BeanOemInfo beansecondNoticeMessage = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.LOWEST_VERSION_DESCRIPTION.getStr(), "发现新功能，请更新app");
				// The texts depend on whether the downloaded APK already has the server version:
				// then the right button installs, otherwise it downloads. Forced updates offer
				// exit on the left and optional ones offer postponing. Server descriptions replace
				// the built-in messages when they are not empty.
				String leftText = "";
				String rightText = "";
				//当前apk版本即将更新版本相等
				if (onlineVersionEqualsSDCardVersion) {
					//强制升级
					if (isNeedForcedUpdating) {
						if (beansecondNoticeMessage != null)
							message = beansecondNoticeMessage.getPv();
						if (TextUtils.isEmpty(message)) {
							message = "当前版本已不可用，点击立即更新安装最新版本后才能使用！";
						}
						leftText = "立即退出";
						rightText = "立即安装";
					} else {
						if (beanOemNoticeMessage != null)
							message = beanOemNoticeMessage.getPv();
						if (TextUtils.isEmpty(message)) {
							message = "当前最新版本已经下载，更新后可体验更多功能！";
						}
						leftText = "下次更新";
						rightText = "立即安装";
					}
				}
				//当前apk版本与即将更新版本不相等
				else {
					//强制升级
					if (isNeedForcedUpdating) {
						if (beansecondNoticeMessage != null)
							message = beansecondNoticeMessage.getPv();
						if (TextUtils.isEmpty(message)) {
							message = "当前版本已不可用，点击立即下载下载最新版本之后才能使用！";
						}
						rightText = "立即下载";
						leftText = "立即退出";
					} else {
						if (beanOemNoticeMessage != null)
							message = beanOemNoticeMessage.getPv();
						if (TextUtils.isEmpty(message)) {
							message = "检测到有新版本更新，更新后可体验更多功能！";
						}
						leftText = "下次更新";
						rightText = "立即下载";
					}

				}

				// Final copies are needed because the dialog's anonymous class can only capture
				// effectively final locals.
				String finalLeftText = leftText;
				String finalRighetText = rightText;
				String finalMessage = message;
				boolean finalIsNeedForcedUpdating = isNeedForcedUpdating;
				if (needShowDialog) {
					boolean finalOnlineVersionEqualsSDCardVersion = onlineVersionEqualsSDCardVersion;
					UtilDialog.dialogByAct(activity, R.layout.app_dialog_update, -1, false, false, false, new UtilDialog.ActDialog() {
						@Override
						public View initDialogView(UtilDialog.DialogContext dialogContext, View view) {
							this.dialogContext = dialogContext;
							tv_content = view.findViewById(R.id.tv_content);
							tv_left = view.findViewById(R.id.tv_left);
							tv_right = view.findViewById(R.id.tv_right);
							tv_tips1 = view.findViewById(R.id.tv_tips1);

							card_right_button = view.findViewById(R.id.card_right_button);
							card_left_button = view.findViewById(R.id.card_left_button);

							progress = view.findViewById(R.id.progress);
							tv_content.setText(finalMessage);
							tv_left.setText(finalLeftText);
							tv_right.setText(finalRighetText);
							UtilView.viewOnClick(this, tv_left, tv_right);
							return view;
						}

						UtilDialog.DialogContext dialogContext;
						private TextView tv_content;
						private TextView tv_left;
						private TextView tv_right;
						private AnimDownloadProgressButton progress;
						private CardView card_right_button;
						private CardView card_left_button;
						private TextView tv_tips1;

						@Override
						public void initDialogData() {

						}

						@Override
						public void onDismissListener() {

						}

						@Override
						public void onClick(View v) {
							if (v == tv_left) {
								dialogContext.dismiss();
								// Left button: a forced update quits the app in release builds,
								// while debug builds and optional updates go on through the
								// continue step.
								if (finalIsNeedForcedUpdating && !UtilApk.isApkDebug()) {
									UtilSystem.systemToExitAndToast("", 1);
								} else {
									if (noneTypesRunnable != null) {
										noneTypesRunnable.run();
									}
								}
							} else if (v == tv_right) {
								// With the matching APK already downloaded, the right button
								// installs it, and release builds then exit.
								if (finalOnlineVersionEqualsSDCardVersion) {
									UtilApk.installApk(activity);
									if (!UtilApk.isApkDebug()) {
										UtilSystem.systemToExitAndToast("", 1);
									}
								} else {
									if (finalIsNeedForcedUpdating) {
										// A forced download stays inside the dialog. Both buttons
										// are hidden and the progress button tracks the download,
										// with separate progress and error handlers for the same
										// URL.
										card_right_button.setVisibility(View.GONE);
										card_left_button.setVisibility(View.GONE);
										progress.setVisibility(View.VISIBLE);
										UtilApk.apkToDownloadByCustom(activity, beanOemInfoDownUrl.getPv(), UtilApk.foreignDownloadApk(activity, progress), UtilApk.foreignDownloadApkError(activity, progress, beanOemInfoDownUrl.getPv()));
									} else {
										// Optional download: any earlier downloaded APK is
										// deleted, the download site is opened as a URI through
										// ARouter, and the dialog closes before the continue step
										// runs.
										if (UtilApk.getApkFile().exists())
											UtilApk.getApkFile().delete();
										ARouter.getInstance().build(Uri.parse(beanOemInfoDownUrl.getPv())).navigation();
										dialogContext.dismiss();
										if (noneTypesRunnable != null) {
											noneTypesRunnable.run();
										}
									}
								}
							}
						}
					});
				}
				//最新版本
				else {
					// Newer version but no dialog: needToast shows "already the latest version",
					// otherwise the continue step runs, never both.
					if (needToast)
						FrameworkApp.getInstance().getDefaultDialogBuilder(activity).setContentText("当前已是最新版本").setRightText("确定").showDialog();
					else if (noneTypesRunnable != null) {
						noneTypesRunnable.run();
					}
				}
			} else {
				// Installed version equal to or above the server's: same handling as the branch
				// above.
				if (needToast)
					FrameworkApp.getInstance().getDefaultDialogBuilder(activity).setContentText("当前已是最新版本").setRightText("确定").showDialog();
				else if (noneTypesRunnable != null) {
					noneTypesRunnable.run();
				}
			}
		}, beanBasicHttpResponse -> {
			// Request failure runs the continue step only when errorIsCallBack is set.
			if (errorIsCallBack && noneTypesRunnable != null) {
				noneTypesRunnable.run();
			}
		});
	}

	/**
	 * Same flow as updateApk with two differences. The server version is read from the V2 key, and
	 * the forced or optional choice depends only on the lowest version, not on which version part
	 * grew.
	 */
	public static void updateApkV2(final Activity activity, final boolean needToast, final boolean errorIsCallBack, final InterRunnable.UtilNoneTypesRunnable noneTypesRunnable) {
		MethodStaticHttpZhangChao.yifuYipayFacadeConfigPropsGetListApp(activity, beanBasicHttpResponseList -> {
			UtilLog.logTest("updateApk");
			boolean needShowDialog = true;
			String message = "";
			try {
				AbstractApp.getMainDaoSession().getBeanOemInfoDao().deleteAll();
			} catch (Exception ex) {

			}
			List<BeanOemInfo> beanOemInfos = beanBasicHttpResponseList.getRespData();
			AbstractApp.getMainDaoSession().getBeanOemInfoDao().insertOrReplaceInTx(beanOemInfos);
			// Reads the ONLINE_VERSION_V2 entry, while the lowest version and download site use
			// the same keys as updateApk.
			BeanOemInfo beanOemOnlineVersion = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.ONLINE_VERSION_V2.getStr(), "1.0.000");
			BeanOemInfo beanOemLowestVersion = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.LOWEST_VERSION.getStr(), "1.0.000");
			BeanOemInfo beanOemInfoDownUrl = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.DOWNLOAD_SITE.getStr(), "");
			if (beanOemInfoDownUrl == null || TextUtils.isEmpty(beanOemInfoDownUrl.getPv())) {
				UtilLog.logE("android_download_site值为空");
				if (needToast)
					FrameworkApp.getInstance().getDefaultDialogBuilder(activity).setContentText("当前已是最新版本").setRightText("确定").showDialog();
				if (noneTypesRunnable != null) {
					noneTypesRunnable.run();
				}
				return;
			}
			//服务器版本
			String onLineVersion = "";
			//当前版本
			String curVersion = AppUtils.getAppVersionName(AppUtils.getAppPackageName());
			//SD卡文件版本
			String veriosn_file = UtilApk.getVersionNameFromApk(UtilApk.getApkFile());
			//最低版本
			String lowestVersions = "";
			if (beanOemOnlineVersion != null && !TextUtils.isEmpty(beanOemOnlineVersion.getPv())) {
				onLineVersion = beanOemOnlineVersion.getPv();
			} else {
				onLineVersion = "1.0.000";
			}

			//如果最低版本为空
			if (beanOemLowestVersion != null && !TextUtils.isEmpty(beanOemLowestVersion.getPv())) {
				lowestVersions = beanOemLowestVersion.getPv();
			} else {
				lowestVersions = "1.0.000";
			}
			//解析版本
			String[] onLineVersionStrs = onLineVersion.split("\\.");
			String[] localVersionsStrs = curVersion.split("\\.");
			String[] sdVersionsStrs = veriosn_file.split("\\.");
			String[] lowestVersionsStrs = lowestVersions.split("\\.");

			//转换成数字
			int onLineVersionInt = Integer.parseInt(onLineVersionStrs[0]) * 1000 * 1000 + Integer.parseInt(onLineVersionStrs[1]) * 1000 + Integer.parseInt(onLineVersionStrs[2]);
			int localVersionsInt = Integer.parseInt(localVersionsStrs[0]) * 1000 * 1000 + Integer.parseInt(localVersionsStrs[1]) * 1000 + Integer.parseInt(localVersionsStrs[2]);
			int sdVersionsInt = Integer.parseInt(sdVersionsStrs[0]) * 1000 * 1000 + Integer.parseInt(sdVersionsStrs[1]) * 1000 + Integer.parseInt(sdVersionsStrs[2]);
			int lowestVersionsInt = Integer.parseInt(lowestVersionsStrs[0]) * 1000 * 1000 + Integer.parseInt(lowestVersionsStrs[1]) * 1000 + Integer.parseInt(lowestVersionsStrs[2]);
			UtilLog.logTest("serverVersionInt", onLineVersionInt);
			UtilLog.logTest("localVersionsInt", localVersionsInt);
			UtilLog.logTest("sdVersionsInt", sdVersionsInt);
			UtilLog.logTest("lowestVersionsInt", lowestVersionsInt);
			//服务器版本大于本地
			if (onLineVersionInt > localVersionsInt) {
				//sd卡版本等于当前服务版本
				boolean onlineVersionEqualsSDCardVersion = (sdVersionsInt == onLineVersionInt);
				//是否需要强制更新
				boolean isNeedForcedUpdating = true;
				//本地版本大于或等于最低版本
				if (localVersionsInt >= lowestVersionsInt) {
					//任一版本号小于服务器版本号
					if (
							(onLineVersionInt / 1000 / 1000 - localVersionsInt / 1000 / 1000) > 0
									||
									(onLineVersionInt / 1000 - localVersionsInt / 1000) > 0
									||
									(onLineVersionInt - localVersionsInt) > 0
					) {
						// At or above the lowest version, any higher server version is optional
						// and the dialog shows only when needToast is set. For example, local
						// 1.2.0 against server 2.0.0 is not forced here, unlike in updateApk.
						isNeedForcedUpdating = false;
						needShowDialog = needToast;
					} else {
						isNeedForcedUpdating = false;
						needShowDialog = false;
					}
				} else {
					// Below the lowest version the update is forced, and the dialog shows whatever
					// needToast is.
					isNeedForcedUpdating = true;
				}


				//普通更新提示
				BeanOemInfo beanOemNoticeMessage = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.ONLINE_USER_VERSION_DESCRIPTION.getStr(), "有更新的版本,更新后可体验更多功能!");
				//当前版本比最低版本还要低
				BeanOemInfo beansecondNoticeMessage = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.LOWEST_VERSION_DESCRIPTION.getStr(), "发现新功能，请更新app");
				String leftText = "";
				String rightText = "";
				//当前apk版本即将更新版本相等
				if (onlineVersionEqualsSDCardVersion) {
					//强制升级
					if (isNeedForcedUpdating) {
						if (beansecondNoticeMessage != null)
							message = beansecondNoticeMessage.getPv();
						if (TextUtils.isEmpty(message)) {
							message = "当前版本已不可用，点击立即更新安装最新版本后才能使用！";
						}
						leftText = "立即退出";
						rightText = "立即安装";
					} else {
						if (beanOemNoticeMessage != null)
							message = beanOemNoticeMessage.getPv();
						if (TextUtils.isEmpty(message)) {
							message = "当前最新版本已经下载，更新后可体验更多功能！";
						}
						leftText = "下次更新";
						rightText = "立即安装";
					}
				}
				//当前apk版本与即将更新版本不相等
				else {
					//强制升级
					if (isNeedForcedUpdating) {
						if (beansecondNoticeMessage != null)
							message = beansecondNoticeMessage.getPv();
						if (TextUtils.isEmpty(message)) {
							message = "当前版本已不可用，点击立即下载下载最新版本之后才能使用！";
						}
						rightText = "立即下载";
						leftText = "立即退出";
					} else {
						if (beanOemNoticeMessage != null)
							message = beanOemNoticeMessage.getPv();
						if (TextUtils.isEmpty(message)) {
							message = "检测到有新版本更新，更新后可体验更多功能！";
						}
						leftText = "下次更新";
						rightText = "立即下载";
					}

				}

				String finalLeftText = leftText;
				String finalRighetText = rightText;
				String finalMessage = message;
				boolean finalIsNeedForcedUpdating = isNeedForcedUpdating;
				// From here on the dialog and its buttons behave exactly as in updateApk.
				if (needShowDialog) {
					boolean finalOnlineVersionEqualsSDCardVersion = onlineVersionEqualsSDCardVersion;
					UtilDialog.dialogByAct(activity, R.layout.app_dialog_update, -1, false, false, false, new UtilDialog.ActDialog() {
						@Override
						public View initDialogView(UtilDialog.DialogContext dialogContext, View view) {
							this.dialogContext = dialogContext;
							tv_content = view.findViewById(R.id.tv_content);
							tv_left = view.findViewById(R.id.tv_left);
							tv_right = view.findViewById(R.id.tv_right);
							tv_tips1 = view.findViewById(R.id.tv_tips1);

							card_right_button = view.findViewById(R.id.card_right_button);
							card_left_button = view.findViewById(R.id.card_left_button);

							progress = view.findViewById(R.id.progress);
							tv_content.setText(finalMessage);
							tv_left.setText(finalLeftText);
							tv_right.setText(finalRighetText);
							UtilView.viewOnClick(this, tv_left, tv_right);
							return view;
						}

						UtilDialog.DialogContext dialogContext;
						private TextView tv_content;
						private TextView tv_left;
						private TextView tv_right;
						private AnimDownloadProgressButton progress;
						private CardView card_right_button;
						private CardView card_left_button;
						private TextView tv_tips1;

						@Override
						public void initDialogData() {

						}

						@Override
						public void onDismissListener() {

						}

						@Override
						public void onClick(View v) {
							if (v == tv_left) {
								dialogContext.dismiss();
								if (finalIsNeedForcedUpdating && !UtilApk.isApkDebug()) {
									UtilSystem.systemToExitAndToast("", 1);
								} else {
									if (noneTypesRunnable != null) {
										noneTypesRunnable.run();
									}
								}
							} else if (v == tv_right) {
								if (finalOnlineVersionEqualsSDCardVersion) {
									UtilApk.installApk(activity);
									if (!UtilApk.isApkDebug()) {
										UtilSystem.systemToExitAndToast("", 1);
									}
								} else {
									if (finalIsNeedForcedUpdating) {
										card_right_button.setVisibility(View.GONE);
										card_left_button.setVisibility(View.GONE);
										progress.setVisibility(View.VISIBLE);
										UtilApk.apkToDownloadByCustom(activity, beanOemInfoDownUrl.getPv(), UtilApk.foreignDownloadApk(activity, progress), UtilApk.foreignDownloadApkError(activity, progress, beanOemInfoDownUrl.getPv()));
									} else {
										if (UtilApk.getApkFile().exists())
											UtilApk.getApkFile().delete();
										ARouter.getInstance().build(Uri.parse(beanOemInfoDownUrl.getPv())).navigation();
										dialogContext.dismiss();
										if (noneTypesRunnable != null) {
											noneTypesRunnable.run();
										}
									}
								}
							}
						}
					});
				}
				//最新版本
				else {
					if (needToast)
						FrameworkApp.getInstance().getDefaultDialogBuilder(activity).setContentText("当前已是最新版本").setRightText("确定").showDialog();
					else if (noneTypesRunnable != null) {
						noneTypesRunnable.run();
					}
				}
			} else {
				if (needToast)
					FrameworkApp.getInstance().getDefaultDialogBuilder(activity).setContentText("当前已是最新版本").setRightText("确定").showDialog();
				else if (noneTypesRunnable != null) {
					noneTypesRunnable.run();
				}
			}
		}, beanBasicHttpResponse -> {
			if (errorIsCallBack && noneTypesRunnable != null) {
				noneTypesRunnable.run();
			}
		});
	}


	/**
	 * 下载文件
	 *
	 * @param activity
	 * @param fullUrl
	 * @param mimetype
	 */
	public static void startDownload(Context activity, String fullUrl, String mimetype, final InterRunnable.UtilNoneTypesRunnable noneTypesRunnable) {
		// The file name is the text after the last slash, so a URL ending in /a%20b.pdf gives
		// "a%20b.pdf". The system DownloadManager saves it into the app directory from UtilFile,
		// lists it in the downloads UI, and keeps its notification visible during and after the
		// download. The dialog shows the decoded name "a b.pdf".
		String filename = fullUrl.substring(fullUrl.lastIndexOf("/") + 1);
		DownloadManager.Request request = null;
		DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		Uri resource = Uri.parse(fullUrl);
		request = new DownloadManager.Request(resource);
		request.setMimeType(mimetype);
		request.setVisibleInDownloadsUi(true);
		request.setDestinationUri(Uri.fromFile(new File(UtilFile.fileToAppDir(), filename)));
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		downloadManager.enqueue(request);
		// The dialog appears right after the request is queued, and the continue step runs only
		// from its right button.
		FrameworkApp.getInstance().getDefaultDialogBuilder(activity).setContentText(URLDecoder.decode(filename) + "正在下载中，请在任务栏查看").setDialogListener(new UtilDialog.DialogListener() {
			@Override
			public void onRightButtonClick(FrameworkDialog dialog, TextView tvDialogTitle, TextView tvDialogContent, TextView tvLeftButton, View vSlipe) {
				super.onRightButtonClick(dialog, tvDialogTitle, tvDialogContent, tvLeftButton, vSlipe);
				if (noneTypesRunnable != null) {
					noneTypesRunnable.run();
				}
			}
		}).showDialog();
	}


	/**
	 * 联系客服
	 *
	 * @param activity
	 * @param callType
	 * @param callValue
	 */
	public static void callCustomerService(FrameworkActivity activity, String callType, String callValue) {
		// Maps the type string to an EnumCustomer and delegates.
		callCustomerService(activity, EnumCustomer.getEnum(callType), callValue);
	}

	/**
	 * 联系客服
	 *
	 * @param activity
	 * @param callValue
	 */
	public static void callCustomerService(Activity activity, EnumCustomer enumCustomer, String callValue) {
		// Other shows its action text as the message without looking at callValue. Every other
		// type needs a non-empty value, else "not yet available" is shown.
		if (enumCustomer == EnumCustomer.Other) {
			FrameworkApp.getInstance().getDefaultDialogBuilder(activity).setContentText(enumCustomer.action).showDialog();
			return;
		}
		if (TextUtils.isEmpty(callValue)) {
			FrameworkApp.getInstance().getDefaultDialogBuilder(activity).setContentText("暂未开放").showDialog();
			return;
		}
		// The two messenger types go through UtilApk helpers. Phone asks for confirmation before
		// opening the dialer, and Html routes the value as a URI. Any other type does nothing.
		switch (enumCustomer) {
			case WeChat:
				UtilApk.skipToWX(activity, callValue);
				break;
			case Phone:
				FrameworkApp.getInstance().getDefaultDialogBuilder(activity).setContentText(callValue).setRightText("拨号").setLeftText("取消").setDialogListener(new UtilDialog.DialogListener() {
					@Override
					public void onRightButtonClick(FrameworkDialog dialog, TextView tvDialogTitle, TextView tvDialogContent, TextView tvLeftButton, View vSlipe) {
						super.onRightButtonClick(dialog, tvDialogTitle, tvDialogContent, tvLeftButton, vSlipe);
						callTelephone(activity, callValue);
					}

				}).showDialog();
				break;
			case Html:
				ARouter.getInstance().build(Uri.parse(callValue)).navigation();
				break;
			case QQ:
				UtilApk.skipToQQ(activity, callValue);
				break;
		}

	}

	/**
	 * 拨号
	 *
	 * @param activity
	 * @param phoneStr
	 */
	public static void callTelephone(Activity activity, String phoneStr) {
		// ACTION_DIAL only opens the dialer with the number filled in; the user places the call,
		// so no call permission is needed.
		Intent intent = new Intent(Intent.ACTION_DIAL);
		Uri data = Uri.parse("tel:" + phoneStr);
		intent.setData(data);
		activity.startActivity(intent);
	}

	/**
	 * The NEED_CREDIT_AUTH_TO_PAY entry decides whether a credit card list is needed. A missing
	 * entry or any value other than "0" fetches the user's credit cards from the server and
	 * forwards that response.
	 */
	public static void creditCardCheckInternal(Activity activity, InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanBankCardInfo>>> resultBeanBasicHttpResponseUtilTypeRunnable) {
		//是否需要信用卡认证
		BeanOemInfo beanOemInfo = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.NEED_CREDIT_AUTH_TO_PAY.getStr(), "1");

		//强制需要
		if (beanOemInfo == null || !TextUtils.equals(beanOemInfo.getPv(), "0")) {
			MethodStaticHttpZhangHH.yifuYipayUserCardCrListGetApp(activity, resultBeanBasicHttpResponseList -> {
				resultBeanBasicHttpResponseUtilTypeRunnable.run(resultBeanBasicHttpResponseList);
			});
			return;
		}
		//不需要信用卡校验
		else {
			// With "0", a local response is built holding one empty BeanBankCardInfo, so the list
			// has size one and no request is made.
			BeanBasicHttpResponse<List<BeanBankCardInfo>> result = new BeanBasicHttpResponse<>();
			List<BeanBankCardInfo> bankCardInfoList = new ArrayList<>();
			bankCardInfoList.add(new BeanBankCardInfo());
			result.setRespData(bankCardInfoList);
			resultBeanBasicHttpResponseUtilTypeRunnable.run(result);
		}

	}

	/**
	 * 获取唯一标识
	 *
	 * @param context
	 * @return
	 */
	public static String getDeviceId(Context context) {
		// Returns null when READ_PHONE_STATE is not granted, checked before the telephony call
		// that needs it. Otherwise it uses the telephony device ID, and when that is null, the
		// ANDROID_ID secure setting.
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			return null;
		}
		String deviceId = manager.getDeviceId();
		if (deviceId != null) {
			return deviceId;
		}

		return Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static void initWebView(WebView webView) {
		WebView myWebView = webView;
		// Turns JavaScript and DOM storage on and the database and app cache off, and loads
		// without the HTTP cache. It uses a wide viewport with overview mode, allows file access
		// and geolocation, and enables zoom gestures without on-screen controls.
		WebSettings webSettings = myWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);//打开js支持
		webSettings.setDatabaseEnabled(false);
		webSettings.setDatabasePath(myWebView.getContext().getApplicationContext().getDir("cache2", Context.MODE_PRIVATE).getPath());
		webSettings.setDomStorageEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setUseWideViewPort(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(false);
		webSettings.setGeolocationEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setLoadWithOverviewMode(true);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// From API 21, mixed content is handled in compatibility mode, a setting that exists
			// only from that level on.
			myWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		myWebView.setWebChromeClient(new WebChromeClient() {
		});

		myWebView.setWebViewClient(new WebViewClient() {
			// Image loading is turned off when a page starts and back on when it finishes, whether
			// the load succeeded or failed.
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				//开始加载
				webSettings.setLoadsImagesAutomatically(false);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				//加载成功或者失败
				webSettings.setLoadsImagesAutomatically(true);
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// SSL errors cancel the load instead of proceeding, and the error is then logged.
				handler.cancel();
				UtilLog.logWeb("onReceivedSslError", view, handler, error);
			}

			@Override
			public void onReceivedHttpError(
					WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
				// HTTP and load errors keep the default handling and are only logged.
				super.onReceivedHttpError(view, request, errorResponse);
				UtilLog.logWeb("onReceivedHttpError", view, request, errorResponse);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				UtilLog.logWeb("onReceivedError", view, request, error);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				UtilLog.logWeb("onReceivedError", view, errorCode, description, failingUrl);
			}
		});
	}

	/**
	 * 默认日历
	 *
	 * @return
	 */
	public static Calendar getDefaultStartCalendar() {
		// Returns the current time moved back by one year.
		Calendar instance = Calendar.getInstance();
		instance.add(Calendar.YEAR, -1);
		return instance;
	}

	public static Uri posIndexHtml(boolean needToast) {
		// Builds the URL for a fixed key through commonHtmlParamsAdd.
		return commonHtmlParamsAdd("000-000-25-000-000-16");
	}

	/**
	 * 设备震动
	 *
	 * @param mContext
	 */
	public static void setVibrate(Context mContext) {
		// Passes 10 to VibratorUtil.Vibrate with the given context.
		VibratorUtil.Vibrate(mContext, 10);
	}

}
