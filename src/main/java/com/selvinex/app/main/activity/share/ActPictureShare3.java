/*
 * Shows the promotion images as a horizontal list that snaps one page at a time. Each item is
 * turned into a single bitmap for sharing: the image with the user's referrer name, phone and a
 * logo QR code of the share URL drawn under it. initData fills list and refreshes the adapter.
 * Each bound item builds its own request with a MyPostProcessor and shares that request when
 * tapped. The page-change listener and the add and subtract buttons keep currentIndex and the
 * count label in step. Sharing fetches the request again, copies the bitmap, and shows the share
 * dialog on the UI thread.
 */
package com.selvinex.app.main.activity.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.view.RecyclerViewPageChangeListenerHelper;
import com.selvinex.app.main.bean.BeanBasicContentList;
import com.selvinex.app.main.bean.BeanPictureShare;
import com.selvinex.app.main.bean.BeanShareInfo;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpZhangChao;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.bean.BeanRectW;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilToast;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.utils.libs.qrcode.UtilQRCode;
import com.selvinex.app_core.utils.libs.share.EnumPlatformNameShare;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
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
public class ActPictureShare3 extends AbstractAct {

	private View ll_commit;
	private SimpleDraweeView sdv_add;
	private TextView tv_count;
	private SimpleDraweeView sdv_subtract;
	private RecyclerView rv_list;
	/**
	 * Created in initView over the same list the activity fills, so initData only has to call
	 * notifyDataSetChanged.
	 */
	private OneKeyBaseAdapter<BeanPictureShare> rva_list;
	private List<BeanPictureShare> list = new ArrayList<>();
	/**
	 * Page on screen. onPageSelected and the add and subtract buttons update it, and setTextCount
	 * shows it.
	 */
	private int currentIndex = 0;
	/**
	 * Height of the strip added below each image; a 750x1200 source becomes 750x1425.
	 */
	private int buttomHeight = 225;

	@Override
	protected void onCreated(Bundle savedInstanceState) {
		if (MethodStatic.readNameVerify(getActivity(), false, true)) {
			init(new BeanPageFrameConfig(R.layout.act_picture_share3));
		} else {
			finish();
		}
	}

	@Override
	public void initData() {
		String typeId = "2";
		// Each response replaces the whole list and starts again at the first page.
		MethodStaticHttpZhangChao.yifuYipayFacadeConfigPromoQrcodeGetPageApp(getActivity(), 0, typeId, respResponse -> {
			currentIndex = 0;
			list.clear();
			BeanBasicContentList<BeanPictureShare> respData = respResponse.getRespData();
			list.addAll(respData.getContent());
			rva_list.notifyDataSetChanged();
			setTextCount();
		});
	}

	@Override
	public void findView() {
		ll_commit = findViewById(R.id.ll_commit);
		sdv_add = (SimpleDraweeView) findViewById(R.id.sdv_add);
		tv_count = (TextView) findViewById(R.id.tv_count);
		sdv_subtract = (SimpleDraweeView) findViewById(R.id.sdv_subtract);
		rv_list = (RecyclerView) findViewById(R.id.rv_list);
	}

	@Override
	public void initView() {
		MethodStatic.initTitleAndBack(getActivity(), util_init, "二维码推广");
		rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		rv_list.setAdapter(rva_list = new OneKeyBaseAdapter<BeanPictureShare>(list) {
			@Override
			public int getLayoutId(int viewType) {
				return R.layout.act_picture_share3_item;
			}

			@Override
			public void convert(final OneKeyBaseViewHolder holder, final List<BeanPictureShare> data, int position) {
				SimpleDraweeView sdv_image = (SimpleDraweeView) holder.getView(R.id.sdv_image);
				// Items are read from the activity's list by position. The user id in the query
				// makes the URI, and so the cache key below, differ per user.
				String url = ActPictureShare3.this.list.get(position).getImgUrl() + "?" + AbstractApp.getBeanUserInfo().getUid();
				ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setProgressiveRenderingEnabled(true)
						.setPostprocessor(new MyPostProcessor(url)).build();
				//设置ImageRequest
				AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
						.setImageRequest(request).setAutoPlayAnimations(true)
						.setOldController(sdv_image.getController())
						.build();
				sdv_image.setController(controller);
				// Each bound item holds its own request, so a tap shares the composite of that
				// item and not of the current index.
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						sharePicture(request);
					}
				});
			}
		});

		// snapHelper must be set here before initListener passes it to the page-change helper.
		snapHelper = new PagerSnapHelper();
		snapHelper.attachToRecyclerView(rv_list);
	}

	@Override
	public void initListener() {
		UtilView.viewOnClick(this, ll_commit, sdv_add, sdv_subtract);
		rv_list.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(snapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

			}

			@Override
			public void onPageSelected(int position) {
				// Called once the snap settles, so a swipe updates the index and the label just as
				// the buttons do.
				currentIndex = position;
				setTextCount();
			}
		}));
	}

	private PagerSnapHelper snapHelper;

	@Override
	public void onClicked(View v) {
		if (v.getId() == ll_commit.getId()) {
			// The commit area shares by clicking the item view of the holder returned by
			// getHolder(), which runs that item's sharePicture listener.
			rva_list.getHolder().itemView.performClick();
		} else if (v.getId() == sdv_add.getId()) {
			// At either end the index stays put but the scroll and label update still run; with
			// five items, index 4 stays 4 and the label reads 5/5.
			if (currentIndex < list.size() - 1) {
				currentIndex++;
			}
			rv_list.smoothScrollToPosition(currentIndex);
			// The label is updated right away, before the smooth scroll ends; onPageSelected sets
			// the same value again when it settles.
			setTextCount();
		} else if (v.getId() == sdv_subtract.getId()) {
			if (currentIndex > 0) {
				currentIndex--;
			}
			rv_list.smoothScrollToPosition(currentIndex);
			setTextCount();
		}
	}

	private void setTextCount() {
		tv_count.setText((currentIndex + 1) + "/" + list.size());
	}

	private void sharePicture(ImageRequest request) {

		// The request carries its MyPostProcessor, so the fetch yields the composite, served from
		// cache when its key matches.
		DataSource<CloseableReference<CloseableImage>> imageSource = Fresco.getImagePipeline().fetchDecodedImage(request, null);
		imageSource.subscribe(new BaseBitmapDataSubscriber() {
			@Override
			protected void onNewResultImpl(Bitmap bitmap) {
				// The bitmap is only valid here, so a copy is taken before share() runs from the
				// asynWorkDialog callback.
				final Bitmap copy = (bitmap == null || bitmap.isRecycled()) ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
				UtilDialog.asynWorkDialog(getActivity(), "图片生成中，请稍后", () -> share(copy));
			}

			@Override
			protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
				UtilToast.toast("图片获取失败，请重试");
			}
		}, UiThreadImmediateExecutorService.getInstance());
	}

	private void share(Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled()) {
			UtilToast.toast("图片获取失败，请重试");
			return;
		}
		// RGB_565 stores two bytes per pixel against four for the ARGB_8888 copy; the composite is
		// drawn on white, so losing alpha changes nothing.
		Bitmap copy = bitmap.copy(Bitmap.Config.RGB_565, false);
		List<EnumPlatformNameShare> list = new ArrayList<>();
		list.add(EnumPlatformNameShare.Wechat);
		list.add(EnumPlatformNameShare.WechatMoments);
		list.add(EnumPlatformNameShare.QQ);
		list.add(EnumPlatformNameShare.QZone);
		list.add(EnumPlatformNameShare.ImageSave);
		// runOnUiThread makes the dialog show on the main thread, whichever thread asynWorkDialog
		// calls back on.
		runOnUiThread(() -> MethodStatic.showShareDialog(getActivity(), list, null, copy));
	}


	/**
	 * An inner class, so it reads buttomHeight, resources and the activity from the enclosing
	 * activity. One instance is built per bound item, keyed by that item's URL.
	 */
	private class MyPostProcessor extends BasePostprocessor {

		private String url;

		public MyPostProcessor(String url) {
			this.url = url;
		}

		@Override
		public String getName() {
			// The URL names the postprocessor, so each item gets its own name and cache key.
			return url;
		}

		@Override
		public CloseableReference<Bitmap> process(Bitmap bitmap, PlatformBitmapFactory bitmapFactory) {
			// Both pipeline bitmaps must be closed; the finally block closes them after the result
			// is cloned for the caller.
			CloseableReference<Bitmap> waterMarkBitmapRef = bitmapFactory
					.createBitmap(bitmap.getWidth(), buttomHeight);
			CloseableReference<Bitmap> bmpWithWaterMarkRef = bitmapFactory
					.createBitmap(bitmap.getWidth(), bitmap.getHeight() + buttomHeight);
			try {
				Bitmap waterMarkBitmap = waterMarkBitmapRef.get();
				UtilImage.setTextInToBitmap(new BeanRectW(25, 119, 500, 33, "推荐人姓名:" + AbstractApp.getBeanUserInfo().getName()), waterMarkBitmap, Paint.Align.LEFT, true, getResources().getColor(R.color.text_color_5));
				UtilImage.setTextInToBitmap(new BeanRectW(25, 168, 500, 33, "推荐人手机:" + AbstractApp.getBeanUserInfo().getPhone()), waterMarkBitmap, Paint.Align.LEFT, true, getResources().getColor(R.color.text_color_5));

				Bitmap qrCodeBitmap = UtilQRCode.getInstance().createLogoQRCodePx(getActivity(), 185, BeanShareInfo.getUserInstance().getShareUrl(), BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.app_logo));

				Bitmap bmpWithWaterMark = bmpWithWaterMarkRef.get();
				Canvas canvas = new Canvas(bmpWithWaterMark);

				//背景
				canvas.drawColor(Color.WHITE);
				canvas.drawBitmap(bitmap, 0, 0, null);
				canvas.drawBitmap(waterMarkBitmap, 0, bitmap.getHeight(), null);
				// Same layout as the text strip, with a larger code. With a 750x1200 source and a
				// 185-wide code, the code lands at x = 750-25-185 = 540 and y = 1425-20-185 =
				// 1220.
				canvas.drawBitmap(qrCodeBitmap, bitmap.getWidth() - 25 - qrCodeBitmap.getWidth(), bmpWithWaterMark.getHeight() - 20 - qrCodeBitmap.getHeight(), null);

				canvas.save();
				canvas.restore();
				return CloseableReference.cloneOrNull(bmpWithWaterMarkRef);
			} finally {
				CloseableReference.closeSafely(waterMarkBitmapRef);
				CloseableReference.closeSafely(bmpWithWaterMarkRef);
			}
		}

		@Override
		public CacheKey getPostprocessorCacheKey() {
			// The key is the URL written twice, for example "a.png?7a.png?7". Items with the same
			// URL and user therefore share one cached composite.
			return new SimpleCacheKey(url + getName());
		}
	}

}
