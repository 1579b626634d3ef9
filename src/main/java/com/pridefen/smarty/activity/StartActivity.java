/*
 * Entry screen with one pick button. It opens the gallery picker, decodes the returned image into
 * a Bitmap, and stores it in CapturedImageHolder.bitmap before starting CategoryActivity. On
 * creation it asks for the storage permission when that is not yet granted. A failed decode leaves
 * the user here with a message.
 */
package com.pridefen.smarty.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.pridefen.smarty.R;

import base.BaseActivity;

import holder.CapturedImageHolder;

import java.io.IOException;
import java.io.InputStream;

/**
 * The start: the user picks a photo from the gallery, and the category screen opens with it.
 */
public class StartActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request code checked in onActivityResult to tell the gallery pick apart from any other
	 * result.
	 */
	public static final int PICK_IMAGE = 200;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		findViewById(R.id.btnPick).setOnClickListener(this);
		// Save writes to shared storage, which needs the user's leave from Android 6 on.
		if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED)
			requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
	}

	@Override
	public void onClick(View v) {
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick leaves the user here.
		if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null)
			return;
		Bitmap picked = null;
		// try-with-resources closes the stream even if decoding throws. An IOException is only
		// logged and leaves picked null.
		try (InputStream in = getContentResolver().openInputStream(data.getData())) {
			picked = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// decodeStream returns null for data it cannot read as an image, so unreadable picks also
		// end up here.
		if (picked == null) {
			Toast.makeText(this, "This picture can't be opened.", Toast.LENGTH_SHORT).show();
			return;
		}
		// The holder is set before startActivity so the category screen finds the picture there.
		CapturedImageHolder.bitmap = picked;
		startActivity(new Intent(this, CategoryActivity.class));
	}
}
