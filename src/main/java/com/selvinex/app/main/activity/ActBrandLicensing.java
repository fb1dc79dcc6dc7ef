/*
 * Shows a brand authorization certificate. Unless MethodStatic.readNameVerify passes, the page
 * closes before any layout is set. Otherwise a template image is loaded from
 * ConstantApi.HOST_URL_Y, and a Fresco postprocessor writes the user's name, masked cert id and
 * uid into the bitmap at fixed BeanRectW positions. The postprocessor also saves a copy to a file
 * and keeps its path in the path field. The commit button reads that field and shows the saved
 * location in a dialog.
 */
package com.selvinex.app.main.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.bean.BeanRectW;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.core.UtilEmpty;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActBrandLicensing")
public class ActBrandLicensing extends AbstractAct {
    private SimpleDraweeView sdv_image;
    private TextView tv_commit;
    /**
     * Stays null until the postprocessor has run, so early commit clicks do nothing.
     */
    private String path;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // The flags false and true are passed as they are; when the check returns false the
        // activity finishes without inflating a layout.
        if (!MethodStatic.readNameVerify(getActivity(), false, true)) {
            finish();
        } else {
            init(R.layout.act_brand_licensing);
        }
    }

    @Override
    public void findView() {
        sdv_image = findViewById(R.id.sdv_image);
        tv_commit = findViewById(R.id.tv_commit);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "授权证书");
        String certPid = null;
        // Any exception in this call chain is swallowed and leaves certPid null.
        try {
            certPid = UtilPaySDK.getInstance().getPaySdkInstance().getUser().getCertPid();
        } catch (Exception e) {

        }
        List<BeanRectW> list = new ArrayList<>();
        // Each BeanRectW pairs fixed numbers with one text to draw. The first text joins the user
        // name with the id masked by idNoMaskOn, replaced by "-" through isEmptyToReplace.
        list.add(new BeanRectW(188, 344, 392, 36, AbstractApp.getBeanUserInfo().getName() + " " + UtilEmpty.isEmptyToReplace(MethodStatic.idNoMaskOn(certPid), "-")));
        list.add(new BeanRectW(360, 776, 224, 40, AbstractApp.getBeanUserInfo().getUid()));
        initImage(list, ConstantApi.HOST_URL_Y + "/images/image_authorization.jpg");
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_commit);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClicked(View view) {
        if (view.getId() == tv_commit.getId()) {
            // Only acts once the image has been processed and saved.
            if (!TextUtils.isEmpty(path)) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("已保存在" + path).showDialog();
            }
        }
    }

    private void initImage(final List<BeanRectW> list, String url) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .setPostprocessor(new BasePostprocessor() {
                    @Override
                    public void process(Bitmap bitmap) {
                        super.process(bitmap);
                        for (int i = 0; i < list.size(); i++) {
                            // Texts are drawn in list order, centered, in #3c3c3c, directly onto
                            // the bitmap Fresco hands to the postprocessor.
                            UtilImage.setTextInToBitmap(list.get(i), bitmap, Paint.Align.CENTER, true, Color.parseColor("#3c3c3c"));
                        }
                        // A mutable copy is saved, so the file holds the image with the text
                        // already drawn.
                        path = UtilImage.bitmapToSave("品牌授权书.png", bitmap.copy(bitmap.getConfig(), true), false);
                    }
                })
                .setProgressiveRenderingEnabled(true)
                .build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(true)
                .setOldController(sdv_image.getController())
                .build();
        sdv_image.setController(controller);
    }
}
