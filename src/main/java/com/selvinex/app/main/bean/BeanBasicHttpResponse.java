package com.selvinex.app.main.bean;

import android.text.TextUtils;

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


    /**
     * A missing host shows as "0", e.g. "[R:0]" followed by respMesg.
     */
    public String getMesg(){
        return "[R:"+(TextUtils.isEmpty(respHost) ? "0" : respHost)+"]"+respMesg;
    }
}
