/*
 * Checks the start screen's gallery pick under Robolectric. A readable photo is decoded into
 * CapturedImageHolder and opens the category screen, while a cancelled pick or an unreadable file
 * leaves the start screen in place. The pick helper taps the button, catches the picker intent and
 * replies to it with the given result.
 */
package com.pridefen.smarty.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.pridefen.smarty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import holder.CapturedImageHolder;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** Taps the button, and answers the gallery picker with this result. */
    private static void pick(StartActivity activity, int resultCode, File picked) {
        // Clearing first makes the next started activity the picker that this click starts, not an
        // earlier activity.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.btnPick).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // A null intent stands for a picker that returned no data, as on a cancel.
        Intent result = picked == null ? null : new Intent().setData(Uri.fromFile(picked));
        shadowOf(activity).receiveResult(picker, resultCode, result);
    }

    @Test
    public void aPickedPhotoOpensTheCategoryScreenWithIt() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Setup alone must request write access to external storage.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Screens.photo().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The holder is cleared after Screens.photo filled it, so the width check can only pass on
        // a bitmap the screen decoded from the file.
        CapturedImageHolder.bitmap = null;
        pick(activity, Activity.RESULT_OK, photo);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(200, CapturedImageHolder.bitmap.getWidth());
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, next).setup().get();
        // The category screen, built from the same intent, must show the holder's bitmap object
        // itself.
        assertSame(CapturedImageHolder.bitmap, ((BitmapDrawable) category.ivImage.getDrawable()).getBitmap());
    }

    @Test
    public void aCancelledPickOrAnUnreadablePictureStaysHere() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        pick(activity, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A cancel shows no toast; only the unreadable file below does.
        assertNull(ShadowToast.getTextOfLatestToast());

        // The file gives a valid URI but cannot be decoded as a bitmap.
        File notAPicture = new File(activity.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(notAPicture)) {
            out.write("not a picture".getBytes());
        }
        pick(activity, Activity.RESULT_OK, notAPicture);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("This picture can't be opened.", ShadowToast.getTextOfLatestToast());
    }
}
