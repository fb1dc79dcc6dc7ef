// Stand-in for the cdpdata data-service library (library.cdpdata, proprietary, not served by any registry): only the members its CDPDataApi in this app calls; calls go to the stand-in server under cdp/.
package library.cdpdata.com.cdplibrary.bean;

/**
 * 图片上传返回：data 是服务端给的图片标识，后续识别接口用它。
 */
public class ImageUploadModel {

    public String code;

    public String msg;

    public String data;
}
