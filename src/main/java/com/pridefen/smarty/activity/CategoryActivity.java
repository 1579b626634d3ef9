/*
 * Shows the working picture held in `CapturedImageHolder.bitmap`, opens four editor screens, and
 * saves and shares the result. Each editor starts with request code 1000, and an OK result
 * redisplays the holder's bitmap. Saving runs in `SaveImageTask`: it crops away fully transparent
 * borders, writes a JPEG through `saveBitmap`, then opens `ShareActivity` with code 300. An OK
 * from that screen finishes this one with OK as well. For ads, the AdMob banner and interstitial
 * each fall back to their Facebook counterpart when loading fails.
 */
package com.pridefen.smarty.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pridefen.smarty.R;

import base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import holder.CapturedImageHolder;

public class CategoryActivity extends BaseActivity implements View.OnClickListener {

	public ImageView back, save, ivImage;
	public LinearLayout manStyle, accessories, makeover, edit;
	

	//Banner and Interstitial Ad
	public AdView adView;
	public LinearLayout fbBannerContainer;
	public com.facebook.ads.AdView fbBannerAd;
	/**
	 * `fbInterstitial` stays null until the AdMob interstitial fails to load, so the Facebook show
	 * and load calls do nothing before that.
	 */
	public InterstitialAd adMobInterstitial;
	public com.facebook.ads.InterstitialAd fbInterstitial;
	
		/**
		 * The null check covers a call made before `setupAdMobInterstitial`, which `onCreate` runs
		 * first.
		 */
		public void loadAdMobInterstitial() {

			if (adMobInterstitial != null) {
				AdRequest ad = new AdRequest.Builder().build();
				adMobInterstitial.loadAd(ad);

			}
		}

		/**
		 * When no ad is loaded nothing is shown and the caller carries on without waiting.
		 */
		public void showAdMobInterstitial() {
			if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
				adMobInterstitial.show();

			}
		}


	@Override
	public void onClick(View v) {
		Intent i = null;
		int viewId = v.getId();
		// Each of the four editor cases starts the editor for result 1000 and then tries both
		// interstitials, each shown only if its own ad is loaded.
		switch (viewId) {
			case R.id.ivBack:
				onBackPressed();
				break;
			
				
			case R.id.ivSave:
				// Cropping and writing happen off the UI thread, and the task opens the share
				// screen when it finishes.
				new SaveImageTask().execute();

				break;
			case R.id.llManStyle:
				i = new Intent(CategoryActivity.this, ManStyleActivity.class);
				startActivityForResult(i, 1000);
				showAdMobInterstitial();
				showFbInterstitial();
				break;
			case R.id.llAccessories:
				i = new Intent(CategoryActivity.this,
						AccessoriesActivity.class);
				startActivityForResult(i, 1000);
				showAdMobInterstitial();
				showFbInterstitial();
				break;
			case R.id.llMakeover:
				i = new Intent(CategoryActivity.this, MakeoverActivity.class);
				startActivityForResult(i, 1000);
				showAdMobInterstitial();
				showFbInterstitial();
				break;
			case R.id.llEdit:
				i = new Intent(CategoryActivity.this, EditActivity.class);
				startActivityForResult(i, 1000);
				showAdMobInterstitial();
				showFbInterstitial();
				break;
			default:
				break;
		}

		
	}
	/**
	 * Each call builds a new ad object, replacing any earlier one. Dismissing the ad loads the
	 * next one so it is ready for the next navigation, and errors are only logged.
	 */
	public void createFbInterstitial() {
		fbInterstitial = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_inter));
		fbInterstitial.setAdListener(new InterstitialAdListener() {
			@Override
			public void onAdClicked(Ad ad) {
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				loadFbInterstitial();
			}

			@Override
			public void onInterstitialDisplayed(Ad ad) {
			}

			@Override
			public void onAdLoaded(Ad ad) {
			}

			@Override
			public void onError(Ad ad, AdError ae) {
				Log.e("adtrace", "FB i:" + ae.getErrorCode() + " " + ae.getErrorMessage());
			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}

		});
	}
	public void loadFbInterstitial() {
		if (fbInterstitial != null) fbInterstitial.loadAd();
	}
	/**
	 * When loading fails, the AdMob view is hidden and the Facebook container is shown and filled.
	 * Both views must already be looked up, which `onCreate` does before calling this.
	 */
	public void loadAdMobBanner() {
		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);
		adView.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdClosed() {

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.e("adtrace", "AdMob B:" + errorCode);
				adView.setVisibility(View.GONE);
				fbBannerContainer.setVisibility(View.VISIBLE);
				loadFbBanner();
			}

			@Override
			public void onAdOpened() {

			}

			@Override
			public void onAdLoaded() {

			}

			@Override
			public void onAdImpression() {

			}

			@Override
			public void onAdClicked() {

			}
		});
	}

	public void showFbInterstitial() {
		if (fbInterstitial != null && fbInterstitial.isAdLoaded())
			fbInterstitial.show();
	}

	/**
	 * Each call creates another Facebook banner view, adds it to the container, and points
	 * `fbBannerAd` at it, so `onDestroy` destroys only the latest one.
	 */
	public void loadFbBanner() {
		fbBannerAd = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
		fbBannerContainer.addView(fbBannerAd);
		fbBannerAd.setAdListener(new AdListener() {
			@Override
			public void onAdClicked(Ad arg0) {

			}

			@Override
			public void onAdLoaded(Ad arg0) {

			}

			@Override
			public void onError(Ad arg0, AdError ae) {
				Log.e("adtrace", "FB B:" + ae.getErrorCode() + " " + ae.getErrorMessage());
			}

			@Override
			public void onLoggingImpression(Ad arg0) {

			}
		});
		fbBannerAd.loadAd();
	}

	/**
	 * Scans every pixel and takes alpha from the top 8 bits of the ARGB int. If visible pixels
	 * span x 3..7 and y 2..4, the crop starts at (3,2) with size 5x3. A fully transparent or empty
	 * bitmap leaves `largeX` at -1, below `smallX`, and returns null.
	 */
	public Bitmap cropTransparent(Bitmap sampleBitmap) {
		final int width = sampleBitmap.getWidth();
		final int height = sampleBitmap.getHeight();
		int smallX = width, largeX = -1;
		int smallY = height, largeY = -1;
		// bounding box of all pixels with non-zero alpha
		for (int y = 0; y < sampleBitmap.getHeight(); y++) {
			for (int x = 0; x < sampleBitmap.getWidth(); x++) {
				int p = sampleBitmap.getPixel(x, y);
				if (((p >> 24) & 0xff) > 0) {
					if (x < smallX) smallX = x;
					if (x > largeX) largeX = x;
					if (y < smallY) smallY = y;
					if (y > largeY) largeY = y;
				}
			}
		}
		if (largeX < smallX || largeY < smallY)
			return null;
		return Bitmap.createBitmap(sampleBitmap, smallX, smallY, largeX - smallX + 1, largeY - smallY + 1);
	}

	/**
	 * `onPreExecute` shows a non-cancelable dialog on the UI thread, the background step crops and
	 * saves, and `onPostExecute` dismisses the dialog before choosing between the share screen and
	 * an error toast.
	 */
	public class SaveImageTask extends AsyncTask<String, String, String> {

		private ProgressDialog progressDialog;

		@Override
		public String doInBackground(String... aurl) {

			publishProgress("Sleeping...");

			// The shared bitmap is replaced by its cropped version, so later screens see the
			// cropped picture.
			CapturedImageHolder.bitmap = cropTransparent(CapturedImageHolder.bitmap);
			saveBitmap(CapturedImageHolder.bitmap);
			return null;

		}

		@Override
		public void onPostExecute(String unused) {
			super.onPostExecute(unused);
			progressDialog.dismiss();
			// saveBitmap leaves no path when the picture could not be written.
			if (CapturedImageHolder.imagePath == null) {
				Toast.makeText(CategoryActivity.this, "Could not save the picture.", Toast.LENGTH_SHORT).show();
				return;
			}

			Intent launchNewIntent = new Intent(CategoryActivity.this,
					ShareActivity.class);
			// Code 300 is what `onActivityResult` checks to close this screen after sharing.
			startActivityForResult(launchNewIntent, 300);
			showAdMobInterstitial();
			showFbInterstitial();
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(CategoryActivity.this);
			progressDialog.setMessage("Please Wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

	}

	/**
	 * Writes into a folder named after the app at the root of external storage. The file name is a
	 * timestamp to the second, so two saves within the same second produce the same name. When the
	 * picture cannot be written, CapturedImageHolder.imagePath is left null.
	 */
	public final void saveBitmap(Bitmap bitmap) {
		File imagePath = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
		// The result of `mkdirs` is not checked. If the folder is missing, opening the stream
		// throws and the catch clears the path.
		imagePath.mkdirs();
		// The name is an 8-digit date, an underscore, a 6-digit time, then ".jpg".
		String lastFileName = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		lastFileName = lastFileName + ".jpg";
		File newFile = new File(imagePath, lastFileName);
		newFile.renameTo(newFile);
		String strFile = "file://"
				+ Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/" + getResources().getString(R.string.app_name) + "/"
				+ lastFileName;
		// The path is stored before writing, which is why the catch block has to reset it to null.
		CapturedImageHolder.imagePath = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/" + getResources().getString(R.string.app_name) + "/"
				+ lastFileName;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(newFile);
			// Quality 100 is the highest JPEG setting; the format drops any transparency left
			// after cropping.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
			// The file URI is broadcast to the media scanner so gallery apps list the new image.
			sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					Uri.parse(strFile)));
		} catch (Exception e) {
			e.printStackTrace();
			CapturedImageHolder.imagePath = null;
		} finally {
			try {
				if (fos != null) fos.close();
			} catch (IOException ignored) {
			}
		}
	}

	/**
	 * Results that are not OK, and other request codes, are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		} else if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
			// The editors leave their result in the holder, so the view is simply redisplayed from
			// there.
			ivImage.setImageBitmap(CapturedImageHolder.bitmap);
			Toast.makeText(this, "Applied successfully.", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category);
		
		// The ad views are looked up before `loadAdMobBanner`, because its failure callback uses
		// both.
		adView = findViewById(R.id.adView);
		fbBannerContainer = findViewById(R.id.fbbanner_container);
		
		loadAdMobBanner();
		// Setup comes before loading, otherwise `loadAdMobInterstitial` would find the field null
		// and skip the request.
		setupAdMobInterstitial();
		loadAdMobInterstitial();

		back = findViewById(R.id.ivBack);
		save = findViewById(R.id.ivSave);
		ivImage = findViewById(R.id.ivMain);
		manStyle = findViewById(R.id.llManStyle);
		accessories = findViewById(R.id.llAccessories);
		makeover = findViewById(R.id.llMakeover);
		edit = findViewById(R.id.llEdit);

		// The picture is read from the holder that earlier screens filled; a null bitmap leaves
		// the view empty.
		ivImage.setImageBitmap(CapturedImageHolder.bitmap);
		back.setOnClickListener(this);
		save.setOnClickListener(this);
		manStyle.setOnClickListener(this);
		accessories.setOnClickListener(this);
		makeover.setOnClickListener(this);
		edit.setOnClickListener(this);
	}
	@Override
	public void onDestroy() {
		if (adView != null) adView.destroy();
		if (fbBannerAd != null) fbBannerAd.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null) adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		if (adView != null) adView.resume();
		super.onResume();
	}

	/**
	 * The AdMob ad unit id comes from resources. Closing the ad requests the next one. Each load
	 * failure creates and loads a fresh Facebook interstitial, which then becomes the ad shown on
	 * later navigations.
	 */
	public void setupAdMobInterstitial() {
		adMobInterstitial = new InterstitialAd(this);
		adMobInterstitial.setAdUnitId(getResources().getString(R.string.admob_inter));
		adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdClosed() {
				loadAdMobInterstitial();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.e("adtrace", "AdMob i:" + errorCode);
				createFbInterstitial();
				loadFbInterstitial();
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
			public void onAdImpression() {

			}

			@Override
			public void onAdClicked() {

			}
		});
	}
}
