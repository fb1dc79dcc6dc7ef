/*
 * Describes one network endpoint: a domain and uri that together form the request address, an HTTP
 * method kept as a string, and cache settings for the OkGo library. The short constructors take a
 * UtilHttp.RequestMethod enum and store its str value. They leave domain null, and status,
 * version, cacheTime and cacheType keep their field defaults. Most setters return this for
 * chaining. getCacheTypeEnum and setCacheTypeFromEnum translate between the stored int cache code
 * and OkGo's CacheMode.
 */
package com.selvinex.app_core.bean;

import com.selvinex.app_core.utils.core.UtilHttp;
import com.lzy.okgo.cache.CacheMode;

import java.io.Serializable;

public class BeanNetUrls implements Serializable {
    /**
     * A fixed serialVersionUID lets stored instances deserialize as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * seq
     */
    private String seq;
    /**
     * 此条数据状态flag
     */
    private String status = "1";
    /**
     * 请求域名
     */
    private String domain;
    /**
     * 接口的版本号
     */
    private String version = "v3.00";
    /**
     * 接口的名称
     */
    private String title;
    /**
     * 接口的后缀
     */
    private String uri;
    /**
     * 功能描述
     */
    private String remark;
    /**
     * 备注专属区域
     */
    private String area;
    /**
     * 请求类型
     */
    private String method;
    /**
     * 缓存时间
     */
    private int cacheTime = 500;
    /**
     * 缓存方式
     * 0:默认
     * 1:不缓存
     * 2:数据请求失败,从缓存中读取
     * 3:正常不缓存读取，本地没有就请求
     * 4:优先缓存，再请求
     */
    private int cacheType = 3;

    public BeanNetUrls() {
    }

    /**
     * Same as the five-argument constructor but overrides the default cacheTime of 500.
     */
    public BeanNetUrls(int cacheTime, String seq, UtilHttp.RequestMethod method, String title, String uri, String area) {
        this.seq = seq;
        this.title = title;
        this.uri = uri;
        this.area = area;
        this.method = method.str;
        this.cacheTime = cacheTime;
    }

    public BeanNetUrls(String seq, UtilHttp.RequestMethod method, String title, String uri, String area) {
        this.seq = seq;
        this.title = title;
        this.uri = uri;
        this.area = area;
        this.method = method.str;
    }

    /**
     * Sets every field directly, including method as a raw string. No value is checked here, so a
     * cacheType outside 0 to 4 only fails later in getCacheTypeEnum.
     */
    public BeanNetUrls(String seq, String status, String domain, String version, String title,
                       String uri, String remark, String area, String method, int cacheTime, int cacheType) {
        this.seq = seq;
        this.status = status;
        this.domain = domain;
        this.version = version;
        this.title = title;
        this.uri = uri;
        this.remark = remark;
        this.area = area;
        this.method = method;
        this.cacheTime = cacheTime;
        this.cacheType = cacheType;
    }

    public int getCacheTime() {
        return cacheTime;
    }

    /**
     * 缓存时间
     */
    public BeanNetUrls setCacheTime(int cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public String getSeq() {
        return seq;
    }

    public BeanNetUrls setSeq(String seq) {
        this.seq = seq;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public BeanNetUrls setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public BeanNetUrls setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public BeanNetUrls setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getUri() {
        return uri;
    }

    public BeanNetUrls setUri(String uri) {
        this.uri = uri;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public BeanNetUrls setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getArea() {
        return area;
    }

    public BeanNetUrls setArea(String area) {
        this.area = area;
        return this;
    }

    public String getDomain() {
        return domain;
    }

    public BeanNetUrls setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    /**
     * 获取完整的网络请求连接
     */
    public String getNetWorkUrls() {
        // Plain concatenation with no separator added, so domain and uri must together hold any
        // needed slash. Because the short constructors leave domain null, call setDomain first, or
        // the result starts with the text "null".
        return domain + uri;
    }

    /**
     * 请求类型,Enum类型
     */
    public UtilHttp.RequestMethod getRequestMethod() {
        // Converts the stored string back to the enum through UtilHttp; the string comes from
        // method.str or from setMethod.
        return UtilHttp.RequestMethod.getRequestMethod(method);
    }

    public String getMethod() {
        return method;
    }

    public BeanNetUrls setMethod(String method) {
        this.method = method;
        return this;
    }

    public int getCacheType() {
        return cacheType;
    }

    /**
     * Unlike the other setters this returns void, so it cannot end a chain.
     */
    public void setCacheType(int cacheType) {
        this.cacheType = cacheType;
    }

    /**
     * 获取缓存类型
     * 0	DEFAULT
     * 1	NO_CACHE
     * 2	REQUEST_FAILED_READ_CACHE
     * 3	IF_NONE_CACHE_REQUEST
     * 4	FIRST_CACHE_THEN_REQUEST
     */
    public CacheMode getCacheTypeEnum() {
        // Codes 0 to 4 map one-to-one to CacheMode constants. For example, the default 3 gives
        // IF_NONE_CACHE_REQUEST, and any other code such as 5 reaches the throw below.
        switch (cacheType){
            case 0:
                return CacheMode.DEFAULT;
            case 1:
                return CacheMode.NO_CACHE;
            case 2:
                return CacheMode.REQUEST_FAILED_READ_CACHE;
            case 3:
                return CacheMode.IF_NONE_CACHE_REQUEST;
            case 4:
                return CacheMode.FIRST_CACHE_THEN_REQUEST;
        }
        throw new RuntimeException ("未知缓存类型");
    }

    /**
     * Only returns the int code for mode; it does not store it in cacheType, so pass the result to
     * setCacheType to apply it. A null mode makes the enum switch throw NullPointerException, and
     * a constant outside the five cases reaches the throw below.
     */
    public int setCacheTypeFromEnum(CacheMode mode) {
        switch (mode){
            case DEFAULT:
                return 0;
            case NO_CACHE:
                return 1;
            case REQUEST_FAILED_READ_CACHE:
                return 2;
            case IF_NONE_CACHE_REQUEST:
                return 3;
            case FIRST_CACHE_THEN_REQUEST:
                return 4;
        }
        throw new RuntimeException ("未知缓存类型");
    }

    @Override
    public String toString() {
        // cacheType is not included in this text.
        return "Bean_NetUrls{" +
                "seq='" + seq + '\'' +
                ", status='" + status + '\'' +
                ", domain='" + domain + '\'' +
                ", version='" + version + '\'' +
                ", title='" + title + '\'' +
                ", uri='" + uri + '\'' +
                ", remark='" + remark + '\'' +
                ", area='" + area + '\'' +
                ", requestMethod=" + method +
                ", cacheTime=" + cacheTime +
                '}';
    }
}
