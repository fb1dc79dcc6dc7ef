/*
 * Generic Lombok wrapper whose only field is a list of content items of type T.
 */
package com.selvinex.app.main.bean;

import java.util.List;

import lombok.Data;

@Data
public class BeanBasicContentList<T> {
    private List<T> content;
}
