// Stand-in for the cdpdata data-service library (library.cdpdata, proprietary, not served by any registry): only the members its CDPDataApi in this app calls; calls go to the stand-in server under cdp/.
package library.cdpdata.com.cdplibrary.net;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 图片上传（multipart POST 到 cdp/imgUpload），返回 ImageUploadModel。
 */
public class FileUrlService {

    private static FileUrlService instance;

    private final Api api;

    interface Api {
        @Multipart
        @POST("imgUpload")
        Call<ResponseBody> imgUpload(@Part("appkey") RequestBody appKey, @Part MultipartBody.Part file);
    }

    private FileUrlService() {
        api = new Retrofit.Builder()
                .baseUrl(ApiUrlService.baseUrl())
                .callbackExecutor(ApiUrlService.MAIN::post)
                .build()
                .create(Api.class);
    }

    public static synchronized FileUrlService getApiService() {
        if (instance == null) {
            instance = new FileUrlService();
        }
        return instance;
    }

    /**
     * @param fileName 图片文件的完整路径
     */
    public Call<ResponseBody> imgUpload(String appKey, String fileName) {
        File file = new File(fileName);
        RequestBody key = RequestBody.create(MediaType.parse("text/plain"), appKey == null ? "" : appKey);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        return api.imgUpload(key, part);
    }
}
