/*
 * Checks the classified screens against a seeded classifieds.tsv. It covers the pager's page count
 * and per-type lists, and the detail and dial intents raised by row buttons. It also checks that
 * the admission screen lists the posts of its advt_id, and still does after recreation.
 */
package com.Oblalia.DNR.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.Oblalia.DNR.news.admision.adminsion;
import com.Oblalia.DNR.news.classified.Classfied;
import com.Oblalia.DNR.news.classified.classified_detail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClassifiedTest extends ServerBase {

    /**
     * Each line holds type, title, description and contact separated by tabs. The two type-1 posts
     * are not adjacent, so a page must collect them across the file, in file order.
     */
    @Override
    protected void seed() throws java.io.IOException {
        write("classifieds.tsv", "1\tCollege\tAdmissions open\t9000000001\n2\tCook\tHotel job\t9000000002\n"
                + "1\tSchool\tSeats left\t9000000003\n");
    }

    /** "title | description | contact" of each row of the RecyclerView, once it holds count rows. */
    static List<String> posts(final RecyclerView list, final int count) throws Exception {
        // Loading is asynchronous, so rows are read only once the adapter reaches the expected
        // count.
        waitFor(() -> list.getAdapter().getItemCount() == count);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View row = row(list, i);
            rows.add(text(row, R.id.clasi_title) + " | " + text(row, R.id.clasi_description) + " | " + text(row, R.id.clasi_contac));
        }
        return rows;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the row
     * has no such view.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void eachPageListsItsTypeAndRowsOpenDetailAndDialer() throws Exception {
        Classfied activity = Robolectric.buildActivity(Classfied.class).setup().get();
        // Three pages means post_types holds four entries, with the first one skipped.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.classified_pager)).getAdapter().getCount());
        RecyclerView admissions = (RecyclerView) page(activity, R.id.classified_pager, 0);
        // Page 0 lists type "1": College and then School, in file order, without the type-2 Cook
        // post.
        assertEquals(Arrays.asList("College | Admissions open | 9000000001", "School | Seats left | 9000000003"), posts(admissions, 2));
        assertEquals(Arrays.asList("Cook | Hotel job | 9000000002"), posts((RecyclerView) page(activity, R.id.classified_pager, 1), 1));

        // Row 1 is School, so the detail screen must show its description and contact.
        row(admissions, 1).findViewById(R.id.clasi_View).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(classified_detail.class, detail).setup().get();
        // classified_detail takes its title from the "heading" extra, so the adapter must put
        // "Details" there.
        assertEquals("Details", shown.getTitle().toString());
        assertEquals("Seats left", text(shown.getWindow().getDecorView(), R.id.detail_disc));
        assertEquals("9000000003", text(shown.getWindow().getDecorView(), R.id.detail_contact));

        // The call button dials row 0's contact as a tel: URI; ACTION_DIAL opens the dialer
        // without placing the call.
        row(admissions, 0).findViewById(R.id.clasi_call_now).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9000000001", dial.getData().toString());
    }

    @Test
    public void admissionListsThePostsOfItsAdvtId() throws Exception {
        // advt_id is a string extra; "1" selects the same type as the first classified page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), adminsion.class).putExtra("advt_id", "1");
        List<String> admissions = Arrays.asList("College | Admissions open | 9000000001", "School | Seats left | 9000000003");
        ActivityController<adminsion> controller = Robolectric.buildActivity(adminsion.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view_classified);
        assertEquals(admissions, posts(list, 2));

        // A rotation re-creates the listing through the system, which keeps its type.
        list = controller.recreate().get().findViewById(R.id.recycler_view_classified);
        assertEquals(admissions, posts(list, 2));
    }
}
