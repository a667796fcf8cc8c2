package com.elrobex.policefakecall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.medmobilelab.princess_fake_video_call.R;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class picked_call extends Activity {

	TextView nameView;
	TextView numberView;
	TextView companyView;
	TextView timerView;
	ImageView photoView;
	ImageView answerButton;
	Button ignoreButton;

	private AudioManager audioManager;
	AudioManager am = null;

	/**
	 * The player is created with the activity, so onCreate configures a fresh instance.
	 */
	MediaPlayer player = new MediaPlayer();
	Timer timer;
	public int minutes = 0;
	public int seconds = 0;

	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
	 setContentView(R.layout.pickscreen);
	 timerView = (TextView) findViewById(R.id.timer);
	 nameView = (TextView) findViewById(R.id.cname);
	 numberView = (TextView) findViewById(R.id.cnumber);
	 companyView = (TextView) findViewById(R.id.ccompany);
	 photoView = (ImageView) findViewById(R.id.cimage);
	 answerButton = (ImageView) findViewById(R.id.canswer);
	 ignoreButton = (Button) findViewById(R.id.cignore);
	
	 // The caller, photo and recording fields in AppConfig are read here in onCreate, so set them
	 // before starting this screen.
	 nameView.setText(AppConfig.callerName);
	 numberView.setText(AppConfig.callerNumber);
	 companyView.setText(AppConfig.companyName);
	
	 photoView.setImageBitmap(BitmapFactory.decodeFile(AppConfig.photoPath));
	
	 // These failures are only logged, so prepare and start still run afterward.
	 try {
	 player.setDataSource(AppConfig.recordingPath);
	 } catch (IllegalArgumentException e) {
	 e.printStackTrace();
	 } catch (SecurityException e) {
	 e.printStackTrace();
	 } catch (IllegalStateException e) {
	 e.printStackTrace();
	 } catch (IOException e) {
	 e.printStackTrace();
	 }
	
	 try {
	 player.prepare();
	 } catch (IllegalStateException e) {
	 e.printStackTrace();
	 } catch (IOException e) {
	 e.printStackTrace();
	 }
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		// set AudioMode to Normal
		audioManager.setMode(AudioManager.MODE_NORMAL);

		// enable speakerphone
		audioManager.setSpeakerphoneOn(true);

		player.start();

		  // The argument is the timer thread's name, not the initial display. Ticks run every 1000
		  // ms starting at once.
		  timer = new Timer("00:00");
		    timer.scheduleAtFixedRate(new TimerTask() {
		         @Override
		    public void run() {
		          // TimerTask runs on the timer thread, so the text update is posted to the UI
		          // thread.
		          runOnUiThread(new Runnable() {
		                   @Override
		            public void run() {
		    // Shows the value before incrementing, without zero padding. For example, 1 minute 5
		    // seconds shows "1:5". The tick at 59 shows "0:59", and the next shows "1:0".
		    timerView.setText(String.valueOf(minutes) + ":" + String.valueOf(seconds));
		    seconds++;
		    if (seconds == 60) {
		      seconds = 0;
		      minutes += 1;
		    }
		   }
		  });
		 }
		    }, 0, 1000);
		
		// go back to menu on hang up call
		ignoreButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try
				{
					
					// Stops the recorded voice before leaving. Any exception skips both navigation and
					// finish.
					player.stop();
					startActivity(new Intent(picked_call.this,MainActivity.class));
					finish();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				
			}
		});
				
				 }

	// The call ends with the screen: the timer stops and the player is freed.
	@Override
	protected void onDestroy() {
		timer.cancel();
		player.release();
		super.onDestroy();
	}

}
