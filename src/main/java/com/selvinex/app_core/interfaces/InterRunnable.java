/*
 * Groups three callback shapes: one typed argument, no argument, and any number of untyped
 * arguments.
 */
package com.selvinex.app_core.interfaces;

/**
 * 回调接口集合
 */
public interface InterRunnable {

    /**
     * 带一个参数的回调
     */
    interface UtilTypeRunnable<T> {
        void run(T t);
    }

    /**
     * 无参数的回调
     */
    interface UtilNoneTypesRunnable {
        void run();
    }

    /**
     * 不定参数的回调
     */
    interface UtilArgsRunnable {
        void run(Object... args);
    }
}
