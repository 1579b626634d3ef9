/*
 * Lets the user place hair, beard and mustache overlays as movable stickers over the captured
 * photo, then flattens the result back into CapturedImageHolder.bitmap. onCreate shows the photo
 * in iv_style and fills the shared Hair_list through one of the three Load methods. Taps on
 * hlv_hair items either add a sticker at once or, for locked items, open a dialog that offers a
 * rewarded video. Ads are chained so each load failure moves to the next source: rewarded video to
 * AdMob interstitial to Audience Network interstitial, and AdMob banner to Audience Network
 * banner. Every add path keeps three things in step: the view in Fl_sticker, its entry in
 * stickers, and selectedSticker. Pressing done clears edit mode, draws rl_main on the main thread,
 * trims transparent edges on a background thread and finishes with RESULT_OK.
 */
package com.pridefen.smarty.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
 * Implements OnClickListener for the five buttons registered at the end of onCreate. It also
 * implements RewardedVideoAdListener, so the single rewarded-video instance reports straight back
 * to this activity.
 */
public class ManStyleActivity extends BaseActivity implements OnClickListener, RewardedVideoAdListener {
    /**
     * The one sticker in edit mode. It is null until the first sticker is added and is never reset
     * to null afterwards; setSelectedSticker and onEdit replace it.
     */
    public StickerView selectedSticker = null;
    /**
     * Container that receives every sticker view; onDelete removes views from it in step with the
     * stickers list.
     */
    public FrameLayout Fl_sticker;
    /**
     * Shared item list. Each Load method clears and refills this same object and hands it to a new
     * SuitAdapter, so hlv_hair positions index straight into it.
     */
    public ArrayList<SuitItem> Hair_list;
    /**
     * Set to FALSE when the watch button is pressed and to TRUE in onRewarded;
     * onRewardedVideoAdClosed reads it to decide whether to add the sticker.
     */
    public Boolean Reward_result = Boolean.FALSE;
    public AdView adView;
    public LinearLayout fbbanner_container;
    public ImageView iv_back;
    public ImageView iv_done;
    public ImageView iv_style;
    /**
     * Position in Hair_list of the locked item whose dialog was opened last. addSuitAfterAd and
     * onRewardedVideoAdClosed read it after the ad to pick the drawable and unlock the item.
     */
    public int model_pos = 0;
    public RelativeLayout rl_main;
    /**
     * Created once in onCreate and requested again after every close, so a video can be ready for
     * the next locked item.
     */
    public RewardedVideoAd rewardedVideoAd;
    public SuitAdapter adapter;
    /**
     * These are built only by the fallback chain: fbBannerView after the AdMob banner fails,
     * interstitialHelper after the rewarded video fails, and fbInterstitial after
     * interstitialHelper fails. Code outside their init methods checks them for null first.
     */
    public com.facebook.ads.AdView fbBannerView;
    public com.google.android.gms.ads.InterstitialAd interstitialHelper;
    public InterstitialAd fbInterstitial;

    /**
     * Creates a new Audience Network interstitial each time it runs, which is once per failed
     * AdMob interstitial load. It only attaches the listener, so loadFbInterstitial must follow to
     * request an ad.
     */
    public void initFbInterstitial() {
        fbInterstitial = new InterstitialAd(this, getString(R.string.fb_inter));
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // This is the last fallback, so errors are only logged. Without a loaded ad,
                // addSuitAfterAd shows no interstitial and still adds the sticker.
                Log.e("adlog", "FB i:" + adError.getErrorCode() + " " + adError.getErrorMessage());
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Requesting the next ad on dismissal keeps one ready for the following
                // addSuitAfterAd call.
                loadFbInterstitial();
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        fbInterstitial.setAdListener(listener);
    }

    /**
     * Does nothing until initFbInterstitial has created the ad.
     */
    public void loadFbInterstitial() {
        if (fbInterstitial != null) {
            fbInterstitial.loadAd();
        }
    }

    // Load the AdMob banner; on failure fall back to the Audience Network banner
    public void initAdMobBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        // Only a load failure matters here; the other callbacks are empty.
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("adlog", "AdMob B:" + i);
                // The failed AdMob banner is hidden and the Audience Network container is shown,
                // so its space passes to the fallback banner that initFbBanner places there.
                adView.setVisibility(View.GONE);
                fbbanner_container.setVisibility(View.VISIBLE);
                initFbBanner();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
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
     * Builds a BANNER_HEIGHT_50 Audience Network banner, adds it to fbbanner_container and
     * requests an ad. The container must already be visible; the AdMob failure callback makes it
     * so before calling this.
     */
    public void initFbBanner() {
        fbBannerView = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        // Add the ad view to the activity layout
        fbbanner_container.addView(fbBannerView);
        // Set an ad listener
        AdListener fbBannerListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Errors are only logged under the adlog tag, like every ad failure in this
                // activity.
                Log.e("adlog", "FB B:" + adError.getErrorCode() + " " + adError.getErrorMessage());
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
        fbBannerView.setAdListener(fbBannerListener);
        // Request an ad
        fbBannerView.loadAd();
    }

    /**
     * Runs from onRewardedVideoAdFailedToLoad, so an interstitial replaces the rewarded video as
     * the ad shown before a locked item is added. Each call replaces interstitialHelper with a new
     * instance, and the caller must then load it through loadInterstitialAd.
     */
    public void initInterstitialHelper() {
        interstitialHelper = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialHelper.setAdUnitId(getResources().getString(R.string.admob_inter));
        interstitialHelper.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("adlog", "AdMob i:" + i);
                // When the AdMob interstitial cannot load, the Audience Network interstitial is
                // created and requested as the last fallback.
                initFbInterstitial();
                loadFbInterstitial();
            }

            @Override
            public void onAdClosed() {
                // Reloads after each close so a later addSuitAfterAd finds an ad ready.
                loadInterstitialAd();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdImpression() {
            }
        });
    }

    public void loadInterstitialAd() {
        // interstitialHelper exists only after onRewardedVideoAdFailedToLoad has run. Before that, this call does
        // nothing.
        if (interstitialHelper != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialHelper.loadAd(adRequest);
        }
    }

    /**
     * Stacking order of the placed stickers: new ones are appended, onDelete removes them, and
     * onBringToFront moves a tapped one to the end.
     */
    public ArrayList<View> stickers = new ArrayList<View>();
    /**
     * Acts on this instance's selectedSticker.
     */
    public EditStateListener editStateListener = new EditStateListener() {
        @Override
        public void onClearEdit() {
            if (selectedSticker != null) {
                selectedSticker.setInEdit(false);
            }
        }
    };

    /**
     * Used by the watch button when no rewarded video is loaded. It shows whichever interstitial
     * is loaded, AdMob first, then adds the item at model_pos as a sticker and unlocks it. The
     * sticker is added right away, without waiting for the interstitial to close, and it is added
     * even when neither interstitial is loaded.
     */
    public void addSuitAfterAd() {
        if (interstitialHelper != null && interstitialHelper.isLoaded()) {
            interstitialHelper.show();
        } else if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
        }

        // sticker2 is final so the delete callback can remove this same view from both stickers
        // and Fl_sticker.
        final StickerView sticker2 = new StickerView(this);
        sticker2.setBitmap(BitmapFactory.decodeResource(this.getResources(), Hair_list.get(model_pos).drawable));
        sticker2.setOperationListener(new StickerView.StickerOperationListener() {
            @Override
            public void onDelete() {
                // Removing it from both keeps stickers and Fl_sticker holding the same views.
                stickers.remove(sticker2);
                Fl_sticker.removeView(sticker2);
            }

            @Override
            public void onBringToFront(StickerView sticker) {
                // Moves the tapped sticker to the end of the stickers list; one already last is
                // left as is. For [A, B, C], onBringToFront(A) gives [B, C, A]. A sticker not in the list
                // gives index -1, and remove(-1) throws.
                int index = stickers.indexOf(sticker);
                if (index == stickers.size() - 1) {
                    return;
                }
                StickerView stickerView = (StickerView) stickers.remove(index);
                stickers.add(stickers.size(), stickerView);

            }

            @Override
            public void onEdit(StickerView sticker) {
                // Hands edit mode from the current selection to the tapped sticker.
                // selectedSticker is already set here, because this sticker was selected through
                // setSelectedSticker when it was added.
                selectedSticker.setInEdit(false);
                selectedSticker = sticker;
                selectedSticker.setInEdit(true);
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        sticker2.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        this.Fl_sticker.addView(sticker2, params);
        this.stickers.add(sticker2);
        // Selecting the new sticker turns edit mode off on the previous one.
        setSelectedSticker(sticker2);
        // Unlocking lets a later tap on this item add a sticker directly, and notifyDataSetChanged
        // redraws the list from the changed flag. The change lasts only until a Load method
        // rebuilds Hair_list with its fixed flags.
        this.Hair_list.get(model_pos).locked = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The video is requested again on every close, earned or not, so the next locked item can
        // show one.
        rewardedVideoAd.loadAd(
                getResources().getString(R.string.admob_reward),
                new AdRequest.Builder().build()
        );
        // Reward_result is reset to FALSE just before the ad is shown and set TRUE only in
        // onRewarded. Closing the ad without earning the reward therefore adds nothing.
        if (Reward_result) {
            // Same sticker setup as addSuitAfterAd, without the interstitial step.
            final StickerView sticker2 = new StickerView(this);
            sticker2.setBitmap(BitmapFactory.decodeResource(this.getResources(), Hair_list.get(model_pos).drawable));
            sticker2.setOperationListener(new StickerView.StickerOperationListener() {
                @Override
                public void onDelete() {
                    stickers.remove(sticker2);
                    Fl_sticker.removeView(sticker2);
                }

                @Override
                public void onBringToFront(StickerView sticker) {
                    int index = stickers.indexOf(sticker);
                    if (index == stickers.size() - 1) {
                        return;
                    }
                    StickerView stickerView = (StickerView) stickers.remove(index);
                    stickers.add(stickers.size(), stickerView);

                }

                @Override
                public void onEdit(StickerView sticker) {
                    selectedSticker.setInEdit(false);
                    selectedSticker = sticker;
                    selectedSticker.setInEdit(true);
                }
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            sticker2.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
            this.Fl_sticker.addView(sticker2, params);
            this.stickers.add(sticker2);
            setSelectedSticker(sticker2);
            this.Hair_list.get(model_pos).locked = false;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id; ids that are not listed fall to default and do nothing.
        switch (v.getId()) {
            case R.id.ivDone:
                // No sticker is left in edit mode when SaveImageTask draws rl_main.
                editStateListener.onClearEdit();
                hlv_hair.setVisibility(View.GONE);
                // The task overwrites CapturedImageHolder.bitmap with the rendered, trimmed
                // result and then finishes this activity.
                new SaveImageTask().execute();
                return;
            case R.id.ivBack:
                // No result is set on this path, so the caller gets whatever result onBackPressed
                // produces.
                onBackPressed();
                return;
            case R.id.ll_hair:
                // Each category button refills Hair_list and replaces the adapter; stickers
                // already placed stay on Fl_sticker.
                Loadhairs();
                return;
            case R.id.ll_beard:
                Loadbeards();
                return;
            case R.id.ll_mustache:
                Loadmustaches();
                return;
            default:
                return;
        }
    }

    /**
     * Order matters here: adView and fbbanner_container must be found before initAdMobBanner uses
     * them, and hlv_hair must be found before Loadhairs sets its adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_man_style);

        adView = findViewById(R.id.adView);
        fbbanner_container = findViewById(R.id.fbbanner_container);
        initAdMobBanner();

        // One rewarded-video instance serves the whole screen. A load failure here starts the
        // interstitial fallback through onRewardedVideoAdFailedToLoad.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        rewardedVideoAd.loadAd(
                getResources().getString(R.string.admob_reward),
                new AdRequest.Builder().build()
        );

        // Created before Loadhairs, which clears and fills it.
        Hair_list = new ArrayList<>();


        this.iv_back = findViewById(R.id.ivBack);
        this.iv_done = findViewById(R.id.ivDone);
        this.iv_style = findViewById(R.id.ivMain);
        this.rl_main = findViewById(R.id.rlMain);
        this.Fl_sticker = findViewById(R.id.fl_sticker);
        this.hlv_hair = findViewById(R.id.hlv_hair);
        this.ll_hair = findViewById(R.id.ll_hair);
        this.ll_beard = findViewById(R.id.ll_beard);
        this.ll_mustache = findViewById(R.id.ll_mustache);
        // The photo comes from the shared CapturedImageHolder.bitmap, which the done path later
        // overwrites.
        this.iv_style.setImageBitmap(CapturedImageHolder.bitmap);
        this.Loadhairs();
        this.hlv_hair.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Locked items open a dialog instead of adding a sticker. model_pos records the
                // item because the sticker is added later, from an ad callback.
                if (Hair_list.get(position).locked.booleanValue()) {
                    model_pos = position;
                    final Dialog dialog = new Dialog(ManStyleActivity.this);
                    dialog.setContentView(R.layout.dialog_video_suit);
                    ImageView ivClose = dialog.findViewById(R.id.ivClose);
                    ImageView ivSuit = dialog.findViewById(R.id.ivSuit);
                    CardView cvWatch = dialog.findViewById(R.id.cvWatch);
                    ivSuit.setImageResource(Hair_list.get(position).drawable);
                    ivClose.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    cvWatch.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            // The flag is cleared before any video starts, so only a reward earned
                            // during this showing can let the close callback add the sticker.
                            Reward_result = Boolean.FALSE;
                            // With a video loaded, onRewardedVideoAdClosed adds the sticker if the
                            // reward was earned. Otherwise addSuitAfterAd adds it at once.
                            if (rewardedVideoAd.isLoaded()) {
                                rewardedVideoAd.show();
                            } else {
                                addSuitAfterAd();
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    // Unlocked items become stickers immediately; no ad is shown and model_pos is
                    // left unchanged.
                    final StickerView sticker2 = new StickerView(ManStyleActivity.this);
                    sticker2.setBitmap(BitmapFactory.decodeResource(ManStyleActivity.this.getResources(), Hair_list.get(position).drawable));
                    sticker2.setOperationListener(new StickerView.StickerOperationListener() {
                        @Override
                        public void onDelete() {
                            stickers.remove(sticker2);
                            Fl_sticker.removeView(sticker2);
                        }

                        @Override
                        public void onBringToFront(StickerView sticker) {
                            int index = stickers.indexOf(sticker);
                            if (index == stickers.size() - 1) {
                                return;
                            }
                            StickerView stickerView = (StickerView) stickers.remove(index);
                            stickers.add(stickers.size(), stickerView);
                        }

                        @Override
                        public void onEdit(StickerView sticker) {
                            selectedSticker.setInEdit(false);
                            selectedSticker = sticker;
                            selectedSticker.setInEdit(true);
                        }
                    });
                    // Every sticker is added centered in Fl_sticker and becomes the selected one.
                    // It is also tracked in stickers so that delete and onBringToFront can find it.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                    sticker2.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
                    ManStyleActivity.this.Fl_sticker.addView(sticker2, params);
                    ManStyleActivity.this.stickers.add(sticker2);
                    ManStyleActivity.this.setSelectedSticker(sticker2);
                }
            }
        });
        // All five buttons share this activity's onClick, which switches on the view id.
        this.iv_back.setOnClickListener(this);
        this.iv_done.setOnClickListener(this);
        this.ll_hair.setOnClickListener(this);
        this.ll_beard.setOnClickListener(this);
        this.ll_mustache.setOnClickListener(this);
    }

    /**
     * Fills the list with 50 hair items. Each SuitItem gets the same drawable twice and a fixed
     * locked flag, and a new SuitAdapter built on the refilled list is set on hlv_hair.
     */
    public void Loadhairs() {
        this.Hair_list.clear();
        this.Hair_list.add(new SuitItem(R.drawable.hair_1, R.drawable.hair_1, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_2, R.drawable.hair_2, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_3, R.drawable.hair_3, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_4, R.drawable.hair_4, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_5, R.drawable.hair_5, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_6, R.drawable.hair_6, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_7, R.drawable.hair_7, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_8, R.drawable.hair_8, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_9, R.drawable.hair_9, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_10, R.drawable.hair_10, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_11, R.drawable.hair_11, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_12, R.drawable.hair_12, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_13, R.drawable.hair_13, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_14, R.drawable.hair_14, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_15, R.drawable.hair_15, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_16, R.drawable.hair_16, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_17, R.drawable.hair_17, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_18, R.drawable.hair_18, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_19, R.drawable.hair_19, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_20, R.drawable.hair_20, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_21, R.drawable.hair_21, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_22, R.drawable.hair_22, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_23, R.drawable.hair_23, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_24, R.drawable.hair_24, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_25, R.drawable.hair_25, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_26, R.drawable.hair_26, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_27, R.drawable.hair_27, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_28, R.drawable.hair_28, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_29, R.drawable.hair_29, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_30, R.drawable.hair_30, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_31, R.drawable.hair_31, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_32, R.drawable.hair_32, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_33, R.drawable.hair_33, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_34, R.drawable.hair_34, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_35, R.drawable.hair_35, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_36, R.drawable.hair_36, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_37, R.drawable.hair_37, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_38, R.drawable.hair_38, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_39, R.drawable.hair_39, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_40, R.drawable.hair_40, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_41, R.drawable.hair_41, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_42, R.drawable.hair_42, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_43, R.drawable.hair_43, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_44, R.drawable.hair_44, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_45, R.drawable.hair_45, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_46, R.drawable.hair_46, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_47, R.drawable.hair_47, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_48, R.drawable.hair_48, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_49, R.drawable.hair_49, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.hair_50, R.drawable.hair_50, Boolean.valueOf(false)));
        this.adapter = new SuitAdapter(this, this.Hair_list);
        this.hlv_hair.setAdapter(adapter);
    }

    /**
     * Same pattern as Loadhairs, with the 31 mustachi drawables.
     */
    public void Loadbeards() {
        this.Hair_list.clear();
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_1, R.drawable.mustachi_1, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_2, R.drawable.mustachi_2, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_3, R.drawable.mustachi_3, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_4, R.drawable.mustachi_4, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_5, R.drawable.mustachi_5, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_6, R.drawable.mustachi_6, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_7, R.drawable.mustachi_7, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_8, R.drawable.mustachi_8, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_9, R.drawable.mustachi_9, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_10, R.drawable.mustachi_10, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_11, R.drawable.mustachi_11, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_12, R.drawable.mustachi_12, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_13, R.drawable.mustachi_13, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_14, R.drawable.mustachi_14, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_15, R.drawable.mustachi_15, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_16, R.drawable.mustachi_16, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_17, R.drawable.mustachi_17, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_18, R.drawable.mustachi_18, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_19, R.drawable.mustachi_19, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_20, R.drawable.mustachi_20, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_21, R.drawable.mustachi_21, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_22, R.drawable.mustachi_22, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_23, R.drawable.mustachi_23, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_24, R.drawable.mustachi_24, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_25, R.drawable.mustachi_25, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_26, R.drawable.mustachi_26, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_27, R.drawable.mustachi_27, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_28, R.drawable.mustachi_28, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_29, R.drawable.mustachi_29, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_30, R.drawable.mustachi_30, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.mustachi_31, R.drawable.mustachi_31, Boolean.valueOf(true)));
        this.adapter = new SuitAdapter(this, this.Hair_list);
        this.hlv_hair.setAdapter(adapter);
    }

    /**
     * Same pattern as Loadhairs, with the 14 mus drawables.
     */
    public void Loadmustaches() {
        this.Hair_list.clear();
        this.Hair_list.add(new SuitItem(R.drawable.mus_1, R.drawable.mus_1, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.mus_2, R.drawable.mus_2, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.mus_3, R.drawable.mus_3, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.mus_4, R.drawable.mus_4, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.mus_5, R.drawable.mus_5, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.mus_6, R.drawable.mus_6, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.mus_7, R.drawable.mus_7, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.mus_8, R.drawable.mus_8, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.mus_9, R.drawable.mus_9, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.mus_10, R.drawable.mus_10, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.mus_11, R.drawable.mus_11, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.mus_12, R.drawable.mus_12, Boolean.valueOf(false)));
        this.Hair_list.add(new SuitItem(R.drawable.mus_13, R.drawable.mus_13, Boolean.valueOf(true)));
        this.Hair_list.add(new SuitItem(R.drawable.mus_14, R.drawable.mus_14, Boolean.valueOf(false)));
        this.adapter = new SuitAdapter(this, this.Hair_list);
        this.hlv_hair.setAdapter(adapter);
    }

    /**
     * Looked up in onCreate. hlv_hair shows Hair_list, and the three layouts switch its contents.
     */
    public HorizontalListView hlv_hair;
    public LinearLayout ll_hair;
    public LinearLayout ll_mustache;
    public LinearLayout ll_beard;

    /**
     * Runs in three steps across two threads: onPreExecute blocks input with a non-cancelable
     * dialog and draws rl_main, doInBackground trims the result, and onPostExecute sets RESULT_OK
     * and closes the screen. The steps pass the image to each other only through
     * CapturedImageHolder.bitmap.
     */
    public class SaveImageTask extends AsyncTask<String, String, String> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(ManStyleActivity.this);
            this.progressDialog.setMessage("Please Wait...");
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            // The layout is drawn here, on the main thread; doInBackground only trims the result.
            CapturedImageHolder.bitmap = ManStyleActivity.this.renderLayout(ManStyleActivity.this.rl_main);
        }

        @Override
        public String doInBackground(String... urls) {
            publishProgress("Sleeping...");
            // The pixel scan runs off the main thread because it reads every pixel. If no pixel
            // has alpha above zero, trimTransparentBorders returns null and that null is stored.
            CapturedImageHolder.bitmap = ManStyleActivity.this.trimTransparentBorders(CapturedImageHolder.bitmap);
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog is dismissed before finish so it is not left attached to a closing
            // window.
            this.progressDialog.dismiss();
            // RESULT_OK tells the calling activity that a new image is in CapturedImageHolder.
            ManStyleActivity.this.setResult(RESULT_OK);
            ManStyleActivity.this.finish();
        }
    }

    @Override
    public void onDestroy() {
        // The null checks cover ads that may never have been created, such as fbBannerView when
        // the AdMob banner loaded.
        if (adView != null) {
            adView.destroy();
        }
        if (fbBannerView != null) {
            fbBannerView.destroy();
        }
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the AdMob banner and the rewarded video with the activity; onResume resumes them.
        if (adView != null) {
            adView.pause();
        }
        if (rewardedVideoAd != null) {
            rewardedVideoAd.pause(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        if (rewardedVideoAd != null) {
            rewardedVideoAd.resume(this);
        }
        super.onResume();
    }

    /**
     * Finds the bounding box of pixels whose alpha is above zero and crops to it. minX and minY
     * start past the far edge and maxX and maxY start at -1, so the first visible pixel sets all
     * four. For example, in a 10x10 bitmap with visible pixels only at (2,3) and (5,7), the box is
     * x 2..5 and y 3..7, and the crop is 4x5 starting at (2,3).
     */
    public Bitmap trimTransparentBorders(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int minX = width;
        int minY = height;
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Shifting right by 24 and masking with 255 isolates the alpha byte of the ARGB
                // color int; any nonzero alpha counts as content.
                if (((bitmap.getPixel(x, y) >> 24) & 255) > 0) {
                    if (x < minX) {
                        minX = x;
                    }
                    if (x > maxX) {
                        maxX = x;
                    }
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                }
            }
        }
        // If no pixel was visible, the bounds never moved and maxX stays at -1, below minX, so
        // null is returned instead of a crop.
        if (maxX < minX || maxY < minY) {
            return null;
        }
        // Both bounds are inclusive, hence the +1: x from 2 to 5 spans 4 pixels.
        return Bitmap.createBitmap(bitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    /**
     * Draws the layout and all its children into a new ARGB_8888 bitmap of the layout's current
     * size. It must run after layout, because Bitmap.createBitmap rejects a width or height of
     * zero. It is called from onPreExecute, on the main thread, where view drawing belongs.
     */
    public final Bitmap renderLayout(RelativeLayout layout) {
        Bitmap b = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Config.ARGB_8888);
        layout.draw(new Canvas(b));
        return b;
    }

    /**
     * Only one sticker is in edit mode at a time. The previous one is switched off before the new
     * one is switched on.
     */
    public final void setSelectedSticker(StickerView sticker) {
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
        selectedSticker = sticker;
        selectedSticker.setInEdit(true);
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Only this sets the flag that onRewardedVideoAdClosed checks before adding the sticker.
        Reward_result = Boolean.TRUE;
    }

    /**
     * The remaining rewarded-video callbacks are required by the interface and do nothing here.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Starts the interstitial fallback. onRewardedVideoAdClosed requests a new video on every
        // close, so this can run more than once, and each run builds a new interstitialHelper.
        initInterstitialHelper();
        loadInterstitialAd();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }
}
