// Stand-in for Android-PickerView (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** The chosen date, handed over by TimePickerView.returnData(). */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
