/*
 * Lists the videos of one playlist in a vertical RecyclerView under a banner ad. onCreateView
 * reads the API key and the playlist id stored under comedy from shared preferences and calls
 * fillVideoList, which sends one asynchronous GET to a playlist-items URL built on a stored base
 * URL. The callbacks show a blocking spinner while loading, parse the JSON with Gson into
 * MainVideo, drop items whose title contains Deleted or Private, and give the rest to
 * Live_RecyclerAdapterComedy together with this fragment. ShowVideo opens ShowVideoFragment
 * through an Intent, and the lifecycle methods pause, resume and tear down the ad and the request.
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
import com.brivetec.bhojpurivideos.adapter.Live_RecyclerAdapterComedy;
import com.brivetec.bhojpurivideos.model.youVideo.Items;
import com.brivetec.bhojpurivideos.model.youVideo.MainVideo;
import com.brivetec.bhojpurivideos.utils.SharedPrefsUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class ComedyFragment extends Fragment {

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

        View rootView = inflater.inflate(R.layout.fragment_comedy, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rec_list);
        // Fixed size lets the RecyclerView skip resizing itself when adapter contents change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        // Read on each view creation and appended to the request URL in fillVideoList.
        API_KEY = SharedPrefsUtils.getSharedPrefString(getActivity(),"apikey","apikey","");

//================================Ad mob start=========================
        mAdView_b2 = (AdView) rootView.findViewById(R.id.adView_TI_2);
        AdRequest adRequest_b2 = new AdRequest.Builder().build();
        // The banner loads on its own, independent of the playlist request.
        mAdView_b2.loadAd(adRequest_b2);
//================================Ad mob end=========================
        fillVideoList(SharedPrefsUtils.getSharedPrefString(getActivity(),"comedy","comedy",""));

        return rootView;
    }

    private void fillVideoList(String Playlistid) {
        // The URL asks for at most fifty items and sends no page token, so only the first page of
        // a longer playlist is requested.
        String serUrl = SharedPrefsUtils.getSharedPrefString(getActivity(),"apiurl","apiurl","") + "playlistItems?part=snippet&maxResults=50&playlistId="
                + Playlistid + "&alt=json&key=" + API_KEY;
        // Only spaces are percent-encoded; any other character in the base URL, id or key passes
        // through unchanged.
        final String finalURL = serUrl.replaceAll(" ", "%20");
        final AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(20000); // 20 seconds timeout
        // Allows one retry with a 5000 ms wait before it, on top of the 20-second timeout above.
        client.setMaxRetriesAndTimeout(1,5000);
        client.addHeader("cache-control", "no-cache");

        // The handle is kept so onDestroy can cancel a request still in flight.
        playlistRequest = client.get(finalURL, new AsyncHttpResponseHandler() {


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
                // totalResults arrives as a string and counts the whole playlist, not the items
                // left after filtering. With a total of 3 and all three titles containing Private,
                // an empty adapter is set and no toast appears.
                int total_vdos = Integer.parseInt(maindata.getPageInfo().getTotalResults());
                if (total_vdos > 0) {
                    for (int i = 0; i < maindata.getItems().size(); i++) {
                        // contains is case-sensitive, so a title with Deleted video is dropped
                        // while one with deleted video is kept.
                        if (!maindata.getItems().get(i).getSnippet().getTitle().contains("Deleted")
                                && !maindata.getItems().get(i).getSnippet().getTitle().contains("Private")) {
                            datumItemList.add(maindata.getItems().get(i));
                        }
                    }
                    pDialog.dismiss();
                    // The adapter receives this fragment itself, not just a context.
                    Live_RecyclerAdapterComedy adapter = new Live_RecyclerAdapterComedy(ComedyFragment.this, datumItemList);
                    recyclerView.setAdapter(adapter);
                } else {
                    pDialog.dismiss();
                    // A zero total leaves any earlier adapter on screen and only shows a short
                    // toast.
                    Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onRetry(int retryNo) {
                // called when request is retried
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // Failure closes the spinner and shows nothing, leaving the list as it was.
                if (pDialog != null) {
                    pDialog.dismiss();
                }
            }
        });
    }

    public void ShowVideo(String vid) {

        // The chosen id goes under url, and every video gets the same fixed title.
        Intent intent = new Intent(getActivity(), ShowVideoFragment.class);
        intent.putExtra("url", "" + vid);
        intent.putExtra("title", "Ever Green Song");
        getActivity().startActivity(intent);

    }

    @Override
    public void onPause() {
        // The banner is paused before the superclass call and resumed after it, mirroring the
        // lifecycle order.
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
            // Passing true lets the thread running the request be interrupted.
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
