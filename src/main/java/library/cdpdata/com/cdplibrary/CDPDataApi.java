/*
 * Singleton facade over a remote identity-verification service and an interactive liveness SDK.
 * init must run first: it stores the context, builds the two Retrofit services and the
 * SharedPreferences that SPUtil uses, then calls checkUser. checkUser fetches the account's API
 * key and secret plus per-interface app keys into static Constant fields, and the OCR, real-name
 * and image-compare calls read those fields. OCR calls upload the image first and pass the
 * upload's returned data to the recognition endpoint. startInteractiveActivity launches the
 * liveness screen using the credentials and the settings stored by the setter methods.
 */
package library.cdpdata.com.cdplibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.libs.ocr.InterOCRRealPeopleCertificationCallback;
import com.sensetime.liveness.motion.MotionLivenessActivity;
import com.sensetime.senseid.sdk.liveness.interactive.InteractiveLivenessApi;

import java.io.IOException;

import library.cdpdata.com.cdplibrary.bean.BaseModel;
import library.cdpdata.com.cdplibrary.bean.CheckUserModel;
import library.cdpdata.com.cdplibrary.bean.ImageUploadModel;
import library.cdpdata.com.cdplibrary.bean.InterfaceProduct;
import library.cdpdata.com.cdplibrary.call.CallBackListener;
import library.cdpdata.com.cdplibrary.net.ApiUrlService;
import library.cdpdata.com.cdplibrary.net.FileUrlService;
import library.cdpdata.com.cdplibrary.util.Constant;
import library.cdpdata.com.cdplibrary.util.GsonUtils;
import library.cdpdata.com.cdplibrary.util.SPUtil;
import library.cdpdata.com.cdplibrary.util.Settings;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CDPDataApi {

    /**
     * Created eagerly, but the service and preference fields below stay null until init runs, so
     * each network method and startInteractiveActivity depend on init having been called.
     */
    private static final CDPDataApi ourInstance = new CDPDataApi();

    public static CDPDataApi getInstance() {
        return ourInstance;
    }

    private CDPDataApi() {
    }


    private Context mContext;

    private ApiUrlService mApiUrlService;
    private FileUrlService mFileUrlService;
    private SharedPreferences mSharedPreference;


    //====================== 交互式活体

    /**
     * 证件离线模型在sdcard上的目录
     */
    public static final String FILES_PATH = Environment.getExternalStorageDirectory().getPath() + "/sensetime/";
    /**
     * Both paths are computed once at class load, from the external storage directory as it is at
     * that moment.
     */
    public static final String RESULT_PATH = FILES_PATH + "interactive_liveness/";

    protected static final String FILE_NAME = "motionLivenessResult";

    protected static final String MODEL_FILE_NAME = "SenseID_Motion_Liveness.model";
    protected static final String LICENSE_FILE_NAME = "SenseID_Liveness_Interactive.lic";


    /**
     * The order matters: SPUtil needs the preferences before any setting is read or written, and
     * checkUser needs mApiUrlService, so it runs last. The listener gets checkUser's outcome, not
     * a signal that setup finished.
     */
    public void init(Context context, String appKey, final CallBackListener callBackListener) {
        mContext = context;
        mApiUrlService = ApiUrlService.getApiService();
        mFileUrlService = FileUrlService.getApiService();
        mSharedPreference = PreferenceManager.getDefaultSharedPreferences(context);
        SPUtil.init(mSharedPreference);
        checkUser(appKey, callBackListener);
    }

    /**
     * Asynchronous: the outcome arrives later through the listener rather than as a return value,
     * and each call overwrites the global keys that every other API method reads.
     */
    public void checkUser(String appKey, final CallBackListener callBackListener) {
        mApiUrlService.checkMembership(appKey).
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            ResponseBody responseBody = response.body();
                            String json = new String(responseBody.bytes());
                            // The parsed payload in data.data is handled as a CheckUserModel by
                            // the casts below; a null result or a missing payload reports the
                            // product-info failure.
                            BaseModel data = GsonUtils.getInstance().fromJson(json, CheckUserModel.class);
                            if (data != null && data.data != null) {
                                // Key and secret are written to the shared fields before they are
                                // checked, so a later startInteractiveActivity sends exactly these
                                // values even when they are empty.
                                Constant.APISECRET = ((CheckUserModel) data.data).apiSecret;
                                Constant.APIKEY = ((CheckUserModel) data.data).apiKey;
                                if (!TextUtils.isEmpty(((CheckUserModel) data.data).apiKey)
                                        && !TextUtils.isEmpty(((CheckUserModel) data.data).apiSecret)) {
                                    // Failure is reported only when both product lists are absent;
                                    // either list on its own is enough for success.
                                    if (((CheckUserModel) data.data).interfaceProductOne == null
                                            && ((CheckUserModel) data.data).interfaceProductTwo == null) {
                                        callBackListener.onFailure("未获取产品信息，请联系服务人员！");
                                    } else {
                                        // The per-interface keys are stored only after onSuccess
                                        // returns, so an API call started synchronously inside
                                        // onSuccess still sees the previous key values.
                                        callBackListener.onSuccess(json);
                                        if (((CheckUserModel) data.data).interfaceProductOne != null) {
                                            // Each product's interfaceId picks the Constant field
                                            // for its appkey: 1985 feeds callIdCardOcrApi, 1986
                                            // callBankCardOcrApi, and 1882 and 2061 the line-one
                                            // keys that callRealNameAuthApi and
                                            // callImageCompareApi use with appKeyKind 1. Other ids
                                            // are ignored, and a repeated id keeps the last appkey
                                            // in the list.
                                            for (InterfaceProduct productOne : ((CheckUserModel) data.data).interfaceProductOne) {
                                                if (productOne.interfaceId == 1985) {
                                                    Constant.KEY1985 = productOne.appkey;
                                                }
                                                if (productOne.interfaceId == 1882) {
                                                    Constant.KEY1882LINEONE = productOne.appkey;
                                                }
                                                if (productOne.interfaceId == 2061) {
                                                    Constant.KEY2061LINEONE = productOne.appkey;
                                                }
                                                if (productOne.interfaceId == 1986) {
                                                    Constant.KEY1986 = productOne.appkey;
                                                }
                                            }
                                        }
                                        if (((CheckUserModel) data.data).interfaceProductTwo != null) {
                                            // This list fills the line-two keys that appKeyKind 2
                                            // selects. KEY1986 has a single slot, so when both
                                            // lists contain 1986 the appkey from this list wins,
                                            // because this loop runs after the first.
                                            for (InterfaceProduct productTwo : ((CheckUserModel) data.data).interfaceProductTwo) {
                                                if (productTwo.interfaceId == 1882) {
                                                    Constant.KEY1882LINETWO = productTwo.appkey;
                                                }
                                                if (productTwo.interfaceId == 2061) {
                                                    Constant.KEY2061LINETWO = productTwo.appkey;
                                                }
                                                if (productTwo.interfaceId == 1986) {
                                                    Constant.KEY1986 = productTwo.appkey;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                callBackListener.onFailure("未获取产品信息，请联系服务人员！");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport failures such as timeouts or no network pass the throwable's
                        // message on unchanged.
                        callBackListener.onFailure(t.getMessage());
                    }
                });
    }

    /**
     * Two chained asynchronous calls share KEY1985: the file is uploaded first, and the data
     * string the upload returns becomes the argument of the OCR request. A failure at either stage
     * reaches the caller's listener; success delivers the raw OCR JSON.
     */
    public void callIdCardOcrApi(String fileName, final CallBackListener callBackListener) {
        imageUpload(Constant.KEY1985, fileName, new CallBackListener() {
            @Override
            public void onSuccess(String message) {
                mApiUrlService.callCardOcrApi(Constant.KEY1985,
                        message).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            ResponseBody responseBody = response.body();
                            // Retrofit leaves the body null for non-2xx responses, which becomes a
                            // failure such as "HTTP 500" instead of being parsed.
                            if (responseBody == null) {
                                callBackListener.onFailure("HTTP " + response.code());
                                return;
                            }
                            String json = new String(responseBody.bytes());

                            BaseModel data = GsonUtils.getInstance().fromJson(json, BaseModel.class);
                            // Only code "10000" counts as success; any other code passes the
                            // server's msg to onFailure.
                            if (data.code.equals("10000")) {
                                callBackListener.onSuccess(json);
                            } else {
                                callBackListener.onFailure(new String(data.msg));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            callBackListener.onFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Falls back to toString when the throwable has no message, so this path
                        // never hands the listener a null message.
                        callBackListener.onFailure(t.getMessage() != null ? t.getMessage() : t.toString());
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                callBackListener.onFailure(message);
            }
        });


    }

    /**
     * Same upload-then-recognize chain as callIdCardOcrApi, but with KEY1986 for both the upload
     * and the bank card recognition request.
     */
    public void callBankCardOcrApi(String fileName, final CallBackListener callBackListener) {
        imageUpload(Constant.KEY1986, fileName, new CallBackListener() {
            @Override
            public void onSuccess(String message) {
                mApiUrlService.callBankCardOcrApi(Constant.KEY1986, message).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            ResponseBody responseBody = response.body();
                            if (responseBody == null) {
                                callBackListener.onFailure("HTTP " + response.code());
                                return;
                            }
                            String json = new String(responseBody.bytes());

                            BaseModel data = GsonUtils.getInstance().fromJson(json, BaseModel.class);
                            if (data.code.equals("10000")) {
                                callBackListener.onSuccess(json);
                            } else {
                                callBackListener.onFailure(new String(data.msg));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            callBackListener.onFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        callBackListener.onFailure(t.getMessage() != null ? t.getMessage() : t.toString());
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                callBackListener.onFailure(message);
            }
        });
    }


    /**
     * Shared first step of both OCR calls. On code "10000" it passes imageUploadModel.data, not
     * the full JSON, to onSuccess, and that string becomes the argument of the recognition
     * request.
     */
    private void imageUpload(String appKey, String fileName, final CallBackListener callBackListener) {

        mFileUrlService.imgUpload(appKey, fileName)
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            ResponseBody responseBody = response.body();
                            if (responseBody == null) {
                                callBackListener.onFailure("HTTP " + response.code());
                                return;
                            }
                            String json = new String(responseBody.bytes());
                            UtilLog.logE("imageUpload 返回 ", json);
                            // Parses through the underlying Gson instance into ImageUploadModel,
                            // unlike the other handlers, which go through GsonUtils.fromJson.
                            ImageUploadModel imageUploadModel = GsonUtils.getInstance().getGson().fromJson(json, ImageUploadModel.class);
                            UtilLog.logE("imageUpload ImageUploadModel ", imageUploadModel);
                            if (imageUploadModel.code.equals("10000")) {
                                callBackListener.onSuccess(imageUploadModel.data);
                            } else {
                                callBackListener.onFailure(new String(imageUploadModel.msg));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            callBackListener.onFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        callBackListener.onFailure(t.getMessage() != null ? t.getMessage() : t.toString());
                    }

                });
    }


    /**
     * appKeyKind 1 or 2 selects the line-one or line-two 1882 key that checkUser stored. Any other
     * value leaves the key as an empty string, and the request is still sent with it. The success
     * and failure handling below matches the OCR handlers.
     */
    public void callRealNameAuthApi(String idNumber, String realName, int appKeyKind, final CallBackListener callBackListener) {
        String key = "";
        if (appKeyKind == 1) {
            key = Constant.KEY1882LINEONE;
        } else if (appKeyKind == 2) {
            key = Constant.KEY1882LINETWO;
        }
        mApiUrlService.callRealNameAuthApi(key, idNumber, realName).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        callBackListener.onFailure("HTTP " + response.code());
                        return;
                    }
                    String json = new String(responseBody.bytes());

                    BaseModel data = GsonUtils.getInstance().fromJson(json, BaseModel.class);
                    if (data.code.equals("10000")) {
                        callBackListener.onSuccess(json);
                    } else {
                        callBackListener.onFailure(new String(data.msg));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callBackListener.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callBackListener.onFailure(t.getMessage() != null ? t.getMessage() : t.toString());
            }
        });
    }

    /**
     * Key selection works as in callRealNameAuthApi but uses the 2061 keys; first, second and
     * liveness go to the service unchanged, and the raw JSON reaches onSuccess only on code
     * "10000".
     */
    public void callImageCompareApi(String first, String second, String liveness, int appKeyKind, final CallBackListener callBackListener) {
        String key = "";
        if (appKeyKind == 1) {
            key = Constant.KEY2061LINEONE;
        } else if (appKeyKind == 2) {
            key = Constant.KEY2061LINETWO;
        }
        mApiUrlService.callImageCompareApi(key, first, second, liveness).
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            ResponseBody responseBody = response.body();
                            if (responseBody == null) {
                                callBackListener.onFailure("HTTP " + response.code());
                                return;
                            }
                            String json = new String(responseBody.bytes());

                            BaseModel data = GsonUtils.getInstance().fromJson(json, BaseModel.class);
                            if (data.code.equals("10000")) {
                                callBackListener.onSuccess(json);
                            } else {
                                callBackListener.onFailure(new String(data.msg));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            callBackListener.onFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        callBackListener.onFailure(t.getMessage() != null ? t.getMessage() : t.toString());
                    }
                });
    }


    /**
     * 传统活体sdk
     */
    public void startInteractiveActivity(Activity activity, Context context, InterOCRRealPeopleCertificationCallback callbackPeopleCertification) {
        // Voice prompts default to on when setVoiceOpen has never stored a value.
        boolean checked = (Boolean) SPUtil.get("notice", true);
        // A new intent, separate from the calling activity's own intent and its extras.
        final Intent intent = new Intent();
        intent.setClass(activity, MotionLivenessActivity.class);
        // The credentials hold whatever checkUser last stored, or the fields' initial values if it
        // has not yet received a response.
        intent.putExtra(Constant.APIKEYKEY, Constant.APIKEY);
        intent.putExtra(Constant.APISECRETKEY, Constant.APISECRET);
        // Settings reads the difficulty and the action sequences from mSharedPreference, the same
        // store SPUtil was given in init.
        intent.putExtra("extra_difficulty", Settings.INSTANCE.getDifficulty(context, mSharedPreference));
        intent.putExtra("extra_voice", checked);
        intent.putExtra("extra_sequences", Settings.INSTANCE.getSequencesInt(context, mSharedPreference));

        // The callback travels through a static field, not the intent, so it is shared by all
        // launches: starting again before the first screen finishes replaces it.
        MotionLivenessActivity.callback = callbackPeopleCertification;
        activity.startActivity(intent);
    }


    /**
     * 设置超时时间
     *
     * @param timeOut 超时时间
     */
    public void setDetectTimeOut(long timeOut) {
        // Takes effect in the SDK straight away, unlike the voice, difficulty and detection-list
        // setters, which only store values in preferences.
        InteractiveLivenessApi.setDetectTimeout(timeOut);
    }

    /**
     * 是否支持掩眉模型 true为支持
     *
     * @param is 是否支持
     */
    public void setBrowOcclusion(boolean is) {
        // Passed straight to the SDK, like the timeout, rather than stored in preferences.
        InteractiveLivenessApi.setBrowOcclusion(is);
    }


    /**
     * 是否支持语音提示 true为打开
     *
     * @param isNotice 是否打开
     */
    public void setVoiceOpen(boolean isNotice) {
        // Read back under the same "notice" key by startInteractiveActivity, so the change applies
        // from the next launch.
        SPUtil.put("notice", isNotice);
    }

    /**
     * 动作交互复杂度设置
     *
     * @param comlexity 复杂度
     */
    public void setDifficulty(String comlexity) {
        // Stored under the key "comlexity"; code that reads it must use that exact spelling.
        SPUtil.put("comlexity", comlexity);
    }

    /**
     * 设置检测动作列表
     */
    public void setDetectList(String detectList) {
        // Stored as a single string under "detectList"; this method does not check its content.
        SPUtil.put("detectList", detectList);
    }



}
