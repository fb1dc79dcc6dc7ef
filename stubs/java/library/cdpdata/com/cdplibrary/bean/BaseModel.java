// Stand-in for the cdpdata data-service library (library.cdpdata, proprietary, not served by any registry): only the members its CDPDataApi in this app calls; calls go to the stand-in server under cdp/.
package library.cdpdata.com.cdplibrary.bean;

/**
 * 接口返回的通用结构：code 为 "10000" 时成功，data 的类型随接口而定。
 */
public class BaseModel<T> {

    public String code;

    public String msg;

    public T data;
}
