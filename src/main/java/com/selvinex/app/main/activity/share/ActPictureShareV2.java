/*
 * Shows promotional pictures from the server in a two-column grid, split into tabs by picture
 * type, and turns a tapped picture into a share image that carries the user's QR code. initData
 * fetches one page for the current version, groups it into titleList and map, adds one tab per
 * type and fills the grid with the first type; selecting a tab swaps the adapter's data. A tap
 * reaches sharePicture2, which loads the full bitmap with Glide, composes it in a work dialog
 * according to version, and passes the result to share, which copies it and opens the share dialog
 * on the UI thread.
 */
package com.selvinex.app.main.activity.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.main.bean.BeanBasicContentList;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.BeanPictureShare;
import com.selvinex.app.main.bean.BeanShareInfo;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpZhangChao;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.bean.BeanRectW;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilToast;
import com.selvinex.app_core.utils.libs.qrcode.UtilQRCode;
import com.selvinex.app_core.utils.libs.share.EnumPlatformNameShare;
import com.selvinex.app_core.view.ViewAutoXTabLayout;
import com.selvinex.app_tongqi_onekey.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own adapter's click listener, so grid taps come back through pictureClick.
 */
public class ActPictureShareV2 extends AbstractAct implements ActPictureShareAdapter.OnPictureShareClickListener {
    private RecyclerView recyclerView;
    private ViewAutoXTabLayout tab_layout;
    /**
     * Holds the latest response's items in server order; initData clears it before each refill and
     * groups its items into titleList and map.
     */
    private List<BeanPictureShare> list = new ArrayList<>();
    /**
     * Picks the branch in sharePicture2 and is also sent with the page request. VERSION_2 extends
     * the picture with a strip below it, VERSION_1 draws the code onto the picture, and any other
     * value shares nothing and shows no message.
     */
    private String version = Version.VERSION_2;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // When readNameVerify returns false the activity finishes without ever calling init with
        // its layout.
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_picture_share_v2));
        } else {
            finish();
        }
    }

    @Override
    public void findView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tab_layout = (ViewAutoXTabLayout) findViewById(R.id.tab_layout);
    }

    @Override
    public void initData() {
        // All tab and grid setup happens in this callback, so the screen shows no tabs or grid
        // until the response arrives.
        MethodStaticHttpZhangChao.yifuYipayFacadeConfigPromoQrcodeGetPageApp(getActivity(), 0, version, (BeanBasicHttpResponse<BeanBasicContentList<BeanPictureShare>> response) -> {
            list.clear();
            BeanBasicContentList<BeanPictureShare> respData = response.getRespData();
            list.addAll(respData.getContent());
            // One pass groups items by type: titleList keeps each type once, in order of first
            // appearance, and map gathers every item of that type. For types A, B, A this gives
            // titleList [A, B], with two items under A and one under B.
            for (int i = 0; i < list.size(); i++) {
                BeanPictureShare    beanPictureShare = list.get(i);
                String              type             = beanPictureShare.getType();

                if (!titleList.contains(type)) {
                    titleList.add(type);

                    List<BeanPictureShare> list1 = new ArrayList<>();
                    list1.add(beanPictureShare);
                    map.put(type, list1);
                } else {
                    List<BeanPictureShare> list1 = map.get(type);
                    list1.add(beanPictureShare);
                    map.put(type, list1);
                }
            }

            // Tabs are added in titleList order, so a tab's position is also its index into
            // titleList.
            for (int i = 0; i < titleList.size(); i++) {
                String title = titleList.get(i);
                tab_layout.addTab(tab_layout.newTab().setText(title));
            }

            tab_layout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    // The tab's position finds its type in titleList, and that type's list in map
                    // becomes the adapter's data.
                    final String title = titleList.get(tab.getPosition());
                    adapter.setDatas(map.get(title));
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(XTabLayout.Tab tab) {
                }
            });
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

            // The first tab's items fill the grid initially; an empty response gives an empty
            // grid.
            List<BeanPictureShare> list22 = titleList.isEmpty() ? new ArrayList<>() : map.get(titleList.get(0));
            // adapter is only assigned here, so it stays null until the first response has been
            // grouped.
            adapter = new ActPictureShareAdapter(list22);
            recyclerView.setAdapter(adapter);
            adapter.setOnPictureShareClickListener(this);
        });

    }

    /**
     * Filled only in initData's callback and read by the tab listener. titleList holds each type
     * once in first-seen order, and map holds each type's items keyed by the same strings.
     */
    List<String> titleList = new ArrayList<>();
    Map<String, List<BeanPictureShare>> map   = new HashMap<>();
    ActPictureShareAdapter              adapter;

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "二维码推广");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClicked(View v) {

    }

    @Override
    public void pictureClick(BeanPictureShare entity) {
        //分享
        sharePicture2(entity);
    }

    private void sharePicture2(BeanPictureShare bean) {
        // Glide decodes the image at getImgUrl into a Bitmap, and all composition waits for
        // onResourceReady. The work then runs inside UtilDialog.asynWorkDialog with a progress
        // message, and share posts its dialog back with runOnUiThread.
        Glide.with(this).asBitmap().load(bean.getImgUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                UtilLog.logE("bitmap.getWidth()3", resource.getWidth());
                UtilLog.logE("bitmap.getHeight()3", resource.getHeight());
                UtilDialog.asynWorkDialog(getActivity(), "图片生成中，请稍后", () -> {
                    // A missing or recycled bitmap gets a retry toast and no share.
                    if (resource != null && !resource.isRecycled()) {
                        switch (version) {
                            case Version.VERSION_1:
                                // VERSION_1 draws the QR code into the picture itself, at the
                                // bean's x and y with the bean's side length. resource is changed
                                // in place, and only the QR code's width times height of the array
                                // is used.
                                int qrCodeLen = bean.getQrcodeLen();
                                int width = bean.getQrcodeX();
                                int height = bean.getQrcodeY();
                                UtilLog.logE("process");
                                //二维码 生成
                                Bitmap newBitMap = UtilQRCode.getInstance().createLogoQRCodePx(getActivity(), qrCodeLen, BeanShareInfo.getUserInstance().getShareUrl(),
                                        BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.app_logo));
                                //新建一个和resource一样大小的数组
                                int[] codePixs = new int[resource.getWidth() * resource.getHeight()];
                                //从qrBitMap中读取所有像素信息
                                newBitMap.getPixels(codePixs, 0, newBitMap.getWidth(), 0, 0, newBitMap.getWidth(), newBitMap.getHeight());
                                //把这些像素信息设置给resource
                                resource.setPixels(codePixs, 0, newBitMap.getWidth(), width, height, newBitMap.getWidth(), newBitMap.getHeight());
                                share(resource);
                                break;
                            // The picture is not drawn on. A white strip 170 px high and as wide
                            // as the picture holds two text lines at left and a 130 px QR code at
                            // right, and the picture is then stacked above it. For a 750 x 1334
                            // picture and a 130 px wide code, the code's left edge is 750 - 25 -
                            // 130 = 595, it covers rows 20 to 150 of the strip, and the final
                            // bitmap is 750 x 1504.
                            case Version.VERSION_2:

                                //高度变170
                                Bitmap bitmap = Bitmap.createBitmap(resource.getWidth(), 170, Bitmap.Config.RGB_565);
                                //新建画布
                                Canvas canvas = new Canvas(bitmap);
                                canvas.drawColor(Color.WHITE);

                                // Both text boxes start 25 px from the left edge, at y 69 and y
                                // 117, and are 500 px wide and 24 px high; the second carries the
                                // phone number from AbstractApp.getBeanUserInfo.
                                UtilImage.setTextInToBitmap(new BeanRectW(25, 69,
                                                500, 24, "总部邀请码"), bitmap,
                                        Paint.Align.LEFT, true,
                                        getResources().getColor(R.color.text_color_5));


                                UtilImage.setTextInToBitmap(new BeanRectW(25, 117, 500, 24,
                                                AbstractApp.getBeanUserInfo().getPhone()), bitmap,
                                        Paint.Align.LEFT, true,
                                        getResources().getColor(R.color.text_color_5));


                                //二维码
                                Bitmap qRCodebBitmap = UtilQRCode.getInstance().createLogoQRCodePx(getActivity(), 130,
                                        BeanShareInfo.getUserInstance().getShareUrl(),
                                        BitmapFactory.decodeResource(getActivity().
                                                getResources(), R.mipmap.app_logo));
                                // Only the code's width times height of this buffer is used.
                                // setPixels needs the code to fit inside the strip: this holds
                                // while the picture is at least 25 px wider than the code, and the
                                // 170 px height leaves room for a 130 px code placed at row 20.
                                int[] codePixs2 = new int[bitmap.getWidth() * bitmap.getHeight()];
                                //从qrBitMap中读取所有像素信息
                                qRCodebBitmap.getPixels(codePixs2, 0, qRCodebBitmap.getWidth(),
                                        0, 0,
                                        qRCodebBitmap.getWidth(), qRCodebBitmap.getHeight());
                                //把这些像素信息设置给bitmap
                                bitmap.setPixels(codePixs2, 0, qRCodebBitmap.getWidth(),
                                        resource.getWidth() - 25 - qRCodebBitmap.getWidth(),
                                        20,
                                        qRCodebBitmap.getWidth(), qRCodebBitmap.getHeight());

                                //保存canvas
                                canvas.save();
                                //还原
                                canvas.restore();


                                //创建 最终图片
                                Bitmap bitmapFinal = Bitmap.createBitmap(resource.getWidth(),
                                        resource.getHeight() + 170,
                                        Bitmap.Config.RGB_565);

                                Canvas canvasFinal = new Canvas(bitmapFinal);
                                // The strip goes at y equal to the picture's height and the
                                // picture at the origin, so the picture is on top and the strip
                                // below. Together they exactly fill the final bitmap without
                                // overlap.
                                canvasFinal.drawBitmap(bitmap, 0f, resource.getHeight(), null);
                                canvasFinal.drawBitmap(resource, 0f, 0f, null);

                                //保存canvas
                                canvasFinal.save();
                                //还原
                                canvasFinal.restore();




                                // resource itself is unchanged in this branch; only the stacked
                                // copy is shared.
                                share(bitmapFinal);
                                break;
                            default:
                                break;
                        }
                    } else {
                        UtilToast.toast("图片获取失败，请重试");
                    }
                });
            }
        });
    }

    /**
     * Hands an immutable RGB_565 copy to the dialog rather than the bitmap passed in. The dialog
     * offers the five targets in the order they are added, with saving to the gallery last.
     */
    private void share(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            //复制一下 bitmap
            final Bitmap shareBitMap = bitmap.copy(Bitmap.Config.RGB_565, false);

            List<EnumPlatformNameShare> list = new ArrayList<>();
            list.add(EnumPlatformNameShare.Wechat);
            list.add(EnumPlatformNameShare.WechatMoments);
            list.add(EnumPlatformNameShare.QQ);
            list.add(EnumPlatformNameShare.QZone);
            //保存相册
            list.add(EnumPlatformNameShare.ImageSave);

            //分享弹窗需在主线程显示
            runOnUiThread(() -> MethodStatic.showShareDialogNew(getActivity(), list, null,
                    shareBitMap));
        } else {
            UtilToast.toast("图片获取失败，请重试");
        }
    }

    /**
     * Source-retention string constants that name the allowed values of version, for the switch in
     * sharePicture2 and for the page request.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Version {
        String VERSION_1 = "1";
        String VERSION_2 = "2";
    }
}
