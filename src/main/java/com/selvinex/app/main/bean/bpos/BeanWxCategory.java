/*
 * Serializable holder of six String fields. Lombok's @Data generates the accessors, equals,
 * hashCode and toString, with no validation.
 */
package com.selvinex.app.main.bean.bpos;

import java.io.Serializable;

import lombok.Data;

@Data
public class BeanWxCategory implements Serializable {
	private String licensetype;
	private String flyersname;
	private String wxCategoryid;
	private String moversname;
	private String stairname;
	private String categoryid;
}
