/*
 * Carries the display data for one row: texts, icon resources, a flag, two untyped parameter
 * objects and a callback typed on this class. Lombok adds a builder, no-arg and all-args
 * constructors, and setters that return this for chaining.
 */
package com.selvinex.app.core.bean;

import com.selvinex.app_core.interfaces.InterRunnable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @use holder里面所有的信息
 * @desc 参数的详细解释
 * name---左边名字
 * subName--左边多次详细
 * value---中间右方法的值
 * link---右边向右的文字
 * resId---左边图标
 * resId2---中间图标
 * resLink---右边向右图标
 * flag----0表示一个textView 1表示两个textView 2表示edittext
 * object---传参数，传beanSPV
 * object2---传参数，传beanSPV
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class BeanCommonLayout {
    public BeanCommonLayout(CharSequence name) {
        this();
        this.name = name;
    }

    @Builder.Default
    private CharSequence name = "";
    @Builder.Default
    private CharSequence subName = "";
    @Builder.Default
    private CharSequence value = "";
    @Builder.Default
    private CharSequence link = "";
    private int resId;
    private int resId2;
    private String resLink;
    private String resLink2;
    /**
     * Defaults to 2, which the class comment maps to the edit-text layout; builder users who never
     * set flag get this value too.
     */
    @Builder.Default
    private int flag = 2;
    private Object object;
    private Object object2;
    private InterRunnable.UtilTypeRunnable<BeanCommonLayout> runnable;
}
