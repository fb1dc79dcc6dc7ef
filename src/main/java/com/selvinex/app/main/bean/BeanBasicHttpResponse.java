package com.selvinex.app.main.bean;

import android.text.TextUtils;

import com.selvinex.app_core.interfaces.InterRunnable;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class BeanBasicHttpResponse<T> implements Serializable {
    private String   respType     ="";
    private String   respMesg="";
    private String   respDesc="";
    private String   respCode="";
    private String   respHost="";
    private T        respData;


    public String getMesg(){
        // With respHost empty and respMesg "timeout", the result is "[R:0]timeout".
        return "[R:"+(TextUtils.isEmpty(respHost) ? "0" : respHost)+"]"+respMesg;
    }

    /**
     * 请求回调：run 收到的响应交给 onResponse
     */
    public static abstract class I<T> implements InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<T>> {
        @Override
        public void run(BeanBasicHttpResponse<T> response) {
            onResponse(response);
        }

        public abstract void onResponse(BeanBasicHttpResponse<T> response);
    }
}
