// Stand-in for the cdpdata data-service library (library.cdpdata, proprietary, not served by any registry): only the members its CDPDataApi in this app calls; calls go to the stand-in server under cdp/.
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
