// Part of the ad stand-ins: every ad load answers a moment later, on the main thread, with no fill.
package admob;

import android.os.Handler;
import android.os.Looper;

public class NoFill {
    /** The error code the stand-ins report: no ad to show. */
    public static final int NO_FILL = 3;

    public static void answer(Runnable failure) {
        new Handler(Looper.getMainLooper()).post(failure);
    }
}
