package com.elrobex.policefakecall;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

/**
 * This class represents one audio item on the device, read from a media cursor,
 * plus some static lists that collect the titles and file paths of all items.
 *
 */
public class AudioItem {
    static ArrayList<String> filePaths = new ArrayList<String>();
    static ArrayList<String> titles = new ArrayList<String>();

    private String title;
    private String artist;
    private String album;
    private String duration;
    private String filePath;
    private String id;

    /**
     * Constructor for AudioItem. Reads the metadata columns of the current
     * cursor row and adds title and file path to the static lists.
     *
     * @param cur
     *            The Cursor Object used to query the Media Database to find the
     *            metadata
     *
     */
    public AudioItem(Cursor cur) {
        // Columns are read by position 0–5, so the query must project title, artist, album,
        // duration, path and id in that order.
        title = cur.getString(0);
        Log.i("Title", title);
        artist = cur.getString(1);
        album = cur.getString(2);
        duration = cur.getString(3);
        filePath = cur.getString(4);
        id = cur.getString(5);

        // The static lists are appended on every construction; the ringtone picker clears them
        // before each listing. Indices of titles and filePaths stay paired.
        titles.add(title);
        filePaths.add(filePath);

    }
}
