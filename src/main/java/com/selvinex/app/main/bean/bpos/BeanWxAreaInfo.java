/*
 * Serializable holder of three String fields, with accessors generated by Lombok's @Data.
 */
package com.selvinex.app.main.bean.bpos;

import java.io.Serializable;

import lombok.Data;

@Data
public class BeanWxAreaInfo implements Serializable {
	private String code;
	private String pcode;
	private String name;
}
