/*
 * Hosts the main screen, a set of module fragments switched by a bottom tab bar. initView has the
 * bootstrap build the fragments into utilFragment and listButtomItem, wires the grid tab adapter,
 * and binds push callbacks for a logged-in user. onNewIntent re-reads bean and switches to the tab
 * whose fragment has the matching feature. onAttachFragment and the select listener both call
 * onSelect on fragments, and moduleFragmentCurrentPosition keeps the listener from repeating
 * onSelect for the tab already shown.
 */
package com.selvinex.app.core.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.abstracts.AbstractOkModuleFragment;
import com.selvinex.app.core.adapter.AdapterMainButtomTabBar;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.enums.EnumOKModuleFeature;
import com.selvinex.app.core.enums.EnumOKModuleTemplate;
import com.selvinex.app.core.service.AutoBlueConnectService;
import com.selvinex.app.main.bean.BeanImageParams;
import com.selvinex.app.main.bean.BeanPushData;
import com.selvinex.app.main.dao.BeanImageParamsDao;
import com.selvinex.app_core.constants.ConstantsInternational;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkFragment;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilFragment;
import com.selvinex.app_core.utils.core.UtilJSON;
import com.selvinex.app_core.utils.core.UtilSharePreference;
import com.selvinex.app_core.utils.core.UtilSystem;
import com.selvinex.app_core.utils.libs.push.BeanPush;
import com.selvinex.app_core.utils.libs.push.InterPushCallback;
import com.selvinex.app_core.utils.libs.push.UtilPush;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 主模块
 *
 */
@Route(path = "/tq/act/ActMainModule")
public class ActMainModule extends AbstractAct {

    /**
     * Set by ARouter's inject from the "bean" intent extra, then resolved to an
     * EnumOKModuleFeature in onNewIntent to pick a tab.
     */
    @Autowired
    String bean;

    /**
     * Holds the module fragments keyed by Integer position in getTm_fragment. It is shared with
     * the tab adapter and the select listener.
     */
    private UtilFragment utilFragment = new UtilFragment();
    private RecyclerView rv_module;
    private SimpleDraweeView sdv_moduleMiddle;
    /**
     * Filled by initModuleFragment. Its indexes are taken to match the keys in utilFragment's
     * fragment map, and its size sets the grid span count.
     */
    private List<AbstractOkModuleFragment> listButtomItem = new ArrayList<>();
    /**
     * -1 means nothing selected yet, so the listener's first call always runs onSelect.
     */
    private int moduleFragmentCurrentPosition = -1;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //新的intent重新注入bean
        setIntent(intent);
        // setIntent must come first, because inject reads getIntent(); without it bean would keep
        // the value from the earlier intent.
        ARouter.getInstance().inject(this);
        UtilLog.logE("onNewIntent", bean);

        // A null or empty bean leaves the current tab as it is.
        if (!TextUtils.isEmpty(bean)) {
            EnumOKModuleFeature enums = EnumOKModuleFeature.getEnums(bean);
            UtilLog.logE("onNewIntent", enums);

            skipToMainModuleToSelectFragment(ActMainModule.this, enums, utilFragment);
        }
    }

    @Override
    protected void onCreated(Bundle mBundle) {
        init(R.layout.app_act_main_module);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // Images stored with Position "2" open the advertisement screen with the whole list. If
        // none are stored, the main screen shows directly.
        List<BeanImageParams> beanImageParams = AbstractApp.getMainDaoSession().getBeanImageParamsDao().queryBuilder()
                                                           .where(BeanImageParamsDao.Properties.Position.eq("2")).list();
        if (null != beanImageParams && beanImageParams.size() != 0) {
            ARouter.getInstance().build("/tq/act/ActAdvertisment").withSerializable("bean", (Serializable) beanImageParams)
                   .navigation();
        }
    }

    @Override
    public void findView() {
        rv_module = (RecyclerView) findViewById(R.id.rv_list);
        sdv_moduleMiddle = (SimpleDraweeView) findViewById(R.id.sdv_moduleMiddle);
    }

    @Override
    public void initView() {
        // The same default id is looked up again in onAttachFragment to spot the default fragment.
        int defaultModuleFragmentId = AbstractApp.getInstance().getBeanOneKeyBootstrap().getBeanOkPropOem().getDefaultModuleFragmentId();
        AbstractApp.getInstance().getBeanOneKeyBootstrap()
                   .initModuleFragment(this, utilFragment, listButtomItem, R.id.fl_fragment, defaultModuleFragmentId);

        // onSelect runs only when the position changes, so tapping the tab already shown does not
        // select it again.
        utilFragment.setOnFragmentSelectListener((position, fragment) -> {
            if (moduleFragmentCurrentPosition != position) {
                ((FrameworkFragment) fragment).onSelect(fragment);
                moduleFragmentCurrentPosition = position;
            }
        });

        //初始化主模块底部tabbar
        rv_module.setLayoutManager(new GridLayoutManager(getActivity(), listButtomItem.size()));
        rv_module.setAdapter(new AdapterMainButtomTabBar(listButtomItem, utilFragment, sdv_moduleMiddle));

        //初始化推送
        UtilLog.logPush(AbstractApp.getBeanUserInfo().getUid());
        // Push binding, and the pause or resume below, happen only for a non-empty uid.
        if (!TextUtils.isEmpty(AbstractApp.getBeanUserInfo().getUid())) {
            UtilPush.getInstance().bindUserId(String.valueOf(AbstractApp.getBeanUserInfo().getUid()), AbstractApp.getBeanUserInfo().getJpushSet(),
                                              new InterPushCallback() {
                                                  // Kept across notifications so that the previous
                                                  // engine can be shut down before a new one is made.
                                                  private TextToSpeech tts;//播报

                                                  @Override
                                                  public void onCustomPush(BeanPush bean) {
                                                      UtilLog.logPush("onCustomPush", bean);
                                                  }

                                                  @Override
                                                  public void onNotificationPush(BeanPush bean) {
                                                      UtilLog.logPush("onNotificationPush", bean);
                                                      if (bean != null && bean.getExtra_extra() != null) {
                                                          BeanPushData beanPushData = UtilJSON.parseObject(bean.getExtra_extra(), BeanPushData.class);
                                                          UtilLog.logPush("onNotificationPush", beanPushData);
                                                          // Speech needs a non-empty voice text and the
                                                          // KEY_SPEECH preference, which defaults to true.
                                                          if (!TextUtils.isEmpty(beanPushData.getVoice()) && UtilSharePreference.getBoolean("KEY_SPEECH", true)) {
                                                              if (tts != null) {
                                                                  tts.shutdown();
                                                              }
                                                              // The engine starts up asynchronously, and the
                                                              // listener speaks only once status is SUCCESS.
                                                              // QUEUE_FLUSH drops any speech still pending.
                                                              tts = new TextToSpeech(FrameworkApp.getInstance(), status -> {
                                                                  if (status == TextToSpeech.SUCCESS) {
                                                                      tts.setLanguage(Locale.CHINESE);
                                                                      tts.speak(beanPushData.getVoice(), TextToSpeech.QUEUE_FLUSH, null);
                                                                  }
                                                              });
                                                          }
                                                      }
                                                  }

                                                  @Override
                                                  public void onNotificationOpened(BeanPush bean) {
                                                      // Opening any notification goes to the message
                                                      // screen, whatever its payload.
                                                      ARouter.getInstance().build("/tq/act/ActMessage").navigation();
                                                  }
                                              });

            //根据是否接收推送消息来恢复或暂停推送
            if (UtilSharePreference.getBoolean("KEY_PUSH_MESSAGE", true)) {
                UtilPush.getInstance().resume(String.valueOf(AbstractApp.getBeanUserInfo().getUid()), AbstractApp.getBeanUserInfo().getJpushSet());
            } else {
                UtilPush.getInstance().pause(String.valueOf(AbstractApp.getBeanUserInfo().getUid()), AbstractApp.getBeanUserInfo().getJpushSet());
            }

        }

    }

    //用来代表默认首页被创建
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        Integer defaultModuleFragmentId = AbstractApp.getInstance().getBeanOneKeyBootstrap()
                                                     .getBeanOkPropOem().getDefaultModuleFragmentId();
        // The lookup uses the default id as a key into utilFragment's fragment map, and the
        // comparison below is by object identity.
        Fragment defaultModuleFragment = utilFragment.getTm_fragment().get(defaultModuleFragmentId);
        if (defaultModuleFragment == fragment) {
            // Posting to the root view delays onSelect until the attach has finished. This path
            // bypasses the select listener, so moduleFragmentCurrentPosition stays unchanged.
            getRootView().post(() -> ((FrameworkFragment) fragment).onSelect(fragment));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts on every resume. Any exception is passed to systemToExitAndToast with an empty
        // message and the value 1.
        try {
            //开启蓝牙自动连接服务
            AutoBlueConnectService.openService(getActivity());
        } catch (Exception e) {
            UtilSystem.systemToExitAndToast("", 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the listener so that utilFragment stops calling back into this destroyed activity.
        utilFragment.removeFragmentSelectListener();
    }


    @Override
    public void onClicked(View v) {

    }

    //跳转主模块内部选择指定的fragment
    private void skipToMainModuleToSelectFragment(ActMainModule activity, EnumOKModuleFeature enumOKModuleFeature, UtilFragment utilFragment) {
        // Clears every tab's flag first, so at most one tab ends up marked as selected.
        int size = listButtomItem.size();
        for (int i = 0; i < size; i++) {
            AbstractOkModuleFragment abstractOkModuleFragment = listButtomItem.get(i);
            abstractOkModuleFragment.setSelect(false);
        }

        // For example, a feature matched by the fragment at key 2 selects listButtomItem.get(2),
        // refreshes the icons and shows fragment 2. With no match (-1), all tabs stay unselected
        // and the shown fragment is left alone.
        int position = getModuleFragmentPosition(enumOKModuleFeature, utilFragment);
        if (position == -1) {
            return;
        }

        listButtomItem.get(position).setSelect(true);//选中指定的fragment
        UtilLog.logE("rva_module_refresh_3", position);
        rv_module.getAdapter().notifyDataSetChanged();//刷新主页fragment显示图标
        utilFragment.fragmentToShow(position);//跳转到指定的fragment
    }


    private int getModuleFragmentPosition(EnumOKModuleFeature enumOKModuleFeature, UtilFragment utilFragment) {
        // Passes null for the template.
        return getModuleFragmentPosition(enumOKModuleFeature, null, utilFragment);
    }

    //返回第一个功能匹配的fragment位置，模板不影响结果
    private int getModuleFragmentPosition(EnumOKModuleFeature enumOKModuleFeature, EnumOKModuleTemplate enumOkModuleTemplate, UtilFragment utilFragment) {
        int position = -1;
        // Entries that are not AbstractOkModuleFragment are skipped, and the feature is compared
        // with ==. If several fragments share a feature, the map's iteration order decides which
        // key is returned.
        for (Map.Entry<Integer, Fragment> entry : utilFragment.getTm_fragment().entrySet()) {
            Fragment value = entry.getValue();
            if (!(value instanceof AbstractOkModuleFragment)) {
                continue;
            }

            AbstractOkModuleFragment abstractOkModuleFragment = (AbstractOkModuleFragment) value;
            if (abstractOkModuleFragment.getEnum_okModule_feature() == enumOKModuleFeature) {
                position = entry.getKey();
                break;
            }
        }
        return position;
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity the usual way. It calls systemToExitAndToast with the
        // back-exit text and the value 2.
        UtilSystem.systemToExitAndToast(ConstantsInternational.keyboard_back_exit, 2);
    }
}
