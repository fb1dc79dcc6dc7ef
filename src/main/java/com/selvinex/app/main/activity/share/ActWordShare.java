/*
 * Lists promotional text posts, each row showing a timestamp, the text, an optional image preview,
 * and buttons to copy the text or save the images. initView binds the adapter to list and hands
 * the same list and adapter to ViewXRefreshView, whose onHttpStart callback fetches a page and
 * appends its content to that list. A post's image field is a comma-separated list of URLs: the
 * first is previewed, all of them are saved on request, and an empty field hides both the preview
 * and the save button. The page opens only when readNameVerify returns true.
 */
package com.selvinex.app.main.activity.share;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.bean.BeanBasicContentList;
import com.selvinex.app.main.bean.BeanShareWord;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpZhangChao;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.net.HttpDealFileListener;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilFile;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registered under the route that the share hub's second upper entry navigates to.
 */
@Route(path = "/tq/act/ActWordShare")
public class ActWordShare extends AbstractAct {
    private ViewXRefreshView    rv_refresh_list;
    private RecyclerView        rv_share;
    /**
     * Shared by the adapter and the refresh view; fetched pages are appended to it.
     */
    private List<BeanShareWord> list=new ArrayList<>();

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        if(MethodStatic.readNameVerify(getActivity(),false,true)){
            init(new BeanPageFrameConfig(R.layout.act_word_share));
        }else{
            finish();
        }
    }

    @Override
    public void findView() {
        rv_refresh_list = (ViewXRefreshView) findViewById(R.id.rv_refresh_list);
        rv_share = (RecyclerView) findViewById(R.id.rv_share);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(),util_init,"图文推广");

        rv_share.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_share.setAdapter(new OneKeyBaseAdapter<BeanShareWord>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.act_word_share_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, final List<BeanShareWord> list, final int position) {
                final BeanShareWord entity=list.get(position);

                ViewRoundedButton vrb_copy_text = holder.getView(R.id.vrb_copy_text);
                ViewRoundedButton vrb_save_picture = holder.getView(R.id.vrb_save_picture);
                TextView tv_time = holder.getView(R.id.tv_time);
                TextView tv_text = holder.getView(R.id.tv_text);
                SimpleDraweeView sdv_image = holder.getView(R.id.sdv_image);

                tv_time.setText(entity.getCreateTime());
                tv_text.setText(entity.getContent());
                // Both branches set visibility explicitly because RecyclerView reuses holders.
                // Without that, a reused row could keep the preview or save button of an earlier
                // post.
                if(!TextUtils.isEmpty(entity.getImgUrl())){
                    // Splitting "a.jpg,b.jpg" gives two URLs. Only the first is previewed, and
                    // tapping the preview opens a viewer over all of them starting at index 0.
                    final List<String> imageList= Arrays.asList(entity.getImgUrl().split(","));
                    UtilImage.imageToShowByFresco(sdv_image,imageList.get(0));
                    sdv_image.setVisibility(View.VISIBLE);
                    vrb_save_picture.setVisibility(View.VISIBLE);

                    sdv_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MethodStatic.imageToWatchDetail(getActivity(),imageList,0);
                        }
                    });

                    vrb_save_picture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Starts one download per URL, with the file name taken from the text
                            // after the last slash, so a URL ending in /img/a.png saves as a.png.
                            // Each finished download rescans its file for the gallery and shows
                            // its own dialog, so a post with three images shows three dialogs.
                            for (int i = 0; i < imageList.size(); i++) {
                                String net        = imageList.get(i);
                                String fileSaveOk = "download";
                                String fileName   = net.substring(net.lastIndexOf("/") + 1);
                                FrameworkApp.getInstance().getUtil_http().downloadFile(getActivity(), net, new HttpDealFileListener(getActivity(), "正在保存图片", fileSaveOk, fileName, false,false) {
                                    @Override
                                    public void onDealResult(String returnCode, File file, Response response) {
                                        //通知相册更新
                                        UtilImage.scanPhoto(file);
                                        UtilLog.logE(UtilFile.fileToAppDir().toString());
                                        FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("已保存在" + UtilFile.fileToAppDir().toString()).showDialog();
                                    }
                                });

                            }
                        }
                    });
                }else{
                    sdv_image.setVisibility(View.GONE);
                    vrb_save_picture.setVisibility(View.GONE);
                }

                // Copying uses the post's full text, whether or not the row has images.
                vrb_copy_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodStatic.copyToShearPlate(getActivity(),entity.getContent(),"文案已复制到剪贴板！");
                    }
                });
            }
        });

        // Because the refresh view is given the same list and adapter as rv_share, what
        // onHttpStart appends to list is what the rows show.
        rv_refresh_list.setOnRefreshHttpListener(0,list,rv_share.getAdapter(),new ViewXRefreshView.OnRefreshHttpListener() {
            @Override
            public void onHttpStart(int page, final ViewXRefreshStatusView refreshStatusView, final List list, RecyclerView.Adapter adapter) {
                MethodStaticHttpZhangChao.yifuYipayFacadeConfigPromoArticleGetPageApp(getActivity(), refreshStatusView, page, response -> {
                    BeanBasicContentList<BeanShareWord> respData = response.getRespData();
                    // This callback only appends the page's content; it neither clears list nor
                    // notifies the adapter itself.
                    list.addAll(respData.getContent());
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
