/*
 * An ArrayAdapter that draws each string in the ringtone_view row layout and puts the string's
 * text into that row's txtRingtone TextView.
 */
package com.elrobex.policefakecall;

import android.widget.ArrayAdapter;

import com.medmobilelab.princess_fake_video_call.R;

//-----------------------------Adapter for the time and carrier lists----------------------------------//
public class StringAdapter extends ArrayAdapter<String> {

    public StringAdapter(MainActivity context, String[] names) {
        // The click handlers read the tapped entry back from txtRingtone.
        super(context, R.layout.ringtone_view, R.id.txtRingtone, names);
    }
}
