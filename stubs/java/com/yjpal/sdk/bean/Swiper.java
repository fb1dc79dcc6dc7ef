// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.bean;

import com.example.yjpal_sdk.R;

/**
 * Card reader types, with the name shown for them and their icon.
 */
public enum Swiper {
    P8("P84(WM31)", R.mipmap.ic_p8),
    N58("N58", R.mipmap.ic_n58),
    G30("Anf60(G30)", R.mipmap.ic_swiper_g30),
    M60("M60", android.R.drawable.stat_sys_data_bluetooth),
    WP30("WP30", R.mipmap.ic_wp30),
    YH200("YH200", R.mipmap.ic_yh200),
    Anf01("Anf01", android.R.drawable.stat_sys_data_bluetooth),
    Impos("impos", android.R.drawable.stat_sys_data_bluetooth),
    P27("P27", android.R.drawable.stat_sys_data_bluetooth),
    A80("A80", android.R.drawable.stat_sys_data_bluetooth),
    K205("k205", android.R.drawable.stat_sys_data_bluetooth);

    private final String name;
    private final int icon;

    Swiper(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
