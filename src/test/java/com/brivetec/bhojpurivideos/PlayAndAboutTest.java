/*
 * Covers the ways out of the list and About screens. A row's play button must start the player
 * activity, carrying that row's video id and title as extras. The About text must be rendered from
 * HTML, with real line breaks and no literal <br> tags. Its Back handling must start the launcher
 * only when the key is released.
 */
package com.brivetec.bhojpurivideos;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brivetec.bhojpurivideos.activity.NavagationDashboardActivity;
import com.brivetec.bhojpurivideos.fragment.ShowVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayAndAboutTest {

    @Test
    public void aRowsPlayButtonPlaysThatVideo() throws Exception {
        NavagationDashboardActivity activity = AppHost.launch();
        Fragment list = AppHost.open(activity, R.id.nav_70);
        // Waits until the rows are bound; before that, getChildAt would find no row.
        AppHost.rows(list);
        RecyclerView rows = (RecyclerView) list.getView().findViewById(R.id.rec_list);

        // Row 1 is the second item of the seventies playlist served by the local API.
        rows.getChildAt(1).findViewById(R.id.btnYoutube_player).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowVideoFragment.class.getName(), started.getComponent().getClassName());
        // The "url" extra holds a bare video id, not a link.
        assertEquals("seventy0002", started.getStringExtra("url"));
        // Building the activity from the captured intent runs its onCreate with exactly the extras
        // the row sent.
        ShowVideoFragment player = Robolectric.buildActivity(ShowVideoFragment.class, started).setup().get();
        assertEquals("Ever Green Song", ((TextView) player.findViewById(R.id.tv_video_title)).getText().toString());
        // Read as text, the player view must show the same id the row sent.
        assertEquals("seventy0002", ((TextView) player.findViewById(R.id.youtube_player)).getText().toString());
    }

    @Test
    public void aboutShowsItsTextWithLineBreaks() throws Exception {
        NavagationDashboardActivity activity = AppHost.launch();

        String text = ((TextView) AppHost.open(activity, R.id.nav_about).getView()
                .findViewById(R.id.tv_abtDetail)).getText().toString();

        assertTrue(text.contains("Collection Lot :\n\n1. EverGreen Romantic Videos Songs.\n2. "));
        assertFalse(text.contains("<br>"));
    }

    @Test
    public void aboutsBackKeyStartsTheDashboardOnItsUpEvent() throws Exception {
        NavagationDashboardActivity activity = AppHost.launch();
        View about = AppHost.open(activity, R.id.nav_about).getView();

        // Focus is asserted first because the key handling under test belongs to this view.
        assertTrue(about.hasFocus());
        // The press itself is neither consumed nor starts anything; only the release is consumed
        // and starts the launcher, so one Back press opens it once.
        assertFalse(about.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(about.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(NavagationDashboardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
