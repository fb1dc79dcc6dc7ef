// Stand-in for Android-PickerView (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Lets the caller wire up the views of its own picker layout (TimePickerBuilder.setLayoutRes). */
public interface CustomListener {
    void customLayout(View v);
}
