/*
 * Builds the screen for adding styled text: it looks up the views, hands `this` to each listener,
 * and fills three grids. The color and background grids both draw from the `textColors` palette.
 * The font grid draws from the files in the assets folder "font". `loadColorArrays` has to run
 * before the adapters are built because they take `textColors`. The color, background and opacity
 * panels start hidden, and the tab click listeners are attached last. `ttf_files` and
 * `fontsloaded` are static, so every instance of this activity shares them.
 */
package com.pridefen.smarty.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pridefen.smarty.R;

import base.BaseActivity;

import listeners.BackgroundItemClickListener;
import listeners.BackgroundTabClickListener;
import listeners.CloseClickListener;
import listeners.ColorItemClickListener;
import listeners.ColorTabClickListener;
import listeners.DoneClickListener;
import listeners.EditTextClickListener;
import listeners.FontItemClickListener;
import listeners.FontTabClickListener;
import listeners.OpacitySeekListener;
import listeners.OpacityTabClickListener;
import listeners.ShadowTabClickListener;

import adapters.BackgroundAdapter;
import adapters.ColorAdapter;
import adapters.FontAdapter;

import java.io.IOException;

@SuppressLint("Range")
public class AddTextActivity extends BaseActivity {
	
	public TextView tHead;
	public ImageView btnDone, btnCancel;
	public LinearLayout llEdittext,llFont, llColor, llShadow, llBg, llOpacity;
	public LinearLayout fontPanel, colorPanel, bgPanel, opacityPanel;
	public EditText edittext;
	public int selectColor;
	/**
	 * Both arrays are filled by `loadColorArrays`, and they stay null until it runs.
	 */
	public int[] gradiantColors, textColors;
	public boolean cnt = false;
	public static boolean fontsloaded;
	/**
	 * Holds the asset paths prefixed with "font/", rewritten on each `onCreate`, and shared
	 * through the static field with the other code that reads it.
	 */
	public static String[] ttf_files;
	public ImageView ic_shadow;
	public SeekBar seek_opacity;
	
	public GridView gridFont, gridColor,gridbg;
	
	 public boolean shadow = true;
	/**
	 * When nothing has focus, a fresh unattached `View` stands in, so `getWindowToken` is never
	 * called on null.
	 */
	public static void hideSoftKeyboard(Activity activity) {
	    InputMethodManager inputMethodManager = 
	        (InputMethodManager) activity.getSystemService(
	            Activity.INPUT_METHOD_SERVICE);
	    View focusedView = activity.getCurrentFocus();
	    if (null == focusedView) focusedView = new View(activity);
	    inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_text);
		btnCancel = findViewById(R.id.close);
		btnCancel.setOnClickListener(new CloseClickListener(this));
		tHead = findViewById(R.id.titleAddText);
		 // This typeface comes from the assets root, not the "font" folder, and is applied to the
		 // title only.
		 Typeface face=Typeface.createFromAsset(getAssets(), 
                 "JosefinSans-Regular.ttf");
		tHead.setTypeface(face);
		btnDone = findViewById(R.id.done);
		btnDone.setOnClickListener(new DoneClickListener(this));
		llEdittext = findViewById(R.id.edittextLL);
		llEdittext.setOnClickListener(new EditTextClickListener(this));
		edittext = findViewById(R.id.edittext);
		
		llFont = findViewById(R.id.text_font);
		llColor = findViewById(R.id.text_color);
		llShadow = findViewById(R.id.text_shadow);
		ic_shadow = findViewById(R.id.ic_shadow);
		
		llBg = findViewById(R.id.text_bg);
		llOpacity = findViewById(R.id.text_opacity);

		fontPanel = findViewById(R.id.textfontLL);
		colorPanel = findViewById(R.id.textcolorLL);
		bgPanel = findViewById(R.id.textbgLL);
		opacityPanel = findViewById(R.id.textopacityLL);

		gridFont = findViewById(R.id.fontGV);
		gridColor = findViewById(R.id.colorGV);
		gridbg = findViewById(R.id.bgGV);
		
		seek_opacity = findViewById(R.id.seek_opacity);
		seek_opacity.setOnSeekBarChangeListener(new OpacitySeekListener(this));
		// This has to come before the `ColorAdapter` and `BackgroundAdapter` are built, since both
		// receive `textColors`.
		loadColorArrays();
		ColorAdapter colorAdapter = new ColorAdapter(this,textColors);
		gridColor.setAdapter(colorAdapter);
		gridColor.setOnItemClickListener(new ColorItemClickListener(this));
		
		// If listing fails, the stack trace is printed and `ttf_files` keeps its earlier value, so
		// the font grid gets no adapter when that value is null.
		try {
			ttf_files = getAssets().list("font");
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (ttf_files != null) {
			// Each name becomes a path relative to the assets root, for example "a.ttf" becomes
			// "font/a.ttf".
			for (int i = 0; i < ttf_files.length; i++)
				ttf_files[i] = "font/" + ttf_files[i];

			FontAdapter adapter = new FontAdapter(this, ttf_files);
			gridFont.setAdapter(adapter);
			gridFont.setOnItemClickListener(new FontItemClickListener(this));

		}
		// The background grid uses the same palette as the text color grid.
		BackgroundAdapter backgroundAdapter = new BackgroundAdapter(this,textColors);
		gridbg.setAdapter(backgroundAdapter);
		gridbg.setOnItemClickListener(new BackgroundItemClickListener(this));
		// Only these three panels are hidden here, and `fontPanel` keeps the visibility set in its
		// layout.
		colorPanel.setVisibility(View.GONE);
		bgPanel.setVisibility(View.GONE);
		opacityPanel.setVisibility(View.GONE);
		llFont.setOnClickListener(new FontTabClickListener(this));
		llColor.setOnClickListener(new ColorTabClickListener(this));
		llBg.setOnClickListener(new BackgroundTabClickListener(this));
		llShadow.setOnClickListener(new ShadowTabClickListener(this));
		llOpacity.setOnClickListener(new OpacityTabClickListener(this));
	}
	
	/**
	 * Reads two color array resources into int arrays, "rainbow" into `gradiantColors` and
	 * "textcolorarr" into `textColors`. `getColor(i, 0)` returns 0 for an entry that is not a
	 * color. Each `TypedArray` is recycled before the variable is reused, because typed arrays are
	 * pooled by the framework.
	 */
	public void loadColorArrays() {

		TypedArray a = getApplication().getResources().obtainTypedArray(R.array.rainbow);
		gradiantColors = new int[a.length()];
		for (int i = 0; i < a.length(); ++i)
			gradiantColors[i] = a.getColor(i, 0);
		a.recycle();

		a = getApplication().getResources().obtainTypedArray(R.array.textcolorarr);
		textColors = new int[a.length()];
		for (int i = 0; i < a.length(); ++i)
			textColors[i] = a.getColor(i, 0);
		a.recycle();

	}
}
