/*
 * Describes a page for the web activity: URL, load method string, share data, title and a refresh
 * flag, with Lombok accessors and constructors.
 */
package com.selvinex.app.core.bean;

import com.selvinex.app.core.activity.ActMainWeb;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class BeanActMainWeb {
    private String url;
    /**
     * The no-argument and URL-only constructors keep the GET method's string here; the all-args
     * constructor overwrites it.
     */
    private String type = ActMainWeb.HtmlLoadMethod.GET.str;
    private BeanWebShare beanWebShare;
    private String title;
    private boolean needRefresh;

    public BeanActMainWeb(String url) {
        this.url = url;
    }
}
