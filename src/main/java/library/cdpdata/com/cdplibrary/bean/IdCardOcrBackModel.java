package library.cdpdata.com.cdplibrary.bean;

import lombok.Data;

/**
 * 身份证反面识别结果
 */
@Data
public class IdCardOcrBackModel {

    //签发机关
    private String authority;

    //有效期限
    private String timelimit;
}
