/*
 * Starts the app with the data directory pointed at stubs/data. It prints the launcher title, the
 * server port and each grid card's title text, and asserts nothing.
 */
package com.Oblalia.DNR.news;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The README's start, run by name only (mvn -q test -Dtest=AppStart): the stand-in server on
 * stubs/data, then the app from its launcher under Robolectric, printing the grid it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends ServerBase {

    @Override
    protected File dataDir() {
        // The relative path is resolved against the working directory of the test run.
        return new File("stubs/data");
    }

    @Test
    public void start() throws Exception {
        Activity activity = launchApp();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        System.out.println(activity.getTitle() + ", stand-in server on port " + server.port() + ":");
        // Prints one line per card the adapter reports, so the ten covers give lines card 0 to
        // card 9.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            System.out.println("  card " + i + ": " + ((TextView) row(grid, i).findViewById(R.id.title2)).getText());
        }
    }
}
