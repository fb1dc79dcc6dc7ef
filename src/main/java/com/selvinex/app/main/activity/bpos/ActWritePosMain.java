/*
 * Captures a handwritten signature, encodes it to a string, uploads it with the logged-in user's
 * phone, and returns the encoded image and server picture id to the caller. Clear wipes the
 * drawing. Save refuses an untouched pad, encodes the pad's saved bitmap, then starts the upload.
 * Only the upload callback sets RESULT_OK and finishes, so the caller gets a result only after the
 * server replies.
 */
package com.selvinex.app.main.activity.bpos;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.PicBean;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi1;
import com.selvinex.app.main.utils.GestureSignatureView;
import com.selvinex.app.main.utils.ImageUtils;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_tongqi_onekey.R;

import java.io.IOException;

/**
 * 签字
 */

@Route(path = "/tq/act/ActWritePosMain")
public class ActWritePosMain extends AppCompatActivity {

    private TextView signSaveTvClear;
    private TextView signSaveTvSave;

    private GestureSignatureView gs_write;    //签名
    /**
     * Encoded signature from the last save, reused by the upload callback to build the result
     * intent.
     */
    String toString;  //保存的图片
    /**
     * Kept so the anonymous upload callback and the HTTP helper get this activity as their
     * context.
     */
    private Activity mAct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_write_pos_main);

        signSaveTvClear = (TextView) findViewById(R.id.signSave_tv_clear);
        signSaveTvSave = (TextView) findViewById(R.id.signSave_tv_save);
        gs_write = (GestureSignatureView) findViewById(R.id.gs_write);
        mAct = this;
        signSaveTvClear.setOnClickListener((v) -> gs_write.clear());

        signSaveTvSave.setOnClickListener((v) -> {
            // getTouched reports whether anything was drawn. An empty pad shows a toast and sends
            // nothing.
            if (!gs_write.getTouched()) {
                Toast.makeText(ActWritePosMain.this, "您尚未签字", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // If encoding throws, the exception is only printed and toString keeps its
                // previous value, which is null on the first attempt.
                toString = ImageUtils.bitmapToString(gs_write.save(true, 50));
            } catch (IOException e) {
                e.printStackTrace();
            }

            //上传签字图片
            MethodStaticHttpLuXi1.yifuYipayUpdateFile(mAct, AbstractApp.getBeanUserInfo().getPhone(), toString, new InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<PicBean>>() {
                @Override
                public void run(BeanBasicHttpResponse<PicBean> response) {
                    String picId = response.getRespData().getPicId();
                    // The result is set only when a non-empty encoded signature exists; otherwise
                    // the screen stays open after the upload returns.
                    if (!TextUtils.isEmpty(toString)) {  //签名数据从控件gs_write回传的
                        Intent intent = new Intent();
                        // Caller receives the encoded image under "write" and the server picture
                        // id under "picUrl".
                        intent.putExtra("write", toString);
                        intent.putExtra("picUrl", picId);
                        ActWritePosMain.this.setResult(Activity.RESULT_OK, intent);
                        ActWritePosMain.this.finish();
                    }
                }
            });

        });
    }


}
