// Stand-in for banner 1.4.10 (not served by any registry): only the members this app calls.
package com.youth.banner.listener;

/** Tap on the banner page at position (0-based index in setImages' list). */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
