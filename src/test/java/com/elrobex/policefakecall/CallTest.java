/*
 * Drives the call screens through their lifecycles. choose() goes from MainActivity to
 * Screenselect through the intent that the tap starts, then sets the spinner, which records the
 * choice in AppConfig.callScreen. Screen reads the caller from the stored preferences and its
 * layout from that choice, plays the stored ringtone, and then opens picked_call or goes back to
 * MainActivity. picked_call reads the caller from AppConfig, plays the recording on the speaker
 * and counts a timer in real seconds, so the timer tests sleep and run the looper.
 */
package com.elrobex.policefakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.medmobilelab.princess_fake_video_call.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileNotFoundException;

/** The call-screen choice, the ringing screen (Screen) and the in-call screen (picked_call). */
public class CallTest extends AppTest {

    /** Screenselect with its spinner set to the given entry. */
    static Screenselect choose(int position) throws Exception {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.imgScreen1);
        // Opens the intent that the tap started, as Android would, so Screenselect gets that same
        // intent.
        Screenselect select = (Screenselect) start(nextStarted());
        ((Spinner) select.findViewById(R.id.listscreen)).setSelection(position);
        // Runs the spinner's pending selection callback, which sets AppConfig.callScreen.
        idle();
        return select;
    }

    @Test
    public void chosenCallScreenIsPreviewedAndTurnsItsIconOn() throws Exception {
        Screenselect select = choose(2);
        // There are five layouts, and position 2 gives "Screen 3", so the names count from one.
        assertEquals(5, ((Spinner) select.findViewById(R.id.listscreen)).getCount());
        assertEquals("Screen 3", AppConfig.callScreen);
        assertEquals(Color.rgb(0, 105, 92), colorOf(select, R.id.imgscreen));

        tap(select, R.id.btnok);
        assertTrue(select.isFinishing());
        // MainActivity starts again after the choice, and its screen icon now shows ON.
        MainActivity main = (MainActivity) start(nextStarted());
        assertEquals(ON, colorOf(main, R.id.imgScreen));
    }

    @Test
    public void eachChoiceGivesTheRingingScreenItsLayout() throws Exception {
        // The expected root background of each layout, in the order of the spinner positions.
        int[] backgrounds = {0xFF1565C0, 0xFF6A1B9A, 0xFF00695C, 0xFFAD1457, 0xFF455A64};
        prefs().edit().putString("Ringtone", "/music/song.mp3").commit();
        playable("/music/song.mp3");
        for (int position = 0; position < 5; position++) {
            // choose() also leaves in AppConfig the callScreen value for this position, which the
            // Screen below uses.
            choose(position);
            Activity ringing = start(Screen.class);
            // The first child of the content frame is the root of the inflated layout.
            ColorDrawable background = (ColorDrawable) ((ViewGroup)
                    ringing.findViewById(android.R.id.content)).getChildAt(0).getBackground();
            assertEquals(backgrounds[position], background.getColor());
        }
    }

    @Test
    public void ringingScreenShowsTheCallerRingsAndAnswers() throws Exception {
        String photo = photo(Color.BLUE);
        // Screen shows name, number, company and photo from the stored preferences, because the
        // AppConfig caller fields are still empty here.
        prefs().edit().putString("Name", "Bob").putString("Number", "555")
                .putString("Company", "IDEAA").putString("Photopath", photo)
                .putString("Ringtone", "/music/song.mp3").commit();
        playable("/music/song.mp3");
        AppConfig.callScreen = "Screen 4";

        Screen ringing = start(Screen.class);
        assertEquals("Bob", text(ringing, R.id.cname));
        assertEquals("555", text(ringing, R.id.cnumber));
        assertEquals("IDEAA", text(ringing, R.id.ccompany));
        assertEquals(Color.BLUE, colorOf(ringing, R.id.cimage));
        assertTrue(player.isPlaying());

        tap(ringing, R.id.canswer);
        // Answering stops the ringtone before picked_call opens.
        assertFalse(player.isPlaying());
        assertTrue(ringing.isFinishing());
        assertEquals(picked_call.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void ringingPausesWhileLeftAndIgnoringReturnsToTheSetUpScreen() throws Exception {
        prefs().edit().putString("Ringtone", "/music/song.mp3").commit();
        playable("/music/song.mp3");
        AppConfig.callScreen = "Screen 1";
        ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class).setup();
        Screen ringing = screen.get();

        // Leaving the screen pauses the ringtone, and coming back resumes it.
        screen.pause().stop();
        assertFalse(player.isPlaying());
        screen.restart().resume();
        assertTrue(player.isPlaying());

        tap(ringing, R.id.cignore);
        assertFalse(player.isPlaying());
        assertTrue(ringing.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        screen.pause().stop().destroy();
        // END is the state of a player after release(), so destroying the screen freed its player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void ringingScreenWithoutARingtoneStillAnswers() throws Exception {
        // An empty path throws when the player opens it, as when no ringtone was picked; Screen
        // must still start and answer.
        ShadowMediaPlayer.addException(DataSource.toDataSource(""), new FileNotFoundException());
        AppConfig.callScreen = "Screen 2";
        Screen ringing = start(Screen.class);

        tap(ringing, R.id.canswer);
        assertTrue(ringing.isFinishing());
        assertEquals(picked_call.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void inCallScreenPlaysTheVoiceOnTheSpeakerAndHangsUp() throws Exception {
        AppConfig.callerName = "Bob";
        AppConfig.callerNumber = "555";
        AppConfig.companyName = "IDEAA";
        AppConfig.recordingPath = "/sdcard/recording.3gp";
        playable(AppConfig.recordingPath);

        ActivityController<picked_call> call = Robolectric.buildActivity(picked_call.class).setup();
        picked_call inCall = call.get();
        assertEquals("Bob", text(inCall, R.id.cname));
        assertEquals("555", text(inCall, R.id.cnumber));
        assertEquals("IDEAA", text(inCall, R.id.ccompany));
        // The timer shows minutes:seconds with no padding, starting at 0:0.
        assertEquals("0:0", text(inCall, R.id.timer));
        assertTrue(player.isPlaying());
        assertTrue(((AudioManager) inCall.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn());

        tap(inCall, R.id.cignore);
        assertFalse(player.isPlaying());
        assertTrue(inCall.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Once the screen is gone, its player is freed and its timer counts no more.
        call.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        int seconds = inCall.seconds;
        // This wait is longer than one tick, so a timer that was still running would have moved
        // on.
        Thread.sleep(1500);
        idle();
        assertEquals(seconds, inCall.seconds);
    }

    /** Waits for the timer's next tick and returns what it shows. */
    static String nextTick(Activity inCall) throws InterruptedException {
        String shown = text(inCall, R.id.timer);
        // Checks up to 300 times, every 10 ms, for about 3 seconds in all, and returns the
        // unchanged text if it never changes.
        for (int wait = 0; wait < 300 && shown.equals(text(inCall, R.id.timer)); wait++) {
            Thread.sleep(10);
            idle();
        }
        return text(inCall, R.id.timer);
    }

    @Test
    public void timerCountsEachSecondAndRollsOverTheMinute() throws Exception {
        // Gives the in-call player a file that it can play.
        AppConfig.recordingPath = "/sdcard/recording.3gp";
        playable(AppConfig.recordingPath);
        picked_call inCall = start(picked_call.class);
        assertEquals("0:1", nextTick(inCall));

        // A tick shows the field's value before counting it up, so after setting 59 the next tick
        // shows 0:59 and the one after shows 1:0.
        inCall.seconds = 59;
        assertEquals("0:59", nextTick(inCall));
        assertEquals("1:0", nextTick(inCall));
    }
}
