/*
 * Launches the app and checks the launcher grid: ten cards named from album_names, each with a
 * loaded thumbnail. It also checks that four sample cards start the right activity with the right
 * extras. The ServerBase helpers are called statically instead of being inherited.
 */
package com.Oblalia.DNR.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.Oblalia.DNR.news.admision.adminsion;
import com.Oblalia.DNR.news.classified.Classfied;
import com.Oblalia.DNR.news.hindi.HindiMainClass;
import com.Oblalia.DNR.news.hindi.NewsHindi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsTenCardsAndEachKindOfCardOpensItsScreen() throws Exception {
        Activity activity = ServerBase.launchApp();
        final RecyclerView grid = activity.findViewById(R.id.recycler_view);
        String[] names = activity.getResources().getStringArray(R.array.album_names);
        assertEquals(10, grid.getAdapter().getItemCount());
        for (int i = 0; i < 10; i++) {
            assertEquals(names[i], ((TextView) ServerBase.row(grid, i).findViewById(R.id.title2)).getText().toString());
            final int card = i;
            // Each card must end up with a drawable in its thumbnail view.
            ServerBase.waitFor(() -> ((ImageView) ServerBase.row(grid, card).findViewById(R.id.thumbnail2)).getDrawable() != null);
        }

        Class<?>[] targets = {NewsHindi.class, HindiMainClass.class, Classfied.class, adminsion.class};
        // cards and targets are parallel arrays: card 0 opens NewsHindi, card 1 HindiMainClass,
        // card 2 Classfied and card 6 adminsion.
        int[] cards = {0, 1, 2, 6};
        for (int i = 0; i < cards.length; i++) {
            ServerBase.row(grid, cards[i]).performClick();
            // getNextStartedActivity consumes the intent, so each click is checked against its own
            // start.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(targets[i].getName(), started.getComponent().getClassName());
            if (cards[i] == 1) {
                assertEquals(1, started.getIntExtra("position", -1));
            } else if (cards[i] == 6) {
                assertEquals("1", started.getStringExtra("advt_id"));
            }
        }
    }
}
