/*
 * The base of the Robolectric tests. Before each test it empties every static AppConfig setting
 * and the delay, clears the RowsProvider tables, and registers that provider for the contacts and
 * media authorities, so the app's queries read the rows that a test puts in with rows(). The
 * helpers start activities through Robolectric controllers, follow the intents that the screens
 * start, and click views and then run the main looper so that posted work is done. They also read
 * texts, the colour at the middle of a picture, the preferences and the Ads log. The static
 * settings and tables outlive a single test, so the reset before each one keeps the tests
 * independent.
 */
package com.elrobex.policefakecall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** What the app's tests share: a fresh AppConfig, the device's data, and the user's taps. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The colours of the on and off placeholders. */
    static final int ON = Color.rgb(46, 160, 67);
    static final int OFF = Color.rgb(158, 158, 158);

    /**
     * Holds the last MediaPlayer created during the test, set by the create listener, so a test
     * can check the player that the screen under test made.
     */
    MediaPlayer player;

    @Before
    public void freshApp() {
        // Empties every setting that the screens read and write, so a test sees only the values it
        // sets itself.
        AppConfig.callerName = AppConfig.callerNumber = AppConfig.timeOption = "";
        AppConfig.companyName = AppConfig.photoPath = AppConfig.ringtonePath = "";
        AppConfig.recordingPath = AppConfig.ringtoneTitle = AppConfig.callScreen = "";
        AppConfig.delayMillis = 0;
        // The tables are static, so rows from an earlier test are dropped before the provider
        // serves any query.
        RowsProvider.tables.clear();
        // One provider class answers both authorities, and the uri of each query picks its table.
        Robolectric.setupContentProvider(RowsProvider.class, "com.android.contacts");
        Robolectric.setupContentProvider(RowsProvider.class, "media");
        // Players act as a device's do in a wrong state: prepare throws, the rest report an error.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> {
            player = created;
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        });
        // A call that a test starts waits out its delay only where the test lets it, so that no
        // call opens Screen during a later test.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
    }

    static <T extends Activity> T start(Class<T> type) {
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // showing and its onCreate work has finished.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Starts the activity that the intent names, as Android would. */
    static Activity start(Intent intent) throws Exception {
        // The intent must name a component; the launch intent and the intents the screens start
        // all do.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent nextStarted() {
        // Removes and returns the oldest activity start not yet read, or null when none is left,
        // so each call uses up one start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // A click may only post work, so the looper runs here to let handlers and posted updates
        // finish before the test checks anything.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the dialog showing now. */
    static ListView dialogList(int id) {
        // Reads from the dialog shown most recently, so call this right after the tap that opens
        // the picker.
        return (ListView) ShadowDialog.getLatestDialog().findViewById(id);
    }

    static void tapRow(ListView list, int position) {
        // Builds the row's view from the adapter and passes the position as the id too, which
        // fires the list's item-click listener as a real tap would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The colour at the middle of the picture that an ImageView shows. */
    static int colorOf(Activity activity, int id) {
        ImageView view = activity.findViewById(id);
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Tests compare this single middle pixel with ON, OFF or the colour of a photo made by
        // photo().
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static SharedPreferences prefs() {
        // The same preferences file and mode that the app uses, so tests can seed and read the
        // stored settings.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    /** Puts rows where the app's queries read them; the first row names the columns. */
    static void rows(Uri uri, Object[]... table) {
        // Replaces any table already stored under that uri.
        RowsProvider.tables.put(uri, table);
    }

    /** A media file that the media player can play. */
    static void playable(String path) {
        // 60000 is the duration in milliseconds and 0 is the preparation delay, so prepare()
        // completes at once for this path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** A photo file of one colour. */
    static String photo(int color) throws IOException {
        File file = File.createTempFile("photo", ".png");
        // An 8 by 8 picture filled with the one colour and saved as PNG, so any view that decodes
        // the file shows that colour at its middle.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    static int logged(String start) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            // Counts by prefix, so "Interstitial" matches "Interstitial requested by ..."; the log
            // covers the whole test, so the counts add up.
            if (item.msg.startsWith(start)) {
                count++;
            }
        }
        return count;
    }
}
