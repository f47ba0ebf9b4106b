package callback;

import android.graphics.Bitmap;

/**
 * Hears how an editing step of the picture editor ended: with the edited picture, or cancelled.
 */
public interface BitmapEditCallback {
    void bitmapEditFinish(Bitmap bitmap);

    void bitmapEditCancel();
}
