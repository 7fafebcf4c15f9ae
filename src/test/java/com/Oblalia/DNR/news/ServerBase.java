package com.Oblalia.DNR.news;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.NewsServer;

/**
 * Starts the stand-in server on a data folder of the test's own, and points HeadURL and the
 * feed hosts' proxy at it.
 */
public abstract class ServerBase {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    protected NewsServer server;

    /** Writes what the server must hold when it starts. */
    protected void seed() throws IOException {
    }

    protected File dataDir() {
        return data.getRoot();
    }

    @Before
    public void startServer() throws IOException {
        seed();
        server = new NewsServer(0, dataDir());
        String base = "http://127.0.0.1:" + server.port();
        HeadURL.BASE_URL = base + "/news/index.php/admin/WEBSERVICE/";
        HeadURL.BASE_KEY = "YOUR_SERVICE_KEY";
        HeadURL.TIO_TOP = HeadURL.TIO_TOP.replaceFirst("^https?://[^/]+", base);
        HeadURL.espn_cric_live = HeadURL.espn_cric_live.replaceFirst("^https?://[^/]+", base);
        HeadURL.espn_cric_latest = HeadURL.espn_cric_latest.replaceFirst("^https?://[^/]+", base);
        HeadURL.espn_cric_popular = HeadURL.espn_cric_popular.replaceFirst("^https?://[^/]+", base);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    protected void write(String path, String text) throws IOException {
        File file = new File(data.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until the condition holds, or fails after twenty seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
        }
        assertTrue("timed out", condition.call());
    }

    /** Starts the activity that the manifest names as the launcher. */
    public static Activity launchApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    /** The view of the pager's page at position, once the pager has made its fragment. */
    public static View page(final FragmentActivity activity, int pagerId, int position) throws Exception {
        ((ViewPager) activity.findViewById(pagerId)).setCurrentItem(position);
        final String tag = "android:switcher:" + pagerId + ":" + position;
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** "title | description" of each row that the list shows. */
    public static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.row_title)).getText() + " | " + ((TextView) row.findViewById(R.id.row_description)).getText());
        }
        return rows;
    }

    /** The row view at position i, after laying the list out tall enough to hold every row. */
    public static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
