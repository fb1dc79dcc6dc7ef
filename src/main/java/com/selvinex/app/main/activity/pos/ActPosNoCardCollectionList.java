/*
 * Lists the phone POS collection options as image rows loaded through MethodStaticHttpJSON, and
 * routes each tap to the link its row carries. Each row sizes its background from one rectangle
 * and places a tappable remark area from another; the remark area opens its own link. Rows at
 * positions 1 and 2 also pass a BeanActTransaction with D0 set to true and false respectively and
 * Normal false. All other rows navigate with the link alone.
 */
package com.selvinex.app.main.activity.pos;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.bean.BeanJSONCollectionList;
import com.selvinex.app.main.bean.act.BeanActTransaction;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpJSON;
import com.selvinex.app_core.bean.BeanRect;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.attr.HeightAttr;
import com.zhy.autolayout.attr.MarginLeftAttr;
import com.zhy.autolayout.attr.MarginTopAttr;
import com.zhy.autolayout.attr.WidthAttr;
import com.zhy.autolayout.utils.UtilAutoAttr;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机POS收款方式列表
 */
@Route(path = "/tq/act/ActPosNoCardCollectionList")
public class ActPosNoCardCollectionList extends AbstractAct {


    private RecyclerView rv_list;
    private TextView tv_right;

    /**
     * This list is filled only by the initData callback, which appends to it; nothing here ever
     * clears it.
     */
    private List<BeanJSONCollectionList> list = new ArrayList<>();//列表数据

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(R.layout.act_pos_no_card_collection_list);
    }

    @Override
    public void initData() {
        // The callback uses rv_list's adapter, so initView must have set that adapter before the
        // response arrives. Results are appended in the order received.
        MethodStaticHttpJSON.posNoCardCollectionListJSON(getActivity(), list1 -> {
            list.addAll(list1);
            rv_list.getAdapter().notifyDataSetChanged();
        });
    }

    @Override
    public void findView() {
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(),util_init,"手机POS收款");
        tv_right = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "帮助",View.VISIBLE);

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanJSONCollectionList>(list) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.act_mpos_collection_list_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<BeanJSONCollectionList> dataList, final int position) {
                final BeanJSONCollectionList listBean = dataList.get(position);
                View rl_bg= holder.getView(R.id.rl_bg);
                SimpleDraweeView sdv_image= (SimpleDraweeView) holder.getView(R.id.sdv_image);
                View v_extra=holder.getView(R.id.v_extra);
                UtilImage.imageToShowByFresco(sdv_image, listBean.getImageLink());

                BeanRect remarkRect = listBean.getRemarkRect();
                // The remark rectangle sets the remark view's height, width, left margin and top
                // margin through autolayout attributes. For example, a rectangle of width 200,
                // height 60, left 30 and top 40 places a 200 by 60 area 30 from the left and 40
                // from the top.
                UtilAutoAttr.newInstance(v_extra).addAttr(new HeightAttr(remarkRect.getHeight()))
                        .addAttr(new WidthAttr(remarkRect.getWidth()))
                        .addAttr(new MarginLeftAttr(remarkRect.getLeft()))
                        .addAttr(new MarginTopAttr(remarkRect.getTop())).apply();

                BeanRect rect = listBean.getBgRect();
                // The background takes only the height and width of its rectangle; no margins are
                // applied.
                UtilAutoAttr.newInstance(rl_bg).addAttr(new HeightAttr(rect.getHeight()))
                        .addAttr(new WidthAttr(rect.getWidth())).apply();

                // An empty remark link makes the tap a no-op rather than a navigation to an empty
                // route.
                v_extra.setOnClickListener(v->{
                    if (!TextUtils.isEmpty(listBean.getRemarkLink())) {
                        ARouter.getInstance().build(Uri.parse(listBean.getRemarkLink())).navigation();
                    }
                });
                // position is captured when the row is bound. The D0 choice below therefore
                // depends on where the row sits in the list, not on anything in its data.
                holder.itemView.setOnClickListener(v->{
                    if (!TextUtils.isEmpty(listBean.getLink())) {
                        // 第二、三项跳转时带上到账类型参数
                        if(position==1){
                            BeanActTransaction bean=new BeanActTransaction();
                            bean.setD0(true);
                            bean.setNormal(false);
                            ARouter.getInstance().build(Uri.parse(listBean.getLink())).withObject("bean",bean).navigation();
                        }else if(position==2){
                            BeanActTransaction bean=new BeanActTransaction();
                            bean.setD0(false);
                            bean.setNormal(false);
                            ARouter.getInstance().build(Uri.parse(listBean.getLink())).withObject("bean",bean).navigation();
                        }else{
                            // Position 0 and positions 3 onward navigate without any bean extra.
                            ARouter.getInstance().build(Uri.parse(listBean.getLink())).navigation();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this,tv_right);
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_right.getId()) {
           // Uses the same help-page route builder as the other POS screens, with its own fixed
           // code string.
           ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-31")).navigation();
        }
    }
}
