/*
 * Generic two-argument predicate over values of one type T, returning a boolean.
 */
package com.selvinex.app.main.interfaces;

/**
 * 通用回调接口
 *
 */
public interface InterCallBack<T> {
    boolean isTure(T t1, T t2);
}
