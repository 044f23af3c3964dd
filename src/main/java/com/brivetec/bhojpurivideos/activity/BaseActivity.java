package com.brivetec.bhojpurivideos.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Host of the app's fragments. BaseFragment.handleUiUpdate calls updateUiDelegate on the UI thread
 * after the fragment's own updateUi.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * A hook for subclasses; it does nothing here.
     */
    public void updateUiDelegate(boolean status, int action, Object response) {
    }
}
