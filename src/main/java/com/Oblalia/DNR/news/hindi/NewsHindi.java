/*
 * Builds a ViewPager whose page count and titles come from news_tabs, and maps each position to a
 * fragment. Positions 0 to 3 get fixed fragment classes, and 4 and 5 get RSS fragments with a
 * category feed and a label. Every later position falls to the default branch.
 */
package com.Oblalia.DNR.news.hindi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.Oblalia.DNR.news.R;
import com.Oblalia.DNR.news.cricket.Cricket_latest;
import com.Oblalia.DNR.news.cricket.Cricket_popular;
import com.Oblalia.DNR.news.cricket.Cricket_top;
import com.Oblalia.DNR.news.news.Hr_Exam_objective_Fragment;

/**
 * The news screen: one page per news list, titled from the news_tabs array in this order.
 */
public class NewsHindi extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_hindi);
        ViewPager viewPager = findViewById(R.id.news_pager);
        final String[] titles = getResources().getStringArray(R.array.news_tabs);
        // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
        // that position, so each page's fragment is normally built once.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The case order must match news_tabs, because titles are read by the same
                // position. Reordering one without the other mislabels pages.
                switch (position) {
                    case 0:
                        return new Hr_Exam_objective_Fragment();
                    case 1:
                        return new Cricket_top();
                    case 2:
                        return new Cricket_latest();
                    case 3:
                        return new Cricket_popular();
                    case 4:
                        return new TopNewsFragment("http://rss.rajasthanpatrika.com/rss/rss.php?q=category&v=sports", "top");
                    case 5:
                        return new LatestNewsFragment("http://rss.rajasthanpatrika.com/rss/rss.php?q=category&v=bollywood", "latest");
                    // Every position past 5 gets this PopularNewsFragment, so any extra news_tabs
                    // entries all show the same feed.
                    default:
                        return new PopularNewsFragment("http://rss.rajasthanpatrika.com/rss/rss.php?q=category&v=world", "popular");
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }
}
