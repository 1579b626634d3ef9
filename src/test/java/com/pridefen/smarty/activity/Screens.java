package com.pridefen.smarty.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import org.robolectric.Robolectric;

import holder.CapturedImageHolder;

/** What the screen tests share: a photo, opening a screen on it, running the main thread, tapping a list item. */
final class Screens {
    private Screens() {
    }

    /** An opaque photo with two halves, put where the screens read it. */
    static Bitmap photo() {
        Bitmap photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(90, 120, 150));
        for (int y = 0; y < 150; y++)
            for (int x = 100; x < 200; x++)
                photo.setPixel(x, y, Color.rgb(200, 170, 60));
        CapturedImageHolder.bitmap = photo;
        return photo;
    }

    /** Opens the screen on that photo, laid out and with its first answers from the ads run. */
    static <T extends Activity> T open(Class<T> screen) {
        photo();
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until a background task has closed the screen. */
    static void waitUntilFinishing(Activity activity) throws InterruptedException {
        for (int i = 0; i < 3000 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(activity.isFinishing());
    }

    /** A view put into a screen's layout that remembers whether the layout was drawn off the main thread. */
    static final class DrawProbe extends View {
        volatile boolean drawnOffMainThread;

        DrawProbe(ViewGroup layout) {
            super(layout.getContext());
            layout.addView(this);
            idle();
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (Looper.myLooper() != Looper.getMainLooper()) drawnOffMainThread = true;
        }
    }

    static void tap(AdapterView<?> list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    /** Whether the list shows the item at this position with its lock sign. */
    static boolean showsLock(AdapterView<?> list, int position) {
        View cell = list.getAdapter().getView(position, null, list);
        return ((ViewGroup) cell).getChildCount() > 1;
    }

    /** How many pixels of the bitmap have exactly this colour. */
    static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = 0; x < bitmap.getWidth(); x++)
                if (bitmap.getPixel(x, y) == color) n++;
        return n;
    }
}
