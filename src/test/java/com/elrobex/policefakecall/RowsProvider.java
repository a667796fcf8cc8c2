/*
 * A ContentProvider whose query() builds a MatrixCursor from a static map of uri to table. It
 * takes the columns of the projection, or every column when the projection is null, and copies
 * each data row's values in that order. The other operations change nothing and return null or 0.
 */
package com.elrobex.policefakecall;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's data for the tests: serves the rows a test puts under a uri, in the columns the
 * query asks for, with a fresh cursor for each query.
 */
public class RowsProvider extends ContentProvider {
    /** Each table's first row holds its column names. */
    static final Map<Uri, Object[][]> tables = new HashMap<Uri, Object[][]>();

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // A query must come for a uri that a test stored with rows().
        Object[][] table = tables.get(uri);
        List<Object> names = Arrays.asList(table[0]);
        String[] columns = projection != null ? projection : names.toArray(new String[0]);
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int row = 1; row < table.length; row++) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // Columns are matched by name: a projection of {number} on the header {name,
                // number} takes index 1 of each row, so every projected column must be in the
                // header.
                values[i] = table[row][names.indexOf(columns[i])];
            }
            cursor.addRow(values);
        }
        // Each query gets a new cursor, so every reader starts at the first row.
        return cursor;
    }

    @Override
    public boolean onCreate() {
        // Returning true reports that the provider loaded.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
