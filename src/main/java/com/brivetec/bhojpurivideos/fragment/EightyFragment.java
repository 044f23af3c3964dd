/*
 * Fills a vertical RecyclerView with the entries of one playlist and shows a banner ad above or
 * beside it. On view creation, the API key and the playlist id saved under 80 come from shared
 * preferences and go to fillVideoList. That method issues a single asynchronous GET against a
 * playlist-items URL whose base is also stored. The response is parsed by Gson into MainVideo,
 * entries whose title contains Deleted or Private are removed, and the rest feed
 * Live_RecyclerAdapterEight, which also gets this fragment. ShowVideo launches ShowVideoFragment
 * via an Intent, and the pause, resume and destroy callbacks manage the ad and the pending
 * request.
 */
package com.brivetec.bhojpurivideos.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.brivetec.bhojpurivideos.R;
import com.brivetec.bhojpurivideos.adapter.Live_RecyclerAdapterEight;
import com.brivetec.bhojpurivideos.model.youVideo.Items;
import com.brivetec.bhojpurivideos.model.youVideo.MainVideo;
import com.brivetec.bhojpurivideos.utils.SharedPrefsUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class EightyFragment extends Fragment {

    RecyclerView recyclerView;
    private ProgressDialog pDialog;
    private RequestHandle playlistRequest;
    private ArrayList<Items> datumItemList;
    public String API_KEY;
    private MainVideo maindata;
    private AdView mAdView_b2;
    private InterstitialAd admob_interstitial;
    private AdRequest interstial_adRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_eighty, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rec_list);
        // Declares that adapter changes do not alter the RecyclerView's own size, so it need not
        // re-measure itself.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        // Fetched again whenever the view is created; fillVideoList puts it at the end of the URL.
        API_KEY = SharedPrefsUtils.getSharedPrefString(getActivity(),"apikey","apikey","");

//================================Ad mob start=========================
        mAdView_b2 = (AdView) rootView.findViewById(R.id.adView_TI_2);
        AdRequest adRequest_b2 = new AdRequest.Builder().build();
        // The ad request runs separately from the playlist download.
        mAdView_b2.loadAd(adRequest_b2);
//================================Ad mob end=========================
        fillVideoList(SharedPrefsUtils.getSharedPrefString(getActivity(),"80","80",""));

        return rootView;
    }

    private void fillVideoList(String Playlistid) {
        // Asks for up to fifty items with no page token, so a playlist longer than that is fetched
        // only as its first page.
        String serUrl = SharedPrefsUtils.getSharedPrefString(getActivity(),"apiurl","apiurl","") + "playlistItems?part=snippet&maxResults=50&playlistId="
                + Playlistid + "&alt=json&key=" + API_KEY;
        // Spaces are the only characters encoded; anything else in the pieces above is sent as is.
        final String finalURL = serUrl.replaceAll(" ", "%20");
        final AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(20000); // 20 seconds timeout
        // Permits a single retry after a 5000 ms pause, in addition to the 20-second timeout set
        // before.
        client.setMaxRetriesAndTimeout(1,5000);
        client.addHeader("cache-control", "no-cache");

        // Stored so that onDestroy can cancel the request if it has not finished.
        playlistRequest = client.get(finalURL, new AsyncHttpResponseHandler() {


            // The dialog is recreated before each request and is not cancelable, so only onSuccess,
            // onFailure or onDestroy closes it.
            @Override
            public void onStart() {
                // called before request is started
                pDialog = new ProgressDialog(getActivity());
                pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                pDialog.setIndeterminate(true);
                pDialog.setMessage("Loading...");
                pDialog.setCancelable(false);
                pDialog.show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // called when response HTTP status is "200 OK"
                String str = new String(response);
                Gson gson = new Gson();
                datumItemList = new ArrayList<>();
                maindata = gson.fromJson(str, MainVideo.class);
                // The parsed total covers the whole playlist and ignores filtering. A total of 2
                // where both titles contain Deleted sets an empty adapter and shows no toast.
                int total_vdos = Integer.parseInt(maindata.getPageInfo().getTotalResults());
                if (total_vdos > 0) {
                    for (int i = 0; i < maindata.getItems().size(); i++) {
                        // The match is case-sensitive: Private video is removed, but private video
                        // stays.
                        if (!maindata.getItems().get(i).getSnippet().getTitle().contains("Deleted")
                                && !maindata.getItems().get(i).getSnippet().getTitle().contains("Private")) {
                            datumItemList.add(maindata.getItems().get(i));
                        }
                    }
                    pDialog.dismiss();
                    // This fragment itself is passed to the adapter rather than a context.
                    Live_RecyclerAdapterEight adapter = new Live_RecyclerAdapterEight(EightyFragment.this, datumItemList);
                    recyclerView.setAdapter(adapter);
                } else {
                    // When the total is zero, a short toast appears and any adapter set earlier
                    // stays in place.
                    pDialog.dismiss();
                    Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onRetry(int retryNo) {
                // called when request is retried
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // On failure the spinner closes and nothing else happens, so the list keeps
                // whatever it showed before.
                if (pDialog != null) {
                    pDialog.dismiss();
                }
            }
        });
    }

    public void ShowVideo(String vid) {

        // Puts the video id under url and the same fixed title for every entry.
        Intent intent = new Intent(getActivity(), ShowVideoFragment.class);
        intent.putExtra("url", "" + vid);
        intent.putExtra("title", "Ever Green Song");
        getActivity().startActivity(intent);

    }

    @Override
    public void onPause() {
        // The ad is paused before the superclass call and resumed after it, the reverse of each
        // other.
        if (mAdView_b2 != null) {
            mAdView_b2.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView_b2 != null) {
            mAdView_b2.resume();
        }
    }

    @Override
    public void onDestroy() {
        // A request still running when the screen goes is cancelled, and its spinner closed.
        if (playlistRequest != null) {
            // With true, the thread carrying out the request may be interrupted.
            playlistRequest.cancel(true);
        }
        if (pDialog != null) {
            pDialog.dismiss();
        }
        if (mAdView_b2 != null) {
            mAdView_b2.destroy();
        }
        super.onDestroy();
    }
}
