/*
 * Opens the URL fixed at construction with an ACTION_VIEW intent. This click does not dismiss the
 * dialog.
 */
package app.collage.tree.frame.maker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.MainActivity;

/** The update dialog's update button: opens the served store link. */
public class UpdateConfirmListener implements View.OnClickListener {
    private final MainActivity activity;
    private final String url;

    public UpdateConfirmListener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // Each tap starts a new viewer for the same URL.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
