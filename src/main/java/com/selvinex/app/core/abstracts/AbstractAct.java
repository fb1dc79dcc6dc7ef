/*
 * Base activity for app pages. onCreate injects router fields and then calls onCreated, where a
 * subclass calls one of the init overloads. init locks portrait unless told not to, sets the
 * layout, and applies fitsSystemWindows, status-bar colour and status-bar text colour from
 * BeanPageFrameConfig. It then runs findView, initData, initView and initListener in that order,
 * so initData can use found views but not anything initView sets up. The class also reloads
 * registered lists on every onStart, routes clicks to onClicked, and passes objects between pages
 * as a JSON string in the result Intent.
 */
package com.selvinex.app.core.abstracts;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkActivity;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.core.UtilDialogBuilder;
import com.selvinex.app_core.utils.core.UtilInit;
import com.selvinex.app_core.utils.core.UtilJSON;
import com.selvinex.app_core.utils.core.UtilScreen;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity模板: onCreate → 注入路由参数 → onCreated; init(...)设置布局后依次调用
 * findView → initData → initView → initListener.
 */
public abstract class AbstractAct extends FrameworkActivity implements View.OnClickListener {

    /**
     * setResult(Object)回传数据的key, onActivityResult(int, String)从这里取
     */
    private static final String KEY_RESULT_DATA = "result_data";

    /**
     * Wraps the layout root. init creates it, so it is null before init runs.
     */
    public UtilInit util_init;

    /**
     * The root of the layout that init set as content view.
     */
    private View rootView;

    //onStart时需要刷新的列表
    private final List<ViewXRefreshView> listRefreshOnStart = new ArrayList<>();
    /**
     * True between onStart and onStop. It decides whether a list registered late loads at once.
     */
    private boolean isStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before onCreated, so @Autowired fields are already filled when the
        // subclass builds its page.
        ARouter.getInstance().inject(this);
        onCreated(savedInstanceState);
    }

    protected abstract void onCreated(Bundle savedInstanceState);

    public abstract void findView();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    public abstract void onClicked(View v);

    /**
     * 竖屏显示
     */
    public void init(int layoutResID) {
        init(new BeanPageFrameConfig(layoutResID), true);
    }

    /**
     * @param isPortrait false时不锁定竖屏(页面自己切换横竖屏)
     */
    public void init(int layoutResID, boolean isPortrait) {
        init(new BeanPageFrameConfig(layoutResID), isPortrait);
    }

    /**
     * 竖屏显示
     */
    public void init(BeanPageFrameConfig config) {
        init(config, true);
    }

    private void init(BeanPageFrameConfig config, boolean isPortrait) {
        if (isPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(config.getLayoutResID());
        // setContentView places the inflated layout as the only child of the android.R.id.content
        // frame, so child 0 is the layout's root.
        rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (config.isFitsSystemWindows()) {
            rootView.setFitsSystemWindows(true);
        }
        // A colour of 0 keeps the theme's status-bar colour. setStatusBarColor exists only from
        // API 21.
        if (config.getStatusColor() != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(config.getStatusColor());
        }
        setBarFontColor(this, config.getEnumBarFontColor());
        // Views are found before data is prepared, and listeners are attached last, once views are
        // set up.
        util_init = new UtilInit(rootView);
        findView();
        initData();
        initView();
        initListener();
    }

    /**
     * 状态栏文字颜色: Black为深色文字
     */
    static void setBarFontColor(Activity activity, UtilScreen.EnumBarFontColor barFontColor) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Reads the current flags and changes only the light-status-bar bit, so other system UI
        // flags survive. Black sets the bit, which asks for dark status icons; any other value
        // clears it.
        if (barFontColor == UtilScreen.EnumBarFontColor.Black) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public AbstractAct getActivity() {
        return this;
    }

    public View getRootView() {
        return rootView;
    }

    public UtilDialogBuilder getDefaultDialogBuilder(Activity activity) {
        return FrameworkApp.getInstance().getDefaultDialogBuilder(activity);
    }

    /**
     * 注册后每次onStart都重新加载该列表(清空后从第一页请求); 页面已显示时(例如之后才创建的fragment)立即加载一次
     */
    public void registerListRefreshOnStart(ViewXRefreshView viewXRefreshView) {
        // A list already registered is ignored, so it refreshes only once per start.
        if (!listRefreshOnStart.contains(viewXRefreshView)) {
            listRefreshOnStart.add(viewXRefreshView);
            if (isStarted) {
                viewXRefreshView.refresh(true);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStarted = true;
        // Runs on every start, including a return from another page, so these lists reload each
        // time the page comes back.
        for (ViewXRefreshView viewXRefreshView : listRefreshOnStart) {
            viewXRefreshView.refresh(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStarted = false;
    }

    @Override
    public void onClick(View v) {
        onClicked(v);
    }

    /**
     * 以JSON回传数据给上一页, 上一页在onActivityResult(int, String)中收到
     */
    public void setResult(Object data) {
        Intent intent = new Intent();
        // The result is always RESULT_OK with the object as a JSON string.
        intent.putExtra(KEY_RESULT_DATA, UtilJSON.toJSONString(data));
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without this key, such as a cancel or one set through setResult(int, Intent),
        // reaches only the framework callback and not the String overload.
        if (resultCode == RESULT_OK && data != null && data.hasExtra(KEY_RESULT_DATA)) {
            onActivityResult(requestCode, data.getStringExtra(KEY_RESULT_DATA));
        }
    }

    /**
     * 收到下一页setResult(Object)回传的JSON
     */
    public void onActivityResult(int requestCode, String data) {
    }
}
