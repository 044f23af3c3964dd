package com.brivetec.bhojpurivideos;

import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.brivetec.bhojpurivideos.activity.NavagationDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric, its host here, and prints what the screen shows. With
 * -Dopen="menu title" it then opens that menu item and prints the rows it lists, or the text
 * of the About or Dashboard screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        NavagationDashboardActivity activity = AppHost.launch();
        TextView dashboard = (TextView) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container).getView();
        System.out.println("Screen: " + dashboard.getText());
        Menu menu = shadowOf(activity).getOptionsMenu();
        String open = System.getProperty("open", "");
        int openId = 0;
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu: " + menu.getItem(i).getTitle());
            if (open.contentEquals(menu.getItem(i).getTitle())) {
                openId = menu.getItem(i).getItemId();
            }
        }
        if (openId != 0) {
            Fragment screen = AppHost.open(activity, openId);
            System.out.println("Opened " + open + ":");
            View view = screen.getView();
            if (view.findViewById(R.id.rec_list) == null) {
                TextView text = view instanceof TextView ? (TextView) view
                        : (TextView) view.findViewById(R.id.tv_abtDetail);
                System.out.println("  " + text.getText());
                return;
            }
            for (String row : AppHost.rows(screen)) {
                System.out.println("  " + row);
            }
        }
    }
}
