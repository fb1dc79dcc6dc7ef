// Stand-in for Android-PickerView (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Called each time a wheel moves, with the date now shown. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
