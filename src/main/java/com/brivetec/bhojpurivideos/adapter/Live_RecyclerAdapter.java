/*
 * Shows video items in a RecyclerView, one row per item, and passes a row's video id to the owning
 * EverGreenFragment when its play button is tapped. The constructor keeps the fragment, the
 * fragment's activity for Picasso, and the caller's list by reference, and every bind, count and
 * click reads that same list. onCreateViewHolder inflates a row whose holder finds its views once.
 * onBindViewHolder then fills in the title, channel name and thumbnail for the position it is
 * given.
 */
package com.brivetec.bhojpurivideos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivetec.bhojpurivideos.R;
import com.brivetec.bhojpurivideos.fragment.EverGreenFragment;
import com.brivetec.bhojpurivideos.model.youtubevideoduration.Items;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Live_RecyclerAdapter extends RecyclerView.Adapter<Live_RecyclerAdapter.VideoInfoHolder> {
    Context ctx;
    private EverGreenFragment fragment;
    private ArrayList<Items> datumItemListVideo;
    private ArrayList<com.brivetec.bhojpurivideos.model.youVideo.Items> ListVideo;
    public Live_RecyclerAdapter(EverGreenFragment fragment, ArrayList<com.brivetec.bhojpurivideos.model.youVideo.Items> datumItem){

        this.ctx = fragment.getActivity();
        this.fragment = fragment;
        this.ListVideo = datumItem;
    }
    @Override
    public Live_RecyclerAdapter.VideoInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(
                R.layout.musiclist_row_recycler, null);
        return new VideoInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(Live_RecyclerAdapter.VideoInfoHolder holder, int position) {
        // The thumbnail path puts the item's video id in front of "/0.jpg", so the id "abc" gives
        // a path ending in "/vi/abc/0.jpg". A null snippet, resource id or video id throws here.
        String url = "http://img.youtube.com/vi/"+ ListVideo.get(position).getSnippet().getResourceId().getVideoId()+"/0.jpg";
        Picasso.with(ctx).load(url).placeholder(R.drawable.noimage).into(holder.youtube_thumbnail_image);
        holder.tv_title.setText(ListVideo.get(position).getSnippet().getTitle().toString());
        holder.tv_airtist.setText(ListVideo.get(position).getSnippet().getChannelTitle().toString());

    }

    @Override
    public int getItemCount() {
        return ListVideo.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type. A holder is then reused only
        // for the same position, and every other position gets a new holder.
        return position;
    }

    public class VideoInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_duration;
        private TextView tv_title;
        private TextView tv_airtist;
        private ImageView playButton;
        private ImageView youtube_thumbnail_image;
        private RelativeLayout relativeLayoutOverYouTubeThumbnailView;

        public VideoInfoHolder(View v) {
            super(v);
            tv_title = (TextView) v.findViewById(R.id.tv_title);
            tv_airtist = (TextView) v.findViewById(R.id.tv_airtist);
            tv_duration = (TextView) v.findViewById(R.id.tv_duration);
            playButton = (ImageView) v.findViewById(R.id.btnYoutube_player);
            youtube_thumbnail_image = (ImageView) v.findViewById(R.id.youtube_thumbnail_image);
            playButton.setOnClickListener(this);
            relativeLayoutOverYouTubeThumbnailView = (RelativeLayout) v.findViewById(R.id.relativeLayout_over_youtube_thumbnail);
        }

        @Override
        public void onClick(View view) {

            // getLayoutPosition is used as the index into the list, so the list must not change
            // before the tap is handled unless the adapter has been notified of the change.
            fragment.ShowVideo(ListVideo.get(getLayoutPosition()).getSnippet().getResourceId().getVideoId());

        }
    }
}
