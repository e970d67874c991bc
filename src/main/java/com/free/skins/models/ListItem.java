/*
 * One list row: a title and an image value taken from query columns 0 and 1.
 */
package com.free.skins.models;

public class ListItem {

    String mTitle;
    String mImageUrl;

    public ListItem(String title, String imageUrl) {
        mTitle = title;
        mImageUrl = imageUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getImageUrl() {
        return mImageUrl;
    }
}
