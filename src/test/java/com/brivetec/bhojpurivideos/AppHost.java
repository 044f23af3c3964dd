package com.brivetec.bhojpurivideos;

import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivetec.bhojpurivideos.activity.NavagationDashboardActivity;
import com.brivetec.bhojpurivideos.utils.SharedPrefsUtils;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import youtubeapi.PlaylistItemsServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, shared by AppStart and the tests: starts the launcher under Robolectric with the
 * YouTube Data API replacement on 127.0.0.1, opens menu items and reads the rows on the screen.
 */
public final class AppHost {

    private static PlaylistItemsServer server;

    private AppHost() {
    }

    /** Starts the launcher, then points "apiurl" and "apikey" at the in-process API replacement. */
    public static NavagationDashboardActivity launch() throws IOException {
        NavagationDashboardActivity activity = Robolectric.setupActivity(NavagationDashboardActivity.class);
        // Once per sandbox, where both the server and Picasso's singleton live.
        if (server == null) {
            server = new PlaylistItemsServer(0);
            // Thumbnails come from img.youtube.com: no run here reaches it, so Picasso gets no network.
            Picasso.setSingletonInstance(new Picasso.Builder(activity.getApplicationContext())
                    .downloader(new Downloader() {
                        @Override
                        public Response load(Uri uri, int networkPolicy) throws IOException {
                            throw new IOException("no network here: " + uri);
                        }

                        @Override
                        public void shutdown() {
                        }
                    }).build());
        }
        SharedPrefsUtils.setSharedPrefString(activity, "apiurl", "apiurl", server.apiUrl());
        SharedPrefsUtils.setSharedPrefString(activity, "apikey", "apikey", "local-test-key");
        return activity;
    }

    /** Selects a menu item as the action bar does, and returns the fragment then in the container. */
    public static Fragment open(NavagationDashboardActivity activity, int menuItemId) {
        shadowOf(activity).clickMenuItem(menuItemId);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Runs the main looper, where loopj posts its callbacks, until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** Waits for the list screen's adapter, then reads each row as "title | channel". */
    public static List<String> rows(Fragment listScreen) throws InterruptedException {
        final RecyclerView list = (RecyclerView) listScreen.getView().findViewById(R.id.rec_list);
        await(() -> list.getAdapter() != null);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_title)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tv_airtist)).getText());
        }
        return rows;
    }
}
