/*
 * Screen that shows the file at CapturedImageHolder.imagePath, which must be set before the screen
 * starts. All three buttons go through one click handler. Back acts like the system back key, and
 * share hands the same file to other apps.
 */
package com.pridefen.smarty.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pridefen.smarty.R;

import base.BaseActivity;

import holder.CapturedImageHolder;

import java.io.File;

/**
 * Shows the saved picture and shares its file. Home closes this screen with RESULT_OK, so the
 * category screen that opened it (request 300) closes too.
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {

	public ImageView back, home, share, ivImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		back = findViewById(R.id.ivBack);
		home = findViewById(R.id.ivHome);
		share = findViewById(R.id.ivShare);
		ivImage = findViewById(R.id.ivImage);
		// decodeFile gives null when the file cannot be decoded, which leaves the image empty.
		ivImage.setImageBitmap(BitmapFactory.decodeFile(CapturedImageHolder.imagePath));
		back.setOnClickListener(this);
		home.setOnClickListener(this);
		share.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ivBack:
				onBackPressed();
				break;
			case R.id.ivHome:
				setResult(RESULT_OK);
				finish();
				break;
			case R.id.ivShare:
				Intent send = new Intent(Intent.ACTION_SEND);
				send.setType("image/jpeg");
				// The stream is a file Uri built from the same path that is shown on screen.
				send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(CapturedImageHolder.imagePath)));
				startActivity(Intent.createChooser(send, "Share image"));
				break;
			default:
				break;
		}
	}
}
