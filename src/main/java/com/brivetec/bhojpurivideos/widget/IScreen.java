package com.brivetec.bhojpurivideos.widget;

/**
 * A screen that receives service results. handleUiUpdate may be called from any thread;
 * updateUi runs on the UI thread.
 */
public interface IScreen {

    void updateUi(boolean status, int action, Object response);

    void handleUiUpdate(boolean status, int action, Object serviceResponse);
}
