package com.selvinex.app.core.utils;

/***************************************
 * 功能描述：通用接口类
 ***************************************/

public interface UtilCommon {

    /**
     * 上一次应该刷卡的信息名称--------------last_swiping_card_name
     */
    String LAST_SWIPING_CARD_NAME = "last_swiping_card_name";
}
