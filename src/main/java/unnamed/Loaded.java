/*
 * An image segment's picture, decoded (RunSegmentsCoroutine kind 3) for showing on screen.
 */
package unnamed;

import android.graphics.Bitmap;

public final class Loaded {
    public final Bitmap bitmap;

    public Loaded(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
