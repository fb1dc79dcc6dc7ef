/*
 * Shows a paged set of promotional poster images from the server and turns the selected one into a
 * shareable picture carrying the user's QR code. initData loads the list and resets currentIndex.
 * resetView displays the entry at currentIndex together with a counter, and the add and subtract
 * views move the index within bounds. sharePicture takes the decoded poster from Fresco, composes
 * it according to version, and share hands a copy to the share dialog on the UI thread. version is
 * fixed to VERSION_2 by its initializer, so the VERSION_1 branch runs only if that field is
 * changed.
 */
package com.selvinex.app.main.activity.share;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.main.bean.BeanBasicContentList;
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
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.utils.libs.qrcode.UtilQRCode;
import com.selvinex.app_core.utils.libs.share.EnumPlatformNameShare;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * The ARouter Route annotation registers this activity under the path string.
 */
@Route(path = "/tq/act/ActPictureShare")
public class ActPictureShare extends AbstractAct {
    private View ll_commit;
    private SimpleDraweeView sdv_add;
    private TextView tv_count;
    private SimpleDraweeView sdv_subtract;
    private SimpleDraweeView sdv_image;
    /**
     * Holds posters in server order; currentIndex indexes into it and is kept between 0 and size -
     * 1 by onClicked.
     */
    private List<BeanPictureShare> list = new ArrayList<>();
    private int currentIndex = 0;
    /**
     * Sent with the page request and used again in sharePicture to choose how the QR code is
     * composed.
     */
    private String version = Version.VERSION_2;


    @Override
    protected void onCreated(Bundle savedInstanceState) {
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_picture_share));
        } else {
            finish();
        }
    }

    @Override
    public void initData() {
        // Only page 0 is requested, so only the first page of posters is ever shown.
        MethodStaticHttpZhangChao.yifuYipayFacadeConfigPromoQrcodeGetPageApp(getActivity(), 0, version, httpResponse -> {
            // The index is reset before the list is replaced, so resetView never indexes past the
            // end of a shorter list.
            currentIndex = 0;
            list.clear();
            BeanBasicContentList<BeanPictureShare> beanShare = httpResponse.getRespData();
            list.addAll(beanShare.getContent());
            resetView();
        });
    }

    private void resetView() {
        // An empty list shows an error dialog and leaves whatever image was displayed before.
        if (list == null || list.size() == 0) {
            getDefaultDialogBuilder(getActivity()).setContentText("获取二维码失败,请稍后再试").showDialog();
            return;
        }
        // The user's uid is appended as a query, e.g. ".../a.png?123", so the URI, which is what
        // Fresco caches by, differs per user; sharePicture builds the same URI.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(list.get(currentIndex).getImgUrl()+"?"+AbstractApp.getBeanUserInfo().getUid())).
                setProgressiveRenderingEnabled(true).build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(sdv_image.getController())
                .build();
        sdv_image.setController(controller);
        // The sum is evaluated before the string is joined: with currentIndex 0 and three posters,
        // the text is "1/3".
        tv_count.setText(currentIndex + 1 + "/" + list.size());
    }

    @Override
    public void findView() {
        ll_commit = this.findViewById(R.id.ll_commit);
        sdv_add = this.findViewById(R.id.sdv_add);
        tv_count = this.findViewById(R.id.tv_count);
        sdv_subtract = this.findViewById(R.id.sdv_subtract);
        sdv_image = this.findViewById(R.id.sdv_image);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "二维码推广");
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, ll_commit, sdv_add, sdv_subtract, sdv_image);
    }

    @Override
    public void onClicked(View v) {
        // Tapping the commit view or the poster itself both start sharing.
        if (v.getId() == ll_commit.getId() || v.getId() == sdv_image.getId()) {
            sharePicture();
        } else if (v.getId() == sdv_add.getId()) {
            // Stepping forward stops at the last entry: with three posters and index 2, nothing
            // changes.
            if (currentIndex < list.size() - 1) {
                currentIndex += 1;
                resetView();
            }

        } else if (v.getId() == sdv_subtract.getId()) {
            if (currentIndex > 0) {
                currentIndex -= 1;
                resetView();
            }
        }
    }

    /**
     * Source-retention annotation used only as a holder for the version strings sent to the
     * server.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Version {
        String VERSION_1 = "1";
        String VERSION_2 = "2";
    }


    private void sharePicture() {
        // Nothing is shared before a list has loaded.
        if (list.size() == 0) {
            return;
        }
        BeanPictureShare bean = list.get(currentIndex);
        // Same URI as resetView but without progressive rendering; the subscriber is attached only
        // when getResult already returns a reference.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(bean.getImgUrl()+"?"+AbstractApp.getBeanUserInfo().getUid())).build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, null);
        CloseableReference<CloseableImage> imageReference = null;
        try {
            imageReference = dataSource.getResult();
            if (imageReference != null) {
                dataSource.subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    public void onNewResultImpl(final Bitmap decoded) {
                        // The decoded bitmap is only valid here, so the work below runs on a copy.
                        final Bitmap bitmap = (decoded == null || decoded.isRecycled()) ? null : decoded.copy(Bitmap.Config.ARGB_8888, true);
                        UtilLog.logE("bitmap.getWidth()3", bitmap.getWidth());
                        UtilLog.logE("bitmap.getHeight()3", bitmap.getHeight());
                        // The composition runs inside UtilDialog's work dialog; share later
                        // switches to the UI thread to update views.
                        UtilDialog.asynWorkDialog(getActivity(), "图片生成中，请稍后", () -> {
                            if (bitmap == null || bitmap.isRecycled()) {
                                UtilToast.toast("图片获取失败，请重试");
                                return;
                            }
                            switch (version) {
                                case Version.VERSION_2:
                                    Bitmap white;
                                    // A 170 px white strip as wide as the poster, later attached
                                    // below it, holds the referrer text and the QR code.
                                    white = Bitmap.createBitmap(bitmap.getWidth(), 170, Bitmap.Config.RGB_565);
                                    Canvas canvasWhite = new Canvas(white);
                                    canvasWhite.drawColor(Color.WHITE);
                                    // Two text lines start at x 25, at y 69 and y 117 within the
                                    // strip; the name is masked, the phone is not.
                                    UtilImage.setTextInToBitmap(
                                            new BeanRectW(25, 69, 500, 24,
                                                    "推荐人姓名:" + MethodStatic.nameMaskOn(AbstractApp.getBeanUserInfo().getName())),
                                            white, Paint.Align.LEFT, true, getResources().getColor(R.color.text_color_5));
                                    UtilImage.setTextInToBitmap(
                                            new BeanRectW(25, 117, 500, 24,
                                                    "推荐人手机:" + AbstractApp.getBeanUserInfo().getPhone()),
                                            white, Paint.Align.LEFT, true, getResources().getColor(R.color.text_color_5));
                                    //开始绘制二维码
                                    Bitmap qrCodeBitmap = UtilQRCode.getInstance().createLogoQRCodePx(getActivity(), 130, BeanShareInfo.getUserInstance().getShareUrl(),
                                            BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.app_logo));

                                    int[] pixels = new int[white.getWidth() * white.getHeight()];
                                    qrCodeBitmap.getPixels(pixels, 0, qrCodeBitmap.getWidth(), 0, 0, qrCodeBitmap.getWidth(), qrCodeBitmap.getHeight());
                                    white.setPixels(pixels, 0, qrCodeBitmap.getWidth(),
                                            bitmap.getWidth() - 25 - qrCodeBitmap.getWidth(), 20,
                                            qrCodeBitmap.getWidth(), qrCodeBitmap.getHeight());
                                    canvasWhite.save();
                                    canvasWhite.restore();

                                    // The output is the poster height plus 170; for example, a
                                    // 750x1334 poster yields 750x1504, with the poster at the top
                                    // and the strip at y 1334.
                                    Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + 170, Bitmap.Config.RGB_565);
                                    Canvas canvasAll = new Canvas(result);
                                    canvasAll.drawBitmap(white, 0, bitmap.getHeight(), null);
                                    canvasAll.drawBitmap(bitmap, 0, 0, null);
                                    canvasAll.save();
                                    canvasAll.restore();
                                    share(result, request);
                                    break;
                                case Version.VERSION_1:
                                    // VERSION_1 takes the QR side length and position from the
                                    // server entry and draws the code onto the poster itself.
                                    int imageWidth = bean.getQrcodeLen();
                                    int imageHeight = bean.getQrcodeLen();
                                    int x = bean.getQrcodeX();
                                    int y = bean.getQrcodeY();
                                    UtilLog.logE("process");
                                    Bitmap bitmapQR = UtilQRCode.getInstance().createLogoQRCodePx(getActivity(), imageHeight, BeanShareInfo.getUserInstance().getShareUrl(),
                                            BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.app_logo));
                                    // setPixels needs a mutable bitmap, which is why the decoded
                                    // image was copied with mutable set to true.
                                    int[] pixels2 = new int[bitmap.getWidth() * bitmap.getHeight()];
                                    bitmapQR.getPixels(pixels2, 0, bitmapQR.getWidth(), 0, 0, bitmapQR.getWidth(), bitmapQR.getHeight());
                                    bitmap.setPixels(pixels2, 0, bitmapQR.getWidth(),
                                            x, y,
                                            bitmapQR.getWidth(), bitmapQR.getHeight());
                                    share(bitmap, request);
                                    break;
                            }
                        });
                    }

                    @Override
                    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        UtilToast.toast("图片获取失败，请重试");
                    }
                }, UiThreadImmediateExecutorService.getInstance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The data source and the reference are closed right after the subscriber is attached.
            dataSource.close();
            CloseableReference.closeSafely(imageReference);
        }

    }

    private void share(Bitmap bitmap, ImageRequest request) {
        if (bitmap == null || bitmap.isRecycled()) {
            UtilToast.toast("图片获取失败，请重试");
            return;
        }
        // An immutable RGB_565 copy is what the share dialog receives.
        final Bitmap shareBitmap = bitmap.copy(Bitmap.Config.RGB_565, false);
        List<EnumPlatformNameShare> listImage = new ArrayList<>();
        // These platforms are offered in the share dialog in this order.
        listImage.add(EnumPlatformNameShare.Wechat);
        listImage.add(EnumPlatformNameShare.WechatMoments);
        listImage.add(EnumPlatformNameShare.QQ);
        listImage.add(EnumPlatformNameShare.QZone);
        listImage.add(EnumPlatformNameShare.ImageSave);
        runOnUiThread(() -> {
            // Points the view back at the original poster request and opens the share dialog on
            // the UI thread.
            sdv_image.setImageRequest(request);
            MethodStatic.showShareDialog(getActivity(), listImage, null, shareBitmap);
        });
    }
}
