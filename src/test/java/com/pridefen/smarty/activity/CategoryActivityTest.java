package com.pridefen.smarty.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import holder.CapturedImageHolder;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @Test
    public void saveWritesAJpegAndShareHomeClosesBoth() throws Exception {
        // The banner is expected to fall back from the hidden AdMob view to the second network's
        // container.
        CategoryActivity activity = Screens.open(CategoryActivity.class);
        assertEquals(View.GONE, activity.adView.getVisibility());
        assertEquals(View.VISIBLE, activity.fbBannerContainer.getVisibility());

        activity.save.performClick();
        // Saving finishes after the click, so the test polls up to 3000 rounds of 10 ms, about 30
        // seconds, until the share screen has been started.
        for (int i = 0; i < 3000 && shadowOf(activity).peekNextStartedActivityForResult() == null; i++) {
            Thread.sleep(10);
            Screens.idle();
        }
        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ShareActivity.class.getName(), share.intent.getComponent().getClassName());
        // Request code 300 is the one the share screen's result is matched against below.
        assertEquals(300, share.requestCode);

        File saved = new File(CapturedImageHolder.imagePath);
        // The saved file must sit directly in the "Smarty" folder of external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Smarty"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg"));
        // Decoding the file back proves it is a readable image of the expected size, not only a
        // recorded path.
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(200, jpeg.getWidth());
        assertEquals(150, jpeg.getHeight());
        // The first broadcast must ask the media scanner to index exactly the saved file.
        Intent scan = shadowOf(activity.getApplication())
                .getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());

        // The share screen is built from the very intent the category screen sent.
        ShareActivity shareScreen = Robolectric.buildActivity(ShareActivity.class, share.intent).setup().get();
        assertEquals(200, ((BitmapDrawable) shareScreen.ivImage.getDrawable()).getBitmap().getWidth());
        shareScreen.share.performClick();
        Intent chooser = shadowOf(shareScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND whose stream is the saved file, typed as image/jpeg.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));

        shareScreen.home.performClick();
        assertTrue(shareScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(shareScreen).getResultCode());
        // The share intent is passed back, so the result is matched to request 300; a RESULT_OK
        // there must finish the category screen with RESULT_OK too.
        shadowOf(activity).receiveResult(share.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // A fresh share screen checks Back on its own: it finishes with RESULT_CANCELED, unlike
        // Home.
        ShareActivity again = Robolectric.buildActivity(ShareActivity.class, share.intent).setup().get();
        again.back.performClick();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    @Test
    public void aSaveThatCannotWriteTheFileOpensNoShareScreen() throws Exception {
        CategoryActivity activity = Screens.open(CategoryActivity.class);
        // A file stands where the app's folder goes, so the picture cannot be written.
        Environment.getExternalStorageDirectory().mkdirs();
        // createNewFile returns true only when no file of that name existed, so the folder cannot
        // be made.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Smarty").createNewFile());

        activity.save.performClick();
        // The wait ends on either a toast or a started screen, so a failed save stops the loop as
        // soon as its message shows.
        for (int i = 0; i < 3000 && ShadowToast.shownToastCount() == 0
                && shadowOf(activity).peekNextStartedActivityForResult() == null; i++) {
            Thread.sleep(10);
            Screens.idle();
        }
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("Could not save the picture.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachEditorOpensAndItsResultRefreshesThePreview() {
        CategoryActivity activity = Screens.open(CategoryActivity.class);
        // Buttons and editors are paired by index: each click must start the matching editor with
        // request code 1000.
        View[] buttons = {activity.manStyle, activity.accessories, activity.makeover, activity.edit};
        Class<?>[] editors = {ManStyleActivity.class, AccessoriesActivity.class, MakeoverActivity.class, EditActivity.class};
        // The intent of the last editor opened is kept for the result step below.
        ShadowActivity.IntentForResult opened = null;
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            opened = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(editors[i].getName(), opened.intent.getComponent().getClassName());
            assertEquals(1000, opened.requestCode);
        }

        Bitmap edited = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        // The result carries no data, so the screen reads the edited picture from
        // CapturedImageHolder.bitmap; the preview must show that very 50 by 40 instance.
        CapturedImageHolder.bitmap = edited;
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertSame(edited, ((BitmapDrawable) activity.ivImage.getDrawable()).getBitmap());
        assertEquals("Applied successfully.", ShadowToast.getTextOfLatestToast());
    }
}
