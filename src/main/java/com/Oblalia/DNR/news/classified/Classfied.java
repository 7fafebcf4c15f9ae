/*
 * Sets up a ViewPager of ClassiTop pages whose count and titles come from the post_types array. It
 * also wires a post-ad button that leads into the login gate.
 */
package com.Oblalia.DNR.news.classified;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.Oblalia.DNR.news.R;
import com.Oblalia.DNR.news.login.LoginActivity;

/**
 * Classified listings: one ClassiTop page per post type. Post_classi_add sends the spinner
 * position as the type, so page i lists type i + 1, titled with the entry after the placeholder.
 */
public class Classfied extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classfied);
        // Entry 0 is the spinner placeholder, which every method below skips. For example, four
        // entries give three pages, with page 0 titled types[1] and listing type "1".
        final String[] types = getResources().getStringArray(R.array.post_types);
        ViewPager viewPager = findViewById(R.id.classified_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when a page has no fragment yet, so the
                // type is fixed when the page is created.
                return new ClassiTop(String.valueOf(position + 1));
            }

            @Override
            public int getCount() {
                return types.length - 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return types[position + 1];
            }
        });
        findViewById(R.id.btn_post_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // LoginActivity forwards straight to select_post_type when an email is already
                // stored.
                startActivity(new Intent(Classfied.this, LoginActivity.class));
            }
        });
    }
}
