// Stand-in for the cdpdata data-service library (library.cdpdata, proprietary, not served by any registry): only the members its CDPDataApi in this app calls; calls go to the stand-in server under cdp/.
package library.cdpdata.com.cdplibrary.call;

/**
 * 接口结果回调
 */
public interface CallBackListener {

    void onSuccess(String result);

    void onFailure(String error);
}
