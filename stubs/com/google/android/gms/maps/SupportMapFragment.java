// Stand-in for Google Maps (needs Google Play services): only the members this app and android-maps-utils / maps-ktx call.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

/** A fragment whose view holds a GoogleMap; each view it creates gets a new map. */
public class SupportMapFragment extends Fragment {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map = new GoogleMap(requireContext());
        for (OnMapReadyCallback callback : waiting) getMapAsync(callback);
        waiting.clear();
        return map.view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    /** Hands the map to the callback on the main looper, once this fragment's view (and so its map) exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        GoogleMap ready = map;
        if (ready == null) {
            waiting.add(callback);
        } else {
            main.post(() -> callback.onMapReady(ready));
        }
    }
}
