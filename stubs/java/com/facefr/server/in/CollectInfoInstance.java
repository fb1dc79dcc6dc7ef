// Stand-in for the facefr face-collection SDK (proprietary, not served by any registry): only the members this app calls.
package com.facefr.server.in;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the body images of the last face collection. The list is empty until a collection adds to it.
 */
public class CollectInfoInstance {

    private static final CollectInfoInstance instance = new CollectInfoInstance();

    private final List<Bitmap> bodyBmps = new ArrayList<>();

    private CollectInfoInstance() {
    }

    public static CollectInfoInstance getInstance() {
        return instance;
    }

    /**
     * The collected images (the same list each time; a collection adds to it).
     */
    public List<Bitmap> getBodyBmps() {
        return bodyBmps;
    }
}
