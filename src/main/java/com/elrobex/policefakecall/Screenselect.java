/*
 * Lets the user choose one of five call-screen layouts from a spinner and previews the chosen one.
 * Each selection writes the label into AppConfig.callScreen, which Screen later compares against
 * the same strings to pick its layout. A banner ad is requested only when a network connection is
 * active. Both spinner selections and the OK button go through countAndShowAd, which calls
 * consentManager.a() on every third event, and OK returns to MainActivity.
 */
package com.elrobex.policefakecall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.ads.consent.ConsentManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.medmobilelab.princess_fake_video_call.R;

/**
 * Lets the user pick one of five call-screen layouts. The choice goes into AppConfig.callScreen,
 * which Screen reads.
 */
public class Screenselect extends Activity {
	ImageView okButton;
	ImageView screenImage;
	Spinner screenSpinner;
	String selectedScreen;
	/**
	 * These labels must match exactly the strings Screen compares; position 0 to 4 maps to "Screen
	 * 1" to "Screen 5".
	 */
	String[] screenNames = { "Screen 1", "Screen 2", "Screen 3", "Screen 4",
			"Screen 5"};
	/**
	 * Builds both the closed spinner view and its dropdown rows through getCustomView, so both
	 * look the same.
	 */
	public class ScreenAdapter extends ArrayAdapter {

		public ScreenAdapter(Context context, int resource,
				String[] objects) {
			super(context, resource, objects);

		}

		public View getCustomView(int position, View convertView,
				ViewGroup parent) {

			LayoutInflater inflater = getLayoutInflater();
			// A new row is inflated on every call and convertView is ignored.
			View row = inflater.inflate(R.layout.custon_spinner, parent, false);
			TextView label = (TextView) row.findViewById(R.id.tvLanguage);
			label.setText(screenNames[position]);

			// Applies size 20 and colorPrimary to row 0 only, in both the closed view and the
			// list, whichever item is selected.
			if (position == 0) {// Highlight the first entry
				label.setTextSize(20);
				label.setTextColor(Screenselect.this.getResources().getColor(
						R.color.colorPrimary));
			}
			return row;

		}

		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, convertView, parent);

		}

	}

	private ConsentManager consentManager;
	private AdView adView;
	LinearLayout adContainer;
	private int adCounter;



	/**
	 * False when there is no active network, where getActiveNetworkInfo returns null, or when that
	 * network is not connected yet.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager
				= (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	public void countAndShowAd() {
		// Trigger the consent manager on every third call
		adCounter++;
		if (adCounter == 3) {
            adCounter = 0;
			consentManager.a();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expandable_screen);
		consentManager = ConsentFactory.createConsentManager(this);
		consentManager.a(R.string.admob_app_unit_id);
		consentManager.b(R.string.admob_interstitial_unit_id);
		consentManager.c(R.string.admob_rewarded_video_unit_id);
		okButton = (ImageView) findViewById(R.id.btnok);
		screenImage = (ImageView) findViewById(R.id.imgscreen);
        screenSpinner = (Spinner) findViewById(R.id.listscreen);
        ScreenAdapter screenAdapter = new ScreenAdapter(this,R.layout.custon_spinner,screenNames);
        screenSpinner.setAdapter(screenAdapter);
		this.adContainer = (LinearLayout) findViewById(R.id.lv_adview);
		// Offline, the container keeps whatever visibility the layout gives it and no ad request
		// is made.
		if (isNetworkAvailable()) {
			this.adContainer.setVisibility(View.VISIBLE);

			this.adView = (AdView) findViewById(R.id.adView);
			// The request carries a fixed test device id.
			AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
			Screenselect.this.adView.loadAd(adRequest);
		}
		// A Spinner normally reports its initial selection as well, so opening this screen sets
		// callScreen to "Screen 1" and counts once toward the ad trigger.
		screenSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Screenselect.this.countAndShowAd();
				try{
				// The selected item is the label string from screenNames that the adapter shows.
				selectedScreen = screenSpinner.getSelectedItem().toString();
				// Set before the branches, so callScreen is updated even when no label matches.
				AppConfig.callScreen = selectedScreen;

					// Every branch sets the same padding and FIT_XY scaling; only the preview
					// drawable differs, screen1 to screen5.
					if(selectedScreen.equals("Screen 1")){
						AppConfig.callScreen = selectedScreen;
								screenImage.setPadding(20, 10, 20, 10);
								screenImage.setScaleType(ImageView.ScaleType.FIT_XY);
								screenImage.setImageBitmap(BitmapFactory.decodeResource(Screenselect.this.getResources(), R.drawable.screen1));
					}
					if(selectedScreen.equals("Screen 2")){
						AppConfig.callScreen = selectedScreen;
								screenImage.setPadding(20, 10, 20, 10);
								screenImage.setScaleType(ImageView.ScaleType.FIT_XY);
								screenImage.setImageBitmap(BitmapFactory.decodeResource(Screenselect.this.getResources(), R.drawable.screen2));
					}
					if(selectedScreen.equals("Screen 3")){
						AppConfig.callScreen = selectedScreen;
						screenImage.setPadding(20, 10, 20, 10);
						screenImage.setScaleType(ImageView.ScaleType.FIT_XY);
						screenImage.setImageBitmap(BitmapFactory.decodeResource(Screenselect.this.getResources(), R.drawable.screen3));
					}
					if(selectedScreen.equals("Screen 4")){
						AppConfig.callScreen = selectedScreen;
						screenImage.setPadding(20, 10, 20, 10);
						screenImage.setScaleType(ImageView.ScaleType.FIT_XY);
						screenImage.setImageBitmap(BitmapFactory.decodeResource(Screenselect.this.getResources(), R.drawable.screen4));
					}
					if(selectedScreen.equals("Screen 5")){
						AppConfig.callScreen = selectedScreen;
						screenImage.setPadding(20, 10, 20, 10);
						screenImage.setScaleType(ImageView.ScaleType.FIT_XY);
						screenImage.setImageBitmap(BitmapFactory.decodeResource(Screenselect.this.getResources(), R.drawable.screen5));
					}

				}catch(Exception e){
					e.printStackTrace();
				}

			}

			// With nothing selected, callScreen keeps its last value.
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Screenselect.this.countAndShowAd();
				try{
					Intent i = new Intent(Screenselect.this,
							MainActivity.class);

					// finish only marks this activity to close, so the following startActivity
					// still runs from it.
					Screenselect.this.finish();
					startActivity(i);



				}catch(Exception e){
					e.printStackTrace();
					return;
				}

			}

		});



	}
}
