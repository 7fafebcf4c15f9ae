/*
 * Shows one news feed chosen by the integer "position" intent extra. onCreate reads the extra and
 * maps it through getFragment to an AllNewsFragment built with a feed URL. It places that fragment
 * in frag_container only on first creation. getProgressDialog returns the progressDialog field to
 * callers.
 */
package com.Oblalia.DNR.news.hindi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.Oblalia.DNR.news.R;
import com.wang.avi.AVLoadingIndicatorView;

public class HindiMainClass extends AppCompatActivity {

    private static final String TAG = HindiMainClass.class.getSimpleName();
    int position;
    public AVLoadingIndicatorView progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dr__main__class);
        Intent intent = getIntent();
        // If the extra is missing, position falls back to 0 and the case 0 feed is shown.
        position = intent.getIntExtra("position", 0);
        Fragment fragment = getFragment(position);
        // On recreation the FragmentManager restores the previous fragment itself. Replacing only
        // when savedInstanceState is null avoids adding a second copy; on recreation the fragment
        // built above is simply discarded.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.frag_container, fragment, TAG);
            transaction.commit(); // save the changes
        }

    }

    /**
     * Positions 0 to 9 each map to a feed URL. Cases 0 and 2 share one feed, and cases 7 and 8
     * share another. Any other value returns null.
     */
    private Fragment getFragment(int position) {
        switch (position) {
            case 0:
                return new AllNewsFragment("http://rss.rajasthanpatrika.com/rss/rss.php?q=category&v=sports");
            case 1:
                return new AllNewsFragment("https://www.bhaskar.com/rss-feed/1739/");
            case 2:
                return new AllNewsFragment("http://rss.rajasthanpatrika.com/rss/rss.php?q=category&v=sports");
            case 3:
                return new AllNewsFragment("https://www.bhaskar.com/rss-feed/1053/");
            case 4:
                return new AllNewsFragment("https://www.bhaskar.com/rss-feed/2338/");
            case 5:
                return new AllNewsFragment("https://www.bhaskar.com/rss-feed/3998/");
            case 6:
                return new AllNewsFragment("http://rss.rajasthanpatrika.com/rss/rss.php?q=category&v=bollywood");
            case 7:
                return new AllNewsFragment("http://rss.rajasthanpatrika.com/rss/rss.php?q=category&v=technology");
            case 8:
                return new AllNewsFragment("http://rss.rajasthanpatrika.com/rss/rss.php?q=category&v=technology");
            case 9:
                return new AllNewsFragment("http://rss.rajasthanpatrika.com/rss/rss.php?q=category&v=world");
        }
        return null;
    }

    public AVLoadingIndicatorView getProgressDialog() {
        return progressDialog;
    }
}
