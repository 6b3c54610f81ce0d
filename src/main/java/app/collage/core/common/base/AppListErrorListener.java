package app.collage.core.common.base;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.Trendingactivity;

/** The app list could not be fetched: logged, the grid stays empty. */
public class AppListErrorListener implements Response.ErrorListener {
    /**
     * The screen is taken but not kept.
     */
    public AppListErrorListener(Trendingactivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only logged; the request is not repeated and the grid keeps what it held.
        Log.e(Trendingactivity.TAG, "app list failed: " + error);
    }
}
