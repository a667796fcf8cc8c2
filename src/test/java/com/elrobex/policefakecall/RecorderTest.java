/*
 * Checks audiorecord's buttons through a record, stop and play cycle, and its two ways back to
 * MainActivity. enabled() writes button1 to button4 as + for enabled and - for disabled, so "+--+"
 * means only record and back are enabled. The path of a finished recording goes into
 * AppConfig.recordingPath, and MainActivity then shows the record icon as ON. Going back during a
 * recording must release the MediaRecorder.
 */
package com.elrobex.policefakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Environment;

import com.medmobilelab.princess_fake_video_call.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The voice recorder, audiorecord. */
public class RecorderTest extends AppTest {

    static String enabled(Activity recorder) {
        String states = "";
        for (int id : new int[] {R.id.button1, R.id.button2, R.id.button3, R.id.button4}) {
            states += recorder.findViewById(id).isEnabled() ? "+" : "-";
        }
        return states;
    }

    @Test
    public void recordStopPlayAndBack() throws Exception {
        // button1 records, button2 stops, button3 plays, button4 goes back.
        audiorecord recorder = start(audiorecord.class);
        // outputPath is static and always points to recording.3gp at the root of external storage.
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/recording.3gp",
                audiorecord.outputPath);
        assertEquals("+--+", enabled(recorder));

        tap(recorder, R.id.button1);
        assertEquals("Recording started", ShadowToast.getTextOfLatestToast());
        // While recording, only stop is enabled.
        assertEquals("-+--", enabled(recorder));

        tap(recorder, R.id.button2);
        assertEquals("Audio recorded successfully", ShadowToast.getTextOfLatestToast());
        // After stopping, record, play and back are enabled and stop is disabled.
        assertEquals("+-++", enabled(recorder));
        assertEquals(audiorecord.outputPath, AppConfig.recordingPath);

        // The file is registered only now, so the player can open the new recording.
        playable(audiorecord.outputPath);
        tap(recorder, R.id.button3);
        assertEquals("Playing audio", ShadowToast.getTextOfLatestToast());
        assertTrue(player.isPlaying());

        tap(recorder, R.id.button4);
        assertTrue(recorder.isFinishing());
        MainActivity main = (MainActivity) start(nextStarted());
        assertEquals(ON, colorOf(main, R.id.imgRecord));
    }

    @Test
    public void recorderOpensFromTheSetUpScreenAndTheBackKeyStopsItAndReturnsThere() throws Exception {
        MainActivity main = start(MainActivity.class);
        assertEquals(OFF, colorOf(main, R.id.imgRecord));
        tap(main, R.id.imgRecord1);
        Activity recorder = start(nextStarted());
        assertTrue(recorder instanceof audiorecord);

        // Back while recording ends the recording and frees the microphone.
        tap(recorder, R.id.button1);
        // Reads the activity's private recorder field, so its state can be checked after back.
        MediaRecorder mic = ReflectionHelpers.getField(recorder, "recorder");
        recorder.onBackPressed();
        // STATE_RELEASED means release() ran, so the microphone was given up.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(mic).getState());
        assertTrue(recorder.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
