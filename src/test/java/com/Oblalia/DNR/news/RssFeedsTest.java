package com.Oblalia.DNR.news;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.Oblalia.DNR.news.hindi.HindiMainClass;
import com.Oblalia.DNR.news.hindi.NewsHindi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RssFeedsTest extends ServerBase {

    private void feed(String name, String... titles) throws Exception {
        StringBuilder items = new StringBuilder();
        for (String title : titles) {
            items.append("<item><title>").append(title).append("</title><description><![CDATA[<b>").append(title)
                    .append("</b> text]]></description></item>");
        }
        write("feeds/rss.rajasthanpatrika.com/" + name + ".xml",
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>" + name
                        + "</title>" + items + "</channel></rss>");
    }

    private static List<String> expected(String... titles) {
        String[] rows = new String[titles.length];
        for (int i = 0; i < titles.length; i++) {
            rows[i] = titles[i] + " | <b>" + titles[i] + "</b> text";
        }
        return Arrays.asList(rows);
    }

    private static ListView hindiMainClassList(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HindiMainClass.class).putExtra("position", position);
        HindiMainClass activity = Robolectric.buildActivity(HindiMainClass.class, intent).setup().get();
        return activity.findViewById(R.id.list_view_news_container);
    }

    @Test
    public void hindiMainClassListsTheFeedOfItsPosition() throws Exception {
        feed("technology", "Tech 1", "Tech 2");
        feed("world", "World 1", "World 2", "World 3");
        final ListView technology = hindiMainClassList(7);
        final ListView world = hindiMainClassList(9);
        waitFor(() -> technology.getAdapter() != null && world.getAdapter() != null);
        assertEquals(expected("Tech 1", "Tech 2"), rows(technology));
        assertEquals(expected("World 1", "World 2", "World 3"), rows(world));
    }

    @Test
    public void rssPagesOfNewsHindiListTheirFeeds() throws Exception {
        feed("sports", "S1", "S2");
        feed("bollywood", "B1");
        feed("world", "W1", "W2", "W3");
        NewsHindi activity = Robolectric.buildActivity(NewsHindi.class).setup().get();
        String[][] expected = {{"S1", "S2"}, {"B1"}, {"W1", "W2", "W3"}};
        for (int i = 0; i < expected.length; i++) {
            final ListView list = (ListView) page(activity, R.id.news_pager, 4 + i);
            waitFor(() -> list.getAdapter() != null);
            assertEquals(expected(expected[i]), rows(list));
        }
    }

    @Test
    public void missingFeedShowsEmptyListAndUnreachableFeedShowsToast() throws Exception {
        final ListView missing = hindiMainClassList(7);
        waitFor(() -> missing.getAdapter() != null);
        assertEquals(0, missing.getAdapter().getCount());

        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        hindiMainClassList(9);
        NewsHindi activity = Robolectric.buildActivity(NewsHindi.class).setup().get();
        for (int i = 4; i < 7; i++) {
            page(activity, R.id.news_pager, i);
        }
        // Each failed feed closes its loading dialog.
        waitFor(() -> ShadowToast.shownToastCount() == 4 && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals("Failed to fetchRss RSS feed!", ShadowToast.getTextOfLatestToast());
    }
}
