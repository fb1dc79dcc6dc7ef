/*
 * Binds each promotion item to a card that shows its QR code image and title, and passes a tap on
 * the card to the listener set through setOnPictureShareClickListener. The listener field is read
 * at click time, so setting it after binding still takes effect, and taps do nothing while it is
 * null.
 */
package com.selvinex.app.main.activity.share;

import android.widget.TextView;

import com.selvinex.app.main.bean.BeanPictureShare;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.view.ViewAutoCard;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ActPictureShareAdapter extends OneKeyBaseAdapter<BeanPictureShare> {
	OnPictureShareClickListener listener;

	public ActPictureShareAdapter(List<BeanPictureShare> data) {
		super(data);
	}

	@Override
	public int getLayoutId(int viewType) {
		return R.layout.item_picture_share;
	}

	@Override
	public void convert(final OneKeyBaseViewHolder holder, List<BeanPictureShare> data, int position) {
		// The bean is captured final so each card's click reports the item it was bound to, even
		// after the holder is reused.
		final BeanPictureShare bean = data.get(position);

		SimpleDraweeView iv_share=(SimpleDraweeView) holder.getView(R.id.iv_share);
		TextView tv_title=(TextView) holder.getView(R.id.tv_title);
		TextView tv_share=(TextView) holder.getView(R.id.tv_share);
		ViewAutoCard viewAutoCard=(ViewAutoCard) holder.getView(R.id.viewAutoCard);

		UtilImage.imageToShowByFresco(iv_share, bean.getQrcodeUrl());
		tv_title.setText(bean.getTitle());

		viewAutoCard.setOnClickListener((v) -> {
			if (listener != null) {
				listener.pictureClick(bean);
			}
		});

	}

	public void setOnPictureShareClickListener(OnPictureShareClickListener listener) {
		this.listener = listener;
	}

	interface OnPictureShareClickListener {
		void pictureClick(BeanPictureShare bean);
	}
}
