package com.elrobex.policefakecall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.medmobilelab.princess_fake_video_call.R;

//-----------------------------Adapter for the time and carrier lists----------------------------------//
public class StringAdapter extends BaseAdapter {
    TextView nameView;
    String[] names;
    LayoutInflater inflater;
    Context context;

    public StringAdapter(MainActivity context, String[] names) {
        this.context = context;
        this.names = names;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup root) {

        // The click handlers read the tapped entry back from txtRingtone.
        View row = inflater.inflate(R.layout.ringtone_view, null);
        nameView = (TextView) row.findViewById(R.id.txtRingtone);
        nameView.setText(names[index]);

        return row;
    }
}
