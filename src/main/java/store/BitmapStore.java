package store;

import android.graphics.Bitmap;

/**
 * Bitmaps handed between the edit screen and the add-text screen.
 */
public class BitmapStore {
    /** The picture the last screen produced, such as the typed text drawn by AddTextActivity. */
    public static Bitmap workingBitmap;
    /** The opacity chosen for workingBitmap, 0..255. */
    public static int alpha = 255;
    /** The untouched photo that the effects are computed from. */
    public static Bitmap sourceBitmap;
}
