/*
 * Robolectric tests of the accessories editor. Switching tabs changes how many items the list
 * offers, and tapping free items adds stickers. Locked items go through an unlock dialog or a
 * rewarded video, and Done hands back the photo with its stickers in CapturedImageHolder.bitmap.
 * The second test calls the reward callbacks directly to show that their order decides whether an
 * item is added, and the third checks Back.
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
import android.widget.ImageView;

import com.pridefen.smarty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import holder.CapturedImageHolder;
import com.google.android.gms.ads.reward.RewardItem;

@RunWith(RobolectricTestRunner.class)
public class AccessoriesActivityTest {

    @Test
    public void tabsAddUnlockAndDoneGivesThePictureWithItsStickers() throws Exception {
        AccessoriesActivity activity = Screens.open(AccessoriesActivity.class);
        // The banner that finds no ad gives way to the second network's.
        assertEquals(View.GONE, activity.adMobView.getVisibility());
        assertEquals(View.VISIBLE, activity.bannerContainer.getVisibility());
        // After the fallback the container holds exactly one child, the second network's banner.
        assertEquals(1, activity.bannerContainer.getChildCount());

        // The list opens with 12 items, the same count the glass tab gives at the end of this
        // sequence, and the indexes tapped below refer to the glass list.
        assertEquals(12, activity.suitList.getAdapter().getCount());
        activity.capTab.performClick();
        assertEquals(30, activity.suitList.getAdapter().getCount());
        activity.tattooTab.performClick();
        assertEquals(15, activity.suitList.getAdapter().getCount());
        activity.glassTab.performClick();
        assertEquals(12, activity.suitList.getAdapter().getCount());

        Screens.tap(activity.suitList, 0);
        Screens.tap(activity.suitList, 1);
        // Each of the two free items adds one sticker view to the layer.
        assertEquals(2, activity.stickerLayer.getChildCount());
        // The sticker added last becomes the active one.
        assertSame(activity.stickers.get(1), activity.activeSticker);

        // A locked item opens the dialog; Close adds nothing.
        assertTrue(Screens.showsLock(activity.suitList, 2));
        Screens.tap(activity.suitList, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView picture = dialog.findViewById(R.id.ivSuit);
        // getCreatedFromResId reads back the resource the drawable was made from, so the dialog
        // must show glass_3, the picture of item 2.
        assertEquals(R.drawable.glass_3, shadowOf(picture.getDrawable()).getCreatedFromResId());
        dialog.findViewById(R.id.ivClose).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, activity.stickerLayer.getChildCount());

        // Watch: with no ad to show, the item is unlocked and added all the same.
        Screens.tap(activity.suitList, 2);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cvWatch).performClick();
        // The checks come after the main looper is idled, so work queued by the Watch click has
        // run before they are made.
        Screens.idle();
        assertFalse(dialog.isShowing());
        assertEquals(3, activity.stickerLayer.getChildCount());
        assertFalse(Screens.showsLock(activity.suitList, 2));

        // Switching tabs locks it again.
        activity.capTab.performClick();
        // Going to the cap tab and back rebuilds the glass list, so an unlock only lasts while
        // that tab stays shown.
        activity.glassTab.performClick();
        assertTrue(Screens.showsLock(activity.suitList, 2));

        // The probe is attached before Done, so it observes how the layer is drawn while the
        // result is made.
        Screens.DrawProbe probe = new Screens.DrawProbe(activity.stickerLayer);
        activity.doneButton.performClick();
        // Done finishes the screen only after its work is done, so the result is read once the
        // activity is finishing.
        Screens.waitUntilFinishing(activity);
        assertFalse(probe.drawnOffMainThread);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap sticker = BitmapFactory.decodeResource(activity.getResources(), R.drawable.glass_3);
        // The expected colour is the centre pixel of glass_3 as decoded here; more than 100 such
        // pixels in the result show the unlocked sticker was drawn into it.
        int stickerColor = sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2);
        Bitmap result = CapturedImageHolder.bitmap;
        assertTrue(Screens.count(result, stickerColor) > 100);
        // Cropped to the photo: its corners are the photo's, not the transparent margin.
        assertEquals(0xFF, result.getPixel(0, 0) >>> 24);
        assertEquals(0xFF, result.getPixel(result.getWidth() - 1, result.getHeight() - 1) >>> 24);
    }

    @Test
    public void aRewardAddsTheItemOnlyWhenEarnedBeforeTheVideoCloses() {
        AccessoriesActivity activity = Screens.open(AccessoriesActivity.class);
        // The fields are set directly, so the callbacks act on item 2 with no reward recorded.
        activity.selectedIndex = 2;
        activity.rewardGranted = false;
        // A video closed without a reward adds nothing and leaves the item locked.
        activity.onRewardedVideoAdClosed();
        assertEquals(0, activity.stickerLayer.getChildCount());
        assertTrue(Screens.showsLock(activity.suitList, 2));

        // onRewarded comes before the close, as when the user earns the reward while the video
        // still plays; the close then adds one sticker and unlocks item 2.
        activity.onRewarded(new RewardItem());
        activity.onRewardedVideoAdClosed();
        assertEquals(1, activity.stickerLayer.getChildCount());
        assertFalse(Screens.showsLock(activity.suitList, 2));
    }

    @Test
    public void backLeaves() {
        AccessoriesActivity activity = Screens.open(AccessoriesActivity.class);
        // Back finishes the screen; no result code is checked.
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
