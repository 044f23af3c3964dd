/*
 * Each test changes at most one playlist pref before opening its screen, and the chosen playlist
 * id picks the case on the local server. The cases are a normal list per category, one with
 * deleted and private entries, an empty one, and an id whose request fails. Rows are compared as
 * "title | channel" strings read by AppHost.rows, and after each load the spinner must be closed.
 * The last test points the API url at a bare socket that answers only after the screen is left. It
 * checks that leaving closes the spinner and that the late answer changes nothing.
 */
package com.brivetec.bhojpurivideos;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.brivetec.bhojpurivideos.activity.NavagationDashboardActivity;
import com.brivetec.bhojpurivideos.utils.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The six list screens against the YouTube Data API replacement, opened from the launcher's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    @Test
    public void eachCategoryListsItsOwnPlaylist() throws Exception {
        NavagationDashboardActivity activity = AppHost.launch();
        // Each entry holds the menu item id, then the expected rows in order. subList(1, length)
        // drops the id so the rest compares directly with the rows read.
        Object[][] expected = {
                {R.id.nav_evergreen, "Ever Green Song One | Classic Songs Channel",
                        "Ever Green Song Two | Classic Songs Channel", "Ever Green Song Three | Golden Melodies"},
                {R.id.nav_90, "Nineties Hit One | Nineties Music", "Nineties Hit Two | Nineties Music"},
                {R.id.nav_80, "Eighties Hit One | Eighties Music", "Eighties Hit Two | Eighties Music"},
                {R.id.nav_70, "Seventies Hit One | Seventies Music", "Seventies Hit Two | Seventies Music"},
                {R.id.nav_inspirational, "Inspirational Song One | Inspiring Songs",
                        "Inspirational Song Two | Inspiring Songs"},
                {R.id.nav_comedy, "Comedy Scene One | Comedy Clips", "Comedy Scene Two | Comedy Clips"},
        };
        // The screens open one after another in the same activity, so each replaces the previous
        // one and the latest dialog belongs to the current screen.
        for (Object[] screen : expected) {
            Fragment list = AppHost.open(activity, (Integer) screen[0]);
            assertEquals(Arrays.asList(screen).subList(1, screen.length), AppHost.rows(list));
            // By the time the adapter is set, the spinner must already be dismissed.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void deletedAndPrivateTitlesAreDropped() throws Exception {
        NavagationDashboardActivity activity = AppHost.launch();
        // Set after launch because launch has already run onCreate, which would otherwise
        // overwrite it. This id selects the local server's playlist for this case.
        SharedPrefsUtils.setSharedPrefString(activity, "evergreen", "evergreen", "PLbvHidden");

        Fragment list = AppHost.open(activity, R.id.nav_evergreen);

        // Of that playlist's items, only the one with an ordinary title is listed; the screen
        // drops the others.
        assertEquals(Arrays.asList("Shown Song | Classic Songs Channel"), AppHost.rows(list));
    }

    @Test
    public void anEmptyPlaylistShowsNoDataFound() throws Exception {
        NavagationDashboardActivity activity = AppHost.launch();
        SharedPrefsUtils.setSharedPrefString(activity, "80", "80", "PLbvEmpty");

        Fragment list = AppHost.open(activity, R.id.nav_80);
        // With an empty result the adapter is never set, so the test waits for the toast instead.
        AppHost.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // An empty result leaves the list without an adapter.
        assertNull(((RecyclerView) list.getView().findViewById(R.id.rec_list)).getAdapter());
    }

    @Test
    public void aFailedRequestOnlyClosesTheSpinner() throws Exception {
        NavagationDashboardActivity activity = AppHost.launch();
        SharedPrefsUtils.setSharedPrefString(activity, "comedy", "comedy", "PLbvUnknown");

        Fragment list = AppHost.open(activity, R.id.nav_comedy);
        // Waits until a spinner has been shown and closed again. The null check covers the moment
        // before the screen has shown one.
        AppHost.await(() -> {
            Dialog spinner = ShadowDialog.getLatestDialog();
            return spinner != null && !spinner.isShowing();
        });

        assertNull(((RecyclerView) list.getView().findViewById(R.id.rec_list)).getAdapter());
        // A failed request shows no toast, unlike the empty case.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingAListWhileItLoadsClosesTheSpinnerAndDropsTheLateAnswer() throws Exception {
        NavagationDashboardActivity activity = AppHost.launch();
        // A slow server: it answers each list's request, with an empty playlist, only once the list is left.
        try (ServerSocket slow = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
            // Points every screen at this socket. Binding to port 0 picked a free port, and the
            // loopback address keeps the socket local.
            SharedPrefsUtils.setSharedPrefString(activity, "apiurl", "apiurl",
                    "http://" + slow.getInetAddress().getHostAddress() + ":" + slow.getLocalPort() + "/");
            for (int item : new int[]{R.id.nav_evergreen, R.id.nav_90, R.id.nav_80, R.id.nav_70,
                    R.id.nav_inspirational, R.id.nav_comedy}) {
                AppHost.open(activity, item);
                // A showing spinner means the screen's request has started and is waiting on the
                // socket.
                AppHost.await(() -> ShadowDialog.getLatestDialog() != null
                        && ShadowDialog.getLatestDialog().isShowing());
                Dialog spinner = ShadowDialog.getLatestDialog();

                // Leaves by swapping in the dashboard while the request is still unanswered.
                AppHost.open(activity, R.id.nav_dashboard);

                // The spinner must close on leaving, since no answer has been sent yet.
                assertFalse(spinner.isShowing());
                // accept takes the queued connection of the screen just left; the backlog of 10
                // holds it until then.
                try (Socket request = slow.accept()) {
                    answerEmptyPlaylist(request);
                    // Ten rounds of idle plus 50 ms, about half a second, give any late callback
                    // time to arrive.
                    for (int i = 0; i < 10; i++) {
                        shadowOf(Looper.getMainLooper()).idle(); // a late callback would throw here
                        Thread.sleep(50);
                    }
                }
            }
        }
        // Delivering an empty playlist would show "No Data Found", so the absence of any toast
        // shows every late answer was dropped.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static void answerEmptyPlaylist(Socket request) {
        // A well-formed empty result, the same shape that makes a screen show "No Data Found".
        String body = "{\"pageInfo\":{\"totalResults\":0},\"items\":[]}";
        try {
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(request.getInputStream(), StandardCharsets.UTF_8));
            // Reads up to the blank line that ends the request headers.
            while (!in.readLine().isEmpty()) {
                // the request's head, read so that closing the socket sends no reset
            }
            // Content-Length uses body.length(), which equals the byte count because the body is
            // ASCII. Connection: close tells the client the socket ends after this response.
            request.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: "
                    + body.length() + "\r\nConnection: close\r\n\r\n" + body).getBytes(StandardCharsets.UTF_8));
        } catch (IOException cancelledByTheApp) {
            // the app has closed the connection
        }
    }
}
