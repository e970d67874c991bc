/*
 * Helpers that build asset URLs and read title/image rows from the app's private skins.db.
 */
package com.free.skins.operations;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.free.skins.models.ListItem;

import java.util.ArrayList;

public class Utils {

    public static String formatePath(String path) {
        return "file:///android_asset/" + path;
    }

    public static ArrayList<ListItem> getItems(Context context, String query, String... args) {
        ArrayList<ListItem> items = new ArrayList<>();
        // Try-with-resources closes the cursor and then the database, even when an exception is
        // thrown.
        try (SQLiteDatabase db = context.openOrCreateDatabase("skins.db", Context.MODE_PRIVATE, null);
             Cursor cursor = db.rawQuery(query, args)) {
            while (cursor.moveToNext()) {
                // The query must select title and then image.
                items.add(new ListItem(cursor.getString(0), cursor.getString(1)));
            }
        } catch (SQLiteException e) {
            // no table yet
        }
        // After an SQLiteException, such as a missing table, this returns whatever rows were read
        // before it, often none.
        return items;
    }
}
