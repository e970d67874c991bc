/*
 * Manages the database for the main activity. isPlistTable checks whether the installed skins.db
 * has category rows. checkUpdates copies the bundled skins.db asset to update.db and reads its
 * info row. When that row's version differs from the saved db_version, it moves the copy over
 * skins.db, saves the version, title and message, sets if_need_alert and restarts the active
 * fragment.
 */
package com.free.skins.presenters;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.free.skins.MainActivity;
import com.free.skins.operations.Utils;
import com.free.skins.utils.Preferences;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class MainPresenter {

    MainActivity mActivity;

    public MainPresenter(MainActivity activity) {
        mActivity = activity;
    }

    public boolean isPlistTable() {
        // Returns false when the table is empty and also when the table or the file is missing,
        // because getItems returns an empty list on SQLiteException.
        return !Utils.getItems(mActivity, "SELECT title, image FROM plist").isEmpty();
    }

    public void checkUpdates() {
        File update = mActivity.getDatabasePath("update.db");
        // The copy is deleted first because Files.copy without REPLACE_EXISTING throws if the
        // target already exists.
        update.delete();
        try (InputStream in = mActivity.getAssets().open("skins.db")) {
            Files.copy(in, update.toPath());
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(update, null);
            Cursor c = db.rawQuery("SELECT version, title, message FROM info", null);
            // Only the first info row is read.
            c.moveToFirst();
            String[] info = {c.getString(0), c.getString(1), c.getString(2)};
            c.close();
            db.close();
            Preferences preferences = Preferences.getInstance(mActivity);
            if (!info[0].equals(preferences.getString("db_version"))) {
                // When the versions match, update.db is left as a copy next to skins.db.
                update.renameTo(mActivity.getDatabasePath("skins.db"));
                preferences.saveString("db_version", info[0]);
                preferences.saveString("db_title", info[1]);
                preferences.saveString("db_message", info[2]);
                preferences.saveBoolean("if_need_alert", true);
                mActivity.startActiveFragment();
            }
        } catch (Exception e) {
            // Failures such as a missing asset or info table are only logged. If the failure comes
            // before the rename, skins.db is left untouched.
            e.printStackTrace();
        }
    }
}
