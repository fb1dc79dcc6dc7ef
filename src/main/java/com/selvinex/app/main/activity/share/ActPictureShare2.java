/*
 * Shows one promotion image at a time, loaded from a paged request, and turns it into a single
 * bitmap for sharing: the image above a white strip holding the user's referrer name, phone and a
 * QR code of the share URL with the app logo. initData fills list and calls resetView. resetView
 * builds an image request whose postprocessor draws that composite, and hands the request to
 * sdv_image. The add and subtract buttons move currentIndex and rebuild the request. sharePicture
 * fetches the same request again, so the bitmap shared is the composite on screen, then share
 * opens a dialog with five targets.
 */
package com.selvinex.app.main.activity.share;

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
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 二维码推广图片分享
 */
public class ActPictureShare2 extends AbstractAct {

	private View ll_commit;
	private SimpleDraweeView sdv_add;
	private TextView tv_count;
	private SimpleDraweeView sdv_subtract;
	private SimpleDraweeView sdv_image;
	/**
	 * Items from the latest response. initData clears and refills this list, so it is never null,
	 * and resetView treats an empty list as a failed load.
	 */
	private List<BeanPictureShare> list = new ArrayList<>();
	/**
	 * Index of the image on screen. onClicked keeps it between 0 and list.size() - 1, and initData
	 * resets it to 0 on each response.
	 */
	private int currentIndex = 0;
	/**
	 * Height in pixels of the strip added below the image, so a 750x1200 source becomes 750x1370.
	 */
	private int buttomHeight = 170;

	@Override
	protected void onCreated(Bundle savedInstanceState) {
		// The layout is set up only when readNameVerify returns true; otherwise the activity
		// finishes without one.
		if (MethodStatic.readNameVerify(getActivity(), false, true)) {
			init(new BeanPageFrameConfig(R.layout.act_picture_share2));
		} else {
			finish();
		}
	}

	@Override
	public void initData() {
		String typeId = "2";
		MethodStaticHttpZhangChao.yifuYipayFacadeConfigPromoQrcodeGetPageApp(getActivity(), 0, typeId, respResponse -> {
			currentIndex = 0;
			list.clear();
			BeanBasicContentList<BeanPictureShare> respData = respResponse.getRespData();
			list.addAll(respData.getContent());
			resetView();
		});
	}

	private void resetView() {
		// With no items, a dialog is shown and no request is built, so imageRequest and the count
		// label keep whatever they held before.
		if (list == null || list.size() == 0) {
			getDefaultDialogBuilder(getActivity()).setContentText("获取二维码失败,请稍后再试").showDialog();
			return;
		}

		// The user id is appended as a query, so the same image gives a different request URI for
		// each user, matching the per-user details drawn on it.
		imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(list.get(currentIndex).getImgUrl() + "?" + AbstractApp.getBeanUserInfo().getUid())).setProgressiveRenderingEnabled(true)
				.setPostprocessor(new BasePostprocessor() {
			@Override
			public CloseableReference<Bitmap> process(Bitmap bitmap, PlatformBitmapFactory bitmapFactory) {
				// Both bitmaps come from the pipeline's factory as references that must be closed;
				// the finally block closes them once the result has been cloned.
				CloseableReference<Bitmap> waterMarkBitmapRef = bitmapFactory
						.createBitmap(bitmap.getWidth(), buttomHeight);
				CloseableReference<Bitmap> bmpWithWaterMarkRef = bitmapFactory
						.createBitmap(bitmap.getWidth(), bitmap.getHeight()+buttomHeight);
				try {
					Bitmap waterMarkBitmap = waterMarkBitmapRef.get();
					UtilImage.setTextInToBitmap(new BeanRectW(25, 69, 500, 24, "推荐人姓名:" + MethodStatic.nameMaskOn(AbstractApp.getBeanUserInfo().getName())), waterMarkBitmap, Paint.Align.LEFT, true, getResources().getColor(R.color.text_color_5));
					UtilImage.setTextInToBitmap(new BeanRectW(25, 117, 500, 24, "推荐人手机:" + AbstractApp.getBeanUserInfo().getPhone()), waterMarkBitmap, Paint.Align.LEFT, true, getResources().getColor(R.color.text_color_5));

					Bitmap qrCodeBitmap = UtilQRCode.getInstance().createLogoQRCodePx(getActivity(), 130, BeanShareInfo.getUserInstance().getShareUrl(), BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.app_logo));

					Bitmap bmpWithWaterMark = bmpWithWaterMarkRef.get();
					Canvas canvas = new Canvas(bmpWithWaterMark);

					//背景
					canvas.drawColor(Color.WHITE);
					canvas.drawBitmap(bitmap, 0, 0, null);
					canvas.drawBitmap(waterMarkBitmap, 0, bitmap.getHeight(), null);
					// Drawing order matters: the white fill, then the source at the top, the text
					// strip below it, and last the code in the bottom-right corner. With a
					// 750x1200 source and a 130-wide code, the code lands at x = 750-25-130 = 595
					// and y = 1370-20-130 = 1220.
					canvas.drawBitmap(qrCodeBitmap, bitmap.getWidth()-25-qrCodeBitmap.getWidth(), bmpWithWaterMark.getHeight()-20-qrCodeBitmap.getHeight(), null);

					canvas.save();
					canvas.restore();
					// The clone is the reference returned to the pipeline, and it keeps the bitmap
					// alive after the local reference is closed in finally.
					return CloseableReference.cloneOrNull(bmpWithWaterMarkRef);
				} finally {
					CloseableReference.closeSafely(waterMarkBitmapRef);
					CloseableReference.closeSafely(bmpWithWaterMarkRef);
				}
			}
		}).build();
		//设置ImageRequest
		AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
				.setImageRequest(imageRequest).setAutoPlayAnimations(true)
				.setOldController(sdv_image.getController())
				.build();
		sdv_image.setController(controller);

		// The label shows a one-based position over the total, for example 2/5 for index 1 of five
		// items.
		tv_count.setText((currentIndex+1) + "/" + list.size());
	}
	/**
	 * Holds the request for the current composite, which sharePicture reuses. Only resetView sets
	 * it, and only when list is not empty.
	 */
	private ImageRequest imageRequest;

	@Override
	public void findView() {
		ll_commit = findViewById(R.id.ll_commit);
		sdv_add = (SimpleDraweeView) findViewById(R.id.sdv_add);
		tv_count = (TextView) findViewById(R.id.tv_count);
		sdv_subtract = (SimpleDraweeView) findViewById(R.id.sdv_subtract);
		sdv_image = (SimpleDraweeView) findViewById(R.id.sdv_image);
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
		if (v.getId() == ll_commit.getId()|| v.getId()==sdv_image.getId()) {
			sharePicture();
		} else if (v.getId() == sdv_add.getId()) {
			// A tap past either end is ignored, so the image is rebuilt only when the index really
			// changes.
			if (currentIndex<list.size()-1) {
				currentIndex++;
				resetView();
			}
		} else if (v.getId() == sdv_subtract.getId()) {
			if (currentIndex>0) {
				currentIndex--;
				resetView();
			}
		}
	}

	private void sharePicture() {
		// A non-empty list means resetView has already built imageRequest.
		if (list.size()==0) {
			return;
		}

		// Fetching with the same request runs its postprocessor, so the bitmap delivered is the
		// composite rather than the plain download.
		DataSource<CloseableReference<CloseableImage>> imageSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null);
		imageSource.subscribe(new BaseBitmapDataSubscriber() {
			@Override
			protected void onNewResultImpl(Bitmap bitmap) {
				share(bitmap);
			}

			@Override
			protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

			}
		}, UiThreadImmediateExecutorService.getInstance());
	}

	private void share(Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled()) {
			UtilToast.toast("图片获取失败，请重试");
			return;
		}
		// The bitmap is valid only inside the subscriber callback, so it is copied at once.
		// RGB_565 stores two bytes per pixel, and since the composite is drawn on white, no
		// transparency is lost.
		Bitmap copy = bitmap.copy(Bitmap.Config.RGB_565, false);
		List<EnumPlatformNameShare> list = new ArrayList<>();
		list.add(EnumPlatformNameShare.Wechat);
		list.add(EnumPlatformNameShare.WechatMoments);
		list.add(EnumPlatformNameShare.QQ);
		list.add(EnumPlatformNameShare.QZone);
		list.add(EnumPlatformNameShare.ImageSave);
		MethodStatic.showShareDialog(getActivity(), list, null, copy);
	}

}
