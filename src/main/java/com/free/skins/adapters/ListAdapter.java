/*
 * Backs a ListView with a list of ListItem objects, showing each item's title and an image that
 * Picasso loads from a path formatted by Utils.formatePath. Rows are recycled through ListHolder,
 * a view holder kept in each row's tag. deleteItem removes an entry and refreshes the list.
 */
package com.free.skins.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.free.skins.R;
import com.free.skins.models.ListItem;
import com.free.skins.operations.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter {

    Context mContext;
    ArrayList<ListItem> items;
    LayoutInflater inflater;
    public ListAdapter(ArrayList<ListItem> items, Context mContext){
        // The list is kept by reference, so deleteItem also changes the caller's list.
        this.items = items;
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        brown_dark_color = ContextCompat.getColor(mContext, R.color.brown_dark);
        brown_light_color = ContextCompat.getColor(mContext, R.color.brown_light);
    }

    int brown_dark_color;
    int brown_light_color;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids shift when deleteItem removes an earlier row.
        return position;
    }

    public void deleteItem(int position){
        // ArrayList.remove throws IndexOutOfBoundsException for a position outside 0 to size-1;
        // notifyDataSetChanged makes the list redraw without the removed row.
        this.items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ListHolder viewHolder;
        // A fresh row is inflated only when there is no recycled view; its holder is stored in the
        // tag so later reuse skips the view lookups.
        if (convertView == null){

            // With a null parent, the layout_ attributes on the root of list_item are not applied.
            v = inflater.inflate(R.layout.list_item, null);
            viewHolder = new ListHolder(v);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ListHolder) v.getTag();
        }

        ListItem item = (ListItem) getItem(position);

        viewHolder.tv_title.setText(item.getTitle());
        // Picasso loads asynchronously and cancels any earlier request for the same ImageView when
        // a row is reused.
        Picasso.with(mContext).load(Utils.formatePath(item.getImageUrl())).into(viewHolder.iv_image);

        return v;
    }

    /**
     * Holds the row's looked-up views; ButterKnife fills the fields from the given row view in the
     * constructor.
     */
    public static class ListHolder{
        @Bind(R.id.imageViewListItem) ImageView iv_image;
        @Bind(R.id.textViewListItemTitle) TextView tv_title;
        @Bind(R.id.linearLayoutListItem) LinearLayout ll_background;

        public ListHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
