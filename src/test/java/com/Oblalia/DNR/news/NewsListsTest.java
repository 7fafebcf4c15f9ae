/*
 * Writes article JSON files per source and sort order, opens the news pager, and checks each
 * page's rows in order. A second check makes sure that an answer without articles, or an error
 * status, leaves the lists empty and still closes every progress dialog.
 */
package com.Oblalia.DNR.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;

import com.Oblalia.DNR.news.hindi.NewsHindi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NewsListsTest extends ServerBase {

    /**
     * Builds a JSON array of articles whose description is "about " plus the title, with an empty
     * urlToImage, and writes it under articles/source/sortBy.json.
     */
    private void articles(String source, String sortBy, String... titles) throws Exception {
        StringBuilder json = new StringBuilder("[");
        for (String title : titles) {
            // The length check skips the comma before the first object, because right after "["
            // the length is 1. For example, titles T1 and T2 give [{...T1...},{...T2...}].
            json.append(json.length() > 1 ? "," : "").append("{\"title\":\"").append(title)
                    .append("\",\"description\":\"about ").append(title).append("\",\"url\":\"u\",\"urlToImage\":\"\"}");
        }
        write("articles/" + source + "/" + sortBy + ".json", json + "]");
    }

    @Test
    public void eachNewsApiPageListsItsSourceInOrder() throws Exception {
        articles("the-times-of-india", "top", "T1", "T2", "T3");
        articles("espn-cric-info", "top", "C1", "C2");
        articles("espn-cric-info", "latest", "L1");
        articles("bbc-sport", "top", "B2", "B1");
        NewsHindi activity = Robolectric.buildActivity(NewsHindi.class).setup().get();
        // Pages 0 to 3 must show, in file order, the times-of-india top list, the espn-cric-info
        // top and latest lists, and the bbc-sport top list. B2 staying before B1 shows the rows
        // are not re-sorted.
        String[][] expected = {{"T1", "T2", "T3"}, {"C1", "C2"}, {"L1"}, {"B2", "B1"}};
        for (int i = 0; i < expected.length; i++) {
            final ListView list = (ListView) page(activity, R.id.news_pager, i);
            final int count = expected[i].length;
            waitFor(() -> list.getAdapter().getCount() == count);
            for (int row = 0; row < count; row++) {
                assertEquals(expected[i][row] + " | about " + expected[i][row], rows(list).get(row));
            }
        }
    }

    @Test
    public void responseWithoutArticlesOrServerErrorLeavesListEmptyAndClosesDialog() throws Exception {
        // The top headlines get an answer without "articles"; cricket top's source has no data: 400.
        HeadURL.TIO_TOP = HeadURL.BASE_URL + "Select_Class_Data?key=YOUR_SERVICE_KEY&classid=1";
        NewsHindi activity = Robolectric.buildActivity(NewsHindi.class).setup().get();
        ListView top = (ListView) page(activity, R.id.news_pager, 0), cricket = (ListView) page(activity, R.id.news_pager, 1);
        // Waits until no shown dialog is still showing, meaning both pages' loads have finished
        // one way or the other.
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
        assertEquals(Arrays.asList(), rows(top));
        assertEquals(Arrays.asList(), rows(cricket));
        // At least two dialogs were shown, one per loaded page, so the empty lists are finished
        // loads rather than pending ones.
        assertTrue(ShadowDialog.getShownDialogs().size() >= 2);
    }
}
