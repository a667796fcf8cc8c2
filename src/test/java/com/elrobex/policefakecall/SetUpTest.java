/*
 * Exercises MainActivity's pickers and its call button. Each picker test stores device rows or
 * uses the built-in list, opens the picker by tapping its icon, and taps a row of the dialog's
 * ListView. It then checks that the choice reached the text fields, AppConfig, the stored
 * preferences and the ON icon. The call tests fill every setting through allPicked() and check
 * what the button stores, the delay it works out from the chosen option, the toast shown when any
 * setting is empty, and the ringing screen that opens after the wait.
 */
package com.elrobex.policefakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import com.medmobilelab.princess_fake_video_call.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The set-up screen, MainActivity: its pickers and the start of a call. */
public class SetUpTest extends AppTest {

    /** Every setting but name and number, as the pickers leave them. */
    static void allPicked() {
        // Sets the in-memory settings and the stored ringtone; name and number come from the
        // EditTexts.
        AppConfig.photoPath = "/sdcard/photo.png";
        AppConfig.timeOption = "5 seconds";
        AppConfig.callScreen = "Screen 1";
        AppConfig.companyName = "IDEAA";
        AppConfig.ringtonePath = "/music/song.mp3";
        prefs().edit().putString("Ringtone", "/music/song.mp3").commit();
    }

    @Test
    public void typedCallerReachesBothCallScreens() throws Exception {
        MainActivity main = start(MainActivity.class);
        EditText name = main.findViewById(R.id.edName);
        // The name is appended one letter at a time, as typing would enter it.
        name.append("B");
        name.append("o");
        name.append("b");
        ((EditText) main.findViewById(R.id.edNumber)).setText("555");
        allPicked();
        tap(main, R.id.makeACall);
        // The file is registered after the tap, because Screen opens the ringtone only when it
        // starts below.
        playable("/music/song.mp3");

        Activity ringing = start(Screen.class);
        assertEquals("Bob", text(ringing, R.id.cname));
        assertEquals("555", text(ringing, R.id.cnumber));
        // Lets the in-call player open whatever recording path AppConfig now holds.
        playable(AppConfig.recordingPath);
        Activity inCall = start(picked_call.class);
        // Both call screens show the typed caller, so the tap carried the EditText values to where
        // each screen reads them.
        assertEquals("Bob", text(inCall, R.id.cname));
        assertEquals("555", text(inCall, R.id.cnumber));
    }

    @Test
    public void contactPickerListsContactsOnceAndFillsTheTappedOne() {
        rows(Phone.CONTENT_URI, new Object[] {Phone.DISPLAY_NAME, Phone.NUMBER},
                new Object[] {"Ann", "111"}, new Object[] {"Bob", "555 12 34"});
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.imgContact);
        // The picker is tapped twice, yet only two rows appear: opening it again must not add the
        // contacts a second time.
        tap(main, R.id.imgContact);
        ListView list = dialogList(R.id.listView1);
        assertEquals(2, list.getAdapter().getCount());

        tapRow(list, 1);
        assertEquals("Bob", text(main, R.id.edName));
        // The spaces are removed from the number, so "555 12 34" becomes "5551234".
        assertEquals("5551234", text(main, R.id.edNumber));
        assertEquals("Bob", AppConfig.callerName);
        assertEquals("5551234", AppConfig.callerNumber);
    }

    @Test
    public void ringtonePickerListsMusicOnceAndStoresTheTappedPath() {
        // These are the columns that the music query reads.
        rows(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new Object[] {"_id", "_data", "title", "artist", "album", "duration"},
                new Object[] {"1", "/music/a.mp3", "Alarm", "X", "Y", "1000"},
                new Object[] {"2", "/music/b.mp3", "Bells", "X", "Y", "2000"});
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.imgRingtone1);
        tap(main, R.id.imgRingtone1);
        ListView list = dialogList(R.id.lvRingtone);
        assertEquals(2, list.getAdapter().getCount());

        tapRow(list, 1);
        assertEquals("/music/b.mp3", prefs().getString("Ringtone", ""));
        assertEquals("/music/b.mp3", AppConfig.ringtonePath);
        // The text field shows the title, while the preferences and AppConfig keep the file path.
        assertEquals("Bells", text(main, R.id.edRingtone));
        assertEquals(ON, colorOf(main, R.id.imgRingtone));
    }

    @Test
    public void delayPickerListsTheTenOptionsAndStoresTheTappedOne() {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.imgTime1);
        ListView list = dialogList(R.id.listtime);
        // The ten delay options are built in and do not depend on device data.
        assertEquals(10, list.getAdapter().getCount());

        // Row 3 is "1 minute", which matches delays[3] = 60000 in eachDelayOptionSetsItsDelay.
        tapRow(list, 3);
        assertEquals("1 minute", prefs().getString("Time", ""));
        assertEquals("1 minute", text(main, R.id.txtviewtime));
        assertEquals(ON, colorOf(main, R.id.imgTime));
    }

    @Test
    public void carrierPickerListsTheCarriersAndStoresTheTappedOne() {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.imgCompany1);
        ListView list = dialogList(R.id.listcompany);
        assertEquals(6, list.getAdapter().getCount());

        tapRow(list, 2);
        assertEquals("RELIANCEE", prefs().getString("Company", ""));
        assertEquals("RELIANCEE", AppConfig.companyName);
        assertEquals(ON, colorOf(main, R.id.imgCompany));
    }

    @Test
    public void photoPickedFromTheGalleryIsShown() throws Exception {
        String path = photo(Color.RED);
        // This is the uri the gallery hands back; rows() maps it to a DATA column that holds the
        // temporary file's path.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        rows(picked, new Object[] {MediaStore.Images.Media.DATA}, new Object[] {path});
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.imgPhoto);
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // Delivers the picker's result to the activity as if the user had picked this photo.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(path, AppConfig.photoPath);
        assertEquals(Color.RED, colorOf(main, R.id.imgPhoto));
    }

    @Test
    public void callWaitsTheChosenDelayThenOpensTheRingingScreen() throws Exception {
        MainActivity main = start(MainActivity.class);
        ((EditText) main.findViewById(R.id.edName)).setText("Bob");
        ((EditText) main.findViewById(R.id.edNumber)).setText("555");
        allPicked();
        // Runs the call's background work at once on the calling thread, instead of dropping it as
        // the executor set in freshApp does.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        long begin = System.currentTimeMillis();
        tap(main, R.id.makeACall);
        assertEquals("Bob", prefs().getString("Name", ""));
        assertEquals("/sdcard/photo.png", prefs().getString("Photopath", ""));

        Intent next = null;
        // Checks for up to 20 seconds, running the looper each time so the task's result reaches
        // the main thread and starts Screen.
        while (next == null && System.currentTimeMillis() - begin < 20000) {
            Thread.sleep(100);
            idle();
            next = nextStarted();
        }
        // At least the chosen 5 seconds passed before Screen was started.
        assertTrue(System.currentTimeMillis() - begin >= 5000);
        assertEquals(Screen.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void callWithAnySettingMissingOnlyAsksForAllData() {
        MainActivity main = start(MainActivity.class);
        EditText name = main.findViewById(R.id.edName);
        EditText number = main.findViewById(R.id.edNumber);
        // Each pass leaves one setting empty: 0 name, 1 number, 2 photo, 3 time, 4 screen, 5
        // company, 6 ringtone.
        for (int missing = 0; missing < 7; missing++) {
            allPicked();
            name.setText(missing == 0 ? "" : "Bob");
            number.setText(missing == 1 ? "" : "555");
            if (missing == 2) AppConfig.photoPath = "";
            if (missing == 3) AppConfig.timeOption = "";
            if (missing == 4) AppConfig.callScreen = "";
            if (missing == 5) AppConfig.companyName = "";
            if (missing == 6) AppConfig.ringtonePath = "";
            // Clears the earlier toasts, so the check below sees only this pass's toast.
            ShadowToast.reset();
            tap(main, R.id.makeACall);
            assertEquals("Please Select All Data Properly", ShadowToast.getTextOfLatestToast());
            // The delay is still 0, so no delay was worked out for an incomplete set-up.
            assertEquals(0, AppConfig.delayMillis);
        }
        assertTrue(!main.isFinishing());
    }

    @Test
    public void eachDelayOptionSetsItsDelay() {
        // The delay in milliseconds for each option, in list order, from 5 seconds up to one hour.
        int[] delays = {5000, 10000, 30000, 60000, 120000, 300000, 600000, 900000, 1800000, 3600000};
        MainActivity main = start(MainActivity.class);
        ((EditText) main.findViewById(R.id.edName)).setText("Bob");
        ((EditText) main.findViewById(R.id.edNumber)).setText("555");
        allPicked();
        for (int option = 0; option < delays.length; option++) {
            tap(main, R.id.imgTime1);
            tapRow(dialogList(R.id.listtime), option);
            tap(main, R.id.makeACall);
            // The option's text is the assertion message, so a failure names the option.
            assertEquals(MainActivity.timeOptions[option], delays[option], AppConfig.delayMillis);
        }
        // No toast at all, because with every setting present no pass asked for more data.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
