// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.phonePos;

import android.os.Bundle;

public interface IposInitListener {

    void initSuccess(Bundle bundle);

    void initError(String code, String msg);
}
