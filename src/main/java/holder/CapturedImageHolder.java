package holder;

import android.graphics.Bitmap;

/**
 * The picture every screen shows and edits, handed from screen to screen.
 */
public class CapturedImageHolder {
    public static Bitmap bitmap;
    /** The file the picture was last saved to. */
    public static String imagePath;
}
