/*
 * Parses the served JSON object's apps array, appends one TrendingApp per entry to the trending
 * screen's appList, then tells appAdapter to redraw.
 */
package app.collage.core.common.base;

import android.util.Log;

import com.android.volley.Response;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.Trendingactivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Keeps the served answer and puts its apps (name, icon URL, store link) into the trending grid. */
public class AppListResponseListener implements Response.Listener<String> {
    private final Trendingactivity activity;

    public AppListResponseListener(Trendingactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // This is stored before parsing, so the raw answer is kept even when it turns out not to
        // be valid JSON.
        activity.appListResponse = response;
        try {
            JSONArray apps = new JSONObject(response).getJSONArray("apps");
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                // Each entry needs name, icon and link. If one is missing, getString throws: the
                // entries already added stay, and the refresh below is skipped. Nothing clears the
                // list first, so a second answer appends to the first.
                activity.appList.add(new TrendingApp(app.getString("name"),
                        app.getString("icon"), app.getString("link")));
            }
            activity.appAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            Log.e(Trendingactivity.TAG, "bad app list", e);
        }
    }
}
