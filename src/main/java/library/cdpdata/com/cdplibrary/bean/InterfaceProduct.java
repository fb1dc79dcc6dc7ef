package library.cdpdata.com.cdplibrary.bean;

/**
 * 一个已开通的接口产品：接口编号和调用它用的 appkey。
 */
public class InterfaceProduct {

    public int interfaceId;

    public String appkey;
}
