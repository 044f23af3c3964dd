/*
 * Every onCreate copies each setting from string resources into SharedPreferences, in a file and
 * key that share one name. The video player later reads "apikey" from there, and the tests
 * overwrite values after launch. The container starts with the dashboard only on a fresh start.
 * After that, each options-menu item swaps in a new instance of its screen through one private
 * helper.
 */
package com.brivetec.bhojpurivideos.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.brivetec.bhojpurivideos.R;
import com.brivetec.bhojpurivideos.fragment.AboutUsFragment;
import com.brivetec.bhojpurivideos.fragment.ComedyFragment;
import com.brivetec.bhojpurivideos.fragment.DashBoardFragment;
import com.brivetec.bhojpurivideos.fragment.EightyFragment;
import com.brivetec.bhojpurivideos.fragment.EverGreenFragment;
import com.brivetec.bhojpurivideos.fragment.InsperationalFragment;
import com.brivetec.bhojpurivideos.fragment.NintyFragment;
import com.brivetec.bhojpurivideos.fragment.SeventyFragment;
import com.brivetec.bhojpurivideos.utils.SharedPrefsUtils;

/**
 * The launcher: shows the dashboard in its one container, and the options menu replaces it with
 * the chosen screen. Its onCreate writes the settings of strings.xml into their prefs.
 */
public class NavagationDashboardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navagation_dashboard);

        // These writes run on every creation, including a recreation after rotation, so any value
        // stored earlier under these keys goes back to the resource value.
        SharedPrefsUtils.setSharedPrefString(this, "apiurl", "apiurl", getString(R.string.apiurl));
        SharedPrefsUtils.setSharedPrefString(this, "apikey", "apikey", getString(R.string.apikey));
        SharedPrefsUtils.setSharedPrefString(this, "evergreen", "evergreen", getString(R.string.evergreen));
        SharedPrefsUtils.setSharedPrefString(this, "90", "90", getString(R.string.playlist_90));
        SharedPrefsUtils.setSharedPrefString(this, "80", "80", getString(R.string.playlist_80));
        SharedPrefsUtils.setSharedPrefString(this, "70", "70", getString(R.string.playlist_70));
        SharedPrefsUtils.setSharedPrefString(this, "comedy", "comedy", getString(R.string.comedy));

        // On a recreation the fragment manager restores whatever screen was in the container;
        // adding the dashboard here too would replace that restored screen.
        if (savedInstanceState == null) {
            showFragment(new DashBoardFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navagation_dashboard, menu);
        // The menu comes from R.menu.navagation_dashboard; the superclass result decides whether
        // it is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment fragment;
        // Every choice builds a new fragment, even if that screen is already shown, so picking a
        // list again starts it over. Ids not listed fall through to the superclass and return its
        // result.
        switch (item.getItemId()) {
            case R.id.nav_dashboard: fragment = new DashBoardFragment(); break;
            case R.id.nav_evergreen: fragment = new EverGreenFragment(); break;
            case R.id.nav_90: fragment = new NintyFragment(); break;
            case R.id.nav_80: fragment = new EightyFragment(); break;
            case R.id.nav_70: fragment = new SeventyFragment(); break;
            case R.id.nav_inspirational: fragment = new InsperationalFragment(); break;
            case R.id.nav_comedy: fragment = new ComedyFragment(); break;
            case R.id.nav_about: fragment = new AboutUsFragment(); break;
            default: return super.onOptionsItemSelected(item);
        }
        showFragment(fragment);
        // Returning true marks the item as handled here.
        return true;
    }

    private void showFragment(Fragment fragment) {
        // replace removes every fragment in R.id.container before adding this one. No back-stack
        // entry is recorded, so Back does not step through earlier screens. commit applies the
        // change later on the main thread, not during this call.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
