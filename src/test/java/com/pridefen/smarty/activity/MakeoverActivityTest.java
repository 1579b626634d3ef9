/*
 * Robolectric tests of the makeover editor: its tabs, adding free and locked body items as
 * stickers, unlocking through Watch, and Done handing back the picture with its stickers. The
 * second test checks that only a reward earned before the video closes adds the item, and that an
 * interstitial already set up is kept when one loads.
 */
package com.pridefen.smarty.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.pridefen.smarty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import holder.CapturedImageHolder;
import com.google.android.gms.ads.reward.RewardItem;

@RunWith(RobolectricTestRunner.class)
public class MakeoverActivityTest {

    @Test
    public void tabsAddUnlockAndDoneGivesThePictureWithItsStickers() throws Exception {
        MakeoverActivity activity = Screens.open(MakeoverActivity.class);
        assertEquals(View.GONE, activity.adMobBanner.getVisibility());
        assertEquals(View.VISIBLE, activity.fbBannerContainer.getVisibility());

        // The list opens with 33 items, as the body tab gives at the end, so index 3 below is
        // body_3 in the body list.
        assertEquals(33, activity.suitList.getAdapter().getCount());
        activity.absButton.performClick();
        assertEquals(15, activity.suitList.getAdapter().getCount());
        activity.chestButton.performClick();
        assertEquals(32, activity.suitList.getAdapter().getCount());
        activity.bicepsButton.performClick();
        assertEquals(32, activity.suitList.getAdapter().getCount());
        activity.bodyButton.performClick();
        assertEquals(33, activity.suitList.getAdapter().getCount());

        Screens.tap(activity.suitList, 0);
        assertEquals(1, activity.stickerLayout.getChildCount());

        // Item 3 is locked; Watch with no ad to show must unlock and add it.
        assertTrue(Screens.showsLock(activity.suitList, 3));
        Screens.tap(activity.suitList, 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cvWatch).performClick();
        Screens.idle();
        assertFalse(dialog.isShowing());
        assertEquals(2, activity.stickerLayout.getChildCount());
        assertFalse(Screens.showsLock(activity.suitList, 3));

        Screens.DrawProbe probe = new Screens.DrawProbe(activity.stickerLayout);
        activity.doneButton.performClick();
        Screens.waitUntilFinishing(activity);
        assertFalse(probe.drawnOffMainThread);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap sticker = BitmapFactory.decodeResource(activity.getResources(), R.drawable.body_3);
        int stickerColor = sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2);
        // More than 100 pixels of body_3's centre colour show the unlocked sticker is in the
        // result.
        assertTrue(Screens.count(CapturedImageHolder.bitmap, stickerColor) > 100);
    }

    @Test
    public void aRewardAddsTheItemOnlyWhenEarnedBeforeTheVideoCloses() {
        MakeoverActivity activity = Screens.open(MakeoverActivity.class);
        // No reward has been recorded on this fresh activity, so the first close must add nothing.
        activity.selectedIndex = 3;
        activity.onRewardedVideoAdClosed();
        assertEquals(0, activity.stickerLayout.getChildCount());

        activity.onRewarded(new RewardItem());
        activity.onRewardedVideoAdClosed();
        assertEquals(1, activity.stickerLayout.getChildCount());
        assertFalse(Screens.showsLock(activity.suitList, 3));

        // The reloaded video finds no ad, so the interstitials are set up; a loaded one is kept
        // for the next unlock: no further load follows.
        Screens.idle();
        // The interstitial in place before the load callback is kept, to check after it that the
        // same one remains.
        com.facebook.ads.InterstitialAd fallback = activity.fbInterstitial;
        // The helper's listener is called directly, as when an interstitial has loaded.
        activity.interstitialHelper.listener.onAdLoaded();
        Screens.idle();
        assertSame(fallback, activity.fbInterstitial);
    }
}
