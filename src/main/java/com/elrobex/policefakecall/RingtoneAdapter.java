/*
 * Backs the main list view with two parallel lists: row i shows names[i] as the title and paths[i]
 * below it as the file path. getCount reads names alone, so paths must be at least as long. The
 * lists are kept by reference, so rows built later see their changes.
 */
package com.elrobex.policefakecall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.medmobilelab.princess_fake_video_call.R;

import java.util.ArrayList;

//-----------------------------Adapter for Main Listview----------------------------------//
public class RingtoneAdapter extends BaseAdapter {
    TextView nameView, pathView;
    ArrayList<String> names = new ArrayList<String>();
    ArrayList<String> paths = new ArrayList<String>();
    LayoutInflater inflater;
    Context context;

    public RingtoneAdapter(MainActivity context, ArrayList<String> names,
                           ArrayList<String> paths) {
        this.context = context;
        this.names = names;
        this.paths = paths;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        // Yields the position, not the title; look the entry up in names or paths.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup root) {

        // Each call inflates a fresh row and ignores convertView.
        View row = inflater.inflate(R.layout.ringtone_view, null);
        nameView = (TextView) row.findViewById(R.id.txtRingtone);
        pathView = (TextView) row.findViewById(R.id.txtfilepath);
        nameView.setText(names.get(index));
        pathView.setText(paths.get(index));

        return row;
    }
}
