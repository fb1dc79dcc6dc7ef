// Stand-in for the cdpdata data-service library (library.cdpdata, proprietary, not served by any registry): only the members its CDPDataApi in this app calls; calls go to the stand-in server under cdp/.
package library.cdpdata.com.cdplibrary.bean;

import lombok.Data;

/**
 * 身份证正面识别结果
 */
@Data
public class IdCardOcrFrontModel {

    private String name;

    private String idcard;

    private String sex;

    private String address;

    private String birthday;

    private String nation;
}
