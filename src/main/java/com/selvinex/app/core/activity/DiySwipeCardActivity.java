/*
 * Card-swipe screen that AbstractApp hands to the payment SDK as its swipe activity. On creation
 * it stops AutoBlueConnectService, clears Params.isChange and starts a swipe at once. The
 * isSwipering flag switches between two states: showSwipering sets it, relabels the right toolbar
 * text and moves to the gif panel, while showSwiperButton clears it and brings the swipe button
 * back. Every toSwiperPay callback returns to the button state unless the activity is finishing.
 * The right toolbar text either cancels a running swipe or calls toCheckSwiper and closes the
 * screen.
 */
package com.selvinex.app.core.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvinex.app.core.service.AutoBlueConnectService;
import com.selvinex.app_core.utils.UtilLog;
import com.example.yjpal_sdk.R;
import com.yjpal.sdk.ShowUtils;
import com.yjpal.sdk.activity.AbsSwipeCardActivity;
import com.yjpal.sdk.config.Params;
import com.yjpal.sdk.utils.AnimSetUtils;
import com.yjpal.sdk.utils.ImageUtils;
import com.yjpal.sdk.utils.RxUtils;

public class DiySwipeCardActivity extends AbsSwipeCardActivity {


    private RelativeLayout btnLayout;
    private CardView btnSwiper;
    private RelativeLayout gifLayout;
    private ImageView gifSwiper;
    /**
     * Translation Y of the swipe button as laid out, read in initView before the first animation
     * and used as the base position by both state methods.
     */
    private float curY;
    private TextView mToolbarRight;
    private TextView mToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoBlueConnectService.stopService(this);
        Params.isChange = false;          // blueautocheck
        //沉浸式状态栏
        setStatusTransparent();
        //黑色状态栏图标
        setDarkStatusIcon(true);
        setContentView(R.layout.diy_swiper_card);
        initToolBar();
        initView();
    }


    private void initToolBar() {
        mToolbarTitle = findViewById(R.id.tool_bar_title);
        AppCompatImageView mToolbarIconPre = findViewById(R.id.tool_bar_icon_pre);
        mToolbarRight = findViewById(R.id.tool_bar_tv_right);
        mToolbarTitle.setText("刷卡交易");
        mToolbarRight.setText("更换设备");
        mToolbarIconPre.setVisibility(View.VISIBLE);

        // One subscriber serves both views; it receives the clicked view and branches on which one
        // it is.
        RxUtils.clickView(mToolbarIconPre, mToolbarRight)
                .subscribe((node) -> {
                    // The label reads '更换设备' whenever no swipe runs, so this flag is set for the
                    // back icon as well as the right text, before either branch.
                    if (mToolbarRight.getText().equals("更换设备")) {
                        Params.isChange = true;     // blueautocheck
                    }
                    if (node.equals(mToolbarIconPre)) {
                        finish();
                    } else if (node.equals(mToolbarRight)) {
                        // isSwipering picks the action: while a swipe runs the same text reads
                        // '取消刷卡' and a click only cancels it, leaving the screen open.
                        if (isSwipering) {
                            cancelSwiper();
                        } else {
                            toCheckSwiper();
                            finish();
                        }
                    }
                });
    }


    private boolean isSwipering;
    private void initView() {
        btnLayout = findViewById(R.id.btnLayout);
        btnSwiper = findViewById(R.id.btnSwiper);
        gifLayout = findViewById(R.id.gifLayout);
        gifSwiper = findViewById(R.id.gifSwiper);

        ImageUtils.c(R.mipmap.swiper_gif1, gifSwiper);
        // Read before toSwiper below starts the first animation.
        curY = btnSwiper.getTranslationY();

        RxUtils.clickView(btnSwiper)
                .subscribe((node) -> {
                    toSwiper();
                });

        // The first swipe starts as soon as the screen is built; later swipes start from the
        // button click.
        toSwiper();
    }


    public void toSwiper() {
        showSwipering();
        // Each callback checks isFinishing so views are not updated after finish(), for example
        // after the toolbar has closed the screen.
        toSwiperPay(new ISwiperListener() {
            @Override
            public void onSuccess(String outTradeNo) {
                if (!isFinishing()) {
                    showSwiperButton();
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!isFinishing()) {
                    showSwiperButton();
                    // On error the button comes back first, then the callback's message is shown
                    // in a dialog over it.
                    ShowUtils.showDialog(DiySwipeCardActivity.this, msg);
                }
            }

            @Override
            public void onCancel() {
                if (!isFinishing()) {
                    showSwiperButton();
                }
            }
        });

    }

    public void showSwiperButton() {
        UtilLog.logE("@swiper :::showSwiperButton...." + Thread.currentThread().getName());
        isSwipering = false;
        mToolbarRight.setText("更换设备");
        // The panels swap at once here, while showSwipering waits for its animation to end.
        btnLayout.setVisibility(View.VISIBLE);
        gifLayout.setVisibility(View.GONE);

        AnimSetUtils.a()
                .a(btnSwiper, AnimSetUtils.b, curY, 150)
                .b();
    }

    public void showSwipering() {
        isSwipering = true;
        mToolbarRight.setText("取消刷卡");
        AnimSetUtils.a()
                .a(btnSwiper, AnimSetUtils.b, curY, -150)
                .a(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Until this runs the button panel stays visible; the gif panel replaces
                        // it only when the listener reports the end of the animation.
                        btnLayout.setVisibility(View.GONE);
                        gifLayout.setVisibility(View.VISIBLE);
                    }
                })
                .b();
    }

}
