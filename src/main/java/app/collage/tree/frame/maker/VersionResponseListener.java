package app.collage.tree.frame.maker;

import android.content.pm.PackageManager;
import android.util.Log;

import com.android.volley.Response;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the latest version code and its store link from the version service's answer and offers
 * the update when that code is above the installed app's.
 */
public class VersionResponseListener implements Response.Listener<String> {
    private final MainActivity activity;

    public VersionResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // A missing or non-integer versionCode is only logged and no dialog is shown.
            int latest = json.getInt("versionCode");
            int installed = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionCode;
            // Equal codes offer nothing. With 12 installed, 12 stays silent and 13 offers the
            // update.
            if (latest > installed) {
                // The url is read only when an update is due, so it may be absent otherwise.
                MainActivity.showUpdateDialog(activity, json.getString("url"));
            }
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            Log.e("VersionResponse", "version check failed", e);
        }
    }
}
