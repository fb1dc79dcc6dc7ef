// Stand-in for okgo 3.0.4 (not served by any registry): only the members this app calls.
package com.lzy.okgo.model;

import java.io.Serializable;

/** Upload/download progress handed to Callback.uploadProgress/downloadProgress. */
public class Progress implements Serializable {

    public String url;
    public String filePath;
    public String fileName;
    /** 0..1 */
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    /** bytes per second */
    public long speed;
    public Object tag;

    @Override
    public String toString() {
        return "Progress{" + "fraction=" + fraction + ", totalSize=" + totalSize + ", currentSize=" + currentSize
                + ", speed=" + speed + ", filePath=" + filePath + ", url=" + url + '}';
    }
}
