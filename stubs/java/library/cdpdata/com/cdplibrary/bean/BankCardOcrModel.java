// Stand-in for the cdpdata data-service library (library.cdpdata, proprietary, not served by any registry): only the members its CDPDataApi in this app calls; calls go to the stand-in server under cdp/.
package library.cdpdata.com.cdplibrary.bean;

import lombok.Data;

/**
 * 银行卡识别结果，type 为 借记卡/准借记卡/贷记卡/准贷记卡 等。
 */
@Data
public class BankCardOcrModel {

    private String acc_no;

    private String bankname;

    private String type;
}
