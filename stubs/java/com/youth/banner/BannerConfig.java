// Stand-in for banner 1.4.10 (not served by any registry): only the members this app calls.
package com.youth.banner;

/** Banner styles for Banner.setBannerStyle. */
public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;

    public static final int TIME = 2000;
    public static final boolean IS_AUTO_PLAY = true;
}
