/*
 * Hosts one ClassiTop fragment in frag_container, built from the "advt_id" string extra.
 */
package com.Oblalia.DNR.news.admision;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.Oblalia.DNR.news.R;
import com.Oblalia.DNR.news.classified.ClassiTop;

/**
 * Admission listings: the classified posts of the type given by the "advt_id" extra.
 */
public class adminsion extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dr__main__class);
        // This runs only on first creation. After a recreation the fragment manager restores the
        // existing ClassiTop, and replacing it again would rebuild the list for nothing.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frag_container, new ClassiTop(getIntent().getStringExtra("advt_id")))
                    .commit();
        }
    }
}
