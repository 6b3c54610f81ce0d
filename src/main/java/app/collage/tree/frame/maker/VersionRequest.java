package app.collage.tree.frame.maker;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.MainActivity;

/** The home screen's version check: a plain request to the maker's version service. */
public class VersionRequest extends StringRequest {
    /**
     * The screen is not kept; method, URL and listeners go to StringRequest unchanged.
     */
    public VersionRequest(MainActivity activity, int method, String url,
                          Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
