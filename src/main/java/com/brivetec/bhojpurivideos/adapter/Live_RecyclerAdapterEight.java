/*
 * Fills RecyclerView rows with the title, channel name and thumbnail of each video item, and sends
 * a row's video id to EightyFragment.ShowVideo when its play button is tapped. The constructor
 * takes the fragment's activity as the image-loading context and holds the caller's list by
 * reference. RecyclerView calls onCreateViewHolder to inflate a row and find its views once, then
 * calls onBindViewHolder to fill that row for a position. The click handler reads the same list,
 * so the list and the rows on screen must stay in step.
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

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.brivetec.bhojpurivideos.R;
import com.brivetec.bhojpurivideos.fragment.EightyFragment;
import com.brivetec.bhojpurivideos.model.youtubevideoduration.Items;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Live_RecyclerAdapterEight extends RecyclerView.Adapter<Live_RecyclerAdapterEight.VideoInfoHolder> {
    Context ctx;
    private EightyFragment fragment;
    private ArrayList<Items> datumItemListVideo;
    private ArrayList<com.brivetec.bhojpurivideos.model.youVideo.Items> ListVideo;
    public Live_RecyclerAdapterEight(EightyFragment fragment, ArrayList<com.brivetec.bhojpurivideos.model.youVideo.Items> datumItem){

        this.ctx = fragment.getActivity();
        this.fragment = fragment;
        this.ListVideo = datumItem;
    }
    @Override
    public VideoInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(
                R.layout.musiclist_row_recycler, null);
        return new VideoInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(Live_RecyclerAdapterEight.VideoInfoHolder holder, int position) {
        String url = "http://img.youtube.com/vi/"+ ListVideo.get(position).getSnippet().getResourceId().getVideoId()+"/0.jpg";
        // Picasso shows the noimage drawable until the download finishes. Because it targets the
        // holder's image view, a recycled holder receives the image for its new item.
        Picasso.with(ctx).load(url).placeholder(R.drawable.noimage).into(holder.youtube_thumbnail_image);
        holder.tv_title.setText(ListVideo.get(position).getSnippet().getTitle().toString());
        holder.tv_airtist.setText(ListVideo.get(position).getSnippet().getChannelTitle().toString());

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder is never called and nothing is
        // loaded.
        return ListVideo.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only recycled back to the same
        // position.
        return position;
    }

    public class VideoInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_title;
        private TextView tv_airtist;
        private TextView tv_duration;
        private ImageView playButton;
        private ImageView youtube_thumbnail_image;
        private RelativeLayout relativeLayoutOverYouTubeThumbnailView;
        YouTubeThumbnailView youTubeThumbnailView;

        public VideoInfoHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_airtist = (TextView) view.findViewById(R.id.tv_airtist);
            tv_duration = (TextView) view.findViewById(R.id.tv_duration);
            playButton = (ImageView) view.findViewById(R.id.btnYoutube_player);
            youtube_thumbnail_image = (ImageView) view.findViewById(R.id.youtube_thumbnail_image);
            // Only the play button gets a listener. Taps on the rest of the row do nothing here.
            playButton.setOnClickListener(this);
            relativeLayoutOverYouTubeThumbnailView = (RelativeLayout) view.findViewById(R.id.relativeLayout_over_youtube_thumbnail);
        }

        @Override
        public void onClick(View view) {
            // The index comes from getLayoutPosition, so this call depends on the list still
            // matching the rows as laid out.
            fragment.ShowVideo(ListVideo.get(getLayoutPosition()).getSnippet().getResourceId().getVideoId());
        }
    }
}
