/*
 * Declares an empty class with no fields or methods.
 */
package com.selvinex.app.core.bean;

public class BeanBaseAct {
}
