/*
 * Builds the share hub page from two lists of BeanCommonLayout entries, each pairing an icon, a
 * label and a callback. initData fills list with three entries that navigate through ARouter to
 * other share pages, and list2 with four entries that each call MethodStatic.pictureAndWordShare
 * for one platform. initView then binds list to a one-row grid and list2 to a two-column grid, and
 * tapping a row runs its entry's callback with the entry itself. Because the first grid's column
 * count comes from list.size(), list has to be filled before initView runs.
 */
package com.selvinex.app.main.activity.share;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.core.view.XRefreshViewGridDividerItemDecoration;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilApk;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.libs.share.EnumPlatformNameShare;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this path so other pages can open it through ARouter.
 */
@Route(path = "/tq/act/ActShareMain")
public class ActShareMain extends AbstractAct {
    private RecyclerView rv_list1;
    private RecyclerView rv_list2;
    /**
     * Upper-grid entries; each callback opens another page.
     */
    private List<BeanCommonLayout> list = new ArrayList<>();

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // Debug builds open the page even when readNameVerify returns false; otherwise it finishes
        // without calling init.
        if (MethodStatic.readNameVerify(getActivity(), false, true) || UtilApk.isApkDebug()) {
            init(new BeanPageFrameConfig(R.layout.act_share_main));
        } else {
            finish();
        }
    }

    @Override
    public void findView() {
        rv_list1 = (RecyclerView) findViewById(R.id.rv_list1);
        rv_list2 = (RecyclerView) findViewById(R.id.rv_list2);
    }

    /**
     * Lower-grid entries; each callback shares to one platform.
     */
    private List<BeanCommonLayout> list2 = new ArrayList<>();

    @Override
    public void initData() {
        // Empty names leave the label under each upper-grid icon blank, so the icon alone
        // identifies the entry.
        list.add(BeanCommonLayout.builder().name("").
                resId(R.mipmap.icon_share_qrcode).
                runnable(layout1 -> ARouter.getInstance().
                        build("/tq/act/ActPictureShare").
                        navigation()).
                build());
        list.add(BeanCommonLayout.builder().name("").
                resId(R.mipmap.icon_share_image).
                runnable(layout1 -> ARouter.getInstance().
                        build("/tq/act/ActWordShare").
                        navigation()).
                build());
        list.add(BeanCommonLayout.builder().name("").
                resId(R.mipmap.icon_share_html).
                runnable(layout1 -> ARouter.getInstance().
                        build("/tq/act/ActOpenSalesman").
                        navigation()).
                build());

        // The four platform entries differ only in label, icon and the EnumPlatformNameShare
        // constant passed to pictureAndWordShare.
        list2.add(BeanCommonLayout.builder().name("微信").
                resId(R.mipmap.icon_share_manager_wechat).
                runnable(layout1 -> MethodStatic.pictureAndWordShare(EnumPlatformNameShare.Wechat)).
                build());
        list2.add(BeanCommonLayout.builder().name("朋友圈").
                resId(R.mipmap.icon_share_manager_wechat_timeline).
                runnable(layout1 -> MethodStatic.pictureAndWordShare(EnumPlatformNameShare.WechatMoments)).
                build());
        list2.add(BeanCommonLayout.builder().name("QQ").
                resId(R.mipmap.icon_share_manager_qq).
                runnable(layout1 -> MethodStatic.pictureAndWordShare(EnumPlatformNameShare.QQ)).
                build());
        list2.add(BeanCommonLayout.builder().name("QQ空间").
                resId(R.mipmap.icon_share_manager_qqzone).
                runnable(layout1 -> MethodStatic.pictureAndWordShare(EnumPlatformNameShare.QZone)).
                build());
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "分享推广");

        // Using the entry count as the span count puts all three entries in one row. An empty list
        // would give GridLayoutManager a span count of zero, which it rejects.
        rv_list1.setLayoutManager(new GridLayoutManager(getActivity(), list.size()));
        rv_list1.setAdapter(new OneKeyBaseAdapter<BeanCommonLayout>(list) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.act_share_main_item1;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, final List<BeanCommonLayout> itemList, int position) {
                final BeanCommonLayout entity = itemList.get(position);
                RelativeLayout rl_bg = holder.getView(R.id.rl_bg);
                SimpleDraweeView sdv = holder.getView(R.id.sdv);
                TextView tv_text = holder.getView(R.id.tv_text);

                tv_text.setText(entity.getName());
                UtilImage.imageToShowByFresco(sdv, entity.getResId());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An entry without a callback still shows but ignores taps; the callback
                        // receives the tapped entry.
                        if (entity.getRunnable() != null) {
                            entity.getRunnable().run(entity);
                        }
                    }
                });

            }
        });

        rv_list2.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The divider decoration is given the same column count, 2, as the layout manager.
        rv_list2.addItemDecoration(new XRefreshViewGridDividerItemDecoration(2, getResources().getColor(R.color.color_line)));
        rv_list2.setAdapter(new OneKeyBaseAdapter<BeanCommonLayout>(list2) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.act_share_main_item2;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, final List<BeanCommonLayout> itemList, int position) {
                final BeanCommonLayout entity = itemList.get(position);
                SimpleDraweeView sdv_image = holder.getView(R.id.sdv_image);
                TextView tv_name = holder.getView(R.id.tv_name);

                UtilImage.imageToShowByFresco(sdv_image, entity.getResId());
                tv_name.setText(entity.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same tap rule as the upper grid: no callback, no action.
                        if (entity.getRunnable() != null) {
                            entity.getRunnable().run(entity);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClicked(View v) {

    }
}
