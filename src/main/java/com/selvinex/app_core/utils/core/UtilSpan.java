/*
 * Builds styled text step by step: append remembers where the new segment begins, and each setter
 * spans from there to the current end, so it styles only the most recent segment.
 */
package com.selvinex.app_core.utils.core;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * 富文本拼接：append 一段文字后，紧随其后的 set 方法作用于这段文字，create 返回结果
 * 例：new UtilSpan().append("MPOS").setForegroundColor(color).setBold().append("收款").create()
 */
public class UtilSpan {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    //当前段的起点
    private int start = 0;

    public UtilSpan append(CharSequence text) {
        // start is taken before appending, so after "MPOS" the next append starts at 4; null
        // appends nothing.
        start = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    //文字颜色
    public UtilSpan setForegroundColor(int color) {
        return setSpan(new ForegroundColorSpan(color));
    }

    //加粗
    public UtilSpan setBold() {
        return setSpan(new StyleSpan(Typeface.BOLD));
    }

    //字号(px)
    public UtilSpan setFontSize(int size) {
        return setSpan(new AbsoluteSizeSpan(size));
    }

    public SpannableStringBuilder create() {
        return builder;
    }

    private UtilSpan setSpan(Object span) {
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from inheriting the style; a setter called
        // before any append covers an empty range.
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
