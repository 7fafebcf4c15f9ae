/*
 * Binds Movie news rows into list_row views for a ListView, reusing recycled rows and loading each
 * thumbnail URL asynchronously with Glide. Only the news fields of Movie (thumbnail URL, title,
 * description) are read, so a row built with the classified constructor shows empty text.
 */
package com.Oblalia.DNR.news.adater;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Oblalia.DNR.news.R;
import com.Oblalia.DNR.news.model.Movie;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * ListView adapter of the news fragments: a row per article with its image, title and
 * description. It keeps the caller's list, so notifyDataSetChanged shows what was appended.
 */
public class News_Adapter extends BaseAdapter {
    private Activity activity;
    private List<Movie> movieItems;

    public News_Adapter(Activity activity, List<Movie> movieItems) {
        this.activity = activity;
        this.movieItems = movieItems;
    }

    @Override
    public int getCount() {
        return movieItems.size();
    }

    @Override
    public Object getItem(int location) {
        return movieItems.get(location);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items are inserted before
        // existing ones.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old content, so every field is rebound below. This keeps stale
        // text or images from showing on the wrong row.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.list_row, parent, false);
        }
        Movie m = movieItems.get(position);
        ((TextView) convertView.findViewById(R.id.row_title)).setText(m.getTitle());
        ((TextView) convertView.findViewById(R.id.row_description)).setText(m.getDescription());
        Glide.with(activity).load(m.getThumbnailUrl()).into((ImageView) convertView.findViewById(R.id.row_thumbnail));
        return convertView;
    }
}
