/*
 * Lets the user place body-part overlay images as movable stickers over a captured photo, then
 * flattens the result back into CapturedImageHolder.bitmap and finishes with RESULT_OK. The
 * overlays come from one of four categories shown in a horizontal list. Locked items are unlocked
 * in one of two ways: by a rewarded AdMob video, or, when no video is loaded, through
 * addStickerAfterAd, which shows an interstitial first if one is ready. The three ways of adding a
 * sticker repeat the same steps, and each makes the new sticker the active one through the static
 * currentSticker. Ads fall back in a chain: a failed AdMob banner swaps in a Facebook banner, and
 * a failed rewarded load creates an AdMob interstitial whose own load failure creates a Facebook
 * interstitial. Saving runs SaveMakeoverTask, which captures mainLayout on the main thread and
 * crops away transparent margins in the background.
 */
package com.pridefen.smarty.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.pridefen.smarty.R;
import com.pridefen.smarty.view.HorizontalListView;

import base.BaseActivity;

import adapter.SuitAdapter;

import model.SuitItem;

import holder.CapturedImageHolder;

import sticker.EditStateListener;
import sticker.StickerView;

import java.util.ArrayList;

public class MakeoverActivity extends BaseActivity
        implements View.OnClickListener, RewardedVideoAdListener {

    // State
    public static StickerView currentSticker;
    /**
     * Shared across instances. Done calls onClearEdit() before the capture, so no sticker is left in
     * edit state when the layout is drawn into the saved bitmap.
     */
    public static EditStateListener stickerEditListener = new EditStateListener() {
        @Override
        public void onClearEdit() {
            // Only currentSticker is touched; setActiveSticker and onEdit take the previous
            // sticker out of edit each time they switch to another one.
            if (MakeoverActivity.currentSticker != null)
                MakeoverActivity.currentSticker.setInEdit(false);
        }
    };
    /**
     * Position in suits of the locked item the user last tapped. onRewardedVideoAdClosed and
     * addStickerAfterAd read it to pick the drawable to add and the item to unlock. It is set only
     * for locked items, and it indexes whatever list is loaded at the moment it is read.
     */
    public int selectedIndex = 0;
    /**
     * Items of the current category. Each load*Items method clears and refills this same list and
     * then builds a fresh SuitAdapter over it, so a lock flag changed by a reward holds only until
     * that category is loaded again.
     */
    public ArrayList<SuitItem> suits;
    /**
     * Stickers in the order they were placed. onDelete removes an entry from here and from
     * stickerLayout, and onBringToFront moves one to the end. The list is typed as View, so the
     * callbacks cast entries back to StickerView.
     */
    public ArrayList<View> stickers = new ArrayList<>();
    /**
     * This is set by onRewarded and read in onRewardedVideoAdClosed. It is cleared before each
     * show, so only a reward earned during that showing unlocks the selected suit.
     */
    public Boolean rewardPending = false;

    // Rewarded
    public RewardedVideoAd rewardAd;

    // Views
    public AdView adMobBanner;
    public com.facebook.ads.AdView fbBanner;
    public LinearLayout fbBannerContainer;
    public ImageView backButton, doneButton, mainImage;
    public LinearLayout bodyButton, absButton, chestButton, bicepsButton;
    public HorizontalListView suitList;
    public RelativeLayout mainLayout;
    public FrameLayout stickerLayout;
    /**
     * Created only by initInterstitialAd after the rewarded video fails to load, so it is null
     * until then; both loadInterstitialAd and addStickerAfterAd check for that.
     */
    public com.google.android.gms.ads.InterstitialAd interstitialHelper;
    /**
     * Created only when the AdMob interstitial fails to load, so it stays null until then.
     */
    public InterstitialAd fbInterstitial;
    /**
     * Replaced by each load*Items call; the unlock paths call notifyDataSetChanged on whichever
     * adapter is current.
     */
    public SuitAdapter suitAdapter;

    // OnCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makeover);

        // Banner
        adMobBanner = findViewById(R.id.adView);
        fbBannerContainer = findViewById(R.id.fbbanner_container);
        // fbBannerContainer is looked up before this call because the failure handler shows that
        // container and fills it with a Facebook banner.
        loadAdMobBanner();

        // Rewarded Ad
        rewardAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is attached before loadAd so that every load callback, including
        // onRewardedVideoAdFailedToLoad, reaches this activity.
        rewardAd.setRewardedVideoAdListener(this);
        rewardAd.loadAd(getResources().getString(R.string.admob_reward),
                new AdRequest.Builder().build());

        // Suits
        suits = new ArrayList<>();

        // Views
        backButton = findViewById(R.id.ivBack);
        doneButton = findViewById(R.id.ivDone);
        mainImage = findViewById(R.id.ivMain);
        mainLayout = findViewById(R.id.rlMain);
        stickerLayout = findViewById(R.id.fl_sticker);
        suitList = findViewById(R.id.hlv_hair);
        bodyButton = findViewById(R.id.ll_abs);
        absButton = findViewById(R.id.ll_abss);
        chestButton = findViewById(R.id.ll_chest);
        bicepsButton = findViewById(R.id.ll_biceps);

        // Set Image
        mainImage.setImageBitmap(CapturedImageHolder.bitmap);

        // Opens on the body category. This also creates the first suitAdapter, which the unlock
        // paths need before any item can be unlocked.
        loadBodyItems();

        suitList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A locked item opens a dialog offering a video; an unlocked item is added as a
                // sticker straight away, using position directly.
                if (suits.get(position).locked) {
                    // Stored because the sticker for a locked item is added later, from
                    // onRewardedVideoAdClosed or addStickerAfterAd, and neither receives the
                    // position.
                    selectedIndex = position;
                    final Dialog dialog = new Dialog(MakeoverActivity.this);
                    dialog.setContentView(R.layout.dialog_video_suit);
                    ImageView close = dialog.findViewById(R.id.ivClose);
                    ImageView suitImage = dialog.findViewById(R.id.ivSuit);
                    CardView watch = dialog.findViewById(R.id.cvWatch);
                    suitImage.setImageResource(suits.get(position).drawable);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    watch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rewardPending = false;
                            // With no rewarded video loaded, the item is still added and unlocked
                            // through addStickerAfterAd, which shows an interstitial only if one
                            // is ready.
                            if (rewardAd.isLoaded()) {
                                rewardAd.show();
                            } else {
                                addStickerAfterAd();
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    // Add Sticker
                    final StickerView sticker = new StickerView(MakeoverActivity.this);
                    sticker.setBitmap(BitmapFactory
                            .decodeResource(MakeoverActivity.this.getResources(), suits.get(position).drawable));
                    // The three callbacks keep the stickers list and currentSticker in step with
                    // what the StickerView reports.
                    sticker.setOperationListener(new StickerView.StickerOperationListener() {
                        @Override
                        public void onDelete() {
                            stickers.remove(sticker);
                            stickerLayout.removeView(sticker);
                        }

                        @Override
                        public void onBringToFront(StickerView target) {
                            // Example: with stickers [a, b, c] and target a at index 0, a is
                            // removed and appended, giving [b, c, a]. A target already at the last
                            // index leaves the list as it is.
                            int index = stickers.indexOf(target);
                            if (index == stickers.size() - 1)
                                return;
                            StickerView s = (StickerView) stickers.remove(index);
                            stickers.add(stickers.size(), s);
                        }

                        @Override
                        public void onEdit(StickerView selected) {
                            // Relies on currentSticker being non-null. setActiveSticker sets it
                            // whenever a sticker is added, so it is already set by the time any
                            // sticker can report an edit.
                            MakeoverActivity.currentSticker.setInEdit(false);
                            MakeoverActivity.currentSticker = selected;
                            MakeoverActivity.currentSticker.setInEdit(true);
                        }
                    });

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                            Gravity.CENTER);
                    sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
                    stickerLayout.addView(sticker, params);

                    // The sticker is appended before setActiveSticker runs, so it ends up both
                    // last in stickers and the one in edit mode.
                    stickers.add(sticker);
                    setActiveSticker(sticker);
                }
            }
        });

        // Menu Listeners
        bodyButton.setOnClickListener(this);
        absButton.setOnClickListener(this);
        chestButton.setOnClickListener(this);
        bicepsButton.setOnClickListener(this);

        // Click Listeners
        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Ads are resumed before super.onResume, just as they are paused before super.onPause
        // below.
        if (adMobBanner != null)
            adMobBanner.resume();
        if (rewardAd != null)
            rewardAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        if (adMobBanner != null)
            adMobBanner.pause();
        if (rewardAd != null)
            rewardAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adMobBanner != null)
            adMobBanner.destroy();
        // fbBanner exists only if the AdMob banner failed and loadFbBanner ran.
        if (fbBanner != null)
            fbBanner.destroy();
        if (rewardAd != null)
            rewardAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // ll_abs belongs to bodyButton and loads the body list; the abs list is bound to
            // ll_abss.
            case R.id.ll_abs:
                loadBodyItems();
                break;
            case R.id.ll_abss:
                loadAbsItems();
                break;
            case R.id.ll_chest:
                loadChestItems();
                break;
            case R.id.ll_biceps:
                loadBicepsItems();
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivDone:
                // The order matters. Edit state is cleared and the list hidden before execute,
                // because execute runs onPreExecute, and with it the capture, at once on this
                // thread.
                stickerEditListener.onClearEdit();
                suitList.setVisibility(View.GONE);
                new SaveMakeoverTask().execute();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRewarded(RewardItem item) {
        // This only records the reward. The sticker itself is added in onRewardedVideoAdClosed.
        rewardPending = true;
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Reload the rewarded ad; the sticker is only added once the reward was earned
        rewardAd.loadAd(getResources().getString(R.string.admob_reward),
                new AdRequest.Builder().build());

        // True only if onRewarded fired after the watch button cleared the flag. A video closed
        // before the reward leaves it false, and nothing is added.
        if (rewardPending) {
            // Add Sticker
            final StickerView sticker = new StickerView(this);
            sticker.setBitmap(BitmapFactory
                    .decodeResource(MakeoverActivity.this.getResources(), suits.get(selectedIndex).drawable));
            sticker.setOperationListener(new StickerView.StickerOperationListener() {
                @Override
                public void onDelete() {
                    stickers.remove(sticker);
                    stickerLayout.removeView(sticker);
                }

                @Override
                public void onBringToFront(StickerView target) {
                    int index = stickers.indexOf(target);
                    if (index == stickers.size() - 1)
                        return;
                    StickerView s = (StickerView) stickers.remove(index);
                    stickers.add(stickers.size(), s);
                }

                @Override
                public void onEdit(StickerView selected) {
                    MakeoverActivity.currentSticker.setInEdit(false);
                    MakeoverActivity.currentSticker = selected;
                    MakeoverActivity.currentSticker.setInEdit(true);
                }
            });

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
            stickerLayout.addView(sticker, params);

            stickers.add(sticker);
            setActiveSticker(sticker);
            // Only the item in the current list is unlocked; the adapter is notified so the list
            // redraws it without its lock.
            suits.get(selectedIndex).locked = false;
            suitAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    /**
     * Loads the AdMob interstitial if it has been created. It is called right after creation and
     * again from onAdClosed, so another ad is loading for the next locked item.
     */
    public void loadInterstitialAd() {
        if (interstitialHelper != null) {
            AdRequest request = new AdRequest.Builder().build();
            interstitialHelper.loadAd(request);
        }
    }

    /**
     * Fallback used when no rewarded video is loaded. It shows whichever interstitial is ready,
     * AdMob first, then adds the selected item as a sticker and unlocks it. This happens whether
     * or not any ad was shown, including when neither interstitial exists.
     */
    public void addStickerAfterAd() {
        if (interstitialHelper != null && interstitialHelper.isLoaded()) {
            interstitialHelper.show();
        } else if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
        }

        // Add Sticker
        final StickerView sticker = new StickerView(this);
        sticker.setBitmap(BitmapFactory
                .decodeResource(MakeoverActivity.this.getResources(), suits.get(selectedIndex).drawable));
        sticker.setOperationListener(new StickerView.StickerOperationListener() {
            @Override
            public void onDelete() {
                stickers.remove(sticker);
                stickerLayout.removeView(sticker);
            }

            @Override
            public void onBringToFront(StickerView target) {
                int index = stickers.indexOf(target);
                if (index == stickers.size() - 1)
                    return;
                StickerView s = (StickerView) stickers.remove(index);
                stickers.add(stickers.size(), s);
            }

            @Override
            public void onEdit(StickerView selected) {
                MakeoverActivity.currentSticker.setInEdit(false);
                MakeoverActivity.currentSticker = selected;
                MakeoverActivity.currentSticker.setInEdit(true);
            }
        });

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        stickerLayout.addView(sticker, params);

        stickers.add(sticker);
        setActiveSticker(sticker);
        suits.get(selectedIndex).locked = false;
        suitAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves the given sticker in edit mode after taking the previous one out. Unlike onEdit it
     * accepts a null currentSticker, which is the case for the first sticker ever added.
     */
    public final void setActiveSticker(StickerView sticker) {
        if (MakeoverActivity.currentSticker != null)
            MakeoverActivity.currentSticker.setInEdit(false);
        MakeoverActivity.currentSticker = sticker;
        MakeoverActivity.currentSticker.setInEdit(true);
    }

    /**
     * Draws the layout as it stands into a new ARGB_8888 bitmap of its current size, at 4 bytes
     * per pixel, so a 1080 by 1080 layout takes about 4.7 MB. The layout must already be laid out,
     * because a zero width or height makes createBitmap throw.
     */
    public final Bitmap captureLayout(RelativeLayout layout) {
        Bitmap bmOverlay = Bitmap
                .createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);
        layout.draw(canvas);
        return bmOverlay;
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null if there are none
    public Bitmap trimBitmap(Bitmap bmp) {
        int imgHeight = bmp.getHeight();
        int imgWidth = bmp.getWidth();

        // smallX and smallY start at 0 and collect the largest opaque x and y during the scan;
        // afterwards they are moved into largeX and largeY. minX and minY start one past the last
        // pixel, so the first opaque pixel always lowers them.
        int smallX = 0;
        int largeX;
        int smallY = 0;
        int largeY;
        int minX = imgWidth;
        int minY = imgHeight;

        for (int i = 0; i < bmp.getHeight(); i++) {
            for (int j = 0; j < bmp.getWidth(); j++) {
                // Because >> binds tighter than &, this reads as (pixel >> 24) & 0xFF. The mask
                // drops the sign bits that >> copies in when alpha is above 127, so the result
                // runs from 0 to 255.
                int alpha = bmp.getPixel(j, i) >> 24 & 0xFF;
                if (alpha > 0)    // pixel is not 100% transparent
                {
                    if (j < minX)
                        minX = j;
                    if (j > smallX)
                        smallX = j;
                    if (i < minY)
                        minY = i;
                    if (i > smallY)
                        smallY = i;
                }
            }
        }

        // Example: if the only opaque pixels in a 4 by 3 bitmap are (1,1) and (2,1), the scan ends
        // with minX 1, largest x 2, minY 1 and largest y 1. The result is a 2 by 1 crop starting
        // at (1,1).
        largeX = smallX;
        largeY = smallY;
        smallX = minX;
        smallY = minY;


        // If no pixel is opaque, minX stays at the width while the largest x stays 0, so largeX <
        // smallX holds for any nonzero width and null is returned.
        if (largeX < smallX || largeY < smallY)
        {
            return null;
        }
        // Both bounds are inclusive, hence the +1 on width and height.
        return Bitmap.createBitmap(bmp, smallX, smallY, largeX - smallX + 1, largeY - smallY + 1);
    }

    /**
     * Runs once per Done tap: capture in onPreExecute, crop in doInBackground, then finish. The
     * cropped bitmap is left in CapturedImageHolder.bitmap; it is null if the capture was fully
     * transparent.
     */
    public class SaveMakeoverTask extends AsyncTask<String, String, String> {
        public ProgressDialog progressDialog;

        @Override
        public String doInBackground(String... aurl) {
            publishProgress("Sleeping...");
            // Replaces the full capture taken in onPreExecute with its cropped copy; this step
            // only reads pixels and never touches a view.
            CapturedImageHolder.bitmap = trimBitmap(CapturedImageHolder.bitmap);
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MakeoverActivity.this);
            progressDialog.setMessage("Please Wait...");
            // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Capture on the main thread, the only one that may draw views; doInBackground crops.
            CapturedImageHolder.bitmap = captureLayout(mainLayout);
        }

        @Override
        public void onPostExecute(String unused) {
            super.onPostExecute(unused);
            progressDialog.dismiss();
            // RESULT_OK is set before finish so the caller receives it; the image itself travels
            // through CapturedImageHolder, not through an Intent.
            setResult(RESULT_OK);
            finish();
        }
    }

    public void loadAdMobBanner() {
        AdRequest request = new AdRequest.Builder().build();
        adMobBanner.loadAd(request);
        adMobBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("jdoe", "AdMob B:" + errorCode);
                // On failure the AdMob banner is hidden and its container shown, and then a
                // Facebook banner is built inside that container.
                adMobBanner.setVisibility(View.GONE);
                fbBannerContainer.setVisibility(View.VISIBLE);
                loadFbBanner();
            }
        });
    }

    /**
     * Builds the AdMob interstitial used by addStickerAfterAd; it is called only when the rewarded
     * video fails to load. Its own load failure moves the fallback on to a Facebook interstitial,
     * and closing a shown ad loads the next one.
     */
    public void initInterstitialAd() {
        interstitialHelper = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialHelper.setAdUnitId(getResources().getString(R.string.admob_inter));
        interstitialHelper.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("jdoe", "AdMob i:" + i);
                // Creation must come first: reloadFbInterstitialAd does nothing while
                // fbInterstitial is null.
                initFbInterstitialAd();
                reloadFbInterstitialAd();
            }

            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });
    }

    /**
     * Builds the last interstitial in the chain. A load error is only logged and not retried,
     * while dismissing a shown ad loads another.
     */
    public void initFbInterstitialAd() {
        fbInterstitial = new InterstitialAd(this, getString(R.string.fb_inter));
        fbInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("jdoe",
                        "FB i:" + adError.getErrorCode() + " " + adError.getErrorMessage());
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                reloadFbInterstitialAd();
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    /**
     * Null-checked because fbInterstitial exists only after the AdMob interstitial has failed to
     * load.
     */
    public void reloadFbInterstitialAd() {
        if (fbInterstitial != null) {
            fbInterstitial.loadAd();
        }
    }

    /**
     * Built only after the AdMob banner fails. It is added to fbBannerContainer, which the failure
     * handler has just made visible, and then loaded; load errors are only logged.
     */
    public void loadFbBanner() {
        fbBanner = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        fbBannerContainer.addView(fbBanner);
        fbBanner.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("jdoe",
                        "FB B:" + adError.getErrorCode() + " " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        fbBanner.loadAd();
    }

    /**
     * Abs category with 15 items; positions 2, 5, 6, 9, 10 and 12 start locked. The flags set here
     * are restored every time the category is opened.
     */
    public void loadAbsItems() {
        suits.clear();
        suits.add(new SuitItem(R.drawable.bodye_1, R.drawable.bodye_1, false));
        suits.add(new SuitItem(R.drawable.bodye_2, R.drawable.bodye_2, false));
        suits.add(new SuitItem(R.drawable.bodye_3, R.drawable.bodye_3, true));
        suits.add(new SuitItem(R.drawable.bodye_4, R.drawable.bodye_4, false));
        suits.add(new SuitItem(R.drawable.bodye_5, R.drawable.bodye_5, false));
        suits.add(new SuitItem(R.drawable.bodye_6, R.drawable.bodye_6, true));
        suits.add(new SuitItem(R.drawable.bodye_7, R.drawable.bodye_7, true));
        suits.add(new SuitItem(R.drawable.bodye_8, R.drawable.bodye_8, false));
        suits.add(new SuitItem(R.drawable.bodye_9, R.drawable.bodye_9, false));
        suits.add(new SuitItem(R.drawable.bodye_10, R.drawable.bodye_10, true));
        suits.add(new SuitItem(R.drawable.bodye_11, R.drawable.bodye_11, true));
        suits.add(new SuitItem(R.drawable.bodye_12, R.drawable.bodye_12, false));
        suits.add(new SuitItem(R.drawable.bodye_13, R.drawable.bodye_13, true));
        suits.add(new SuitItem(R.drawable.bodye_14, R.drawable.bodye_14, false));
        suits.add(new SuitItem(R.drawable.bodye_15, R.drawable.bodye_15, false));
        // A new adapter is built on each load, so suitAdapter always wraps the list now on screen.
        suitAdapter = new SuitAdapter(this, suits);
        suitList.setAdapter(suitAdapter);
    }

    /**
     * Body category with 33 items. The first three are always open, and positions 3, 6, 7, 10, 11,
     * 13, 16, 17, 20, 23, 26, 27, 30 and 31 start locked.
     */
    public void loadBodyItems() {
        suits.clear();
        suits.add(new SuitItem(R.drawable.body_0, R.drawable.body_0, false));
        suits.add(new SuitItem(R.drawable.body_1, R.drawable.body_1, false));
        suits.add(new SuitItem(R.drawable.body_2, R.drawable.body_2, false));
        suits.add(new SuitItem(R.drawable.body_3, R.drawable.body_3, true));
        suits.add(new SuitItem(R.drawable.body_4, R.drawable.body_4, false));
        suits.add(new SuitItem(R.drawable.body_5, R.drawable.body_5, false));
        suits.add(new SuitItem(R.drawable.body_6, R.drawable.body_6, true));
        suits.add(new SuitItem(R.drawable.body_7, R.drawable.body_7, true));
        suits.add(new SuitItem(R.drawable.body_8, R.drawable.body_8, false));
        suits.add(new SuitItem(R.drawable.body_9, R.drawable.body_9, false));
        suits.add(new SuitItem(R.drawable.body_10, R.drawable.body_10, true));
        suits.add(new SuitItem(R.drawable.body_11, R.drawable.body_11, true));
        suits.add(new SuitItem(R.drawable.body_12, R.drawable.body_12, false));
        suits.add(new SuitItem(R.drawable.body_13, R.drawable.body_13, true));
        suits.add(new SuitItem(R.drawable.body_14, R.drawable.body_14, false));
        suits.add(new SuitItem(R.drawable.body_15, R.drawable.body_15, false));
        suits.add(new SuitItem(R.drawable.body_16, R.drawable.body_16, true));
        suits.add(new SuitItem(R.drawable.body_17, R.drawable.body_17, true));
        suits.add(new SuitItem(R.drawable.body_18, R.drawable.body_18, false));
        suits.add(new SuitItem(R.drawable.body_19, R.drawable.body_19, false));
        suits.add(new SuitItem(R.drawable.body_20, R.drawable.body_20, true));
        suits.add(new SuitItem(R.drawable.body_21, R.drawable.body_21, false));
        suits.add(new SuitItem(R.drawable.body_22, R.drawable.body_22, false));
        suits.add(new SuitItem(R.drawable.body_23, R.drawable.body_23, true));
        suits.add(new SuitItem(R.drawable.body_24, R.drawable.body_24, false));
        suits.add(new SuitItem(R.drawable.body_25, R.drawable.body_25, false));
        suits.add(new SuitItem(R.drawable.body_26, R.drawable.body_26, true));
        suits.add(new SuitItem(R.drawable.body_27, R.drawable.body_27, true));
        suits.add(new SuitItem(R.drawable.body_28, R.drawable.body_28, false));
        suits.add(new SuitItem(R.drawable.body_29, R.drawable.body_29, false));
        suits.add(new SuitItem(R.drawable.body_30, R.drawable.body_30, true));
        suits.add(new SuitItem(R.drawable.body_31, R.drawable.body_31, true));
        suits.add(new SuitItem(R.drawable.body_32, R.drawable.body_32, false));
        suitAdapter = new SuitAdapter(this, suits);
        suitList.setAdapter(suitAdapter);
    }

    /**
     * Biceps category with 32 items, locked at the same positions as the body list.
     */
    public void loadBicepsItems() {
        suits.clear();
        suits.add(new SuitItem(R.drawable.bicips_0, R.drawable.bicips_0, false));
        suits.add(new SuitItem(R.drawable.bicips_1, R.drawable.bicips_1, false));
        suits.add(new SuitItem(R.drawable.bicips_2, R.drawable.bicips_2, false));
        suits.add(new SuitItem(R.drawable.bicips_3, R.drawable.bicips_3, true));
        suits.add(new SuitItem(R.drawable.bicips_4, R.drawable.bicips_4, false));
        suits.add(new SuitItem(R.drawable.bicips_5, R.drawable.bicips_5, false));
        suits.add(new SuitItem(R.drawable.bicips_6, R.drawable.bicips_6, true));
        suits.add(new SuitItem(R.drawable.bicips_7, R.drawable.bicips_7, true));
        suits.add(new SuitItem(R.drawable.bicips_8, R.drawable.bicips_8, false));
        suits.add(new SuitItem(R.drawable.bicips_9, R.drawable.bicips_9, false));
        suits.add(new SuitItem(R.drawable.bicips_10, R.drawable.bicips_10, true));
        suits.add(new SuitItem(R.drawable.bicips_11, R.drawable.bicips_11, true));
        suits.add(new SuitItem(R.drawable.bicips_12, R.drawable.bicips_12, false));
        suits.add(new SuitItem(R.drawable.bicips_13, R.drawable.bicips_13, true));
        suits.add(new SuitItem(R.drawable.bicips_14, R.drawable.bicips_14, false));
        suits.add(new SuitItem(R.drawable.bicips_15, R.drawable.bicips_15, false));
        suits.add(new SuitItem(R.drawable.bicips_16, R.drawable.bicips_16, true));
        suits.add(new SuitItem(R.drawable.bicips_17, R.drawable.bicips_17, true));
        suits.add(new SuitItem(R.drawable.bicips_18, R.drawable.bicips_18, false));
        suits.add(new SuitItem(R.drawable.bicips_19, R.drawable.bicips_19, false));
        suits.add(new SuitItem(R.drawable.bicips_20, R.drawable.bicips_20, true));
        suits.add(new SuitItem(R.drawable.bicips_21, R.drawable.bicips_21, false));
        suits.add(new SuitItem(R.drawable.bicips_22, R.drawable.bicips_22, false));
        suits.add(new SuitItem(R.drawable.bicips_23, R.drawable.bicips_23, true));
        suits.add(new SuitItem(R.drawable.bicips_24, R.drawable.bicips_24, false));
        suits.add(new SuitItem(R.drawable.bicips_25, R.drawable.bicips_25, false));
        suits.add(new SuitItem(R.drawable.bicips_26, R.drawable.bicips_26, true));
        suits.add(new SuitItem(R.drawable.bicips_27, R.drawable.bicips_27, true));
        suits.add(new SuitItem(R.drawable.bicips_28, R.drawable.bicips_28, false));
        suits.add(new SuitItem(R.drawable.bicips_29, R.drawable.bicips_29, false));
        suits.add(new SuitItem(R.drawable.bicips_30, R.drawable.bicips_30, true));
        suits.add(new SuitItem(R.drawable.bicips_31, R.drawable.bicips_31, true));
        suitAdapter = new SuitAdapter(this, suits);
        suitList.setAdapter(suitAdapter);
    }

    /**
     * Chest category with 32 items, locked at the same positions as the body and biceps lists.
     */
    public void loadChestItems() {
        suits.clear();
        suits.add(new SuitItem(R.drawable.chest_0, R.drawable.chest_0, false));
        suits.add(new SuitItem(R.drawable.chest_1, R.drawable.chest_1, false));
        suits.add(new SuitItem(R.drawable.chest_2, R.drawable.chest_2, false));
        suits.add(new SuitItem(R.drawable.chest_3, R.drawable.chest_3, true));
        suits.add(new SuitItem(R.drawable.chest_4, R.drawable.chest_4, false));
        suits.add(new SuitItem(R.drawable.chest_5, R.drawable.chest_5, false));
        suits.add(new SuitItem(R.drawable.chest_6, R.drawable.chest_6, true));
        suits.add(new SuitItem(R.drawable.chest_7, R.drawable.chest_7, true));
        suits.add(new SuitItem(R.drawable.chest_8, R.drawable.chest_8, false));
        suits.add(new SuitItem(R.drawable.chest_9, R.drawable.chest_9, false));
        suits.add(new SuitItem(R.drawable.chest_10, R.drawable.chest_10, true));
        suits.add(new SuitItem(R.drawable.chest_11, R.drawable.chest_11, true));
        suits.add(new SuitItem(R.drawable.chest_12, R.drawable.chest_12, false));
        suits.add(new SuitItem(R.drawable.chest_13, R.drawable.chest_13, true));
        suits.add(new SuitItem(R.drawable.chest_14, R.drawable.chest_14, false));
        suits.add(new SuitItem(R.drawable.chest_15, R.drawable.chest_15, false));
        suits.add(new SuitItem(R.drawable.chest_16, R.drawable.chest_16, true));
        suits.add(new SuitItem(R.drawable.chest_17, R.drawable.chest_17, true));
        suits.add(new SuitItem(R.drawable.chest_18, R.drawable.chest_18, false));
        suits.add(new SuitItem(R.drawable.chest_19, R.drawable.chest_19, false));
        suits.add(new SuitItem(R.drawable.chest_20, R.drawable.chest_20, true));
        suits.add(new SuitItem(R.drawable.chest_21, R.drawable.chest_21, false));
        suits.add(new SuitItem(R.drawable.chest_22, R.drawable.chest_22, false));
        suits.add(new SuitItem(R.drawable.chest_23, R.drawable.chest_23, true));
        suits.add(new SuitItem(R.drawable.chest_24, R.drawable.chest_24, false));
        suits.add(new SuitItem(R.drawable.chest_25, R.drawable.chest_25, false));
        suits.add(new SuitItem(R.drawable.chest_26, R.drawable.chest_26, true));
        suits.add(new SuitItem(R.drawable.chest_27, R.drawable.chest_27, true));
        suits.add(new SuitItem(R.drawable.chest_28, R.drawable.chest_28, false));
        suits.add(new SuitItem(R.drawable.chest_29, R.drawable.chest_29, false));
        suits.add(new SuitItem(R.drawable.chest_30, R.drawable.chest_30, true));
        suits.add(new SuitItem(R.drawable.chest_31, R.drawable.chest_31, true));
        suitAdapter = new SuitAdapter(this, suits);
        suitList.setAdapter(suitAdapter);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    // The rewarded ad could not be loaded: fall back to an interstitial
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Creation must come first: loadInterstitialAd does nothing while interstitialHelper is
        // null.
        initInterstitialAd();
        loadInterstitialAd();
    }
}
