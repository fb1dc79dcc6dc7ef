/*
 * Shows one advertisement, described by the first BeanImageParams in list. It picks a layout from
 * the scale, sizes the image to keep its aspect ratio, and loads it with Fresco; once the image
 * callback fires, a positive duration schedules finish(). An optional audio URL is played through
 * the app proxy with a MediaPlayer. That player follows the activity lifecycle: it starts when
 * prepared, restarts in onResume only after preparation, pauses in onPause and is released in
 * onDestroy. Tapping the image opens its link through ARouter, and the close view just goes back.
 */
package com.selvinex.app.main.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.bean.BeanImageParams;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.attr.HeightAttr;
import com.zhy.autolayout.attr.WidthAttr;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.autolayout.utils.UtilAutoAttr;

import java.io.IOException;
import java.util.ArrayList;

@Route(path = "/tq/act/ActAdvertisment")
public class ActAdvertisment extends AbstractAct {
    /**
     * Filled by ARouter injection; onCreated reads index 0, so an empty list throws
     * IndexOutOfBoundsException there.
     */
    ArrayList<BeanImageParams> list = new ArrayList<>();
    BeanImageParams bean;
    MediaPlayer mMediaPlayer;
    /**
     * Set by the prepared listener so onResume never calls start() on a player that is still
     * preparing, which MediaPlayer rejects.
     */
    private boolean mPrepared;
    private SimpleDraweeView sdv_img;
    private View v_close;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        bean = list.get(0);
        // A scale of exactly 1 selects the _full layout; any other value uses the normal one.
        init(bean.getScale() == 1 ? R.layout.act_advertisement_full : R.layout.act_advertisement);
    }

    @Override
    public void findView() {
        sdv_img = findViewById(R.id.sdv_img);
        v_close = findViewById(R.id.v_close);
    }

    @Override
    public void initView() {
        if (bean.getImgWidth() > 0 && bean.getImgHeight() > 0) {
            // Width follows the design width times scale, and height keeps the image ratio: with a
            // design width of 750 and scale 0.8, realWidth is 600, and a 1000x500 image gives
            // 600*500/1000 = 300. Multiplying before dividing limits integer truncation, and the
            // >0 guard prevents division by zero.
            int realWidth = (int) (AutoUtils.getDesignWidth() * bean.getScale());
            int imgWidth = bean.getImgWidth();
            int imgHeight = bean.getImgHeight();
            int realHeight = realWidth * imgHeight / imgWidth;
            UtilAutoAttr.newInstance(sdv_img).addAttr(new HeightAttr(realHeight, 0, 0)).addAttr(new WidthAttr(realWidth, 0, 0)).apply();
        }
        UtilImage.imageToShowByFresco(sdv_img, bean.getImgUrl(), imgInfo -> {
            //延迟关闭
            if (!TextUtils.isEmpty(bean.getDuration()) && bean.getDuration().compareTo("0") > 0) {
                sdv_img.postDelayed(() -> {
                    finish();
                }, (long) (Double.parseDouble(bean.getDuration()) * 1000));
            }
        });
        if (!TextUtils.isEmpty(bean.getAudioUrl())) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(mp -> {
                mPrepared = true;
                mp.start();
            });
            //通过代理地址播放音频
            String proxyPath = FrameworkApp.getProxy(getActivity()).getProxyUrl(bean.getAudioUrl());
            try {
                mMediaPlayer.setDataSource(proxyPath);
                mMediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                // Nulling the player after release makes onResume, onPause and onDestroy skip it.
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, sdv_img, v_close);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClicked(View view) {
        if (view.getId() == sdv_img.getId()) {
            // Without a link, tapping the image does nothing; with one, the route opens first and
            // this page then closes.
            if (!TextUtils.isEmpty(bean.getLinkUrl())) {
                ARouter.getInstance().build(Uri.parse(bean.getLinkUrl())).navigation();
                onBackPressed();
            }
        } else if (view.getId() == v_close.getId()) {
            onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UtilLog.logE(ActAdvertisment.class.getSimpleName(), "onResume");
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UtilLog.logE(ActAdvertisment.class.getSimpleName(), "onPause");
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UtilLog.logE(ActAdvertisment.class.getSimpleName(), "onDestroy");
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

}
