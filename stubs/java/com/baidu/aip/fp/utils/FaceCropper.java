// Stand-in for the Baidu face SDK (proprietary, not served by any registry): only the members this app calls.
package com.baidu.aip.fp.utils;

import android.graphics.Rect;

/**
 * 从 ARGB 像素数组中扣取矩形区域
 */
public class FaceCropper {

    /**
     * @param argb  整图像素，按行存放
     * @param width 整图宽度
     * @param rect  扣取区域（需在图内）
     * @return 区域内像素，每行 rect.width() 个
     */
    public static int[] crop(int[] argb, int width, Rect rect) {
        int cropWidth = rect.width();
        int cropHeight = rect.height();
        int[] pixels = new int[cropWidth * cropHeight];
        for (int y = 0; y < cropHeight; y++) {
            System.arraycopy(argb, (rect.top + y) * width + rect.left, pixels, y * cropWidth, cropWidth);
        }
        return pixels;
    }
}
