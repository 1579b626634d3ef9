/*
 * Robolectric tests of the add-text screen. The first styles a text through the font, colour,
 * background, shadow and opacity panels, then checks the bitmap and the alpha that Done leaves in
 * BitmapStore. The others check that blank text is refused and that Cancel finishes with
 * RESULT_CANCELED. open builds a fresh activity for each test, and idle runs the main looper's
 * queued work.
 */
package com.pridefen.smarty.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.pridefen.smarty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import store.BitmapStore;

@RunWith(RobolectricTestRunner.class)
public class AddTextActivityTest {

    private AddTextActivity open() {
        // setup() drives the activity through creation to a resumed, visible state, so its views
        // can be clicked.
        return Robolectric.buildActivity(AddTextActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void styledTextComesBackAsBitmapWithItsOpacity() {
        AddTextActivity activity = open();
        // Clicking the text row must give the text field focus.
        activity.llEdittext.performClick();
        assertTrue(activity.edittext.hasFocus());
        activity.edittext.setText("Hello");

        Typeface before = activity.edittext.getTypeface();
        // Position 1 picks the second font; only a change of typeface is checked, not which one.
        activity.gridFont.performItemClick(null, 1, 1);
        assertNotEquals(before, activity.edittext.getTypeface());

        activity.llColor.performClick();
        assertEquals(View.VISIBLE, activity.colorPanel.getVisibility());
        assertEquals(View.GONE, activity.fontPanel.getVisibility());
        // The expected colour is read from textColors before the click; position 2 goes to the
        // grid, so the text must take textColors[2].
        int red = activity.textColors[2];
        activity.gridColor.performItemClick(null, 2, 2);
        assertEquals(red, activity.edittext.getCurrentTextColor());

        activity.llBg.performClick();
        assertEquals(View.VISIBLE, activity.bgPanel.getVisibility());
        assertEquals(View.GONE, activity.colorPanel.getVisibility());
        // The background grid uses the same textColors array: position 6 must become a
        // ColorDrawable of textColors[6].
        int blue = activity.textColors[6];
        activity.gridbg.performItemClick(null, 6, 6);
        assertEquals(blue, ((ColorDrawable) activity.edittext.getBackground()).getColor());

        // The shadow starts on, so the first click gives radius 0 and the off icon, and the second
        // click restores both.
        activity.llShadow.performClick();
        assertEquals(0f, activity.edittext.getShadowRadius(), 0f);
        assertEquals(R.drawable.ic_shadow_off, shadowOf(activity.ic_shadow.getDrawable()).getCreatedFromResId());
        activity.llShadow.performClick();
        assertTrue(activity.edittext.getShadowRadius() > 0);
        assertEquals(R.drawable.ic_shadow_on, shadowOf(activity.ic_shadow.getDrawable()).getCreatedFromResId());

        activity.llOpacity.performClick();
        assertEquals(View.VISIBLE, activity.opacityPanel.getVisibility());
        // Moving the seek bar to 128 sets BitmapStore.alpha and the field's view alpha together:
        // 128 / 255 is about 0.502, within 0.01.
        activity.seek_opacity.setProgress(128);
        assertEquals(128, BitmapStore.alpha);
        assertEquals(128 / 255f, activity.edittext.getAlpha(), 0.01f);

        // Queued work runs before Done, so the bitmap, whose size is then compared with the
        // field's, is taken after it has settled.
        idle();
        activity.btnDone.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap text = BitmapStore.workingBitmap;
        assertEquals(activity.edittext.getWidth(), text.getWidth());
        assertEquals(activity.edittext.getHeight(), text.getHeight());
        // The bitmap holds the chosen background and the text in its chosen colour.
        assertEquals(blue, text.getPixel(1, 1));
        // More than 20 pixels that pass the red test show the red text was drawn over the blue
        // background.
        assertTrue(countReddish(text) > 20);
        // The opacity is still 128 after Done and is handed on beside the bitmap.
        assertEquals(128, BitmapStore.alpha);
    }

    private static int countReddish(Bitmap bitmap) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                // A pixel counts when red is above 180 and blue below 120; the blue background
                // fails the blue bound.
                if (Color.red(p) > 180 && Color.blue(p) < 120) n++;
            }
        return n;
    }

    @Test
    public void emptyTextIsRefusedAndTheScreenStays() {
        AddTextActivity activity = open();
        // The store is cleared first, so the null check below proves Done wrote no bitmap.
        BitmapStore.workingBitmap = null;
        // Whitespace alone is refused like an empty field.
        activity.edittext.setText("  ");
        activity.btnDone.performClick();

        assertFalse(activity.isFinishing());
        assertEquals("Please enter some text.", ShadowToast.getTextOfLatestToast());
        assertNull(BitmapStore.workingBitmap);
    }

    @Test
    public void closeCancels() {
        AddTextActivity activity = open();
        // The field holds text, so the cancel result cannot come from an empty field.
        activity.edittext.setText("Hello");
        activity.btnCancel.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
