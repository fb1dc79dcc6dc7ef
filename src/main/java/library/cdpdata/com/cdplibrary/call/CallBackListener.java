package library.cdpdata.com.cdplibrary.call;

/**
 * 接口结果回调
 */
public interface CallBackListener {

    void onSuccess(String result);

    void onFailure(String error);
}
