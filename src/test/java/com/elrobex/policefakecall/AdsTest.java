/*
 * Checks the ad calls of MainActivity, Screenselect, audiorecord and Screen by counting the lines
 * on the Ads log through AppTest.logged. Each started screen asks for one banner when a network is
 * active, and hides its banner view when none is active. Interstitial requests come on every third
 * action of a screen. logged() reads the whole log of the test, so the interstitial counts add up
 * across all the screens that one test starts.
 */
package com.elrobex.policefakecall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.medmobilelab.princess_fake_video_call.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The ad calls of the screens, seen in what the ad stand-in logs. */
public class AdsTest extends AppTest {

    @Test
    public void bannerIsLoadedAndEveryThirdActionAsksForAnInterstitial() {
        MainActivity main = start(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lv_adview).getVisibility());
        assertEquals(1, logged("Banner requested"));

        // Starting the screen was the first action.
        tap(main, R.id.imgScreen1);
        // One tap after the start makes two actions, which is too few for an interstitial.
        assertEquals(0, logged("Interstitial"));
        tap(main, R.id.imgScreen1);
        // The third action asks for the first interstitial.
        assertEquals(1, logged("Interstitial"));
    }

    @Test
    public void withoutNetworkNoBannerIsLoaded() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, every screen below treats the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (Class<? extends Activity> screen : new Class[] {MainActivity.class, Screenselect.class,
                audiorecord.class}) {
            Activity activity = start(screen);
            assertEquals(View.GONE, activity.findViewById(R.id.lv_adview).getVisibility());
        }
        assertEquals(0, logged("Banner requested"));
    }

    @Test
    public void everyScreenAsksForAnInterstitialOnEachThirdAction() {
        Screenselect select = start(Screenselect.class);
        assertEquals(1, logged("Banner requested"));
        // The spinner's first selection is an action.
        tap(select, R.id.btnok);
        tap(select, R.id.btnok);
        assertEquals(1, logged("Interstitial"));

        audiorecord recorder = start(audiorecord.class);
        tap(recorder, R.id.button4);
        tap(recorder, R.id.button4);
        // The count is still one: that one is Screenselect's, and the recorder's two taps have not
        // yet asked for another.
        assertEquals(1, logged("Interstitial"));
        recorder.onBackPressed();
        // Back is the recorder's next action, and it brings the second interstitial.
        assertEquals(2, logged("Interstitial"));

        // Gives Screen a stored ringtone that the media player can open, and a chosen layout, as
        // the ringing tests in CallTest do.
        prefs().edit().putString("Ringtone", "/music/song.mp3").commit();
        playable("/music/song.mp3");
        AppConfig.callScreen = "Screen 1";
        Screen ringing = start(Screen.class);
        for (int action = 0; action < 3; action++) {
            tap(ringing, R.id.cignore);
        }
        // Three taps on ignore add one more interstitial to the earlier two.
        assertEquals(3, logged("Interstitial"));
    }
}
