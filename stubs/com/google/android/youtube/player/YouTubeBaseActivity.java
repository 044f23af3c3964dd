/*
 * Stand-in for the YouTube Android Player API's base activity (no registry serves that API): a
 * plain Activity, the host of a YouTubePlayerView.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
