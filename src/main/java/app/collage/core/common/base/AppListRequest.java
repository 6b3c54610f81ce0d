/*
 * Builds a plain Volley string request for the trending screen. The activity argument is not kept,
 * so the method, URL and both listeners go straight to StringRequest.
 */
package app.collage.core.common.base;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.Trendingactivity;

/** The trending screen's request for the list of apps. */
public class AppListRequest extends StringRequest {
    public AppListRequest(Trendingactivity activity, int method, String url,
                          Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
