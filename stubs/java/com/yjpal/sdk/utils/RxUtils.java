// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.utils;

import android.view.View;

import io.reactivex.Observable;

public class RxUtils {

    /** Emits each clicked view of the given ones. */
    public static Observable<View> clickView(View... views) {
        return Observable.create(emitter -> {
            for (View view : views) {
                view.setOnClickListener(emitter::onNext);
            }
            emitter.setCancellable(() -> {
                for (View view : views) {
                    view.setOnClickListener(null);
                }
            });
        });
    }
}
