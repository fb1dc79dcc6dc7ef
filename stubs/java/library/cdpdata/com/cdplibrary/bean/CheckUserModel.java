// Stand-in for the cdpdata data-service library (library.cdpdata, proprietary, not served by any registry): only the members its CDPDataApi in this app calls; calls go to the stand-in server under cdp/.
package library.cdpdata.com.cdplibrary.bean;

import java.util.List;

/**
 * 会员校验返回：活体用的 key/secret 和两条线路的产品列表。
 */
public class CheckUserModel {

    public String apiKey;

    public String apiSecret;

    public List<InterfaceProduct> interfaceProductOne;

    public List<InterfaceProduct> interfaceProductTwo;
}
