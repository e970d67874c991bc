/*
 * Lists items whose favorite flag is 1. A tap clears the flag in the database and removes the row
 * from the list without requerying.
 */
package com.free.skins.fragments;

import android.view.View;
import android.widget.ListView;

import com.free.skins.adapters.ListAdapter;
import com.free.skins.models.ListItem;
import com.free.skins.operations.Utils;

import java.util.ArrayList;

public class FavoritesFragment extends ItemsFragment {

    public static FavoritesFragment newInstance() {
        return new FavoritesFragment();
    }

    @Override
    ArrayList<ListItem> getItems() {
        return Utils.getItems(getActivity(), "SELECT title, image FROM items WHERE favorite = 1");
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The inherited handler flips favorite by title, and every row here has favorite = 1, so
        // this sets it to 0. The adapter is then told to delete that position.
        super.onListItemClick(l, v, position, id);
        ((ListAdapter) getListAdapter()).deleteItem(position);
    }
}
