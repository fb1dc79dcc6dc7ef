package com.selvinex.app.main.utils;

import android.content.Context;
import android.nfc.NfcAdapter;

/**
 * 手机 NFC 状态(手机POS 碰一碰支付前检查)
 */
public class NFCUtil {

    /**
     * 手机是否有 NFC 功能
     */
    public static boolean hasNfc(Context context) {
        return NfcAdapter.getDefaultAdapter(context) != null;
    }

    /**
     * 手机 NFC 是否已打开
     */
    public static boolean hasOpenNfc(Context context) {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }
}
