// Stand-in for Google Play services maps: the fragment that holds a map, here a plain coloured View
// (device and renderer; the served AARs are AndroidX-based and can't be linked beside the support library).
// getMapAsync hands this fragment's one GoogleMap to the callback at once: the stand-in map is always ready.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(Color.rgb(0xDD, 0xE8, 0xD0));
        return view;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }
}
