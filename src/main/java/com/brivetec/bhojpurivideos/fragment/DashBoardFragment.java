/*
 * Shows the dashboard layout and adds no behaviour. The view is inflated without attaching,
 * because the fragment manager adds it to the container.
 */
package com.brivetec.bhojpurivideos.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivetec.bhojpurivideos.R;

public class DashBoardFragment extends Fragment
{



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View rootView = inflater.inflate(R.layout.fragment_dash_board, container, false);


        return rootView;
    }

}
