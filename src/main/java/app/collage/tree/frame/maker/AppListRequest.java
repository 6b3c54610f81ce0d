package app.collage.tree.frame.maker;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.MainActivity;

/** The home screen's request for the maker's other apps (the more-apps strip). */
public class AppListRequest extends StringRequest {
    /**
     * The screen is not kept; method, URL and listeners go to StringRequest as given.
     */
    public AppListRequest(MainActivity activity, int method, String url,
                          Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
