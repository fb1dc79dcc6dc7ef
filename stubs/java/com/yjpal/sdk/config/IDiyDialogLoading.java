// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.config;

import android.content.Context;

/**
 * The app's loading dialog, shown while a request runs.
 */
public interface IDiyDialogLoading {

    void showDialogLoading(Context context);

    void disDialogLoading();
}
