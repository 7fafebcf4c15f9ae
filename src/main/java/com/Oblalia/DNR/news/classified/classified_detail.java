/*
 * Fills the detail screen from three string extras: "heading" becomes the window title, and "disc"
 * and "contact" go into their text views.
 */
package com.Oblalia.DNR.news.classified;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.Oblalia.DNR.news.R;

/**
 * Details of one classified post, from the extras that ClassifiedAdapter's "View" puts.
 */
public class classified_detail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classified_detail);
        Intent intent = getIntent();
        // All three keys must match the ones the adapter puts, because a mismatched key reads as
        // null.
        setTitle(intent.getStringExtra("heading"));
        ((TextView) findViewById(R.id.detail_disc)).setText(intent.getStringExtra("disc"));
        ((TextView) findViewById(R.id.detail_contact)).setText(intent.getStringExtra("contact"));
    }
}
