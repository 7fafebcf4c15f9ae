/*
 * Binds RssItem titles and descriptions into list_row views for a ListView, reusing recycled rows.
 * It reads the feed on every call and keeps no copy of the items.
 */
package com.Oblalia.DNR.news.hindi;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Oblalia.DNR.news.R;

/**
 * ListView adapter of the RSS fragments: a row per feed item with its title and description. A
 * null feed (the body of a non-2xx response) shows an empty list.
 */
public class RssNews_Adapter extends BaseAdapter {
    private Activity activity;
    private RssFeed rssFeed;

    public RssNews_Adapter(Activity activity, RssFeed rssFeed) {
        this.activity = activity;
        this.rssFeed = rssFeed;
    }

    @Override
    public int getCount() {
        // Only the count guards against a null feed. With a count of 0, the ListView never asks
        // for items or rows.
        return rssFeed == null ? 0 : rssFeed.getItems().size();
    }

    @Override
    public Object getItem(int position) {
        return rssFeed.getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both text fields are rebound on every call, so a recycled row shows no stale text.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.list_row, parent, false);
        }
        RssItem item = rssFeed.getItems().get(position);
        ((TextView) convertView.findViewById(R.id.row_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.row_description)).setText(item.getDescription());
        return convertView;
    }
}
