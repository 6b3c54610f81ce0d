/*
 * Only logs the Volley error under the tag VersionRequest. The activity argument is not kept, so
 * no dialog or retry follows a failed check.
 */
package app.collage.tree.frame.maker;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.MainActivity;

/** The version check failed: logged, the home screen carries on. */
public class VersionErrorListener implements Response.ErrorListener {

    public VersionErrorListener(MainActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("VersionRequest", "version check failed: " + error);
    }
}
