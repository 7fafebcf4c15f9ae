/*
 * Builds the launcher grid. It zips the album_names string array with the covers drawables into
 * Album cards, then hands them to HindiAdapter in a two-column RecyclerView. The card at index i
 * gets names[i] and covers[i], so both arrays must stay aligned.
 */
package com.Oblalia.DNR.news;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.Oblalia.DNR.news.hindi.HindiAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: the category grid. HindiAdapter opens a screen by the card's position, so the
 * names and thumbnails below keep that order.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Ten covers fix the card count. album_names needs at least as many entries, or names[i]
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] covers = {
            R.drawable.album0, R.drawable.album1, R.drawable.album2, R.drawable.album3,
            R.drawable.album4, R.drawable.album5, R.drawable.album6, R.drawable.album7,
            R.drawable.album8, R.drawable.album9};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        String[] names = getResources().getStringArray(R.array.album_names);
        List<Album> albumList = new ArrayList<>();
        for (int i = 0; i < covers.length; i++) {
            albumList.add(new Album(names[i], covers[i]));
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new HindiAdapter(this, albumList));
    }
}
