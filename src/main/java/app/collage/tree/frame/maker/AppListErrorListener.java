package app.collage.tree.frame.maker;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.MainActivity;

/** The app list could not be fetched: logged, the strip stays empty. */
public class AppListErrorListener implements Response.ErrorListener {

    public AppListErrorListener(MainActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only logged; the strip keeps what it held and the request is not repeated.
        Log.e("AppListRequest", "app list failed: " + error);
    }
}
