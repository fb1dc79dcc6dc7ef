// Stand-in for TakePhoto (not served by any registry): only the members this app calls.
package com.jph.takephoto.model;

import java.util.ArrayList;
import java.util.List;

/** Result of a take/pick: the picture(s). */
public class TResult {

    private final ArrayList<TImage> images;
    private TImage image;

    private TResult(ArrayList<TImage> images) {
        this.images = images;
        if (images != null && !images.isEmpty()) this.image = images.get(0);
    }

    public static TResult of(TImage image) {
        ArrayList<TImage> images = new ArrayList<>(1);
        images.add(image);
        return new TResult(images);
    }

    public static TResult of(ArrayList<TImage> images) {
        return new TResult(images);
    }

    public List<TImage> getImages() {
        return images;
    }

    public TImage getImage() {
        return image;
    }

    public void setImage(TImage image) {
        this.image = image;
    }
}
