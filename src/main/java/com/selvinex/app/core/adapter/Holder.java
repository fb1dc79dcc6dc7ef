/*
 * Caches the icon and title views of one bottom-tab item, found once in the constructor so each
 * bind in AdapterMainButtomTabBar reuses them.
 */
package com.selvinex.app.core.adapter;

import android.view.View;
import android.widget.TextView;

import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

class Holder extends OneKeyBaseViewHolder {
    SimpleDraweeView sdv_view;
    TextView tv_text;

    Holder(View itemView) {
        super(itemView);
        sdv_view = itemView.findViewById(R.id.sdv_view);
        tv_text = itemView.findViewById(R.id.tv_text);

    }
}
