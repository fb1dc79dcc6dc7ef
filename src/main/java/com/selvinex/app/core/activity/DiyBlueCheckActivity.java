/*
 * Lets the user pick a card-reader model from a grid, scan for Bluetooth devices of that model,
 * and connect to one from a list. Tapping a model row sets BleTag, empties the shared device list,
 * disconnects any current reader, starts the scan through the inherited startScan, and runs
 * beginScan to swap the grid for the device panel. onScanOver keeps only devices whose names start
 * with the prefixes for that model, drops name duplicates, sorts them and hands them to
 * adapterBlue. Tapping a device calls the inherited startConect and, on success, stores the device
 * name in shared preferences.
 */
package com.selvinex.app.core.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvinex.app.core.service.AutoBlueConnectService;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilApk;
import com.selvinex.app_core.utils.core.UtilSharePreference;
import com.selvinex.app_core.utils.core.UtilToast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjpal_sdk.R;
import com.yjpal.sdk.PaySDK;
import com.yjpal.sdk.activity.AbsBlueCheckActivity;
import com.yjpal.sdk.bean.BlueDevice;
import com.yjpal.sdk.bean.Swiper;
import com.yjpal.sdk.blueswipe.base.BlueConnectListener;
import com.yjpal.sdk.blueswipe.base.BlueScanListener;
import com.yjpal.sdk.blueswipe.base.SwiperFactory;
import com.yjpal.sdk.utils.AnimSetUtils;
import com.yjpal.sdk.utils.ImageUtils;
import com.yjpal.sdk.utils.RxUtils;
import com.yjpal.sdk.view.WaterWaveView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

/**
 * The Disposables returned by the RxJava subscribe calls below are never kept, so that lint check
 * is silenced for the whole class.
 */
@SuppressLint("CheckResult")
public class DiyBlueCheckActivity extends AbsBlueCheckActivity {
    private TextView mToolbarTitle;

    private RelativeLayout layoutSwiper;
    private RelativeLayout layoutBlue;

    private CardView cardSwiper;
    private CardView cardBlue;

    /**
     * Set in beginScan; BlueAdapter reads its icon for every device row, so device rows depend on
     * a model having been tapped first.
     */
    private Swiper curSwiper;
    private RecyclerView recySwiper;
    private CheckAdapter adapterSwiper;

    private RecyclerView recyBlue;
    /**
     * Holds whatever list was last passed to setNewData, which is the current blues list.
     */
    BlueAdapter adapterBlue;
    private ImageView ivDeviceWait;
    private WaterWaveView waterView;

    /**
     * Four models are always listed; initView adds seven more only in debug builds.
     */
    private List<Swiper> swipers;
    /**
     * Reassigned to a new sorted list after each filtered scan, so the field and the adapter's
     * data stay the same object only because each reassignment is followed by setNewData.
     */
    List<BlueDevice> blues;
    /**
     * Compared against the tapped model's name in onScanOver so that results from an earlier scan
     * are ignored once another model has been tapped.
     */
    String BleTag; //当前选择的刷卡器

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relaxes the thread policy for the main thread of this process before any view is built.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        setStatusTransparent();
        setDarkStatusIcon(true);
        setContentView(R.layout.diy_blue_check);
        initToolBar();
        initView();
        AutoBlueConnectService.stopService(this);   //用户手动选择蓝牙设备,则我们自动连接停止
    }

    /**
     * Does nothing when h() returns null; otherwise it calls i() and then e() on the object that
     * h() returns, fetching it again for each call.
     */
    private void disConnectSwiper() {
        if (SwiperFactory.a(PaySDK.getInstance()).h() != null) {
            SwiperFactory.a(PaySDK.getInstance()).h().i();
            SwiperFactory.a(PaySDK.getInstance()).h().e();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The back icon is made visible and its click closes the activity; the title text here is also
     * restored by showSwiperLayout.
     */
    private void initToolBar() {
        mToolbarTitle = (TextView) findViewById(R.id.tool_bar_title);
        AppCompatImageView mToolbarIconPre = (AppCompatImageView) findViewById(R.id.tool_bar_icon_pre);
        mToolbarTitle.setText("请选择刷卡器");
        mToolbarIconPre.setVisibility(View.VISIBLE);
        RxUtils.clickView(mToolbarIconPre)
                .subscribe(o -> finish());
    }

    private TextView tvEmptyMsg;
    private ImageView iconEmptyWait;

    /**
     * Builds the model list, wires both adapters and installs the empty view for the device list;
     * setWaitEmpty and setWaitErrEmpty later change that view's text.
     */
    private void initView() {
        swipers = new ArrayList<>();
        swipers.add(Swiper.P8);
        swipers.add(Swiper.N58);
        swipers.add(Swiper.G30);
        swipers.add(Swiper.M60);
        // Order here is the order in the four-column grid, e.g. in a release build the grid shows
        // P8, N58, G30, M60 in a single row.
        if (UtilApk.isApkDebug()) {
            swipers.add(Swiper.WP30);
            swipers.add(Swiper.YH200);
            swipers.add(Swiper.Anf01);
            swipers.add(Swiper.Impos);
            swipers.add(Swiper.P27);
            swipers.add(Swiper.A80);
            swipers.add(Swiper.K205);
        }
        blues = new ArrayList<>();
        layoutSwiper = (RelativeLayout) findViewById(R.id.layoutSwiper);
        layoutBlue = (RelativeLayout) findViewById(R.id.layoutBlue);
        cardSwiper = (CardView) findViewById(R.id.cardSwiper);
        cardBlue = (CardView) findViewById(R.id.cardBlue);
        recySwiper = (RecyclerView) findViewById(R.id.recycleSwiper);
        recyBlue = (RecyclerView) findViewById(R.id.recycleBlue);
        ivDeviceWait = (ImageView) findViewById(R.id.icon_device_wait);
        waterView = (WaterWaveView) findViewById(R.id.waterView);


        adapterSwiper = new CheckAdapter(swipers);
        // Four spans, so the eleven models of a debug build fill two full rows and three cells of
        // a third.
        recySwiper.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recySwiper.setAdapter(adapterSwiper);
        adapterSwiper.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        adapterBlue = new BlueAdapter(blues);
        recyBlue.setLayoutManager(new LinearLayoutManager(this));
        recyBlue.setAdapter(adapterBlue);
        adapterBlue.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        // Inflated without a parent because the adapter attaches it; tvEmptyMsg and iconEmptyWait
        // are kept as fields so the scan callbacks can change its message and click action.
        View viewEmpty = getLayoutInflater().inflate(R.layout.empty_blue_check, (ViewGroup) null, false);
        iconEmptyWait = (ImageView) viewEmpty.findViewById(R.id.iconEmptyWait);
        tvEmptyMsg = (TextView) viewEmpty.findViewById(R.id.tvEmptyMsg);
        ImageUtils.c(R.mipmap.swiper_wait_gif, iconEmptyWait);
        adapterBlue.setEmptyView(viewEmpty);
        if (swipers != null && swipers.size() > 0) {
        }
    }

    /**
     * 开始刷卡器的连接--- 蓝牙扫描
     * 选中的刷卡器移动到等待图标的位置并缩小，
     * 动画结束后隐藏刷卡器列表，显示蓝牙设备列表
     */
    @SuppressLint("ResourceType")
    public void beginScan(View view, Swiper swiper) {
        // Stored first because BlueAdapter rows built after this point use the icon of this model.
        this.curSwiper = swiper;
        waterView.setVisibility(View.VISIBLE);
        int[] location = new int[2];
        ivDeviceWait.getLocationOnScreen(location);
        ivDeviceWait.setImageResource(curSwiper.getIcon());

        //移动的组件在屏幕[左/上]方向移动的距离
        int[] tmp = new int[2];
        view.getLocationOnScreen(tmp);
        // The offset is the wait icon's screen position minus the row's, e.g. icon at (500, 300)
        // and row at (120, 900) gives finalX 380 and finalY -600.
        float finalX = location[0] - tmp[0];
        float finalY = location[1] - tmp[1];

        //记录初始的平移量
        float startTranslationX = view.getTranslationX();
        float startTranslationY = view.getTranslationY();

        // Four animations run on the tapped row: one from its current X translation to finalX, one
        // from its current Y translation to finalY, and two from 1 to 0.5; the listener fires once
        // they end.
        AnimSetUtils
                .a()
                .a(view, AnimSetUtils.a, new float[]{view.getTranslationX(), finalX})
                .b(view, AnimSetUtils.b, new float[]{view.getTranslationY(), finalY})
                .b(view, AnimSetUtils.e, new float[]{1f, 0.5f})
                .b(view, AnimSetUtils.f, new float[]{1f, 0.5f})
                .a(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Only after the animation ends does the device panel replace the grid, so
                        // the moving row stays visible during the move.
                        mToolbarTitle.setText("连接蓝牙");
                        layoutSwiper.setVisibility(View.GONE);
                        layoutBlue.setVisibility(View.VISIBLE);

                        //结束的时候一定要恢复这些属性,不然的话下次执行的时候动画会按照上次的来执行,开始就不再起作用了
                        view.setTranslationX(startTranslationX);
                        view.setTranslationY(startTranslationY);
                        view.setScaleX(1);
                        view.setScaleY(1);

                    }
                })
                .b();
    }

    /**
     * 结束扫描   返回刷卡器类型界面
     * 隐藏waterView，等待图标缩小消失，
     * 动画结束后显示刷卡器列表，隐藏蓝牙设备列表
     */
    public void showSwiperLayout(View view) {
        // Reverses beginScan: the wait icon animates from 1 to 0 on two values, then the grid is
        // shown again and the device panel hidden.
        waterView.setVisibility(View.GONE);
        AnimSetUtils
                .a()
                .a(ivDeviceWait, AnimSetUtils.e, new float[]{1f, 0f})
                .b(ivDeviceWait, AnimSetUtils.f, new float[]{1f, 0f})
                .a(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mToolbarTitle.setText("请选择刷卡器");
                        layoutSwiper.setVisibility(View.VISIBLE);
                        layoutBlue.setVisibility(View.GONE);
                        // Restoring the scale lets the next beginScan show the wait icon at full
                        // size instead of at the shrunk end value.
                        ivDeviceWait.setScaleX(1);
                        ivDeviceWait.setScaleY(1);
                    }
                })
                .b();
    }

    /**
     * Renders one grid cell per model and drives the scan when a cell is tapped.
     */
    class CheckAdapter extends BaseQuickAdapter<Swiper, BaseViewHolder> {

        public CheckAdapter(List<Swiper> data) {
            super(R.layout.item_sdk_blue_check, data);
        }

        /**
         * Five models get a fixed icon and label here; all others fall back to getName and
         * getIcon. Only the label changes, and BleTag still uses getName.
         */
        @Override
        protected void convert(final BaseViewHolder helper, final Swiper data) {


            String swiperName = data.getName();
            int swiperIcon = data.getIcon();


            switch (data) {
                case P8:
                    swiperIcon = R.mipmap.ic_p8;
                    swiperName = "动联P84";
                    break;
                case G30:
                    swiperIcon = R.mipmap.ic_swiper_g30;
                    swiperName = "安付AF60";
                    break;
                case N58:
                    swiperIcon = R.mipmap.ic_n58;
                    swiperName = "华智融N58";
                    break;
                case WP30:
                    swiperIcon = R.mipmap.ic_wp30;
                    swiperName = "WP30";
                    break;
                case YH200:
                    swiperIcon = R.mipmap.ic_yh200;
                    swiperName = "YH200";
                    break;
            }

            // Chained calls on the holder set the label and icon of the same cell.
            helper.
                    setText(R.id.tv_swiper, swiperName).
                    setImageResource(R.id.icon_swiper, swiperIcon);

            // Each bind subscribes a click handler on the cell view; the emitted view is the
            // tapped cell, reused for the animation and for the retry action in setWaitErrEmpty.
            RxUtils.clickView(helper.getConvertView())
                    .subscribe(view -> {

                        BleTag = data.getName(); //当前点击的刷卡器

                        // Clearing before the scan hides devices of the previously chosen model
                        // while the new scan runs.
                        blues.clear();
                        adapterBlue.setNewData(blues);
                        disConnectSwiper();   //需要前重新连接其他的刷卡器，需要首先断开之前的连接

                        // startScan comes from AbsBlueCheckActivity; the listener below gets
                        // either a failure or the full result list.
                        startScan(data, new BlueScanListener() {
                            @Override
                            public void onScanFailed() {
                                // Switches the empty view to the retry message, whose click
                                // replays this same cell click.
                                setWaitErrEmpty(view);
                            }


                            @Override
                            public void onScanOver(List<BlueDevice> result) {
                                // A scan for a model that is no longer the selected one returns
                                // here without touching the list.
                                if (!data.getName().equals(BleTag)) {
                                    return;
                                }
                                // Empties the list that was handed to adapterBlue at the click, so
                                // if no filter matches the adapter is left with no rows.
                                blues.clear();
                                int reslen = result.size();

                                //同一个刷卡器的名字是相同的 ；只显示同类型的设备的名字
                                if (data.getName().equals("Anf60(G30)") && BleTag.equals("Anf60(G30)")) {
                                    for (int i = 0; i < result.size(); i++) {
                                        BlueDevice device = result.get(i);
                                        if (device.getName().startsWith("AF") || device.getName().startsWith("G30")) {
                                            if (!blues.contains(device)) {
                                                blues.add(device); //设备去重
                                            }
                                        }
                                    }

                                    // Skipping the sort when nothing matched leaves the emptied
                                    // list in the adapter.
                                    if (blues.size() > 0) {
                                        // removeDuplicatePlan returns a new list, so blues must be
                                        // passed to the adapter again right after.
                                        blues = removeDuplicatePlan(blues, (Comparator<BlueDevice>) (o1, o2) -> o1.getName().compareTo(o2.getName()));//对集合内的元素进行排序
                                        adapterBlue.setNewData(blues);
                                    }

                                }

                                // Keeps names starting with "N58"; startsWith is case-sensitive,
                                // so "n58-1" would be dropped.
                                if (data.getName().equals("N58") && BleTag.equals("N58")) {
                                    for (int i = 0; i < result.size(); i++) {
                                        BlueDevice device = result.get(i);
                                        if (device.getName().startsWith("N58")) {
                                            if (!blues.contains(device)) {
                                                blues.add(device); //设备去重
                                            }
                                        }
                                    }
                                    if (blues.size() > 0) {
                                        blues = removeDuplicatePlan(blues, (Comparator<BlueDevice>) (o1, o2) -> o1.getName().compareTo(o2.getName()));//将集合内的元素排序

                                        adapterBlue.setNewData(blues);

                                    }
                                }

                                // The model name checked is lower case while the device prefix is
                                // "K205", and both comparisons are case-sensitive.
                                if (data.getName().equals("k205") && BleTag.equals("k205")) {
                                    for (int i = 0; i < result.size(); i++) {
                                        BlueDevice device = result.get(i);
                                        if (device.getName().startsWith("K205")) {
                                            if (!blues.contains(device)) {
                                                blues.add(device); //设备去重
                                            }
                                        }
                                    }
                                    if (blues.size() > 0) {
                                        blues = removeDuplicatePlan(blues, (Comparator<BlueDevice>) (o1, o2) -> o1.getName().compareTo(o2.getName()));//将集合内的元素排序

                                        adapterBlue.setNewData(blues);

                                    }
                                }

                                // Two models share one filter: names starting with "JHLM" or
                                // "JHLA" are kept for either.
                                if ((data.getName().equals("M60") && BleTag.equals("M60")) || (data.getName().equals("A80") && BleTag.equals("A80"))) {
                                    for (int i = 0; i < result.size(); i++) {
                                        BlueDevice device = result.get(i);
                                        if (device.getName().startsWith("JHLM") || device.getName().startsWith("JHLA")) {
                                            if (!blues.contains(device)) {
                                                blues.add(device); //设备去重
                                            }
                                        }
                                    }

                                    if (blues.size() > 0) {
                                        blues = removeDuplicatePlan(blues, (Comparator<BlueDevice>) (o1, o2) -> o1.getName().compareTo(o2.getName()));//将集合内的元素排序
                                        adapterBlue.setNewData(blues);
                                    }
                                }

                                if (data.getName().equals("WP30") && BleTag.equals("WP30")) {
                                    for (int i = 0; i < result.size(); i++) {
                                        BlueDevice device = result.get(i);
                                        if (device.getName().startsWith("WP30")) {
                                            if (!blues.contains(device)) {
                                                blues.add(device); //设备去重
                                            }
                                        }
                                    }
                                    if (blues.size() > 0) {
                                        blues = removeDuplicatePlan(blues, (Comparator<BlueDevice>) (o1, o2) -> o1.getName().compareTo(o2.getName()));//将集合内的元素排序
                                        adapterBlue.setNewData(blues);
                                    }
                                }


                                // Shared by two models; a device named "YJ01" passes, as does
                                // "P8x" because "P8" is only a prefix.
                                if ((data.getName().equals("P84(WM31)") && BleTag.equals("P84(WM31)")) || (data.getName().equals("P27") && BleTag.equals("P27"))) {
                                    //WM31、P8、P27、YJ
                                    for (int i = 0; i < result.size(); i++) {
                                        BlueDevice device = result.get(i);
                                        if (device.getName().startsWith("WM31") || device.getName().startsWith("P8") || device.getName().startsWith("P27") || device.getName().startsWith("YJ")) {
                                            if (!blues.contains(device)) {
                                                blues.add(device); //设备去重
                                            }
                                        }
                                    }

                                    if (blues.size() > 0) {
                                        blues = removeDuplicatePlan(blues, (Comparator<BlueDevice>) (o1, o2) -> o1.getName().compareTo(o2.getName()));//将集合内的元素排序
                                        adapterBlue.setNewData(blues);
                                    }
                                }

                                // The model name checked is "impos" while the device prefix is
                                // "imPOS"; both comparisons are case-sensitive.
                                if (data.getName().equals("impos") && BleTag.equals("impos")) {
                                    for (int i = 0; i < result.size(); i++) {
                                        BlueDevice device = result.get(i);
                                        if (device.getName().startsWith("imPOS")) {
                                            if (!blues.contains(device)) {
                                                blues.add(device); //设备去重
                                            }
                                        }
                                    }
                                    if (blues.size() > 0) {
                                        blues = removeDuplicatePlan(blues, (Comparator<BlueDevice>) (o1, o2) -> o1.getName().compareTo(o2.getName()));//将集合内的元素排序
                                        adapterBlue.setNewData(blues);
                                    }
                                }
                                if (data.getName().equals("YH200") && BleTag.equals("YH200")) {

                                    for (int i = 0; i < result.size(); i++) {
                                        BlueDevice device = result.get(i);
                                        if (device.getName().startsWith("YH200")) {
                                            if (!blues.contains(device)) {
                                                blues.add(device); //设备去重
                                            }
                                        }
                                    }
                                    if (blues.size() > 0) {
                                        blues = removeDuplicatePlan(blues, (Comparator<BlueDevice>) (o1, o2) -> o1.getName().compareTo(o2.getName()));//将集合内的元素排序
                                        adapterBlue.setNewData(blues);
                                    }
                                }

                                // Refreshes the list even when no block ran, so the rows cleared
                                // above disappear.
                                adapterBlue.notifyDataSetChanged();
                            }
                        });
                        // The scan is started before the animation and before the searching
                        // message is set, so onScanOver can in principle arrive while the row is
                        // still moving.
                        beginScan(view, data);
                        setWaitEmpty();
                    });
        }

        //去除list中重复的数据
        final <T> List<T> removeDuplicatePlan(List<T> list, Comparator<T> comparator) {
            // A TreeSet keeps one element per comparator-equal key and iterates in comparator
            // order. With name comparison, ["N58-2", "N58-1", "N58-2" with another address]
            // becomes ["N58-1", "N58-2"], keeping the first "N58-2" added. The ordering is
            // lexicographic, so "N58-10" sorts before "N58-2".
            Set<T> set = new TreeSet<>(comparator);
            set.addAll(list);
            return new ArrayList<T>(set);
        }

    }

    /*设备扫描*/
    private void setWaitEmpty() {
        // Resets the empty view to the black searching message and replaces any retry click left
        // by setWaitErrEmpty.
        tvEmptyMsg.setText("设备搜索中……");
        tvEmptyMsg.setTextColor(getResources().getColor(R.color.fontBlack));
        // Tapping the message shows a longer text for 1000 ms, then the timer switches back to the
        // searching text on the main thread; repeated taps start separate timers.
        tvEmptyMsg.setOnClickListener(v -> {
            tvEmptyMsg.setText("正在快马加鞭的搜索,\n请您稍等片刻！");
            Flowable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> tvEmptyMsg.setText("设备搜索中……"));
        });
    }

    /*设备扫描失败/未搜索到*/
    final void setWaitErrEmpty(View view) {
        // Red text marks the failed state; the click action below replaces the one set by
        // setWaitEmpty.
        tvEmptyMsg.setText("尚未搜索到相关设备，点击此处重试……");
        tvEmptyMsg.setTextColor(getResources().getColor(R.color.fontRed));
        // Replays the model cell's click, which clears the list, disconnects, rescans and animates
        // again.
        tvEmptyMsg.setOnClickListener(v -> view.callOnClick());
    }


    /**
     * Renders one row per scanned device; a row tap starts the connection to that device.
     */
    class BlueAdapter extends BaseQuickAdapter<BlueDevice, BaseViewHolder> {

        public BlueAdapter(List<BlueDevice> data) {
            super(R.layout.item_sdk_blue_scan, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final BlueDevice data) {
            // The icon is the chosen model's icon, not one per device, so every row shows the same
            // image.
            helper.setText(R.id.tv_blue, data.getName())
                    .setImageResource(R.id.icon_blue, curSwiper.getIcon())
            ;

            // startConect comes from AbsBlueCheckActivity; each bind subscribes a new click
            // handler for the row.
            RxUtils.clickView(helper.getConvertView())
                    .subscribe(o -> startConect(data, new BlueConnectListener() {
                        @Override
                        public void onConnectFailed() {
                            // The toast is posted through runOnUiThread, so it shows on the main
                            // thread whatever thread the callback uses.
                            runOnUiThread(() -> UtilToast.toast("连接设备失败，请重新连接！"));
                        }

                        @Override
                        public void onConnected() {
                            // Stores the connected device's name under "last_swiping_card_name";
                            // the write happens before the success toast is posted.
                            UtilSharePreference.put("last_swiping_card_name", data.getName());//记录刷卡器的名字

                            UtilLog.logE("@swiper连接设备成功！刷卡器选择页面");
                            runOnUiThread(() -> UtilToast.toast("连接设备成功！"));

                        }
                    }));

        }

    }
}
