package com.elrobex.policefakecall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.consent.ConsentManager;
import com.google.android.gms.ads.AdView;
import com.medmobilelab.princess_fake_video_call.R;

import java.io.IOException;

/**
 * This class is Audio Record activity. 
 */
public class audiorecord extends Activity {
LinearLayout adLayout;
   private MediaRecorder recorder;
   /**
    * Holds path of output file in string format.
    */
   public static String outputPath;

   private ConsentManager consentManager;
   private AdView adView;

   private int clickCount;

   /**
    * Counts user actions and triggers the consent manager on every third one.
    */

   public void countAndShowAd() {
	    // Every third call resets the counter and calls a() on the consent manager. For example,
	    // calls 1 and 2 only count, and call 3 triggers it and resets to 0.
	    clickCount++;
	    if (clickCount == 3) {
	      clickCount = 0;
	      consentManager.a();
	    }
	  }

   @Override
   protected void onCreate(Bundle savedInstanceState) {

       super.onCreate(savedInstanceState);
       setContentView(R.layout.audio_record);
       // This must run before the a/b/c calls below and before any click handler calls
       // countAndShowAd.
       consentManager = ConsentFactory.createConsentManager(this);
       // Set the AdMob app ID.
       consentManager.a(R.string.admob_app_unit_id);
       // Set the name of the interstitial unit ID.
       consentManager.b(R.string.admob_interstitial_unit_id);
       // Set the name of the rewarded video unit ID.
       consentManager.c(R.string.admob_rewarded_video_unit_id);

   
	   
       final RippleView playButton = (RippleView)findViewById(R.id.button3);
       final RippleView stopButton = (RippleView)findViewById(R.id.button2);
       final RippleView recordButton = (RippleView)findViewById(R.id.button1);
       final RippleView backButton = (RippleView) findViewById(R.id.button4);
       // Play and Stop start disabled, so only Record and Back work until a recording
       // exists.
       stopButton.setEnabled(false);
       playButton.setEnabled(false);
      
       // Every recording uses this single path, so each new recording replaces the previous file.
       outputPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/recording.3gp";
       recordButton.setOnClickListener(new RecordClickListener(backButton, playButton, recordButton, stopButton));
       
       backButton.setOnClickListener(new BackClickListener());
       
       stopButton.setOnClickListener(new StopClickListener(stopButton, recordButton, playButton, backButton));
       
       playButton.setOnClickListener(new PlayClickListener(playButton, backButton));
       
       adLayout = (LinearLayout) findViewById(R.id.lv_adview);
       
       

		// The ad layout is shown and the AdView is passed to the consent manager only if a network
		// is connected at creation.
		if (isNetworkConnected()) 
		{
			adLayout.setVisibility(View.VISIBLE); 
			adView = (AdView) findViewById(R.id.adView);
			consentManager.a(adView);
			
		}
       
   
   
   
   
   }
   
   /**
    * This class acts as a click event handler class for RecordClickEvent.
    * 
    */
   class RecordClickListener implements View.OnClickListener
   {
       private final RippleView backButton;

	private final RippleView playButton;

	private final RippleView recordButton;

	private final RippleView stopButton;
	
       
	  

	RecordClickListener(RippleView backButton, RippleView playButton, RippleView recordButton, RippleView stopButton) {
		
		this.backButton = backButton;
		this.playButton = playButton;
		this.recordButton = recordButton;
		this.stopButton = stopButton;
	}
	/**
	 * Starts recording audio from the microphone into the output file.
	 */
	public void onClick(View v)
	   {
		   countAndShowAd();
			

           try {
				// Each click builds a new recorder. MediaRecorder needs this order: source, output
				// format, encoder, output file, prepare, start.
				recorder = new MediaRecorder();
	           recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
	           recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
	           recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
	           recorder.setOutputFile(outputPath);

		            recorder.prepare();
		            recorder.start();
		            // Back and Play are disabled only when prepare and start succeed.
		            backButton.setEnabled(false);
		            playButton.setEnabled(false);
		} catch (IllegalStateException | IOException e) {
			e.printStackTrace();
			recorder.release();
			recorder = null;
			return;
		}
           // These lines run only when prepare and start succeeded; a failure frees the recorder
           // and leaves the buttons as they were.
           recordButton.setBackgroundResource(R.drawable.voicerecord1);
           recordButton.setEnabled(false);
           stopButton.setEnabled(true);
           Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();   
	   }
   }
   
   class PlayClickListener implements View.OnClickListener
   {
       private final RippleView playButton;

	private final RippleView backButton;

	PlayClickListener(RippleView playButton, RippleView backButton) {
		
		this.playButton = playButton;
		this.backButton = backButton;
	}

	public void onClick(View v)
	   {
		   countAndShowAd();
		   
           MediaPlayer mediaPlayer = new MediaPlayer();
           // Each tap's player frees itself when it has played (or failed).
           mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
               public void onCompletion(MediaPlayer mp) {
                   mp.release();
               }
           });
           playButton.setBackgroundResource(R.drawable.play);
           

           try {
				// Back is re-enabled only if the data source is accepted. Prepare and start still
				// run after a failure.
				mediaPlayer.setDataSource(outputPath);
				backButton.setEnabled(true);
			} catch (IOException e) {
				e.printStackTrace();
			}
           try {
			mediaPlayer.prepare();
		} catch (IOException e) {
			e.printStackTrace();
		}
           mediaPlayer.start();
           Toast.makeText(getApplicationContext(), "Playing audio", Toast.LENGTH_LONG).show();
	   }
   }
   
   class StopClickListener implements View.OnClickListener
   {
       private final RippleView stopButton;

	private final RippleView recordButton;

	private final RippleView playButton;

	private final RippleView backButton;

	StopClickListener(RippleView stopButton, RippleView recordButton, RippleView playButton, RippleView backButton) {
		
		this.stopButton = stopButton;
		this.recordButton = recordButton;
		this.playButton = playButton;
		this.backButton = backButton;
	}
	/**
	 * Stops an already started recording.
	 */
	public void onClick(View v)
	{
		countAndShowAd();
       try
       {
           stopButton.setBackgroundResource(R.drawable.stop);
           // If stop throws, the catch frees the recorder and lets the user record again, with no
           // toast.
           recorder.stop();
           recorder.release();
           recorder = null;                
           // The main screen's record icon and the in-call screen read the recording from here.
           AppConfig.recordingPath = outputPath;
          recordButton.setBackgroundResource(R.drawable.voicerecord);
       recordButton.setEnabled(true);
       stopButton.setEnabled(false);
       playButton.setEnabled(true);
       backButton.setEnabled(true);
           Toast.makeText(getApplicationContext(), "Audio recorded successfully",Toast.LENGTH_LONG).show();

       }
       catch(Exception e)
       {
           e.printStackTrace();
           recorder.release();
           recorder = null;
           recordButton.setBackgroundResource(R.drawable.voicerecord);
           recordButton.setEnabled(true);
           stopButton.setEnabled(false);
           backButton.setEnabled(true);
       }
   }
}
   class BackClickListener implements View.OnClickListener {
	public void onClick(View v) {
		countAndShowAd();
		Intent intent = new Intent(audiorecord.this,MainActivity.class);
		// Finishes this screen and opens a new MainActivity instead of returning to an earlier
		// one.
		finish();
		startActivity(intent);
		
	}
}
   
   // back button code
	@Override
	public void onBackPressed()
	{
		// This replaces the default back behaviour, since super is not called. A running recording
		// is stopped and the microphone freed first.
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			recorder.release();
			recorder = null;
		}
		Intent intent = new Intent(audiorecord.this,MainActivity.class);
		countAndShowAd();
		finish();
		startActivity(intent);
	}
   // ads code
	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means no connection.
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {

			return false;
		} else {
			return ni.isConnected();
		}
	}
		
		
}
