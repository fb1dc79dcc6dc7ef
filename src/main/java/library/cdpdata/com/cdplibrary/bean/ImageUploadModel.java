package library.cdpdata.com.cdplibrary.bean;

/**
 * 图片上传返回：data 是服务端给的图片标识，后续识别接口用它。
 */
public class ImageUploadModel {

    public String code;

    public String msg;

    public String data;
}
