package com.brivetec.bhojpurivideos.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.brivetec.bhojpurivideos.FrameWork.Utills.ToastUtils;
import com.brivetec.bhojpurivideos.R;
import com.brivetec.bhojpurivideos.utils.SharedPrefsUtils;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * An activity, despite its name: the list screens start it with the extras "url" (the video id)
 * and "title". It shows the title and plays the video, with the "apikey" pref as the player's key.
 */
public class ShowVideoFragment extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_video);
        videoId = getIntent().getStringExtra("url");
        ((TextView) findViewById(R.id.tv_video_title)).setText(getIntent().getStringExtra("title"));
        YouTubePlayerView playerView = (YouTubePlayerView) findViewById(R.id.youtube_player);
        playerView.initialize(SharedPrefsUtils.getSharedPrefString(this, "apikey", "apikey", ""), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        if (!wasRestored) {
            player.loadVideo(videoId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        ToastUtils.showToast(this, "Cannot play the video: " + result);
    }
}
