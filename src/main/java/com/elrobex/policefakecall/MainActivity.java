/*
 * Sets up a fake incoming call that fires after a chosen delay. The caller name, number, photo,
 * ringtone, delay, carrier label and call screen are kept in static AppConfig fields, and
 * refreshViews copies them back onto the inputs and on/off icons. Most choices are made in dialogs
 * filled from MediaStore audio, the phone contacts, or the fixed carriers and timeOptions arrays.
 * The photo comes back through onActivityResult, and the screen is chosen in Screenselect. Every
 * click handler calls countAndShowAd first. The call button saves some fields to "MyPrefs", checks
 * the required ones, turns the time label into AppConfig.delayMillis and starts LaunchTask, whose
 * thread waits that long and then opens Screen.
 */
package com.elrobex.policefakecall;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.consent.ConsentManager;
import com.google.android.gms.ads.AdView;
import com.medmobilelab.princess_fake_video_call.R;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
	private ConsentManager consentManager;
	private AdView adView;
	/**
	 * Taps since the last consentManager.a() call; countAndShowAd keeps it between 0 and 2 by
	 * resetting it when it reaches 3.
	 */
	private int tapCount;
	LinearLayout adContainer;
	/**
	 * The private "MyPrefs" store, opened in onCreate; the ringtone, time and company pickers and
	 * the call button commit values here, but nothing in this class reads them back.
	 */
	SharedPreferences prefs;

	/**
	 * Shared by every picker: each click replaces it with a new Dialog, and item handlers dismiss
	 * whatever this field holds when they run.
	 */
	Dialog dialog;
	String photoPath;
	Bitmap photoBitmap;
	/**
	 * Parallel lists rebuilt each time the contact picker opens; index i of one matches index i of
	 * the other.
	 */
	ArrayList<String> contactNames = new ArrayList<String>();
	ArrayList<String> contactNumbers = new ArrayList<String>();

	DisplayMetrics displayMetrics;
	/**
	 * Filled in onCreate from the display metrics; the company dialog height is derived from it.
	 */
	int screenHeight = 0;

	/**
	 * Takes one AudioItem per cursor row when the ringtone picker opens; the picker's adapter
	 * reads AudioItem.titles and AudioItem.filePaths instead.
	 */
	ArrayList<AudioItem> ringtones = new ArrayList<AudioItem>();
	String pendingRingtone = "";

	ArrayList<String> savedNames = new ArrayList<String>();
	ArrayList<String> savedNumbers = new ArrayList<String>();
	String pendingCompany = "";
	String pendingTime = "";
	// GUI Components
	RelativeLayout companyRow;
	RelativeLayout screenRow;

	ImageView photoView;
	ImageView ringtoneIcon, recordIcon;
	ImageView timeIcon;
	/**
	 * Static, so each onCreate reassigns these views and all instances share them.
	 */
	public static EditText numberInput;
	public static EditText nameInput;
	public static TextView ringtoneLabel;

	public static TextView timeLabel;
	/**
	 * Labels for the company picker; the tapped label becomes AppConfig.companyName and is saved
	 * under "Company".
	 */
	public static String[] carriers = { "AIRTELL", "TATTA DOCOMOO",
			"RELIANCEE", "UNINORR", "VODAFONEE", "IDEAA" };
	ImageView companyIcon;
	/**
	 * Each label has to match one of the strings tested in the call button handler, which maps it
	 * to a delay; for example "2 minute" gives 60000 * 2 = 120000 ms.
	 */
	public static String[] timeOptions = { "5 seconds",
			"10 seconds", "30 seconds", "1 minute", "2 minute", "5 minute",
			"10 minute", "15 minute", "30 minute", "1 hour" };

	ImageView screenIcon;
	int screenWidth = 0;

	/**
	 * The background step returns null, so the task's only effect is that onPostExecute, on the
	 * main thread, starts a DelayThread, which keeps the long wait off the main thread.
	 */
	private class LaunchTask extends AsyncTask<String, Integer, String> {

		protected void onPreExecute() {
		}

		protected String computeResult(String... unused) {
			return null;
		}

		/**
		 * The argument is ignored; each call starts a new, separate DelayThread.
		 */
		protected void startDelay(String unused) {
			DelayThread th = new DelayThread();
			th.start();
		}

		protected String doInBackground(String... unused) {
			return (computeResult(unused));
		}

		protected void onPostExecute(String unused) {
			startDelay(unused);
		}

		// Waits for the chosen delay, then opens the incoming call screen
		class DelayThread extends Thread {
			public void run() {
				synchronized (this) {
					try {
						// Nothing calls notify on this thread, so the wait just runs out after
						// AppConfig.delayMillis milliseconds and then opens the screen. An
						// interrupt is printed and the call screen opens anyway.
						wait(AppConfig.delayMillis);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				// Runs on the delay thread with the outer activity as context; the call button
				// handler finishes that activity right after execute(), so this starts Screen
				// after that finish.
				startActivity(new Intent(MainActivity.this, Screen.class));

				finish();
			}
		}

	}

	/**
	 * Asks MediaStore for external audio rows flagged as music (IS_MUSIC != 0), sorted by title,
	 * with six columns in a fixed order; the parameter is not used. ContentResolver.query can
	 * return null, and the caller checks for that and closes the cursor.
	 */
	private Cursor getAudioCursor(MainActivity activity) {
		ContentResolver contentResolver = getContentResolver();
		Uri uri = Audio.Media.EXTERNAL_CONTENT_URI;
		String[] projection = new String[] { MediaStore.Audio.AudioColumns.TITLE,
				 
				MediaStore.Audio.AudioColumns.ARTIST,
				MediaStore.Audio.AudioColumns.ALBUM,
				MediaStore.Audio.AudioColumns.DURATION,
				MediaStore.Audio.AudioColumns.DATA,
				MediaStore.Audio.AudioColumns._ID

		};
		String selection = Audio.Media.IS_MUSIC + " != 0";

		String order = MediaStore.Audio.AudioColumns.TITLE;
		Cursor cursor = contentResolver.query(uri, projection, selection, null,
				order);
		return cursor;

	}

	/**
	 * Copies AppConfig back onto the views and is called from onCreate and after each picker
	 * choice. Name, number and photo change only when their value is non-empty, so an emptied
	 * value leaves the earlier text or image in place. Each AppConfig string it checks must be
	 * non-null, because equals is called on it.
	 */
	private void refreshViews() {

		// General
		if (!AppConfig.callerName.equals("")) {
			nameInput.setText(AppConfig.callerName);

		}
		if (!AppConfig.callerNumber.equals("")) {
			numberInput.setText(AppConfig.callerNumber);
		}
		// photo path from gallery
		if (!AppConfig.photoPath.equals("")) {
			// Decodes the whole file on every refresh; decodeFile returns null for an unreadable
			// path, and that null clears the image.
			photoView.setImageBitmap(BitmapFactory
					.decodeFile(AppConfig.photoPath));
		}

		// Ringtone
		if (AppConfig.ringtoneTitle.equals("")) {
			ringtoneIcon.setImageBitmap(BitmapFactory.decodeResource(
					getResources(), R.drawable.off));
		} else {
			// The label is written only on this branch, so an empty title leaves the previous
			// label text.
			ringtoneLabel.setText(AppConfig.ringtoneTitle);
			ringtoneIcon.setImageBitmap(BitmapFactory.decodeResource(
					getResources(), R.drawable.on));
		}

		// An empty recording path shows one voice icon and a set path shows the other; this field
		// is not part of the call button check.
		if (AppConfig.recordingPath.equals("")) {
			recordIcon.setImageBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.voiceicon));
		} else {
			recordIcon.setImageBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.voiceicon1));
		}
		// time
		if (AppConfig.timeOption.equals("")) {
			timeIcon.setImageBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.off));
		} else {
			timeIcon.setImageBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.on));
			timeLabel.setText(AppConfig.timeOption);
		}

		// company

		if (AppConfig.companyName.equals("")) {
			companyIcon.setImageBitmap(BitmapFactory.decodeResource(
					getResources(), R.drawable.off));
		} else {
			companyIcon.setImageBitmap(BitmapFactory.decodeResource(
					getResources(), R.drawable.on));
		}
		if (AppConfig.callScreen.equals("")) {
			screenIcon.setImageBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.off));
		} else {
			screenIcon.setImageBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.on));
		}
	}

	/**
	 * True only when there is an active network and it reports connected; with no active network
	 * the info is null and the result is false.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
				CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Turns a picked image Uri into a file path by reading the DATA column of the first row;
	 * getColumnIndexOrThrow throws if that column is missing, and managedQuery leaves the cursor
	 * to the activity's lifecycle.
	 */
	public String getPathFromUri(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	// Every third call triggers the consent manager's ad
	public void countAndShowAd() {
		// For example, the call in onCreate counts as 1, so the first two taps bring it to 3, it
		// resets to 0 and a() runs on the second tap.
		tapCount++;
		if (tapCount == 3) {
			tapCount = 0;
			consentManager.a();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is not checked, and startActivityForResult is used only by the photo
		// picker, so any OK result is treated as a picked image whose data is expected to be
		// present.
		if (resultCode == Activity.RESULT_OK) {
			Uri uriObject = data.getData(); // Getting uri from intent data using
											// getData() method
			String imagefilepath = getPathFromUri(uriObject); // Getting path of
																// selected
			// image using defined
			// method.

			photoPath = imagefilepath;
			// Held in AppConfig for refreshViews and the call button; it reaches prefs only when
			// the call button is pressed.
			AppConfig.photoPath = photoPath;
			photoBitmap = BitmapFactory.decodeFile(imagefilepath);
			photoView.setImageBitmap(photoBitmap);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		consentManager = ConsentFactory.createConsentManager(this);
		consentManager.a(R.string.admob_app_unit_id);
		consentManager.b(R.string.admob_interstitial_unit_id);
		consentManager.c(R.string.admob_rewarded_video_unit_id);

		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Only the height is used, to size the company dialog.
		screenHeight = displayMetrics.heightPixels;

		screenWidth = displayMetrics.widthPixels;

		// ad container
		adContainer = (LinearLayout) this.findViewById(R.id.lv_adview);

		// Without a connection, the container keeps the visibility set in its layout and no AdView
		// is passed to the consent manager.
		if (isNetworkAvailable()) {
			adContainer.setVisibility(View.VISIBLE);
			adView = (AdView) this.findViewById(R.id.adView);
			consentManager.a(adView);
		}
		countAndShowAd();

		// GUI Components
		timeLabel = (TextView) findViewById(R.id.txtviewtime);
		nameInput = (EditText) findViewById(R.id.edName);
		numberInput = (EditText) findViewById(R.id.edNumber);
		ringtoneLabel = (TextView) findViewById(R.id.edRingtone);
		photoView = (ImageView) findViewById(R.id.imgPhoto);
		RippleView contacts = (RippleView) findViewById(R.id.imgContact);

		ringtoneIcon = (ImageView) findViewById(R.id.imgRingtone);
		timeIcon = (ImageView) findViewById(R.id.imgTime);
		companyIcon = (ImageView) findViewById(R.id.imgCompany);
		screenIcon = (ImageView) findViewById(R.id.imgScreen);
		recordIcon = (ImageView) findViewById(R.id.imgRecord);

		RippleView callstart = (RippleView) findViewById(R.id.makeACall);
		RippleView imgRingtoneRipple = (RippleView) findViewById(R.id.imgRingtone1);
		RippleView imgTimeRipple = (RippleView) findViewById(R.id.imgTime1);

		companyRow = (RelativeLayout) findViewById(R.id.imgCompany1);
		screenRow = (RelativeLayout) findViewById(R.id.imgScreen1);
		RippleView imgRecordRipple = (RippleView) findViewById(R.id.imgRecord1);

		// Opened before any listener is set, since the picker handlers write to it.
		prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);

		// Refresh data
		refreshViews();

		// Keeps AppConfig in step with each edit, so typed text and the text that refreshViews
		// sets from the contact picker both reach the call button.
		nameInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				AppConfig.callerName = nameInput.getText().toString();
			}

		});
		numberInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				AppConfig.callerNumber = numberInput.getText().toString();
			}

		});
		// Ringtone ripple
		imgRingtoneRipple.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				countAndShowAd();
				try {
					dialog = new Dialog(MainActivity.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setCancelable(true);
					dialog.setContentView(R.layout.ringtone_list);

					ListView lvRingtones = (ListView) dialog
							.findViewById(R.id.lvRingtone);

					Cursor audioCursor = getAudioCursor(MainActivity.this);
					// These static lists feed the adapter; they are cleared before the loop builds
					// new AudioItems from the cursor rows.
					AudioItem.titles.clear();
					AudioItem.filePaths.clear();
					if (audioCursor != null) {
						while (audioCursor.moveToNext()) {
							AudioItem audioItem = new AudioItem(audioCursor);
							ringtones.add(audioItem);
						}
						// If the cursor is null the loop is skipped, and the adapter gets the
						// emptied lists.
						audioCursor.close();

					}

					
					RingtoneAdapter ringtoneAdapter = new RingtoneAdapter(MainActivity.this,
							AudioItem.titles, AudioItem.filePaths);
					lvRingtones.setAdapter(ringtoneAdapter);

					lvRingtones
							.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(
										AdapterView<?> parentvalue, View row,
										int position, long arg3) {
									countAndShowAd();

									// Title and path are read from the tapped row's views rather
									// than by position. The path goes to both prefs and
									// AppConfig.ringtonePath, and the title is shown as the ringtone
									// label.
									TextView ringtoneTitle = (TextView) row
											.findViewById(R.id.txtRingtone);
									TextView filePath = (TextView) row
											.findViewById(R.id.txtfilepath);

									Editor editdata = prefs.edit();
									editdata.putString("Ringtone", filePath
											.getText().toString());
									editdata.commit();
									AppConfig.ringtoneTitle = ringtoneTitle
											.getText().toString();

									AppConfig.ringtonePath = filePath.getText()
											.toString();
									refreshViews();
									dialog.dismiss();
								}
							});
					dialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		imgTimeRipple.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				countAndShowAd();
				dialog = new Dialog(MainActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setCancelable(true);
				dialog.setContentView(R.layout.time_list);

				ListView lvOptions = (ListView) dialog
						.findViewById(R.id.listtime);
				lvOptions.setAdapter(new StringAdapter(MainActivity.this,
						timeOptions));
				lvOptions.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parentvalue,
							View row, int position, long arg2) {
						countAndShowAd();
						TextView optionView = (TextView) row
								.findViewById(R.id.txtRingtone);
						// Logs the previous value, because the new pick is stored only below.
						Log.i("Time", AppConfig.timeOption);
						Editor edite = prefs.edit();
						edite.putString("Time", optionView.getText().toString());
						edite.commit();
						AppConfig.timeOption = optionView.getText().toString();
						refreshViews();
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});

		companyRow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				countAndShowAd();
				try {
					dialog = new Dialog(MainActivity.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setCancelable(true);
					dialog.setContentView(R.layout.companylist);

					ListView companylist = (ListView) dialog
							.findViewById(R.id.listcompany);

					LinearLayout lnrmain = (LinearLayout) dialog
							.findViewById(R.id.lnr_main);
					ViewGroup.LayoutParams params = lnrmain
							.getLayoutParams();
					// Ninety percent of screen height, changed on the existing params object
					// before show; for example, 1920 px gives (int)(1920 * 0.90) = 1728.
					params.height = (int) (screenHeight * 0.90);

					companylist.setAdapter(new StringAdapter(
							MainActivity.this, carriers));
					companylist
							.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(
										AdapterView<?> parentvalue, View row,
										int position, long arg2) {
									countAndShowAd();
									TextView carrierView = (TextView) row
											.findViewById(R.id.txtRingtone);

									Log.i("Time", AppConfig.timeOption);

									Editor edite = prefs.edit();
									edite.putString("Company", carrierView
											.getText().toString());
									edite.commit();
									AppConfig.companyName = carrierView.getText()
											.toString();
									refreshViews();
									dialog.dismiss();
								}
							});

					dialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		screenRow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				countAndShowAd();
				// If Screenselect cannot be started, the exception is printed and the tap has no
				// other effect.
				try {
					// The screen choice is made in Screenselect; this class only reads
					// AppConfig.callScreen to show the screen icon and to validate.
					Intent intentScreen = new Intent(MainActivity.this,
							Screenselect.class);
					startActivity(intentScreen);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// ContactView List
		contacts.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				countAndShowAd();
				try {
					// Reads every phone row with no projection or sort, so a contact with two
					// numbers gives two entries. Spaces are stripped from each number, so "98 76
					// 54" becomes "987654".
					Cursor phones = getContentResolver().query(
							ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							null, null, null, null);
					contactNames.clear();
					contactNumbers.clear();
					while (phones.moveToNext()) {
						String name = phones
								.getString(phones
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
						String phoneNumber = phones
								.getString(
										phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
								.replace(" ", "").trim();
						contactNames.add(name);
						contactNumbers.add(phoneNumber);
					}
					phones.close();

					dialog = new Dialog(MainActivity.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setCancelable(true);
					dialog.setContentView(R.layout.contact_view);
					ListView contactName = (ListView) dialog
							.findViewById(R.id.listView1);
					ContactAdapter cplist = new ContactAdapter(
							MainActivity.this, contactNames, contactNumbers);
					contactName.setAdapter(cplist);

					contactName
							.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(
										AdapterView<?> parentvalue, View row,
										int position, long arg3) {
									countAndShowAd();
									TextView numberView = (TextView) row
											.findViewById(R.id.textView2);
									TextView nameView = (TextView) row
											.findViewById(R.id.textView1);
									// Sets AppConfig directly; refreshViews then puts both values
									// into the inputs, and their watchers store the same values
									// again.
									AppConfig.callerName = nameView.getText()
											.toString();
									AppConfig.callerNumber = numberView.getText()
											.toString();
									refreshViews();
									dialog.dismiss();

								}
							});
					dialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		imgRecordRipple.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				countAndShowAd();
				try {

					// This activity is finished before audiorecord starts, so it is not left
					// beneath audiorecord in the back stack.
					Intent intent = new Intent(MainActivity.this,
							audiorecord.class);
					finish();
					startActivity(intent);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		photoView.setOnClickListener(new ImageView.OnClickListener() {

			@Override
			public void onClick(View v) {
				countAndShowAd();
				try {
					// Request code 1; the picked image comes back through onActivityResult.
					startActivityForResult(
							new Intent(
									Intent.ACTION_PICK,
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
							1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		callstart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				countAndShowAd();
				try {
					// Committed before the check below, so name, number and photo path are saved
					// even when the check fails.
					Editor setPrefs = prefs.edit();
					setPrefs.putString("Photopath", AppConfig.photoPath);
					setPrefs.putString("Name", nameInput.getText().toString());
					setPrefs.putString("Number", numberInput.getText()
							.toString());
					setPrefs.commit();

					// Name and number come from the inputs and the rest from AppConfig; the
					// recording is not required.
					if (AppConfig.photoPath.length() == 0
							|| nameInput.getText().toString().equals("")
							|| numberInput.getText().toString().equals("")
							|| AppConfig.timeOption.length() == 0
							|| AppConfig.callScreen.length() == 0
							|| AppConfig.companyName.length() == 0
							|| AppConfig.ringtonePath.length() == 0) {
						Toast.makeText(MainActivity.this,
								"Please Select All Data Properly",
								Toast.LENGTH_LONG).show();
					} else {
						// At most one label can match. A timeOption outside timeOptions sets no
						// delay and starts no task, but the activity still finishes below.
						if (AppConfig.timeOption.equals("5 seconds")) {
							AppConfig.delayMillis = 5000;
							new LaunchTask().execute();
						}
						if (AppConfig.timeOption.equals("10 seconds")) {
							AppConfig.delayMillis = 10000;
							new LaunchTask().execute();
						}
						if (AppConfig.timeOption.equals("30 seconds")) {
							AppConfig.delayMillis = 30000;
							new LaunchTask().execute();
						}
						if (AppConfig.timeOption.equals("1 minute")) {
							AppConfig.delayMillis = 60000;
							new LaunchTask().execute();
						}
						if (AppConfig.timeOption.equals("2 minute")) {
							AppConfig.delayMillis = 60000 * 2;
							new LaunchTask().execute();
						}
						if (AppConfig.timeOption.equals("5 minute")) {
							AppConfig.delayMillis = 60000 * 5;
							new LaunchTask().execute();
						}
						if (AppConfig.timeOption.equals("10 minute")) {
							AppConfig.delayMillis = 60000 * 10;
							new LaunchTask().execute();
						}
						if (AppConfig.timeOption.equals("15 minute")) {
							AppConfig.delayMillis = 60000 * 15;
							new LaunchTask().execute();
						}
						if (AppConfig.timeOption.equals("30 minute")) {
							AppConfig.delayMillis = 60000 * 30;
							new LaunchTask().execute();
						}
						if (AppConfig.timeOption.equals("1 hour")) {
							AppConfig.delayMillis = 60000 * 60;
							new LaunchTask().execute();
						}
						// On API 16 and later, finishAffinity also closes the activities below
						// this one in the task; a DelayThread that is already waiting still opens
						// Screen when its wait ends.
						finish();
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
							finishAffinity();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

}
