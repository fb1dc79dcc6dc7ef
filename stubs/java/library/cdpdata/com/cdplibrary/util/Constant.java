// Stand-in for the cdpdata data-service library (library.cdpdata, proprietary, not served by any registry): only the members its CDPDataApi in this app calls; calls go to the stand-in server under cdp/.
package library.cdpdata.com.cdplibrary.util;

/**
 * 会员校验后保存的 key；校验成功前都是空串。
 */
public class Constant {

    //活体 sdk 的 key/secret
    public static String APIKEY = "";
    public static String APISECRET = "";

    //身份证识别
    public static String KEY1985 = "";
    //银行卡识别
    public static String KEY1986 = "";
    //实名认证（线路一/线路二）
    public static String KEY1882LINEONE = "";
    public static String KEY1882LINETWO = "";
    //人像比对（线路一/线路二）
    public static String KEY2061LINEONE = "";
    public static String KEY2061LINETWO = "";

    //启动活体页面时 key/secret 的 extra 名
    public static final String APIKEYKEY = "extra_api_key";
    public static final String APISECRETKEY = "extra_api_secret";
}
