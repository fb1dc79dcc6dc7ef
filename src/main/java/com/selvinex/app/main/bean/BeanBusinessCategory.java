/*
 * Lombok bean for a business category, whose toString gives only the category name.
 */
package com.selvinex.app.main.bean;

import lombok.Data;

@Data
public class BeanBusinessCategory {
    private String id;
    private String categoryName;
    private String categoryId;

    @Override
    public String toString() {
        // A null category name makes this return null rather than a string.
        return categoryName;
    }
}
