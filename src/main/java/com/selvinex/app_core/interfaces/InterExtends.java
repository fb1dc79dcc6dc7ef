/*
 * Starts an extension with untyped arguments; implementations cast and check them.
 */
package com.selvinex.app_core.interfaces;

/**
 * 第三方扩展的初始化接口
 */
public interface InterExtends {
    void init(Object... args);
}
