/*
 * Starts the app the way the launcher does, through the package's launch intent, and checks
 * MainActivity's title and its setting icons. A timeOption set before the start shows as the time
 * text with an ON icon, while the settings that freshApp left empty show OFF.
 */
package com.elrobex.policefakecall;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.medmobilelab.princess_fake_video_call.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

    @Test
    public void launcherOpensTheSetUpScreenWithIconsFromAppConfig() throws Exception {
        AppConfig.timeOption = "10 seconds";
        Context context = RuntimeEnvironment.getApplication();
        // This is the intent for the launcher activity that the manifest declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = (MainActivity) start(launch);

        assertEquals("Police Fake Call", activity.getSupportActionBar().getTitle().toString());
        assertEquals(ON, colorOf(activity, R.id.imgTime));
        assertEquals("10 seconds", text(activity, R.id.txtviewtime));
        assertEquals(OFF, colorOf(activity, R.id.imgRingtone));
        assertEquals(OFF, colorOf(activity, R.id.imgCompany));
        assertEquals(OFF, colorOf(activity, R.id.imgScreen));
    }
}
