// Stand-in for TakePhoto (not served by any registry): only the members this app calls.
package com.jph.takephoto.model;

/** Result of a take/pick: the picture. */
public class TResult {

    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public TImage getImage() {
        return image;
    }
}
