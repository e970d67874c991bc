/*
 * Shows skin items from the local skins.db as a list and flips an item's favorite flag when it is
 * tapped. The rows are loaded once, in onActivityCreated, through getItems; subclasses override
 * getItems to change the query. getInstance stores the category in the arguments, and the base
 * getItems reads it from there.
 */
package com.free.skins.fragments;

import android.app.ListFragment;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.free.skins.adapters.ListAdapter;
import com.free.skins.models.ListItem;
import com.free.skins.operations.Utils;

import java.util.ArrayList;

public class ItemsFragment extends ListFragment {

    public static ItemsFragment getInstance(String category) {
        ItemsFragment fragment = new ItemsFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Relies on the arguments set by getInstance. Rows with a NULL category show up under every
     * category.
     */
    ArrayList<ListItem> getItems() {
        return Utils.getItems(getActivity(),
                "SELECT title, image FROM items WHERE category = ? OR category IS NULL",
                getArguments().getString("category"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is filled only here, so favorite toggles made later don't change this list's
        // contents.
        setListAdapter(new ListAdapter(getItems(), getActivity()));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // This opens the same private skins.db file that Utils opens by name.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
                getActivity().getDatabasePath("skins.db"), null);
        // 1 - favorite turns 0 into 1 and 1 into 0. Every row sharing the tapped title is flipped
        // together.
        db.execSQL("UPDATE items SET favorite = 1 - favorite WHERE title = ?",
                new Object[]{((ListItem) l.getItemAtPosition(position)).getTitle()});
        db.close();
    }
}
