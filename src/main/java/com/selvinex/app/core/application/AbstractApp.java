/*
 * Application base that registers itself as the shared instance, then in doOnCreateEnd runs the
 * subclass hooks initOneKey and afterUrlsInitOneKey. It then sets up push, share, SMS and QR code
 * platforms, initialises the payment SDK with the two custom activities, loads the API host
 * setting and starts analytics. Static state shared across the app covers a lazily opened
 * encrypted greenDAO session, the cached current user and the mPOS and bPOS flags.
 * beforeHttpDealResult screens response bodies and sends a listed set of error codes to a forced
 * login. Logging out goes through returnLogin, which needs setBeanOneKeyBootstrap to have been
 * called first.
 */
package com.selvinex.app.core.application;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.TypeReference;
import com.selvinex.app.core.activity.DiyBlueCheckActivity;
import com.selvinex.app.core.activity.DiySwipeCardActivity;
import com.selvinex.app.core.bean.BeanOneKeyBootstrap;
import com.selvinex.app.core.bean.BeanUserInfo;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app.core.listener.IExcuteListener;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.BeanMarketMemberInfo;
import com.selvinex.app.main.bean.BeanMarketProfitGrade;
import com.selvinex.app.main.dao.BeanMarketProfitGradeDao;
import com.selvinex.app.main.dao.BeanUserInfoDao;
import com.selvinex.app.main.dao.DaoMaster;
import com.selvinex.app.main.dao.DaoSession;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.utils.UtilDefaultDialogBuilder;
import com.selvinex.app.main.utils.UtilOnekeyHttp;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.utils.UtilApplication;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilApk;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilDialogBuilder;
import com.selvinex.app_core.utils.core.UtilHandler;
import com.selvinex.app_core.utils.core.UtilHttp;
import com.selvinex.app_core.utils.core.UtilJSON;
import com.selvinex.app_core.utils.core.UtilSharePreference;
import com.selvinex.app_core.utils.core.UtilSystem;
import com.selvinex.app_core.utils.core.UtilToast;
import com.selvinex.app_core.utils.libs.ocr.EnumPlatformOCR;
import com.selvinex.app_core.utils.libs.ocr.UtilOCR;
import com.selvinex.app_core.utils.libs.push.EnumPlatformPush;
import com.selvinex.app_core.utils.libs.push.UtilPush;
import com.selvinex.app_core.utils.libs.share.EnumPlatformShare;
import com.selvinex.app_core.utils.libs.share.UtilShare;
import com.selvinex.app_core.utils.libs.sms.EnumPlatformSMS;
import com.selvinex.app_core.utils.libs.sms.UtilSMS;
import com.selvinex.app_core.utils.libs.qrcode.EnumPlatformQRCode;
import com.selvinex.app_core.utils.libs.qrcode.UtilQRCode;
import com.lzy.okgo.model.Response;
import com.umeng.commonsdk.UMConfigure;
import com.yjpal.sdk.excute.SdkAppAuth;
import com.yjpal.sdk.excute.TAG;

import org.greenrobot.greendao.query.QueryBuilder;

public abstract class AbstractApp extends FrameworkApp {
  private BeanOneKeyBootstrap beanOneKeyBootstrap;

  public static final String KEY_IS_SIT = "KEY_IS_SIT";

  public static String phoneType = "Android";

  public static final String KEY_SPEECH = "KEY_SPEECH";

  public static final String KEY_PUSH_MESSAGE = "KEY_PUSH_MESSAGE";


  /**
   * Set in doOnCreateStart; getInstance returns null before that point.
   */
  private static AbstractApp app_main;

  private static DaoSession mainDaoSession = null;
  /**
   * Cache of the newest stored user; null means not yet loaded or cleared by returnLogin, and
   * getBeanUserInfo then reads the database again.
   */
  private static BeanUserInfo bean_userInfo;


  /**
   * Defaults are mPOS on and bPOS off; they change only through the static setters.
   */
  private static boolean isMpos = true;
  private static boolean isBpos = false;


  public static AbstractApp getInstance() {
    return app_main;
  }

  @Override public void doOnCreateStart() {
    super.doOnCreateStart();
    app_main = this;


  }

  @Override public void doOnCreateEnd() {
    UtilLog.logE("doOnCreateEnd");

    // The subclass hooks run before any platform or SDK setup, and initUrls runs only after the
    // payment SDK has been initialised.
    initOneKey();
    afterUrlsInitOneKey();
    UtilPush.initial(EnumPlatformPush.JiGuang);
    UtilShare.initial(EnumPlatformShare.Mob);
    UtilSMS.initial(EnumPlatformSMS.Mob);
    UtilQRCode.initial(EnumPlatformQRCode.ZXing);

    initYjPalSdk();

    initUrls();
    UMConfigure.init(this, "YOUR_UMENG_APPKEY", "developer", UMConfigure.DEVICE_TYPE_PHONE, "");
  }

  private void initYjPalSdk() {
    UtilLog.logE("initYjPalSdk");
    // SDK init comes first, then the two custom activity classes are handed to it and initSdkKey
    // starts authorisation.
    UtilPaySDK.getInstance().getPaySdkInstance().init(FrameworkApp.getInstance());
    UtilPaySDK.getInstance().getPaySdkInstance().diyActivity(DiyBlueCheckActivity.class, DiySwipeCardActivity.class);

    initSdkKey();


  }

  /**
   * Retries authorisation until it succeeds. On an error callback in the foreground it shows a
   * toast and retries after 10 * 1000 ms; in the background it exits the app. An exception thrown
   * by the call itself also retries after 10 * 1000 ms.
   */
  private void initSdkKey() {

    try {
      UtilPaySDK.getInstance().net(SdkAppAuth.class, false).appkey("YOUR_APP_KEY").excute(this, new IExcuteListener() {
        @Override
        public void onError(TAG tag, String agentNo, String msg) {
          UtilLog.logE("initYjPalSdk1", agentNo, msg);
          if (UtilApplication.isBackground(getApplicationContext())) {
            UtilSystem.systemToExitAndToast("", Toast.LENGTH_LONG);
          } else {
            UtilToast.toast(msg + ":" + agentNo);
            UtilHandler.handler.postDelayed(() -> {
              initSdkKey();
            }, 10 * 1000);
          }
        }
      });

    } catch (Exception e) {
      UtilLog.logE("initSdkKey error");
      UtilHandler.handler.postDelayed(() -> {
        initSdkKey();
      }, 10 * 1000);
    }
  }


  public static boolean isMpos() {
    return isMpos;
  }

  public static boolean isBpos() {
    return isBpos;
  }

  public static void setIsMpos(boolean isMpos) {
    AbstractApp.isMpos = isMpos;
  }

  public static void setIsBpos(boolean isBpos) {
    AbstractApp.isBpos = isBpos;
  }


  public static void ocrSelect(String ocr) {

    // Matches the argument against each platform's ocr value in turn; a value matching none leaves
    // UtilOCR uninitialised by this call.
    if (TextUtils.equals(ocr, EnumPlatformOCR.数据宝.ocr)) {
      UtilOCR.initial(EnumPlatformOCR.数据宝, "YOUR_OCR_KEY");

    } else if (TextUtils.equals(ocr, EnumPlatformOCR.百度.ocr)) {
      UtilOCR.initial(EnumPlatformOCR.百度, "YOUR_FACE_LICENSE_ID", "idl-license.face-android");

    } else if (TextUtils.equals(ocr, EnumPlatformOCR.付临门.ocr)) {
      UtilOCR.initial(EnumPlatformOCR.付临门, "YOUR_APP_KEY");

    }

  }


  private void initUrls() {
    // Release builds always store true; debug builds keep whatever is stored, defaulting to true
    // when the key is absent, and write it back.
    if (!UtilApk.isApkDebug()) {
      UtilSharePreference.put("SP_URL_KEYNAME", true);
    } else {
      UtilSharePreference.put("SP_URL_KEYNAME", UtilSharePreference.getBoolean("SP_URL_KEYNAME", true));
    }
    ConstantApi.init(getApplicationContext(), UtilSharePreference.getBoolean("SP_URL_KEYNAME", ConstantApi.online));
  }


  public abstract void initOneKey();

  public abstract void afterUrlsInitOneKey();

  /**
   * Opens db_base.db on the first call through DevOpenHelper as an encrypted database, with the
   * package name as the password, and reuses the session afterwards.
   */
  public static DaoSession getMainDaoSession() {
    if (mainDaoSession == null) {
      DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(FrameworkApp.getInstance(), "db_base.db");
      DaoMaster daoMaster = new DaoMaster(devOpenHelper.getEncryptedWritableDb(FrameworkApp.getInstance().getPackageName()));
      mainDaoSession = daoMaster.newSession();
    }
    return mainDaoSession;
  }


  public static BeanUserInfo getBeanUserInfo() {
    if (bean_userInfo == null) {
      final QueryBuilder<BeanUserInfo> beanUserInfoQueryBuilder = getMainDaoSession().getBeanUserInfoDao().queryBuilder();
      // With an empty table the cache stays null, so each call queries again until a user is
      // stored.
      if (beanUserInfoQueryBuilder.count() > 0) {
        // Ordering by MotifyDate descending with limit 1 takes the most recently written row,
        // which setBeanUserInfo stamps with the current time.
        bean_userInfo = beanUserInfoQueryBuilder.orderDesc(BeanUserInfoDao.Properties.MotifyDate).limit(1).unique();
        UtilLog.logE("bean_userInfo", bean_userInfo.toString());

      }
    }

    return bean_userInfo;
  }


  /**
   * A null bean is ignored. The new bean gets the current time as its modify date, which makes it
   * the row getBeanUserInfo picks. It also inherits currentGrade from the user held before, so a
   * grade already stored survives a fresh login response.
   */
  public static void setBeanUserInfo(final BeanUserInfo beanUserInfo, boolean isAlreadyLogin) {
    if (beanUserInfo == null) {
      return;
    }
    beanUserInfo.setMotifyDate(System.currentTimeMillis());
    if (getBeanUserInfo() != null) {
      beanUserInfo.setCurrentGrade(getBeanUserInfo().getCurrentGrade());
    }
    getMainDaoSession().getBeanUserInfoDao().insertOrReplace(beanUserInfo);
    bean_userInfo = beanUserInfo;
  }

  /**
   * Maps the current user's grade through BeanMarketMemberInfo to its real grade and finds the
   * profit grade row for it with ModelType "1". A user must exist, and unique() gives null when no
   * row matches.
   */
  public static BeanMarketProfitGrade getMPosCurrentGrade() {
    return getMainDaoSession().getBeanMarketProfitGradeDao()
        .queryBuilder()
        .where(BeanMarketProfitGradeDao.Properties.Grade.eq((BeanMarketMemberInfo.getMPOSBeanMarketMemberInfoFromGradeType(getBeanUserInfo().getCurrentGrade()).getRealGrade())),
            BeanMarketProfitGradeDao.Properties.ModelType.eq("1"))
        .limit(1)
        .unique();
  }


  @Override public void logout(final Context context, boolean forceLogin) {

    // forceLogin skips the confirmation dialog; otherwise returnLogin runs only from the dialog's
    // right button.
    if (forceLogin) {
      returnLogin(context);
    } else {
      FrameworkApp.getInstance().getDefaultDialogBuilder(context).setContentText("是否退出系统？").setRightText("确定").setLeftText(forceLogin ? null : "取消")
          .setDialogListener(new UtilDialog.DialogListener() {
            @Override
            public void onRightButtonClick(FrameworkDialog mFrameworkDialog, TextView tv_dialog_openCamera_right, TextView tv_dialog_openCamera_left, TextView tv_dialog_openCamera_tip,
                                           View view) {
              super.onRightButtonClick(mFrameworkDialog, tv_dialog_openCamera_right, tv_dialog_openCamera_left, tv_dialog_openCamera_tip, view);
              returnLogin(context);
            }
          }).showDialog();

    }
  }


  /**
   * Writes the cached user back and clears the cache; the row stays stored, so the next
   * getBeanUserInfo reloads it. mainDaoSession is open whenever the cache is set, because both
   * paths that fill it go through getMainDaoSession. The bootstrap's login runnable then runs with
   * false and initOneKey runs again, so beanOneKeyBootstrap must already be set.
   */
  private void returnLogin(Context context) {
    if (bean_userInfo != null) {
      mainDaoSession.getBeanUserInfoDao().insertOrReplaceInTx(bean_userInfo);
    }
    bean_userInfo = null;
    beanOneKeyBootstrap.getBeanOkPropOem().getLoginRunnable().run(false);
    initOneKey();
  }

  /**
   * Example: respType "OK" gives true. Any other type with respCode "102.104.003" shows the
   * relogin dialog if isShowDialog is set and gives false. The same type with an unlisted or empty
   * code gives true.
   */
  @Override public boolean beforeHttpDealResult(final Context context, final String jsonString, final Response mResponse, final boolean isShowDialog) {
    try {


      final BeanBasicHttpResponse baseBean = UtilJSON.parseObject(jsonString, new TypeReference<BeanBasicHttpResponse<String>>() {
      }.getType());
      final String error = baseBean.getRespType();
      final String msg = baseBean.getMesg();
      final String code = baseBean.getRespCode();
      final String subCode = baseBean.getRespDesc();

      // An empty or missing respType is treated like unparseable JSON; a null parse result also
      // ends in the catch below, since getRespType would throw.
      if (TextUtils.isEmpty(error))
      {
        return onBeforeHttpDealResultError(context, jsonString, isShowDialog);
      }

      switch (error) {
        case "OK":
          return true;
        default:
          if (TextUtils.isEmpty(code)) {
            return true;
          }
          // Only these listed codes force a new login; any other non-empty code returns true.
          switch (code) {
            case "102.102.001":
            case "102.104.000":
            case "102.104.001":
            case "102.104.002":
            case "102.104.003":
            case "102.104.004":
            case "102.104.005":
            case "102.104.006":
            case "102.104.101":
            case "102.104.102":

              if (isShowDialog) {
                // The dialog's only button calls logout with forceLogin true, which goes straight
                // to returnLogin without a second confirmation.
                FrameworkApp.getInstance().getDefaultDialogBuilder(context).setCanBack(false).setContentText(msg + "该账号长期处于登录状态,请重新登录核实信息!").setRightText("确定").setDialogListener(new UtilDialog.DialogListener() {
                  @Override
                  public void onRightButtonClick(FrameworkDialog mFrameworkDialog, TextView tv_dialog_openCamera_right, TextView tv_dialog_openCamera_left, TextView tv_dialog_openCamera_tip,
                                                 View view) {
                    super.onRightButtonClick(mFrameworkDialog, tv_dialog_openCamera_right, tv_dialog_openCamera_left, tv_dialog_openCamera_tip, view);
                    logout(context, true);
                  }
                }).showDialog();
              }

              // False is returned for these codes even when no dialog is shown.
              return false;
            default:
              //不处理，直接返回
              return true;

          }
      }

    } catch (Exception e) {
      return onBeforeHttpDealResultError(context, jsonString, isShowDialog);
    }
  }

  /**
   * Shows the invalid-response dialog when requested; returns false only if the dialog was shown.
   */
  private boolean onBeforeHttpDealResultError(final Context context, final String jsonString, final boolean isShowDialog) {
    if (isShowDialog) {
      FrameworkApp.getInstance().getDefaultDialogBuilder(context).setCanBack(false).setContentText("[RL:99]该接口返回值错误，错误信息：" + jsonString).setRightText("我知道了").showDialog();
      return false;
    }

    return true;
  }

  @Override public UtilHttp getUtil_http() {
    return UtilOnekeyHttp.getInstance();
  }

  @Override public UtilDialogBuilder getDefaultDialogBuilder(final Context context) {
    return new UtilDefaultDialogBuilder(context);
  }

  @Override public UtilDialogBuilder getDefaultDialogBuilder(final View contentView) {
    return new UtilDefaultDialogBuilder(contentView);
  }

  public BeanOneKeyBootstrap getBeanOneKeyBootstrap() {
    return beanOneKeyBootstrap;
  }

  public void setBeanOneKeyBootstrap(BeanOneKeyBootstrap beanOneKeyBootstrap) {
    this.beanOneKeyBootstrap = beanOneKeyBootstrap;
  }

  @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    UtilLog.logE("onActivityCreated");
  }

  @Override public void onActivityStarted(Activity activity) {
    UtilLog.logE("onActivityStarted");
    // Runs the user check on every activity start; the other lifecycle callbacks only log or do
    // nothing.
    MethodStatic.checkoutUserInformation(activity);
  }

  @Override public void onActivityResumed(Activity activity) {
    UtilLog.logE("onActivityResumed");
  }

  @Override public void onActivityPaused(Activity activity) {

  }

  @Override public void onActivityStopped(Activity activity) {

  }

  @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override public void onActivityDestroyed(Activity activity) {

  }
}
