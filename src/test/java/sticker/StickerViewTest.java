/*
 * Checks StickerView inside a full-screen FrameLayout layer, with touches sent to the layer so the
 * topmost child sees them first. A Recorder per sticker counts delete, edit and bring-to-front
 * calls. drawnBounds finds where the solid bitmap colour lands when the sticker draws itself, and
 * assertNear allows 3 pixels of slack. The tests cover moving, scaling and rotating from the
 * corner in edit mode, a delete handle that works only in edit mode, and a tap that selects and
 * raises a lower sticker.
 */
package sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {

    /** Counts the listener calls of one sticker. */
    private static class Recorder implements StickerView.StickerOperationListener {
        int deletes;
        int edits;
        /**
         * This holds the last sticker passed to onBringToFront; null means no call came.
         */
        StickerView fronted;

        @Override
        public void onDelete() {
            deletes++;
        }

        @Override
        public void onBringToFront(StickerView stickerView) {
            fronted = stickerView;
        }

        @Override
        public void onEdit(StickerView stickerView) {
            edits++;
        }
    }

    private FrameLayout layer;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layer = new FrameLayout(activity);
        activity.setContentView(layer);
    }

    private StickerView addSticker(int width, int height, int color, Recorder recorder) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        StickerView sticker = new StickerView(layer.getContext());
        sticker.setBitmap(bitmap);
        sticker.setOperationListener(recorder);
        layer.addView(sticker, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Running the looper lays out the layer, so the sticker has its full size before it is
        // drawn or touched.
        shadowOf(Looper.getMainLooper()).idle();
        return sticker;
    }

    private boolean touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        boolean handled = layer.dispatchTouchEvent(event);
        event.recycle();
        return handled;
    }

    private boolean drag(float fromX, float fromY, float toX, float toY) {
        boolean handled = touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
        // Only the down's answer is returned, which tells whether the sticker took the gesture at
        // all.
        return handled;
    }

    /** The bounds of the pixels of the given colour when the sticker is drawn, or null. */
    private static Rect drawnBounds(StickerView sticker, int color) {
        // The sticker is drawn into a bitmap of its own size, and only exact colour matches count,
        // so pixels of any other colour stay out of the bounds and null means none matched.
        Bitmap out = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(),
                Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(out));
        Rect bounds = null;
        for (int y = 0; y < out.getHeight(); y++)
            for (int x = 0; x < out.getWidth(); x++)
                if (out.getPixel(x, y) == color) {
                    if (bounds == null)
                        bounds = new Rect(x, y, x + 1, y + 1);
                    else
                        bounds.union(x, y);
                }
        return bounds;
    }

    private static void assertNear(int expected, int actual) {
        assertTrue("expected about " + expected + " but was " + actual,
                Math.abs(expected - actual) <= 3);
    }

    @Test
    public void dragMovesTheBitmapAndTheCornerHandleScalesAndRotatesIt() {
        StickerView sticker = addSticker(60, 40, Color.GREEN, new Recorder());
        sticker.setInEdit(true);
        // A new sticker is drawn at its bitmap's size, centred in the layer.
        Rect start = drawnBounds(sticker, Color.GREEN);
        assertNear(60, start.width());
        assertNear(40, start.height());
        assertNear(layer.getWidth() / 2, start.centerX());
        assertNear(layer.getHeight() / 2, start.centerY());

        // A drag from the centre must be taken and shift the bitmap by the drag offset, 50 by 30,
        // without resizing it.
        assertTrue(drag(start.centerX(), start.centerY(), start.centerX() + 50, start.centerY() + 30));
        Rect moved = drawnBounds(sticker, Color.GREEN);
        assertNear(start.left + 50, moved.left);
        assertNear(start.top + 30, moved.top);
        assertNear(60, moved.width());

        // The bottom-right corner, dragged to twice its distance from the centre and a quarter
        // turn clockwise, doubles the bitmap and turns it upright.
        float cx = moved.exactCenterX();
        float cy = moved.exactCenterY();
        // The corner sits at (30, 20) from the centre. A quarter turn clockwise in screen
        // coordinates gives (-20, 30), and doubling that gives (-40, 60). So the 60 by 40 bitmap
        // becomes 120 by 80, turned upright to 80 wide and 120 tall.
        assertTrue(drag(cx + 30, cy + 20, cx - 40, cy + 60));
        Rect turned = drawnBounds(sticker, Color.GREEN);
        assertNear(80, turned.width());
        assertNear(120, turned.height());
        assertNear(moved.centerX(), turned.centerX());
        assertNear(moved.centerY(), turned.centerY());
    }

    @Test
    public void deleteHandleDeletesOnlyInEdit() {
        Recorder recorder = new Recorder();
        StickerView sticker = addSticker(60, 40, Color.GREEN, recorder);
        Rect bounds = drawnBounds(sticker, Color.GREEN);
        // Just off the top-left corner: on the delete handle but not on the bitmap.
        float x = bounds.left - 8;
        float y = bounds.top - 8;

        // Out of edit mode the sticker does not take the down, and neither a delete nor an edit is
        // reported.
        assertFalse(touch(MotionEvent.ACTION_DOWN, x, y));
        touch(MotionEvent.ACTION_UP, x, y);
        assertEquals(0, recorder.deletes);
        assertEquals(0, recorder.edits);

        sticker.setInEdit(true);
        // In edit mode the same touch is taken, and the up reports one delete.
        assertTrue(touch(MotionEvent.ACTION_DOWN, x, y));
        touch(MotionEvent.ACTION_UP, x, y);
        assertEquals(1, recorder.deletes);
    }

    @Test
    public void tapOutsideTheTopStickerSelectsAndRaisesTheOneBelow() {
        Recorder belowRecorder = new Recorder();
        Recorder topRecorder = new Recorder();
        StickerView below = addSticker(120, 120, Color.BLUE, belowRecorder);
        StickerView top = addSticker(40, 40, Color.GREEN, topRecorder);
        top.setInEdit(true);
        // The later child is index 1, which is drawn on top and touched first.
        assertSame(top, layer.getChildAt(1));

        // On the lower sticker's bitmap, away from the top sticker's bitmap and handles.
        float x = layer.getWidth() / 2f + 50;
        float y = layer.getHeight() / 2f;
        assertTrue(touch(MotionEvent.ACTION_DOWN, x, y));
        touch(MotionEvent.ACTION_UP, x, y);

        // The lower sticker must report one edit, bring itself to the front and end up as child 1,
        // while the top sticker reports nothing.
        assertEquals(1, belowRecorder.edits);
        assertSame(below, belowRecorder.fronted);
        assertSame(below, layer.getChildAt(1));
        assertEquals(0, topRecorder.edits);
        assertNull(topRecorder.fronted);
    }
}
