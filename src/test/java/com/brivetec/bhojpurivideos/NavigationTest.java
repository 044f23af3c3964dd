/*
 * Drives the launcher's options menu under Robolectric. The first test checks that the start
 * screen is the dashboard, whose whole view is a TextView, and that the menu holds eight items.
 * The second opens every item in turn and checks both the fragment's class and that its view sits
 * directly in the container.
 */
package com.brivetec.bhojpurivideos;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.brivetec.bhojpurivideos.activity.NavagationDashboardActivity;
import com.brivetec.bhojpurivideos.fragment.AboutUsFragment;
import com.brivetec.bhojpurivideos.fragment.ComedyFragment;
import com.brivetec.bhojpurivideos.fragment.DashBoardFragment;
import com.brivetec.bhojpurivideos.fragment.EightyFragment;
import com.brivetec.bhojpurivideos.fragment.EverGreenFragment;
import com.brivetec.bhojpurivideos.fragment.InsperationalFragment;
import com.brivetec.bhojpurivideos.fragment.NintyFragment;
import com.brivetec.bhojpurivideos.fragment.SeventyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void launcherShowsTheDashboardAndItsMenu() throws Exception {
        NavagationDashboardActivity activity = AppHost.launch();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(DashBoardFragment.class, shown.getClass());
        assertEquals(activity.getString(R.string.dashboard_text), ((TextView) shown.getView()).getText().toString());
        // Eight items, one per case that onOptionsItemSelected handles.
        assertEquals(8, shadowOf(activity).getOptionsMenu().size());
        assertEquals("Ever Green", shadowOf(activity).getOptionsMenu().findItem(R.id.nav_evergreen).getTitle());
    }

    @Test
    public void eachMenuItemPutsItsScreenInTheContainer() throws Exception {
        NavagationDashboardActivity activity = AppHost.launch();
        // items and screens are parallel arrays: entry i of one must match entry i of the other.
        // The dashboard comes last, so the loop also checks returning to it from another screen.
        int[] items = {R.id.nav_evergreen, R.id.nav_90, R.id.nav_80, R.id.nav_70, R.id.nav_inspirational,
                R.id.nav_comedy, R.id.nav_about, R.id.nav_dashboard};
        Class<?>[] screens = {EverGreenFragment.class, NintyFragment.class, EightyFragment.class,
                SeventyFragment.class, InsperationalFragment.class, ComedyFragment.class, AboutUsFragment.class,
                DashBoardFragment.class};

        for (int i = 0; i < items.length; i++) {
            Fragment shown = AppHost.open(activity, items[i]);
            assertEquals(screens[i], shown.getClass());
            // A parent equal to the container shows replace put the screen's view straight into
            // R.id.container.
            assertSame(activity.findViewById(R.id.container), shown.getView().getParent());
            // Only list screens have rec_list; About and the dashboard start no request to wait
            // for.
            if (shown.getView().findViewById(R.id.rec_list) != null) {
                AppHost.rows(shown); // lets the list's request finish while the screen is still shown
            }
        }
    }
}
