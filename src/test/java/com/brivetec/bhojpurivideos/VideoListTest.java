package com.brivetec.bhojpurivideos;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.brivetec.bhojpurivideos.activity.NavagationDashboardActivity;
import com.brivetec.bhojpurivideos.utils.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * The six list screens against the YouTube Data API replacement, opened from the launcher's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    @Test
    public void eachCategoryListsItsOwnPlaylist() throws Exception {
        NavagationDashboardActivity activity = AppHost.launch();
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
        for (Object[] screen : expected) {
            Fragment list = AppHost.open(activity, (Integer) screen[0]);
            assertEquals(Arrays.asList(screen).subList(1, screen.length), AppHost.rows(list));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void deletedAndPrivateTitlesAreDropped() throws Exception {
        NavagationDashboardActivity activity = AppHost.launch();
        SharedPrefsUtils.setSharedPrefString(activity, "evergreen", "evergreen", "PLbvHidden");

        Fragment list = AppHost.open(activity, R.id.nav_evergreen);

        assertEquals(Arrays.asList("Shown Song | Classic Songs Channel"), AppHost.rows(list));
    }

    @Test
    public void anEmptyPlaylistShowsNoDataFound() throws Exception {
        NavagationDashboardActivity activity = AppHost.launch();
        SharedPrefsUtils.setSharedPrefString(activity, "80", "80", "PLbvEmpty");

        Fragment list = AppHost.open(activity, R.id.nav_80);
        AppHost.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(((RecyclerView) list.getView().findViewById(R.id.rec_list)).getAdapter());
    }

    @Test
    public void aFailedRequestOnlyClosesTheSpinner() throws Exception {
        NavagationDashboardActivity activity = AppHost.launch();
        SharedPrefsUtils.setSharedPrefString(activity, "comedy", "comedy", "PLbvUnknown");

        Fragment list = AppHost.open(activity, R.id.nav_comedy);
        AppHost.await(() -> {
            Dialog spinner = ShadowDialog.getLatestDialog();
            return spinner != null && !spinner.isShowing();
        });

        assertNull(((RecyclerView) list.getView().findViewById(R.id.rec_list)).getAdapter());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
