// Stand-in for the cdpdata data-service library (library.cdpdata, proprietary, not served by any registry): only the members its CDPDataApi in this app calls; calls go to the stand-in server under cdp/.
package library.cdpdata.com.cdplibrary.net;

import android.os.Handler;
import android.os.Looper;

import com.selvinex.app_core.R;
import com.selvinex.app_core.framework.FrameworkApp;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 数据接口（表单 POST）。服务地址取字符串资源 sdk_server_url，路径为 cdp/&lt;接口&gt;。
 */
public interface ApiUrlService {

    /**
     * 回调在主线程执行
     */
    Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * 会员校验，返回 CheckUserModel
     */
    @FormUrlEncoded
    @POST("checkMembership")
    Call<ResponseBody> checkMembership(@Field("appKey") String appKey);

    /**
     * 身份证识别，image 为上传接口返回的图片标识
     */
    @FormUrlEncoded
    @POST("callCardOcrApi")
    Call<ResponseBody> callCardOcrApi(@Field("appkey") String appKey, @Field("image") String image);

    /**
     * 银行卡识别
     */
    @FormUrlEncoded
    @POST("callBankCardOcrApi")
    Call<ResponseBody> callBankCardOcrApi(@Field("appkey") String appKey, @Field("image") String image);

    /**
     * 实名认证（身份证号 + 姓名）
     */
    @FormUrlEncoded
    @POST("callRealNameAuthApi")
    Call<ResponseBody> callRealNameAuthApi(@Field("appkey") String appKey, @Field("idNumber") String idNumber, @Field("realName") String realName);

    /**
     * 人像比对
     */
    @FormUrlEncoded
    @POST("callImageCompareApi")
    Call<ResponseBody> callImageCompareApi(@Field("appkey") String appKey, @Field("first") String first, @Field("second") String second, @Field("liveness") String liveness);

    static ApiUrlService getApiService() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .callbackExecutor(MAIN::post)
                .build()
                .create(ApiUrlService.class);
    }

    /**
     * sdk_server_url + "cdp/"
     */
    static String baseUrl() {
        String url = FrameworkApp.getInstance().getString(R.string.sdk_server_url);
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return url + "cdp/";
    }
}
