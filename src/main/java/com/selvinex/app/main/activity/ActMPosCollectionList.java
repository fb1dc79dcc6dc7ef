package com.selvinex.app.main.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.bean.BeanJSONCollectionList;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpJSON;
import com.selvinex.app_core.bean.BeanRect;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.core.UtilImage;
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
 * MPOS collection entries loaded as JSON. The size of each row and the position of an extra tap
 * area come from rectangles carried in the data.
 */
@Route(path = "/tq/act/ActMPosCollectionList")
public class ActMPosCollectionList extends AbstractAct {

    private RecyclerView rv_list;
    /**
     * The adapter holds this same list, so loaded items are added to it instead of replacing it.
     */
    private List<BeanJSONCollectionList> list = new ArrayList<>();

    @Override
    protected void onCreated( Bundle savedInstanceState ) {
        init( R.layout.act_mpos_collection_list );
    }

    @Override
    public void initData() {
        MethodStaticHttpJSON.posCollectionListJSON( getActivity() , new InterRunnable.UtilTypeRunnable<List<BeanJSONCollectionList>>() {
            @Override
            public void run( List<BeanJSONCollectionList> beans ) {
                // Appends to whatever is already there, so loading a second time would add the
                // rows again.
                list.addAll( beans );
                rv_list.getAdapter().notifyDataSetChanged();
            }
        } );
    }

    @Override
    public void findView() {
        rv_list = ( RecyclerView ) findViewById( R.id.rv_list );
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack( getActivity() , util_init , "MPOS收款" );
        rv_list.setLayoutManager( new LinearLayoutManager( getActivity() , LinearLayoutManager.VERTICAL , false ) );
        rv_list.setAdapter( new OneKeyBaseAdapter<BeanJSONCollectionList>( list ) {
            @Override
            public int getLayoutId( int viewType ) {
                return R.layout.act_mpos_collection_list_item;
            }

            @Override
            public void convert( OneKeyBaseViewHolder holder , List<BeanJSONCollectionList> datas , int position ) {
                final BeanJSONCollectionList item = datas.get( position );
                View rl_bg = holder.getView( R.id.rl_bg );
                SimpleDraweeView image = ( SimpleDraweeView ) holder.getView( R.id.sdv_image );
                View extra = holder.getView( R.id.v_extra );
                UtilImage.imageToShowByFresco( image , item.getImageLink() );
                // The size and offsets of the extra tap area come from the item's remark rect.
                BeanRect extraRect = item.getRemarkRect();
                UtilAutoAttr.newInstance( extra )
                        .addAttr( new HeightAttr( extraRect.getHeight() ) )
                        .addAttr( new WidthAttr( extraRect.getWidth() ) )
                        .addAttr( new MarginLeftAttr( extraRect.getLeft() ) )
                        .addAttr( new MarginTopAttr( extraRect.getTop() ) )
                        .apply();
                // Only height and width are set for the background. Its margins stay as the layout
                // defines them.
                BeanRect bgRect = item.getBgRect();
                UtilAutoAttr.newInstance( rl_bg )
                        .addAttr( new HeightAttr( bgRect.getHeight() ) )
                        .addAttr( new WidthAttr( bgRect.getWidth() ) )
                        .apply();

                // The extra area has its own click listener, so a tap there follows the remark
                // link rather than the row link.
                extra.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        // A null or empty link does nothing. Any other link is parsed as a Uri and
                        // routed through ARouter.
                        if( !TextUtils.isEmpty( item.getRemarkLink() ) ) {
                            ARouter.getInstance().build( Uri.parse( item.getRemarkLink() ) ).navigation();
                        }
                    }
                } );
                holder.itemView.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        if( !TextUtils.isEmpty( item.getLink() ) ) {
                            ARouter.getInstance().build( Uri.parse( item.getLink() ) ).navigation();
                        }
                    }
                } );
            }
        } );
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClicked( View v ) {

    }
}
