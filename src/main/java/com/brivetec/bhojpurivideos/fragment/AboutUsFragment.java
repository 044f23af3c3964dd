/*
 * Shows a fixed block of description text and sends the hardware back key to the dashboard
 * activity. onCreateView inflates the layout and fills the text view once. onResume, which runs
 * after the view exists, installs a key listener on the root view each time the fragment returns
 * to the foreground.
 */
package com.brivetec.bhojpurivideos.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivetec.bhojpurivideos.R;
import com.brivetec.bhojpurivideos.activity.NavagationDashboardActivity;

public class AboutUsFragment extends Fragment {

    private ProgressDialog pDialog;
    ProgressBar mprogressBar;
    private SQLiteDatabase DB;
    private SQLiteDatabase db;
    private TextView tv_aboutUs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_about_us, container, false);
        tv_aboutUs = (TextView) rootView.findViewById(R.id.tv_abtDetail);

        // Html.fromHtml turns each <br> into a line break, so the paragraphs and the numbered list
        // render on separate lines even though the text sits on one source line.
        tv_aboutUs.setText(Html.fromHtml("Hindi Old Classic Songs Video is a Top Hindi Songs App that has done specially created for Bollywood Music fans who love listening to Old Hindi Music. This Hindi Old Classic Songs Video application contains a vast collection of Old Hindi Video Songs. This Hindi Old Classic Songs Video application is wonderfully for those music fans who love to listen to only Old Music.<br><br>Old Hindi Songs is epic app for those people who like to watch and listen Old Hindi Songs. In Old Hindi Songs app we are giving our users almost all famous melodies and evergreen old hindi songs. Also in Old Hindi Songs app we have categorized it by singers so it will be easy for user to find out desired singer and enjoy watching and listening. You can listen legends,Singers,superstars voices.Just download this application free and get great experience with this golden application.<br><br>Collection Lot :<br><br>1. EverGreen Romantic Videos Songs.<br>2. Best of 2000 Video Songs.<br>3. Best of 90's Video Songs.<br>4. Best of 80's Video Songs.<br>5. Best of 70's Video Songs.<br>6. Best of 60's Video Songs.<br>7. Best of Insperational Video Songs.<br>8. Best of Comedy Video Songs.<br><br>Disclaimer :<br><br>All the content in this app is for the purpose of entertainment and is not downloadable. The owner of this app do not host any content and all the content is the copyright of their owner. Every effort is made to run the app smoothly."));


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A view gets key events only while focused, and in touch mode it can take focus only if
        // it is focusable in touch mode, so both calls are needed before the listener can see the
        // back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP runs the navigation once per press instead of on both
                // the down and the up event.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                    Intent intent_home = new Intent(getActivity(), NavagationDashboardActivity.class);
                    startActivity(intent_home);
                    // The slide animations apply to the transition just started, so this call has
                    // to follow startActivity.
                    getActivity().overridePendingTransition(R.anim.vk_slide_in, R.anim.vk_slide_out);
                    // Returning true consumes the back press so the activity's default back
                    // handling does not also run; every other key returns false and falls through.
                    return true;
                }
                return false;
            }
        });

    }


}
