/*
 * Shows one video playlist as a vertical list, with a banner ad in the same layout. onCreateView
 * builds the list and ad, reads the API key and a playlist id from stored preferences, then calls
 * fillVideoList, which sends one asynchronous GET for up to 50 playlist items. The response
 * handler shows a blocking spinner in onStart, parses the JSON with Gson into MainVideo, drops
 * items whose titles contain "Deleted" or "Private", and gives the rest to Live_RecyclerAdapter
 * along with this fragment. ShowVideo opens the player screen for a chosen video id, and the
 * lifecycle overrides pause, resume and release the ad and any pending request.
 */
package com.brivetec.bhojpurivideos.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.brivetec.bhojpurivideos.R;
import com.brivetec.bhojpurivideos.adapter.Live_RecyclerAdapter;
import com.brivetec.bhojpurivideos.model.youVideo.Items;
import com.brivetec.bhojpurivideos.model.youVideo.MainVideo;
import com.brivetec.bhojpurivideos.utils.SharedPrefsUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class EverGreenFragment extends Fragment {
    /**
     * Bound in onCreateView; it gets an adapter only in onSuccess, so it stays empty until a load
     * succeeds.
     */
    RecyclerView recyclerView;
    private MainVideo maindata;
    /**
     * Rebuilt as a new list on each successful response, holding only the items that pass the
     * title filter.
     */
    private ArrayList<Items> datumItemList;

    /**
     * Created in the request's onStart and shared with the success and failure callbacks and with
     * onDestroy, each of which may dismiss it.
     */
    private ProgressDialog pDialog;
    /**
     * Kept so onDestroy can cancel a request that is still running.
     */
    private RequestHandle playlistRequest;


    private AdView mAdView_b2;
    private AdRequest interstial_adRequest;
    private InterstitialAd admob_interstitial;
    /**
     * Appended as the key parameter of the request URL, so it must be read before fillVideoList
     * builds that URL.
     */
    public String API_KEY;

    public EverGreenFragment() {

    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ever_green, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rec_list);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManagerOfrecyclerView = new LinearLayoutManager(getActivity());
        layoutManagerOfrecyclerView.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        API_KEY = SharedPrefsUtils.getSharedPrefString(getActivity(), "apikey", "apikey", "");


        // The banner is assigned only here, which is why the lifecycle overrides check it for null
        // first.
        mAdView_b2 = (AdView) view.findViewById(R.id.adView_TI_2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView_b2.loadAd(adRequest);

        // The playlist id is stored under the preference key "evergreen"; the load starts as soon
        // as the view is built.
        fillVideoList(SharedPrefsUtils.getSharedPrefString(getActivity(), "evergreen", "evergreen", ""));
        return view;
    }

    private void fillVideoList(String Playlistid) {
        // Asks for the snippet part, at most 50 items, in JSON; no page token is sent, so only the
        // first page is fetched.
        String finalURL = SharedPrefsUtils.getSharedPrefString(getActivity(), "apiurl", "apiurl", "") + "playlistItems?part=snippet&maxResults=50&playlistId=" + Playlistid + "&alt=json&key=" + API_KEY;
        // Spaces anywhere in the URL become %20, so an id stored as "ab cd" is sent as "ab%20cd".
        finalURL = finalURL.replaceAll(" ", "%20");
        Log.e("ContentValues", "  " + Playlistid);
        AsyncHttpClient client = new AsyncHttpClient();
        // 20000 ms socket timeout; the next call allows one retry, waiting 5000 ms before it.
        client.setTimeout(20 * 1000);
        client.setMaxRetriesAndTimeout(1, 5000);
        client.addHeader("cache-control", "no-cache");
        playlistRequest = client.get(finalURL, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // called before request is started
                //showing progress
                pDialog = new ProgressDialog(getActivity());
                pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                pDialog.setIndeterminate(true);
                pDialog.setMessage("Loading...");
                // The dialog is not cancelable, so the spinner stays until the success or failure
                // callback, or onDestroy, dismisses it.
                pDialog.setCancelable(false);
                pDialog.show();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // The bytes are decoded with the platform default charset before Gson reads them.
                String responseString = new String(response);

                Gson gson = new Gson();
                datumItemList = new ArrayList<>();
                maindata = gson.fromJson(responseString, MainVideo.class);

                // The decision uses pageInfo.totalResults parsed as an int, not the number of
                // items returned; a count of 0 leads to the toast and no adapter.
                int total_count = Integer.parseInt(maindata.getPageInfo().getTotalResults());
                if (total_count > 0) {
                    for (int i = 0; i < maindata.getItems().size(); i++) {
                        // The match is case-sensitive: "Deleted video" and "Private video" are
                        // dropped, while "deleted clip" is kept. If every item is dropped, the
                        // adapter still gets an empty list.
                        if (!maindata.getItems().get(i).getSnippet().getTitle().contains("Deleted") && !maindata.getItems().get(i).getSnippet().getTitle().contains("Private")) {
                            datumItemList.add(maindata.getItems().get(i));
                        }
                    }

                    // pDialog exists here because onStart runs before any response callback.
                    pDialog.dismiss();
                    Live_RecyclerAdapter liveAdapter = new Live_RecyclerAdapter(EverGreenFragment.this, datumItemList);
                    recyclerView.setAdapter(liveAdapter);
                } else {
                    pDialog.dismiss();
                    Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();

                }
            }

            // No message is shown on failure; only the spinner is closed, and the list keeps
            // whatever adapter it had.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable
                    e) {
                // called when the request fails
                if (pDialog != null) {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onRetry(int retryNo) {
                // called when request is retried
            }
        });
    }


    /**
     * Starts ShowVideoFragment through the host activity, passing the video id as the "url" extra
     * and a fixed "Ever Green Song" title.
     */
    public void ShowVideo(String vid) {
        Intent intent = new Intent(getActivity(), ShowVideoFragment.class);
        intent.putExtra("url", "" + vid);
        intent.putExtra("title", "Ever Green Song");
        getActivity().startActivity(intent);
    }

    @Override
    public void onPause() {
        // The ad is paused before the fragment's own pause, mirroring onResume, which resumes it
        // after super.onResume.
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
            // Passing true lets the library interrupt a request that is already in progress.
            playlistRequest.cancel(true);
        }
        if (pDialog != null) {
            pDialog.dismiss();
        }
        if (mAdView_b2 != null) {
            // The banner is released last, just before super.onDestroy.
            mAdView_b2.destroy();
        }
        super.onDestroy();
    }
}
