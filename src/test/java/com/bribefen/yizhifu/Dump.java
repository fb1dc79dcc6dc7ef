package com.bribefen.yizhifu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class Dump {
    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0x7f000000 ? v.getResources().getResourceEntryName(v.getId()) : "") + t + (v.isShown() ? "" : " (hidden)") + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
