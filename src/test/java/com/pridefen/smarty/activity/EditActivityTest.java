/*
 * Robolectric tests of the photo edit screen. Effects are applied to the picture, stickers and
 * text from the add-text screen are laid over it, and Save hands back the result in
 * CapturedImageHolder.bitmap. shown waits until the progress card hides before it reads the
 * picture on screen, and backLeaves checks Back.
 */
package com.pridefen.smarty.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.pridefen.smarty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import holder.CapturedImageHolder;
import store.BitmapStore;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    private static Bitmap shown(EditActivity activity) throws InterruptedException {
        // Polls up to 3000 rounds of 10 ms while the card is visible; the assert makes a timeout
        // fail here rather than on an outdated picture.
        for (int i = 0; i < 3000 && activity.progressCard.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            Screens.idle();
        }
        assertEquals(View.GONE, activity.progressCard.getVisibility());
        return ((BitmapDrawable) activity.mainImage.getDrawable()).getBitmap();
    }

    @Test
    public void effectsStickersTextAndSave() throws Exception {
        EditActivity activity = Screens.open(EditActivity.class);
        // The photo is kept, so each effect can be compared with it pixel by pixel.
        Bitmap photo = CapturedImageHolder.bitmap;
        assertEquals(View.GONE, activity.adMobView.getVisibility());
        assertEquals(View.VISIBLE, activity.fbBannerContainer.getVisibility());

        // The effect and sticker lists open and close, one at a time.
        activity.effectButton.performClick();
        assertEquals(View.VISIBLE, activity.effectList.getVisibility());
        activity.stickerButton.performClick();
        assertEquals(View.VISIBLE, activity.stickerList.getVisibility());
        assertEquals(View.GONE, activity.effectList.getVisibility());
        activity.stickerButton.performClick();
        assertEquals(View.GONE, activity.stickerList.getVisibility());

        assertEquals(17, activity.effectList.getAdapter().getCount());
        Screens.tap(activity.effectList, 1);
        // Effect 1 must change the pixels, and effect 0 must give back exactly the original photo.
        assertFalse(shown(activity).sameAs(photo));
        Screens.tap(activity.effectList, 0);
        assertTrue(shown(activity).sameAs(photo));

        assertEquals(50, activity.stickerList.getAdapter().getCount());
        // The sticker at index 4 is the one whose emoji_5 colour the save check looks for at the
        // end.
        Screens.tap(activity.stickerList, 4);
        assertEquals(1, activity.stickerContainer.getChildCount());
        // The sticker just added becomes the current one.
        assertSame(activity.stickerViews.get(0), activity.currentSticker);

        // Text opens the text screen, whose result comes back as a sticker at its opacity.
        activity.textButton.performClick();
        ShadowActivity.IntentForResult text = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddTextActivity.class.getName(), text.intent.getComponent().getClassName());
        assertEquals(111, text.requestCode);
        // An opaque red 30 by 10 bitmap at alpha 128 is placed in the store as the text screen's
        // result.
        Bitmap typed = Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888);
        typed.eraseColor(Color.RED);
        BitmapStore.workingBitmap = typed;
        BitmapStore.alpha = 128;
        shadowOf(activity).receiveResult(text.intent, Activity.RESULT_OK, null);
        assertEquals(2, activity.stickerContainer.getChildCount());
        assertSame(activity.stickerViews.get(1), activity.currentSticker);
        // After the result the store holds a bitmap 60 wide, twice the typed width, and pixel (5,
        // 5) has alpha 128, so the opacity now sits in the pixels.
        assertEquals(60, BitmapStore.workingBitmap.getWidth());
        assertEquals(128, Color.alpha(BitmapStore.workingBitmap.getPixel(5, 5)));

        // As in the other editors, the probe must not see the sticker layer drawn off the main
        // thread while saving.
        Screens.DrawProbe probe = new Screens.DrawProbe(activity.stickerContainer);
        activity.saveButton.performClick();
        Screens.waitUntilFinishing(activity);
        assertFalse(probe.drawnOffMainThread);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap emoji = BitmapFactory.decodeResource(activity.getResources(), R.drawable.emoji_5);
        int emojiColor = emoji.getPixel(emoji.getWidth() / 2, emoji.getHeight() / 2);
        // More than 100 pixels of emoji_5's centre colour show the sticker was drawn into the
        // saved picture.
        assertTrue(Screens.count(CapturedImageHolder.bitmap, emojiColor) > 100);
    }

    @Test
    public void backLeaves() {
        EditActivity activity = Screens.open(EditActivity.class);
        // Back finishes the screen; no result code is checked.
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
