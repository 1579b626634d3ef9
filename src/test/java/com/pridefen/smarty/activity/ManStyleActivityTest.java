package com.pridefen.smarty.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import model.SuitItem;
import com.google.android.gms.ads.reward.RewardItem;

@RunWith(RobolectricTestRunner.class)
public class ManStyleActivityTest {

    @Test
    public void tabsAddUnlockAndDoneGivesThePictureWithItsStickers() throws Exception {
        ManStyleActivity activity = Screens.open(ManStyleActivity.class);
        // Screens.open has already run the looper, so both banners' no-fill answers have arrived;
        // the test expects the AdMob banner hidden and the second network's container shown.
        assertEquals(View.GONE, activity.adView.getVisibility());
        assertEquals(View.VISIBLE, activity.fbbanner_container.getVisibility());

        // The hair, beard and mustache tabs swap the list's data, and the counts 50, 31 and 14
        // show which tab is in the list.
        assertEquals(50, activity.hlv_hair.getAdapter().getCount());
        activity.ll_beard.performClick();
        assertEquals(31, activity.hlv_hair.getAdapter().getCount());
        activity.ll_mustache.performClick();
        assertEquals(14, activity.hlv_hair.getAdapter().getCount());
        // Every item adds the picture that the list shows.
        for (SuitItem item : activity.Hair_list) assertEquals(item.thumb, item.drawable);
        activity.ll_hair.performClick();
        assertEquals(50, activity.hlv_hair.getAdapter().getCount());

        // Item 0 has no lock, so a single tap adds its sticker at once.
        Screens.tap(activity.hlv_hair, 0);
        assertEquals(1, activity.Fl_sticker.getChildCount());

        // showsLock treats a cell with more than one child as locked, and item 2 starts that way.
        assertTrue(Screens.showsLock(activity.hlv_hair, 2));
        Screens.tap(activity.hlv_hair, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Watching from the lock dialog must close the dialog, add the item as a second sticker
        // and remove its lock sign.
        dialog.findViewById(R.id.cvWatch).performClick();
        Screens.idle();
        assertFalse(dialog.isShowing());
        assertEquals(2, activity.Fl_sticker.getChildCount());
        assertFalse(Screens.showsLock(activity.hlv_hair, 2));

        Screens.DrawProbe probe = new Screens.DrawProbe(activity.Fl_sticker);
        activity.iv_done.performClick();
        // waitUntilFinishing polls up to 3000 times at 10 ms each, running the looper every round.
        Screens.waitUntilFinishing(activity);
        assertFalse(probe.drawnOffMainThread);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap sticker = BitmapFactory.decodeResource(activity.getResources(), R.drawable.hair_3);
        // A pixel from the hair_3 drawable's middle column, a quarter of the way down, gives the
        // colour that more than 100 captured pixels must match exactly.
        int stickerColor = sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 4);
        assertTrue(Screens.count(CapturedImageHolder.bitmap, stickerColor) > 100);
    }

    @Test
    public void rewardCallbacksKeepTheirRoles() {
        ManStyleActivity activity = Screens.open(ManStyleActivity.class);
        activity.model_pos = 2;
        // Started, and closed with no reward earned: nothing is added.
        activity.onRewardedVideoStarted();
        activity.onRewardedVideoAdClosed();
        assertEquals(0, activity.Fl_sticker.getChildCount());

        // Only a close that follows onRewarded adds the item at model_pos and removes its lock.
        activity.onRewarded(new RewardItem());
        activity.onRewardedVideoAdClosed();
        assertEquals(1, activity.Fl_sticker.getChildCount());
        assertFalse(Screens.showsLock(activity.hlv_hair, 2));

        // A video that could not load prepares the interstitials, which fall back to the
        // second network's.
        activity.onRewardedVideoAdFailedToLoad(3);
        Screens.idle();
        assertNotNull(activity.interstitialHelper);
        assertNotNull(activity.fbInterstitial);

        // A loaded interstitial is kept for the next unlock: no further load follows.
        com.facebook.ads.InterstitialAd fallback = activity.fbInterstitial;
        activity.interstitialHelper.listener.onAdLoaded();
        Screens.idle();
        assertSame(fallback, activity.fbInterstitial);
    }

    @Test
    public void backLeaves() {
        ManStyleActivity activity = Screens.open(ManStyleActivity.class);
        activity.iv_back.performClick();
        assertTrue(activity.isFinishing());
    }
}
