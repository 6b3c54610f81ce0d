/*
 * Parses the answer's apps array into TemplateItems and appends them to the home screen's
 * templates list, then tells moreAppsAdapter to redraw.
 */
package app.collage.tree.frame.maker;

import android.util.Log;

import com.android.volley.Response;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Puts the served apps (name, icon URL, store link) into the home screen's more-apps strip. */
public class AppListResponseListener implements Response.Listener<String> {
    private final MainActivity activity;

    public AppListResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray apps = new JSONObject(response).getJSONArray("apps");
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                // For {"apps":[{"name":"A","icon":"i","link":"l"}]} one item is added. An entry
                // missing any of the three keys throws: earlier entries stay and the refresh is
                // skipped.
                activity.templates.add(new TemplateItem(app.getString("name"),
                        app.getString("icon"), app.getString("link")));
            }
            // Nothing clears templates beforehand, so each answer appends to what is already
            // there.
            activity.moreAppsAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            Log.e("AppListResponse", "bad app list", e);
        }
    }
}
