/*
 * Holds one BPOS sign-in query record as String fields with Lombok-generated accessors.
 */
package com.selvinex.app.main.bean.bpos;

import lombok.Data;

@Data
public class BeanBPOSQuerySigninNR {
    private String id;
    private String brandId;
    private String phone;
    private String  cityName;
    private String  cityCode;
    /**
     * Both timestamps stay unparsed strings.
     */
    private String createTime;
    private String updateTime;
}
