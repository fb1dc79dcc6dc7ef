/*
 * Serializable holder for a name and sub-name as CharSequence, built through Lombok's builder.
 */
package com.selvinex.app.core.bean;

import java.io.Serializable;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class BeanCommon implements Serializable {
    private CharSequence name;
    private CharSequence subName;
}
