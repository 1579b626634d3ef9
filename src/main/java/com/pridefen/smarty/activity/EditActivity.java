/*
 * Drives the photo editing screen: it shows the captured bitmap from CapturedImageHolder, toggles
 * a theme strip and a sticker strip, turns the text screen's output into stickers, and saves by
 * drawing the whole layout into a bitmap. Bitmaps pass between screens through static fields of
 * CapturedImageHolder and BitmapStore, so the text screen must leave BitmapStore.workingBitmap and
 * BitmapStore.alpha set before returning RESULT_OK for request 111. The stickerViews list, the
 * container's children and currentSticker together track the added stickers and which one is in
 * edit mode. An AdMob banner loads in onCreate and falls back to a Facebook banner on failure.
 */
package com.pridefen.smarty.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pridefen.smarty.R;
import com.pridefen.smarty.view.HorizontalListView;

import base.BaseActivity;

import listener.StickerClickListener;
import listener.ThemeClickListener;

import adapter.StickerAdapter;
import adapter.ThemeAdapter;

import model.ThemeItem;

import store.BitmapStore;

import sticker.EditStateListener;
import sticker.StickerView;

import filter.ImageFilter;

import holder.CapturedImageHolder;

import java.util.ArrayList;

/**
 * Handles its own toolbar clicks through onClick, while the theme and sticker strips use separate
 * listener objects that are handed this activity.
 */
public class EditActivity extends BaseActivity implements View.OnClickListener {
    public ImageView mainImage;
    public RelativeLayout mainLayout;
    public ImageView backButton;
    public ImageView saveButton;
    public LinearLayout effectButton;
    public LinearLayout stickerButton;
    public LinearLayout textButton;

    public Bitmap overlayBitmap;

    public HorizontalListView effectList;
    public ThemeAdapter themeAdapter;
    public ArrayList<ThemeItem> themeItems;
    public boolean saving = false;


    public HorizontalListView stickerList;
    public StickerAdapter stickerAdapter;
    public ArrayList<Integer> stickerIds;
    public FrameLayout stickerContainer;
    /**
     * Stickers in the order they were added, with the last entry treated as the top one by
     * onBringToFront; the add and delete paths keep it matched with stickerContainer's children.
     */
    public ArrayList<View> stickerViews = new ArrayList<>();
    public ImageFilter imageFilter;
    /**
     * The selected sticker of this instance; a finished screen is not kept alive through it.
     */
    public StickerView currentSticker;
    /**
     * Takes the current sticker, if any, out of edit mode; onClick calls it before every toolbar
     * action, including save, so the save capture follows a cleared selection.
     */
    public EditStateListener editStateListener = new EditStateListener() {
        @Override
        public void onClearEdit() {
            if (currentSticker != null) {
                currentSticker.setInEdit(false);
            }
        }
    };
    public AdView adMobView;

    public LinearLayout fbBannerContainer;
    public com.facebook.ads.AdView fbAdView;
    public CardView progressCard;



    public int selectedIndex;


    static {
        // Loads the native library once, when the class is first initialised; if the library is
        // missing, Java throws UnsatisfiedLinkError and the activity class cannot be used.
        System.loadLibrary("NativeImageProcessor");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                // Request 111 is the text screen started from onClick; its image arrives through
                // BitmapStore.workingBitmap, not through the Intent.
                case 111:
                    StickerView stickerView = new StickerView(this);
                    // Scales every pixel's alpha by BitmapStore.alpha; the result is written back
                    // to the shared static field, so the stored bitmap itself changes.
                    BitmapStore.workingBitmap =applyAlphaMask(BitmapStore.workingBitmap, BitmapStore.alpha);
                    // Doubles both sides with nearest-neighbour sampling, since filter is false; a
                    // 150 by 40 text image becomes 300 by 80.
                    BitmapStore.workingBitmap = Bitmap.createScaledBitmap(
                            BitmapStore.workingBitmap,
                            BitmapStore.workingBitmap.getWidth() * 2,
                            BitmapStore.workingBitmap.getHeight() * 2,
                            false
                    );
                    stickerView.setBitmap(BitmapStore.workingBitmap);
                    stickerView.setOperationListener(new StickerView.StickerOperationListener() {
                        @Override
                        public void onDelete() {
                            // Removes the sticker from both the list and the container so the two
                            // stay matched.
                            stickerViews.remove(stickerView);
                            stickerContainer.removeView(stickerView);
                        }

                        @Override
                        public void onBringToFront(StickerView stickerView) {
                            int index = stickerViews.indexOf(stickerView);
                            // Being last in the list already means being on top, so nothing moves.
                            if (index == stickerViews.size() - 1) return;

                            // Only stickerViews is reordered here, and add at index size appends,
                            // so a list A, B, C with A brought forward becomes B, C, A.
                            StickerView top = (StickerView) stickerViews.remove(index);
                            stickerViews.add(stickerViews.size(), top);
                        }


                        @Override
                        public void onEdit(StickerView stickerView) {

                            // No null check is needed here: the code below makes currentSticker
                            // non-null before this listener can run, and nothing in this class
                            // clears it.
                            currentSticker.setInEdit(false); // Deselect old
                            currentSticker = stickerView;
                            currentSticker.setInEdit(true);  // Select new

                        }
                    });


                    // These MATCH_PARENT params are the ones passed to addView, so they replace
                    // the 200 by 200 params set just before, and the sticker view covers the whole
                    // container.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                    stickerView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
                    stickerContainer.addView(stickerView, params);
                    stickerViews.add(stickerView);

                    // The new sticker becomes the selected one after the previous selection leaves
                    // edit mode, the same steps selectSticker takes.
                    if (currentSticker != null) {
                        currentSticker.setInEdit(false);
                    }
                    currentSticker = stickerView;
                    currentSticker.setInEdit(true);



                    break;
                // Request 300 passes a successful child result straight up to this activity's
                // caller and closes the editor.
                case 300:
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
    @Override
    public void onClick(View view) {
        // The effect and sticker buttons each toggle their own strip and always hide the other, so
        // at most one strip is visible after any click.
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                return;
            case R.id.ivSave:
                // Selection is cleared and both strips hidden before execute, because execute runs
                // onPreExecute, and with it the layout capture, synchronously on this thread.
                editStateListener.onClearEdit();
                stickerList.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                new SaveImageTask().execute();
                return;
            case R.id.ll_effect:
                editStateListener.onClearEdit();
                if (effectList.getVisibility() == View.VISIBLE)
                    effectList.setVisibility(View.GONE);
                else
                    effectList.setVisibility(View.VISIBLE);
                stickerList.setVisibility(View.GONE);
                return;
            case R.id.ll_sticker:
                editStateListener.onClearEdit();
                if (stickerList.getVisibility() == View.VISIBLE)
                    stickerList.setVisibility(View.GONE);
                else
                    stickerList.setVisibility(View.VISIBLE);
                effectList.setVisibility(View.GONE);
                return;
            case R.id.ll_text:
                editStateListener.onClearEdit();
                effectList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                // The text screen's result comes back as request 111 and is turned into a sticker
                // in onActivityResult.
                Intent textIntent = new Intent(this, AddTextActivity.class);
                startActivityForResult(textIntent, 111);
                return;
            default:
                return;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        // Both ad views are looked up before initAdMobBanner, which uses adMobView at once and
        // fbBannerContainer if the load fails.
        this.adMobView = findViewById(R.id.adView);
        this.fbBannerContainer = findViewById(R.id.fbbanner_container);
        initAdMobBanner();
        this.backButton = findViewById(R.id.ivBack);
        this.saveButton = findViewById(R.id.ivSave);
        this.mainImage = findViewById(R.id.ivMain);
        this.effectButton = findViewById(R.id.ll_effect);
        this.stickerButton = findViewById(R.id.ll_sticker);
        this.textButton = findViewById(R.id.ll_text);
        this.effectList = findViewById(R.id.hlv_effect);
        this.stickerContainer = findViewById(R.id.fl_sticker);
        mainLayout = findViewById(R.id.rlMain);


        this.backButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        this.effectButton.setOnClickListener(this);
        this.stickerButton.setOnClickListener(this);
        this.textButton.setOnClickListener(this);
        // The captured photo is shared through static fields: BitmapStore.sourceBitmap gets the
        // same bitmap object that mainImage shows.
        BitmapStore.sourceBitmap = CapturedImageHolder.bitmap;
        mainImage.setImageBitmap(CapturedImageHolder.bitmap);

        this.effectList = findViewById(R.id.hlv_effect);
        // Seventeen theme entries, all with the same thumbnail drawable.
        this.themeItems = new ArrayList<>();
        themeItems.add(new ThemeItem(R.drawable.theme_thumb));
        themeItems.add(new ThemeItem(R.drawable.theme_thumb));
        themeItems.add(new ThemeItem(R.drawable.theme_thumb));
        themeItems.add(new ThemeItem(R.drawable.theme_thumb));
        themeItems.add(new ThemeItem(R.drawable.theme_thumb));
        themeItems.add(new ThemeItem(R.drawable.theme_thumb));
        themeItems.add(new ThemeItem(R.drawable.theme_thumb));
        themeItems.add(new ThemeItem(R.drawable.theme_thumb));
        themeItems.add(new ThemeItem(R.drawable.theme_thumb));
        themeItems.add(new ThemeItem(R.drawable.theme_thumb));
        themeItems.add(new ThemeItem(R.drawable.theme_thumb));
        themeItems.add(new ThemeItem(R.drawable.theme_thumb));
        themeItems.add(new ThemeItem(R.drawable.theme_thumb));
        themeItems.add(new ThemeItem(R.drawable.theme_thumb));
        themeItems.add(new ThemeItem(R.drawable.theme_thumb));
        themeItems.add(new ThemeItem(R.drawable.theme_thumb));
        themeItems.add(new ThemeItem(R.drawable.theme_thumb));

        this.themeAdapter = new ThemeAdapter(this, themeItems);
        this.progressCard = findViewById(R.id.llProgress);
        effectList.setAdapter(themeAdapter);
        // Item taps on each strip go to a listener object that is given this activity.
        effectList.setOnItemClickListener(new ThemeClickListener(this));

        stickerList = findViewById(R.id.hlv_sticker);
        // Fifty sticker drawables in order, so list positions 0 to 49 hold emoji_1 to emoji_50.
        stickerIds = new ArrayList<>();
        stickerIds.add(R.drawable.emoji_1);
        stickerIds.add(R.drawable.emoji_2);
        stickerIds.add(R.drawable.emoji_3);
        stickerIds.add(R.drawable.emoji_4);
        stickerIds.add(R.drawable.emoji_5);
        stickerIds.add(R.drawable.emoji_6);
        stickerIds.add(R.drawable.emoji_7);
        stickerIds.add(R.drawable.emoji_8);
        stickerIds.add(R.drawable.emoji_9);
        stickerIds.add(R.drawable.emoji_10);
        stickerIds.add(R.drawable.emoji_11);
        stickerIds.add(R.drawable.emoji_12);
        stickerIds.add(R.drawable.emoji_13);
        stickerIds.add(R.drawable.emoji_14);
        stickerIds.add(R.drawable.emoji_15);
        stickerIds.add(R.drawable.emoji_16);
        stickerIds.add(R.drawable.emoji_17);
        stickerIds.add(R.drawable.emoji_18);
        stickerIds.add(R.drawable.emoji_19);
        stickerIds.add(R.drawable.emoji_20);
        stickerIds.add(R.drawable.emoji_21);
        stickerIds.add(R.drawable.emoji_22);
        stickerIds.add(R.drawable.emoji_23);
        stickerIds.add(R.drawable.emoji_24);
        stickerIds.add(R.drawable.emoji_25);
        stickerIds.add(R.drawable.emoji_26);
        stickerIds.add(R.drawable.emoji_27);
        stickerIds.add(R.drawable.emoji_28);
        stickerIds.add(R.drawable.emoji_29);
        stickerIds.add(R.drawable.emoji_30);
        stickerIds.add(R.drawable.emoji_31);
        stickerIds.add(R.drawable.emoji_32);
        stickerIds.add(R.drawable.emoji_33);
        stickerIds.add(R.drawable.emoji_34);
        stickerIds.add(R.drawable.emoji_35);
        stickerIds.add(R.drawable.emoji_36);
        stickerIds.add(R.drawable.emoji_37);
        stickerIds.add(R.drawable.emoji_38);
        stickerIds.add(R.drawable.emoji_39);
        stickerIds.add(R.drawable.emoji_40);
        stickerIds.add(R.drawable.emoji_41);
        stickerIds.add(R.drawable.emoji_42);
        stickerIds.add(R.drawable.emoji_43);
        stickerIds.add(R.drawable.emoji_44);
        stickerIds.add(R.drawable.emoji_45);
        stickerIds.add(R.drawable.emoji_46);
        stickerIds.add(R.drawable.emoji_47);
        stickerIds.add(R.drawable.emoji_48);
        stickerIds.add(R.drawable.emoji_49);
        stickerIds.add(R.drawable.emoji_50);
        stickerAdapter = new StickerAdapter(this, stickerIds);
        stickerList.setAdapter(stickerAdapter);
        stickerList.setOnItemClickListener(new StickerClickListener(this));


    }



    /**
     * Runs only from the AdMob failure callback, so fbAdView stays null unless AdMob fails; the
     * view is added to its container before loading, and load errors are only logged.
     */
    public void loadFacebookBanner() {
        this.fbAdView = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        this.fbBannerContainer.addView(this.fbAdView);
        this.fbAdView.setAdListener(new AdListener() {
            public void onAdClicked(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {
                Log.e("tmorel", "FB B:" + adError.getErrorCode() + " " + adError.getErrorMessage());
            }

            public void onAdLoaded(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        this.fbAdView.loadAd();
    }

    /**
     * Finds the bounding box of pixels with nonzero alpha by scanning every pixel, then copies
     * that box out. Example: in a 4 by 3 bitmap whose only visible pixels are (1,0) and (2,2), the
     * box spans x 1 to 2 and y 0 to 2, giving a 2 by 3 crop at (1,0).
     */
    public Bitmap cropToContent(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int minX = width;
        int minY = height;
        int maxX = -1;
        int maxY = -1;

        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // The shift happens before the mask, since >> binds tighter than &; the mask
                // removes the sign bits that an arithmetic shift copies in when alpha is 128 or
                // more.
                int alpha = bitmap.getPixel(x, y) >> 24 & 0xff; // Get alpha channel
                if (alpha > 0) {
                    if (x < minX) minX = x;
                    if (x > maxX) maxX = x;
                    if (y < minY) minY = y;
                    if (y > maxY) maxY = y;
                }
            }
        }

        // With no visible pixel, both max values stay -1 while the mins stay at width and height,
        // so this test catches it; a 0 by 0 bitmap lands here too.
        if (maxX < minX || maxY < minY) {
            return null; // No visible content
        }

        return Bitmap.createBitmap(bitmap, minX, minY, maxX - minX + 1, maxY - minY + 1);
    }

    /**
     * Captures mainLayout, crops it to its visible pixels and leaves the result in
     * CapturedImageHolder.bitmap. That result is null if the capture was fully
     * transparent. The activity then always finishes with RESULT_OK.
     */
    public class SaveImageTask extends AsyncTask <String , String , String > {
        /**
         * Shown in onPreExecute and dismissed in onPostExecute; it is not cancelable, so the user
         * cannot dismiss it while the crop runs.
         */
        public ProgressDialog progressDialog ;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(EditActivity.this);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Views are drawn on the main thread only; the background part just crops the capture.
            CapturedImageHolder.bitmap = captureLayout(mainLayout);
        }
        @Override
        public String doInBackground(String... strings) {
            publishProgress("Sleeping...");
            // cropToContent only reads pixels and creates a new bitmap, touching no views, which
            // is why it can run off the main thread.
            CapturedImageHolder.bitmap = cropToContent(CapturedImageHolder.bitmap);
            return null;
        }
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Close the progress dialog
            progressDialog.dismiss();
            // The result carries no Intent data; the caller has to read the saved image from
            // CapturedImageHolder.bitmap.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Returns the same bitmap when it is mutable, changing it in place; an immutable input is
     * first copied to a mutable ARGB_8888 bitmap, so the caller must use the return value.
     */
    public Bitmap applyAlphaMask(Bitmap original, int alphaValue) {
        if (!original.isMutable()) {
            original = original.copy(Bitmap.Config.ARGB_8888, true);
        }

        Canvas canvas = new Canvas(original);
        // DST_IN keeps each pixel's colour and multiplies its alpha by the drawn colour's alpha,
        // whose RGB is ignored. Example: alphaValue 128 turns an opaque pixel to about 128 and one
        // at 200 to about 100; masking with 0xFF makes 300 act as 44.
        canvas.drawColor((alphaValue & 0xFF) << 24, PorterDuff.Mode.DST_IN);
        return original;
    }

    /**
     * Draws the layout and its visible children into a new ARGB_8888 bitmap of the same size;
     * before layout the width or height is 0, and Bitmap.createBitmap throws
     * IllegalArgumentException.
     */
    public final Bitmap captureLayout(RelativeLayout layout) {
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        return bitmap;
    }

    /**
     * Makes a sticker the selected one after taking the previous selection, if any, out of edit
     * mode, so this path leaves only one sticker in edit mode.
     */
    public final void selectSticker(StickerView sticker) {
        if (currentSticker != null) {
            currentSticker.setInEdit(false); // Hide border of previously selected
        }
        currentSticker = sticker;
        currentSticker.setInEdit(true); // Show border of selected sticker
    }

    @Override
    public void onDestroy() {
        // adMobView comes from the layout and fbAdView exists only after the fallback ran, hence
        // the null checks; both are destroyed before super.onDestroy.
        if (adMobView != null) {
            adMobView.destroy();
        }
        if (this.fbAdView != null) {
            this.fbAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Only the AdMob banner is paused and resumed with the activity; the Facebook banner only
        // gets destroy.
        if (adMobView != null) {
            adMobView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (adMobView != null) {
            adMobView.resume();
        }
        super.onResume();
    }

    /**
     * Starts the AdMob request, then attaches a listener whose only callback with a body is the
     * failure handler.
     */
    public void initAdMobBanner() {
        this.adMobView.loadAd(new AdRequest.Builder().build());
        this.adMobView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
            }




            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // On any AdMob load failure the error code is logged, the AdMob view is hidden,
                // and the Facebook container is shown and filled instead.
                Log.e("tmorel", "AdMob B:" + i);
                EditActivity.this.adMobView.setVisibility(View.GONE);
                EditActivity.this.fbBannerContainer.setVisibility(View.VISIBLE);
                EditActivity.this.loadFacebookBanner();
            }
        });
    }

}
