/*
 * Basic module contract: an implementation receives the hosting fragment and a map from integer
 * keys to BeanItem entries.
 */
package com.selvinex.app.core.interfaces.basic;

import android.support.v4.app.Fragment;

import com.selvinex.app.core.bean.BeanItem;

import java.util.Map;

public interface InterOKModuleBasic {
    void initBasicMapData(Fragment target, Map<Integer, BeanItem> map);
}
