/*
 * Shows a fake incoming-call screen built from caller details saved in the "MyPrefs" shared
 * preferences. onCreate reads the ringtone path, name, number, company and photo path, picks one
 * of five layouts from AppConfig.callScreen, starts the ringtone in a MediaPlayer and fills the
 * views. Answering opens picked_call and ignoring opens MainActivity; both stop the ringtone and
 * finish this activity first. The lifecycle methods pause, resume and release that one shared
 * player. Each button click also goes through countAndShowAd, which calls consentManager.a() on
 * every third click.
 */
package com.elrobex.policefakecall;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.consent.ConsentManager;
import com.medmobilelab.princess_fake_video_call.R;

import java.io.IOException;

public class Screen extends Activity {
	ImageView answerButton;
	TextView nameText;
	TextView numberText;
	TextView companyText;
	ImageView callerImage;
	ImageView ignoreButton;
	SharedPreferences prefs;
	MediaPlayer mediaPlayer;
	private ConsentManager consentManager;
	/**
	 * Click count for this activity instance, starting at 0 on creation; after clicks 1, 2, 3 it
	 * is reset, so clicks on an earlier Screen do not carry over.
	 */
	private int adCounter;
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

		String Ringtone;
		String Company;
		String Name;
		String Number;
		String Photopath;
		// Each missing key reads as an empty string, so the views and the player get "" rather
		// than null.
		prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		Ringtone = prefs.getString("Ringtone", "");
		Log.i("Ringtone Path", Ringtone);
		Company = prefs.getString("Company", "");
		Log.i("Company", Company);
		Name = prefs.getString("Name", "");
		Number = prefs.getString("Number", "");
		Log.i("Number", Number);
		Photopath = prefs.getString("Photopath", "");
		Log.i("phto", Photopath);
		// Built from the external storage root, for example root + "/recording.3gp"; this class
		// only logs it.
		AppConfig.recordingPath=Environment.getExternalStorageDirectory().getAbsolutePath() + "/recording.3gp";
		// AppConfig.callScreen holds the spinner label chosen in Screenselect. The findViewById
		// calls below depend on one of these layouts having been set.
		if(AppConfig.callScreen.equals("Screen 1")){
			setContentView(R.layout.screen1);
		}
		if(AppConfig.callScreen.equals("Screen 2")){
			setContentView(R.layout.screen2);
		}
		if(AppConfig.callScreen.equals("Screen 3")){
			setContentView(R.layout.screen3);
		}
		if(AppConfig.callScreen.equals("Screen 4")){
			setContentView(R.layout.screen4);
		}
		if(AppConfig.callScreen.equals("Screen 5")){
			setContentView(R.layout.screen5);
		}
		// Created and given its three ad unit resource ids before the click listeners exist, so
		// countAndShowAd never sees a null consentManager.
		consentManager = ConsentFactory.createConsentManager(this);
		consentManager.a(R.string.admob_app_unit_id);
		consentManager.b(R.string.admob_interstitial_unit_id);
		consentManager.c(R.string.admob_rewarded_video_unit_id);
		// A field, so both click listeners and the lifecycle methods below use the same player.
		mediaPlayer = new MediaPlayer();
		try {

			// A path that cannot be opened raises IOException, which is only logged, leaving the
			// player without a source.
			mediaPlayer.setDataSource(Ringtone);

		} catch (IOException e1) {
			e1.printStackTrace();
		}

		// Without a data source prepare throws IllegalStateException; start then only reports an
		// error, and the screen still shows.
		try {
			mediaPlayer.prepare();
		} catch (IOException | IllegalStateException e) {
			e.printStackTrace();
		}
		// Runs whether or not preparing succeeded, so the call screen still opens when the
		// ringtone cannot play.
		mediaPlayer.start();
		nameText = (TextView) findViewById(R.id.cname);
		numberText = (TextView) findViewById(R.id.cnumber);
		companyText = (TextView) findViewById(R.id.ccompany);
		callerImage = (ImageView) findViewById(R.id.cimage);
		answerButton = (ImageView) findViewById(R.id.canswer);
		ignoreButton = (ImageView) findViewById(R.id.cignore);

		Log.i("Values", "");
		nameText.setText(Name);
		numberText.setText(Number);
		companyText.setText(Company);
		// decodeFile returns null for a missing or unreadable file, which leaves the caller image
		// empty.
		callerImage.setImageBitmap(BitmapFactory.decodeFile(Photopath));
		Log.i("RecordingFile", AppConfig.recordingPath);
		answerButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Counted before stopping the player, so a click still counts toward the ad
				// trigger even if what follows throws.
				Screen.this.countAndShowAd();
				try{
					// The ringtone has to stop before leaving; finish then removes this screen
					// from the back stack, and onDestroy releases the player.
					mediaPlayer.stop();
					Intent inCall = new Intent(Screen.this,
							picked_call.class);
					startActivity(inCall);
					finish();
				}catch(Exception e){
					e.printStackTrace();
					return;
				}

			}

		});
		ignoreButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Screen.this.countAndShowAd();
				try {
					mediaPlayer.stop();
					Intent mainScreen = new Intent(Screen.this,
							MainActivity.class);

					startActivity(mainScreen);
					finish();

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

	}

	// The ringtone pauses while the screen is left and rings again on return.
	@Override
	protected void onStop() {
		super.onStop();
		mediaPlayer.pause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		mediaPlayer.start();
	}

	@Override
	protected void onDestroy() {
		// Released before super.onDestroy; onRestart cannot follow destroy, so the player is not
		// used after this.
		mediaPlayer.release();
		super.onDestroy();
	}
}
