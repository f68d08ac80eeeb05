// Stand-in for the POI SDK's suggestion page: just the list of places that the app's hook
// wraps. A tap takes the place (its name and position), after the distance check when one is
// installed.
package com.didi.map.sug.business.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.didi.map.sug.business.data.POI;

import java.util.ArrayList;

import distance.CheckDistanceModel;

public class SugSearchActivity extends Activity {

    public static final String EXTRA_PICKED = "picked";
    public static final String EXTRA_PICKED_LAT = "picked_lat";
    public static final String EXTRA_PICKED_LNG = "picked_lng";
    static CheckDistanceModel mCheckDistanceModel;

    public final ArrayList<POI> places = new ArrayList<>();
    public ListView list;
    AdapterView.OnItemClickListener mSearchListItemClickListener = (parent, view, position, id) -> take(places.get(position));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, places));
        list.setOnItemClickListener((parent, view, position, id) -> mSearchListItemClickListener.onItemClick(parent, view, position, id));
        setContentView(list);
    }

    private void take(POI poi) {
        if (mCheckDistanceModel == null) {
            finishWith(poi);
        } else {
            mCheckDistanceModel.check(this, poi, passed -> {
                if (passed) finishWith(poi);
            });
        }
    }

    private void finishWith(POI poi) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_PICKED, poi.name)
                .putExtra(EXTRA_PICKED_LAT, poi.lat).putExtra(EXTRA_PICKED_LNG, poi.lng));
        finish();
    }
}
