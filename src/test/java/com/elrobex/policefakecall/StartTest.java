package com.elrobex.policefakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.medmobilelab.princess_fake_video_call.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheSetUpScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertNotNull(activity.getSupportActionBar());
        assertEquals("Police Fake Call", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Name", ((EditText) activity.findViewById(R.id.edName)).getHint().toString());
    }
}
