package com.selvinex.app_core.framework;

import android.support.v4.app.Fragment;

/**
 * 框架的Fragment
 */
public class FrameworkFragment extends Fragment {

    /**
     * 在主模块中被切换选中时调用
     */
    public void onSelect(Fragment fragment) {
    }
}
