// Stand-in for the cdpdata data-service library (library.cdpdata, proprietary, not served by any registry): only the members its CDPDataApi in this app calls; calls go to the stand-in server under cdp/.
package library.cdpdata.com.cdplibrary.bean;

/**
 * 一个已开通的接口产品：接口编号和调用它用的 appkey。
 */
public class InterfaceProduct {

    public int interfaceId;

    public String appkey;
}
