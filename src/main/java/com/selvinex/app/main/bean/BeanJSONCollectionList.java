/*
 * Describes one entry of a collection list (a name, two rectangles, an image link, a navigation
 * link and a remark link) and supplies two built-in lists of such entries. Each factory hands a
 * literal JSON array plus the generic list type to UtilJSON.parseObject, so the result depends
 * only on the embedded text and on each JSON key matching a field name here. The two factories
 * share no state and need no call order.
 */
package com.selvinex.app.main.bean;

import com.alibaba.fastjson.TypeReference;
import com.selvinex.app_core.bean.BeanRect;
import com.selvinex.app_core.utils.core.UtilJSON;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field; the JSON keys
 * in the factories are matched against these property names, so renaming a field means editing the
 * keys in the embedded JSON too.
 */
@Data
public class BeanJSONCollectionList {

    private String name;
    /**
     * Placement of the remark area; every built-in entry sets width, left, top and height, written
     * in the JSON as quoted numbers such as "168".
     */
    private BeanRect remarkRect;
    private String imageLink;
    /**
     * Route used when the entry is chosen; in the built-in data it is a custom router scheme
     * rather than an http address.
     */
    private String link;
    /**
     * Usually a web page in the built-in data, but the last getDefault entry reuses the same
     * router value as link, so code reading this cannot assume an http URL.
     */
    private String remarkLink;
    /**
     * Background size; built-in entries set only width "-1" and height "336" here, leaving left
     * and top out of the JSON.
     */
    private BeanRect bgRect;

    /**
     * Parses a one-line JSON array of four entries; the anonymous TypeReference subclass carries
     * the full List<BeanJSONCollectionList> type so the elements are meant to come back as this
     * bean rather than as untyped maps. The four entries differ only in name, image, link and
     * remark link, and their rectangles are identical.
     */
    public static List<BeanJSONCollectionList> getDefault() {
        return UtilJSON.parseObject("[{\"name\":\"刷卡收款\",\"remarkRect\":{\"width\":\"168\",\"left\":\"909\",\"top\":\"0\",\"height\":\"168\"},\"bgRect\":{\"width\":\"-1\",\"height\":\"336\"},\"imageLink\":\"http://app.paycenter.example/yzf/images/image_mpos_d0.png\",\"link\":\"yifu_router://com.yifu.yizhifu/tq/act/ActTransactionInternal\",\"remarkLink\":\"http://app.paycenter.example/yzf/html/teachuse20200817/index.html?tag=swipingCard\"},{\"name\":\"云闪付收款\",\"remarkRect\":{\"width\":\"168\",\"left\":\"909\",\"top\":\"0\",\"height\":\"168\"},\"bgRect\":{\"width\":\"-1\",\"height\":\"336\"},\"imageLink\":\"http://app.paycenter.example/yzf/images/image_mpos_unipay.png\",\"link\":\"yifu_router://com.yifu.yizhifu/tq/act/ActCloudPayCollectionInput\",\"remarkLink\":\"http://app.paycenter.example/yzf/html/teachuse20200817/index.html?tag=cloudPay\"},{\"name\":\"扫一扫\",\"remarkRect\":{\"width\":\"168\",\"left\":\"909\",\"top\":\"0\",\"height\":\"168\"},\"bgRect\":{\"width\":\"-1\",\"height\":\"336\"},\"imageLink\":\"http://app.paycenter.example/yzf/images/image_mpos_scan.png\",\"link\":\"yifu_router://com.yifu.yizhifu/tq/act/ActStartQRCode\",\"remarkLink\":\"http://app.paycenter.example/yzf/html/teachuse20200817/index.html?tag=qrPay\"},{\"name\":\"微信支付宝\",\"remarkRect\":{\"width\":\"168\",\"left\":\"909\",\"top\":\"0\",\"height\":\"168\"},\"bgRect\":{\"width\":\"-1\",\"height\":\"336\"},\"imageLink\":\"http://app.paycenter.example/yzf/images/image_mpos_wechatalipay.png\",\"link\":\"yifu_router://com.yifu.yizhifu/tq/act/ActAggregateCollectionInternal\",\"remarkLink\":\"yifu_router://com.yifu.yizhifu/tq/act/ActAggregateCollectionInternal\"}]"
                , new TypeReference<List<BeanJSONCollectionList>>() {
                }.getType());
    }

    /**
     * Same parsing path as getDefault, with a two-entry array spread over several lines; the
     * embedded newlines and indentation are only whitespace to the JSON parser. Both entries share
     * one remarkLink, and their links use a different package segment from getDefault's, so route
     * changes must be made in each list separately.
     */
    public static List<BeanJSONCollectionList> getNFCDefault() {
        return UtilJSON.parseObject("[\n" +
                        "        {\n" +
                        "            \"name\":\"手机POS收款\",\n" +
                        "            \"remarkRect\":{\n" +
                        "                \"width\":\"168\",\n" +
                        "                \"left\":\"909\",\n" +
                        "                \"top\":\"0\",\n" +
                        "                \"height\":\"168\"\n" +
                        "            },\n" +
                        "            \"bgRect\":{\n" +
                        "                \"width\":\"-1\",\n" +
                        "                \"height\":\"336\"\n" +
                        "            },\n" +
                        "            \"imageLink\":\"https://assets.paycenter.example/yzf/android/image/bg_hpos_nfc.png\",\n" +
                        "            \"link\":\"yifu_router://com.bribefen.yizhifu/tq/act/ActPosCreditCardList\",\n" +
                        "            \"remarkLink\":\"http://app.paycenter.example/yzf/html/building/usehpos/index.html\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"name\":\"D0手机POS收款\",\n" +
                        "            \"remarkRect\":{\n" +
                        "                \"width\":\"168\",\n" +
                        "                \"left\":\"909\",\n" +
                        "                \"top\":\"0\",\n" +
                        "                \"height\":\"168\"\n" +
                        "            },\n" +
                        "            \"bgRect\":{\n" +
                        "                \"width\":\"-1\",\n" +
                        "                \"height\":\"336\"\n" +
                        "            },\n" +
                        "            \"imageLink\":\"https://assets.paycenter.example/yzf/android/image/bg_hpos_nfc_d0.png\",\n" +
                        "            \"link\":\"yifu_router://com.bribefen.yizhifu/tq/act/ActPosNoCardPay\",\n" +
                        "            \"remarkLink\":\"http://app.paycenter.example/yzf/html/building/usehpos/index.html\"\n" +
                        "        }\n" +
                        "    ]"
                , new TypeReference<List<BeanJSONCollectionList>>() {
                }.getType());
    }
}
