/*
 * Lists the categories from the plist table. A tap swaps in an ItemsFragment filtered by the
 * tapped title, and Back returns here because the transaction goes on the back stack.
 */
package com.free.skins.fragments;

import android.view.View;
import android.widget.ListView;

import com.free.skins.R;
import com.free.skins.models.ListItem;
import com.free.skins.operations.Utils;

import java.util.ArrayList;

public class CategoryFragment extends ItemsFragment {

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    @Override
    ArrayList<ListItem> getItems() {
        // Utils reads columns by position, so title must come before image.
        return Utils.getItems(getActivity(), "SELECT title, image FROM plist");
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        ListItem item = (ListItem) getListAdapter().getItem(position);
        // replace removes this fragment from the container rather than stacking a second list over
        // it.
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, ItemsFragment.getInstance(item.getTitle()))
                .addToBackStack(null)
                .commit();
    }
}
