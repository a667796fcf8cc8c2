/*
 * Backs a list view with two parallel lists: row i shows names[i] and numbers[i] in a contact row
 * layout. The row count comes from names alone, so numbers must hold at least as many entries.
 * Both lists are kept by reference, not copied, so later changes show in rows built afterward.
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

public class ContactAdapter extends BaseAdapter {
    View itemView;
    TextView nameView, numberView;
    ArrayList<String> names = new ArrayList<String>();
    ArrayList<String> numbers = new ArrayList<String>();
    LayoutInflater inflater;
    Context context;

    public ContactAdapter(Context context, ArrayList<String> names,
                          ArrayList<String> numbers) {
        this.context = context;
        this.names = names;
        this.numbers = numbers;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the name, so callers must index names or numbers with
        // it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup root) {
        // A new row is inflated on every call and convertView is never reused; the itemView,
        // nameView and numberView fields only point at the last row built.
        itemView = inflater.inflate(R.layout.contact_number_name, null);
        nameView = (TextView) itemView.findViewById(R.id.textView1);
        numberView = (TextView) itemView.findViewById(R.id.textView2);
        nameView.setText(names.get(index));
        numberView.setText(numbers.get(index));
        return itemView;
    }

}
