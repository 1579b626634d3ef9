/*
 * An editing screen that places accessory stickers (glasses, caps, tattoos) over a photo taken
 * from CapturedImageHolder.bitmap, then draws mainLayout into a bitmap, crops its transparent
 * border and hands the result back through the same holder. Tapping an unlocked list item adds a
 * sticker at once. A locked item opens a dialog that plays a rewarded video, or an interstitial
 * when no video is ready, before adding and unlocking it. The fields suitItems, selectedIndex,
 * stickers, activeSticker and rewardGranted carry that state between the list click, the ad
 * callbacks and the save task. Banners try AdMob first and switch to a Facebook banner if it
 * fails.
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

import sticker.EditStateListener;
import sticker.StickerView;

import holder.CapturedImageHolder;

import java.util.ArrayList;

/**
 * Serves as the click listener for the back, done and three tab controls, and as the listener of
 * the rewarded video ad obtained in onCreate.
 */
public class AccessoriesActivity extends BaseActivity implements View.OnClickListener, RewardedVideoAdListener {
    public LinearLayout glassTab, capTab, tattooTab;
    public HorizontalListView suitList;
    public ImageView backButton, doneButton, mainImage;
    /**
     * Holds the items of the tab on screen. Each load...Suits call clears and refills this same
     * list, so list positions and selectedIndex always refer to the current tab.
     */
    public ArrayList<SuitItem> suitItems;
    public SuitAdapter suitAdapter;

    /**
     * The sticker in edit state, read by stickerEditListener. It belongs to this instance, so a
     * finished screen is not kept alive through it.
     */
    public StickerView activeSticker = null;
    /**
     * Every sticker currently on stickerLayer. onBringToFront moves an entry to the end, and
     * onDelete drops it from both this list and the layer.
     */
    public ArrayList<View> stickers = new ArrayList<>();


    public FrameLayout stickerLayer;
    public RelativeLayout mainLayout;

    public AdView adMobView;

    public LinearLayout bannerContainer;
    /**
     * Stays null until a rewarded video fails to load. onRewardedVideoAdFailedToLoad creates it,
     * and only after that can showInterstitialAndAddSticker show it.
     */
    public com.google.android.gms.ads.InterstitialAd adMobInterHelper;
    /**
     * Created only after the AdMob interstitial fails to load, as the second fallback.
     */
    public InterstitialAd interstitialAd;

    public RewardedVideoAd rewardedVideoAd;
    /**
     * Position of the locked item whose dialog was opened last. onRewardedVideoAdClosed and
     * showInterstitialAndAddSticker run after the dialog is gone and read the item from here.
     */
    public int selectedIndex = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessories);

        adMobView = findViewById(R.id.adView);

        bannerContainer = findViewById(R.id.fbbanner_container);

        // Starts the AdMob banner. Its failure callback hides it and loads a Facebook banner into
        // bannerContainer instead.
        loadAdMobBanner();

        // The rewarded video is requested up front so it may be ready when a locked item is
        // tapped. A load failure triggers setup of the interstitial fallbacks.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        rewardedVideoAd.loadAd(getResources().getString(R.string.admob_reward), new AdRequest.Builder().build());

        suitItems = new ArrayList<>();

        backButton = findViewById(R.id.ivBack);
        doneButton = findViewById(R.id.ivDone);
        mainImage = findViewById(R.id.ivMain);
        mainLayout = findViewById(R.id.rlMain);
        stickerLayer = findViewById(R.id.fl_sticker);

        suitList = findViewById(R.id.hlv_hair);
        glassTab = findViewById(R.id.ll_glass);
        capTab = findViewById(R.id.ll_cap);
        tattooTab = findViewById(R.id.ll_tattoo);


        // Shows the photo the caller left in CapturedImageHolder. The edited image later replaces
        // this same holder value.
        mainImage.setImageBitmap(CapturedImageHolder.bitmap);

        // Glasses is the first tab shown. This call also creates suitAdapter, which the unlock
        // steps notify later.
        loadGlassSuits();


        suitList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A locked item opens the video dialog. An unlocked item becomes a sticker
                // straight away.
                if (suitItems.get(position).locked) {
                    selectedIndex = position;
                    final Dialog dialog = new Dialog(AccessoriesActivity.this);
                    dialog.setContentView(R.layout.dialog_video_suit);
                    ImageView close = dialog.findViewById(R.id.ivClose), image = dialog.findViewById(R.id.ivSuit);
                    CardView watchCard = dialog.findViewById(R.id.cvWatch);
                    image.setImageResource(suitItems.get(position).drawable);

                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    watchCard.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cleared before every show, so a reward earned for an earlier video
                            // cannot unlock this item.
                            rewardGranted = false;

                            // With a video ready, the sticker is added later in
                            // onRewardedVideoAdClosed, and only if the reward was earned.
                            // Otherwise an interstitial is tried, and the sticker is added at once
                            // whether or not any ad could be shown.
                            if (rewardedVideoAd.isLoaded()) {
                                rewardedVideoAd.show();

                            } else {
                                showInterstitialAndAddSticker();
                            }

                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
                else {
    // Unlocked path: decode the item's drawable into a new sticker, wire its listener, add it to
    // the layer and give it edit state. onRewardedVideoAdClosed and showInterstitialAndAddSticker
    // repeat these same steps for locked items.
    final StickerView sticker = new StickerView(AccessoriesActivity.this);
        sticker.setBitmap(BitmapFactory.decodeResource(getResources(), suitItems.get(position).drawable));
        sticker.setOperationListener(new StickerView.StickerOperationListener() {
        @Override
        public void onDelete() {
            // Removes the sticker from the bookkeeping list and from the view tree, so it is
            // neither drawn nor captured on save.
            stickers.remove(sticker);
            stickerLayer.removeView(sticker);
        }

        @Override
        public void onBringToFront(StickerView stickerView) {
            // Moves the sticker to the end of stickers unless it is already last. For example,
            // with [a, b, c], bringing a forward removes index 0, giving [b, c], then appends it,
            // giving [b, c, a].
            int position = stickers.indexOf(stickerView);
            if (position == stickers.size() - 1) {
                return;
            }
            View moved = stickers.remove(position);
            stickers.add(stickers.size(), moved);
        }

        @Override
        public void onEdit(StickerView stickerView) {
            // Passes edit state from the current sticker to the tapped one, so one sticker at a
            // time is in edit state. activeSticker is already set here, because each sticker is
            // made active when it is added.
            activeSticker.setInEdit(false);
            activeSticker = stickerView;
            activeSticker.setInEdit(true);
        }

    });

    sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        // The view is added to the layer and to stickers together so the two stay in step.
        // setActiveSticker then takes edit state away from the previous sticker.
        stickerLayer.addView(sticker, layoutParams);
        stickers.add(sticker);
        setActiveSticker(sticker);
                }
}
        });


        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        glassTab.setOnClickListener(this);
        capTab.setOnClickListener(this);
        tattooTab.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivDone:

                // Edit state is cleared and the list hidden before the task starts.
                // SaveImageTask.execute runs onPreExecute, which draws mainLayout into a bitmap,
                // immediately on this thread.
                stickerEditListener.onClearEdit();
                suitList.setVisibility(View.GONE);

                new SaveImageTask().execute();

                break;

            case R.id.ivBack:
                onBackPressed();
                break;

            // Each tab replaces the list contents and the adapter. Stickers already placed stay on
            // the layer.
            case R.id.ll_glass:
                loadGlassSuits();
                break;

            case R.id.ll_cap:
                loadCapSuits();
                break;

            case R.id.ll_tattoo:
                loadTattooSuits();
                break;
        }
    }


    /**
     * Works only through activeSticker. It does nothing when no sticker has been chosen yet.
     */
    public EditStateListener stickerEditListener = new EditStateListener() {
        @Override
        public void onClearEdit() {
            if(null != activeSticker)
                activeSticker.setInEdit(false);
        }
    };
    /**
     * Scans every pixel for the smallest box holding all non-transparent pixels and returns that
     * region as a new bitmap. For example, in a 4×3 image where only (1,1) and (2,1) are visible,
     * the bounds become x 1..2 and y 1..1, giving a 2×1 bitmap cut at (1,1).
     */
    public Bitmap cropTransparentBorder(Bitmap source) {

        int minX = source.getWidth();
        int minY = source.getHeight();
        int maxX = -1, maxY = -1;

        for (int y = 0; y < source.getHeight(); y++)
            for (int x = 0; x < source.getWidth(); x++)
                if (((source.getPixel(x, y) >> 24) & 0xff) > 0) {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;

                }

        // One is added because maxX and maxY are inclusive. If no pixel is visible, the bounds
        // never move (minX stays at the width, maxX at -1), so null is returned instead of a
        // bitmap.
        return (maxX < minX || maxY < minY) ? null : Bitmap.createBitmap(source, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);


    }


    /**
     * Turns off edit state on the previous sticker, if there is one, before giving it to the new
     * sticker. stickerView must not be null, since it is dereferenced right away.
     */
    public final void setActiveSticker(StickerView stickerView) {
        if( null != activeSticker ) {
            activeSticker.setInEdit(false);
        }
        activeSticker = stickerView;
        activeSticker.setInEdit(true);
    }


    /**
     * Runs in three steps: onPreExecute shows a blocking dialog and captures the layout on the
     * main thread, doInBackground crops the capture, and onPostExecute closes the dialog and
     * finishes with RESULT_OK.
     */
    public class SaveImageTask extends AsyncTask<String, String, String> {
        public ProgressDialog progressDialog;

        @Override
        public String doInBackground(String... aurl) {
            publishProgress("Sleeping..."); // Calls onProgressUpdate()

            // Runs off the main thread and replaces the holder's bitmap with its cropped version.
            // It becomes null when the capture had no visible pixel.
            CapturedImageHolder.bitmap = cropTransparentBorder(CapturedImageHolder.bitmap);

            return null;
        }

        @Override
        public void onPostExecute(String unused) {
            super.onPostExecute(unused);
            // progressDialog was created in onPreExecute, which always runs before this method.
            progressDialog.dismiss();
            // The result image is handed back through CapturedImageHolder.bitmap, not through an
            // Intent.
            setResult(RESULT_OK);
            finish();

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(AccessoriesActivity.this);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Views are drawn on the main thread only; the background part just crops the capture.
            CapturedImageHolder.bitmap = captureLayout(mainLayout);
        }
    }

    /**
     * Draws the view's current content into a bitmap of the view's current size. ARGB_8888 keeps
     * alpha, so areas left uncovered stay transparent for cropTransparentBorder to trim. The view
     * must already be laid out, because Bitmap.createBitmap rejects a zero width or height.
     */
    public final Bitmap captureLayout(RelativeLayout v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(),v.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }


    @Override
    public void onRewarded(RewardItem rewardItem) {
        // This is the only place the flag becomes true. onRewardedVideoAdClosed reads it to decide
        // whether the item is added.
        rewardGranted = true;
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Interstitials are set up only when a rewarded video fails to load. AdMob is tried first,
        // and its own load failure moves on to the Facebook interstitial.
        initAdMobInterstitial();
        loadInterstitialAd();

    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    public Boolean rewardGranted = false;

    @Override
    public void onRewardedVideoAdClosed() {
        // preload the next rewarded video
        rewardedVideoAd.loadAd(getResources().getString(R.string.admob_reward), new AdRequest.Builder().build());

        // Only onRewarded sets this flag. Closing the video early adds no sticker and keeps
        // the item locked.
        if (rewardGranted) {
            // Same sticker steps as the unlocked path, using the item saved in selectedIndex
            // before the video played.
            final StickerView sticker = new StickerView(AccessoriesActivity.this);
            sticker.setBitmap(BitmapFactory.decodeResource(getResources(), suitItems.get(selectedIndex).drawable));
            sticker.setOperationListener(new StickerView.StickerOperationListener() {
                @Override
                public void onDelete() {
                    stickers.remove(sticker);
                    stickerLayer.removeView(sticker);
                }

                @Override
                public void onBringToFront(StickerView stickerView) {
                    int position = stickers.indexOf(stickerView);
                    if (position == stickers.size() - 1) {
                        return;
                    }
                    View moved = stickers.remove(position);
                    stickers.add(stickers.size(), moved);
                }

                @Override
                public void onEdit(StickerView stickerView) {
                    activeSticker.setInEdit(false);
                    activeSticker = stickerView;
                    activeSticker.setInEdit(true);
                }

            });

            sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            stickerLayer.addView(sticker, layoutParams);
            stickers.add(sticker);
            setActiveSticker(sticker);

            // Unlocks the item in the current list and redraws the row. Loading a tab again
            // rebuilds its items, so the item returns to its original locked state.
            suitItems.get(selectedIndex).locked = false;
            suitAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onDestroy() {
        // fbBanner exists only if the AdMob banner failed, so each ad object is checked before it
        // is released.
        if (adMobView != null)
            adMobView.destroy();
        if (fbBanner != null) fbBanner.destroy();
        if(rewardedVideoAd != null)
            rewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pause and resume are passed on to the AdMob banner and the rewarded video only.
        if (adMobView != null)
            adMobView.pause();
        if(rewardedVideoAd != null)
            rewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (adMobView != null)
            adMobView.resume();
        if(rewardedVideoAd != null)
            rewardedVideoAd.resume(this);

        super.onResume();
    }

    /**
     * Each call creates a new AdMob interstitial. Closing it loads the next one, and a load
     * failure logs the error code and switches to the Facebook interstitial.
     */
    public void initAdMobInterstitial() {
        adMobInterHelper = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterHelper.setAdUnitId(getResources().getString(R.string.admob_inter));
        adMobInterHelper.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // Preloads a new ad after one is closed, so the next locked item can show one.
                loadInterstitialAd();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("ads_debug", "AdMob i:" + i);
                // Falls back to the Facebook interstitial and starts loading it.
                initFbInterstitial();
                reloadInterstitial();
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdImpression() {
            }
        });
    }

    /**
     * Does nothing until initAdMobInterstitial has created the ad.
     */
    public void loadInterstitialAd() {
        if (adMobInterHelper != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adMobInterHelper.loadAd(adRequest);
        }
    }

    /**
     * Creates the Facebook interstitial. Dismissing it loads the next one, and load errors are
     * only logged, since there is no further fallback.
     */
    public void initFbInterstitial() {
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                reloadInterstitial();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("ads_debug", "FB i:" + adError.getErrorCode() + " " + adError.getErrorMessage());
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
    }

    /**
     * Does nothing until initFbInterstitial has created the ad.
     */
    public void reloadInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        }
    }

    public com.facebook.ads.AdView fbBanner;

    /**
     * Requests the AdMob banner. On failure the listener hides adMobView, reveals bannerContainer
     * and loads the Facebook banner there.
     */
    public void loadAdMobBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobView.loadAd(adRequest);

        adMobView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("ads_debug", "AdMob B:" + i);

                adMobView.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.VISIBLE);
                loadFbBanner();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdImpression() {
            }
        });
    }

    public void loadFbBanner() {
        // Each call creates a new Facebook banner and appends it to bannerContainer. It is stored
        // in fbBanner so onDestroy can release it.
        fbBanner = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(fbBanner);


        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("ads_debug", "FB B:" + adError.getErrorCode() + " " + adError.getErrorMessage());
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
        };

        fbBanner.setAdListener(adListener);
        fbBanner.loadAd();
    }

    /**
     * Shows whichever interstitial has loaded, AdMob first, then adds and unlocks the selected
     * item whether or not an ad was shown.
     */
    public void showInterstitialAndAddSticker() {
        if (adMobInterHelper != null && adMobInterHelper.isLoaded())
            adMobInterHelper.show();
        else if (interstitialAd != null && interstitialAd.isAdLoaded())
            interstitialAd.show();

        final StickerView sticker = new StickerView(AccessoriesActivity.this);
        sticker.setBitmap(BitmapFactory.decodeResource(getResources(), suitItems.get(selectedIndex).drawable));
        sticker.setOperationListener(new StickerView.StickerOperationListener() {
            @Override
            public void onDelete() {
                stickers.remove(sticker);
                stickerLayer.removeView(sticker);
            }

            @Override
            public void onBringToFront(StickerView stickerView) {
                int position = stickers.indexOf(stickerView);
                if (position == stickers.size() - 1) {
                    return;
                }
                View moved = stickers.remove(position);
                stickers.add(stickers.size(), moved);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                activeSticker.setInEdit(false);
                activeSticker = stickerView;
                activeSticker.setInEdit(true);
            }

        });

        sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        stickerLayer.addView(sticker, layoutParams);
        stickers.add(sticker);
        setActiveSticker(sticker);

        // As in onRewardedVideoAdClosed, this unlock lasts only until the tab's list is rebuilt.
        suitItems.get(selectedIndex).locked = false;
        suitAdapter.notifyDataSetChanged();
    }

    /**
     * Clears and refills the shared list with twelve glasses items, then binds a new SuitAdapter.
     * Creating new item objects is what restores their starting locked flags.
     */
    public void loadGlassSuits() {
        suitItems.clear();
        suitItems.add(new SuitItem(R.drawable.glass_1, R.drawable.glass_1, false));
        suitItems.add(new SuitItem(R.drawable.glass_2, R.drawable.glass_2, false));
        suitItems.add(new SuitItem(R.drawable.glass_3, R.drawable.glass_3, true));
        suitItems.add(new SuitItem(R.drawable.glass_4, R.drawable.glass_4, false));
        suitItems.add(new SuitItem(R.drawable.glass_5, R.drawable.glass_5, false));
        suitItems.add(new SuitItem(R.drawable.glass_6, R.drawable.glass_6, true));
        suitItems.add(new SuitItem(R.drawable.glass_7, R.drawable.glass_7, true));
        suitItems.add(new SuitItem(R.drawable.glass_8, R.drawable.glass_8, false));
        suitItems.add(new SuitItem(R.drawable.glass_9, R.drawable.glass_9, false));
        suitItems.add(new SuitItem(R.drawable.glass_10, R.drawable.glass_10, true));
        suitItems.add(new SuitItem(R.drawable.glass_11, R.drawable.glass_11, true));
        suitItems.add(new SuitItem(R.drawable.glass_12, R.drawable.glass_12, false));
        suitAdapter = new SuitAdapter(this, suitItems);
        suitList.setAdapter(suitAdapter);
    }


    /**
     * Same as loadGlassSuits, with fifteen tattoo items.
     */
    public void loadTattooSuits() {
        suitItems.clear();
        suitItems.add(new SuitItem(R.drawable.tatto_1, R.drawable.tatto_1, false));
        suitItems.add(new SuitItem(R.drawable.tatto_2, R.drawable.tatto_2, false));
        suitItems.add(new SuitItem(R.drawable.tatto_3, R.drawable.tatto_3, true));
        suitItems.add(new SuitItem(R.drawable.tatto_4, R.drawable.tatto_4, false));
        suitItems.add(new SuitItem(R.drawable.tatto_5, R.drawable.tatto_5, false));
        suitItems.add(new SuitItem(R.drawable.tatto_6, R.drawable.tatto_6, true));
        suitItems.add(new SuitItem(R.drawable.tatto_7, R.drawable.tatto_7, true));
        suitItems.add(new SuitItem(R.drawable.tatto_8, R.drawable.tatto_8, false));
        suitItems.add(new SuitItem(R.drawable.tatto_9, R.drawable.tatto_9, false));
        suitItems.add(new SuitItem(R.drawable.tatto_10, R.drawable.tatto_10, true));
        suitItems.add(new SuitItem(R.drawable.tatto_11, R.drawable.tatto_11, true));
        suitItems.add(new SuitItem(R.drawable.tatto_12, R.drawable.tatto_12, false));
        suitItems.add(new SuitItem(R.drawable.tatto_13, R.drawable.tatto_13, true));
        suitItems.add(new SuitItem(R.drawable.tatto_14, R.drawable.tatto_14, false));
        suitItems.add(new SuitItem(R.drawable.tatto_15, R.drawable.tatto_15, false));
        suitAdapter = new SuitAdapter(this, suitItems);
        suitList.setAdapter(suitAdapter);
    }


    /**
     * Same as loadGlassSuits, with thirty cap items.
     */
    public void loadCapSuits() {
        suitItems.clear();
        suitItems.add(new SuitItem(R.drawable.cap_1, R.drawable.cap_1, false));
        suitItems.add(new SuitItem(R.drawable.cap_2, R.drawable.cap_2, false));
        suitItems.add(new SuitItem(R.drawable.cap_3, R.drawable.cap_3, true));
        suitItems.add(new SuitItem(R.drawable.cap_4, R.drawable.cap_4, false));
        suitItems.add(new SuitItem(R.drawable.cap_5, R.drawable.cap_5, false));
        suitItems.add(new SuitItem(R.drawable.cap_6, R.drawable.cap_6, true));
        suitItems.add(new SuitItem(R.drawable.cap_7, R.drawable.cap_7, true));
        suitItems.add(new SuitItem(R.drawable.cap_8, R.drawable.cap_8, false));
        suitItems.add(new SuitItem(R.drawable.cap_9, R.drawable.cap_9, false));
        suitItems.add(new SuitItem(R.drawable.cap_10, R.drawable.cap_10, true));
        suitItems.add(new SuitItem(R.drawable.cap_11, R.drawable.cap_11, true));
        suitItems.add(new SuitItem(R.drawable.cap_12, R.drawable.cap_12, false));
        suitItems.add(new SuitItem(R.drawable.cap_13, R.drawable.cap_13, true));
        suitItems.add(new SuitItem(R.drawable.cap_14, R.drawable.cap_14, false));
        suitItems.add(new SuitItem(R.drawable.cap_15, R.drawable.cap_15, false));
        suitItems.add(new SuitItem(R.drawable.cap_16, R.drawable.cap_16, true));
        suitItems.add(new SuitItem(R.drawable.cap_17, R.drawable.cap_17, true));
        suitItems.add(new SuitItem(R.drawable.cap_18, R.drawable.cap_18, false));
        suitItems.add(new SuitItem(R.drawable.cap_19, R.drawable.cap_19, false));
        suitItems.add(new SuitItem(R.drawable.cap_20, R.drawable.cap_20, true));
        suitItems.add(new SuitItem(R.drawable.cap_21, R.drawable.cap_21, false));
        suitItems.add(new SuitItem(R.drawable.cap_22, R.drawable.cap_22, false));
        suitItems.add(new SuitItem(R.drawable.cap_23, R.drawable.cap_23, true));
        suitItems.add(new SuitItem(R.drawable.cap_24, R.drawable.cap_24, false));
        suitItems.add(new SuitItem(R.drawable.cap_25, R.drawable.cap_25, false));
        suitItems.add(new SuitItem(R.drawable.cap_26, R.drawable.cap_26, true));
        suitItems.add(new SuitItem(R.drawable.cap_27, R.drawable.cap_27, true));
        suitItems.add(new SuitItem(R.drawable.cap_28, R.drawable.cap_28, false));
        suitItems.add(new SuitItem(R.drawable.cap_29, R.drawable.cap_29, false));
        suitItems.add(new SuitItem(R.drawable.cap_30, R.drawable.cap_30, true));
        suitAdapter = new SuitAdapter(this, suitItems);
        suitList.setAdapter(suitAdapter);
    }
}
