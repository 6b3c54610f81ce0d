/*
 * Uses the same permission gate as the My Creation button: without the storage permission it only
 * requests it under code 100 and returns, so a second tap is needed after granting.
 */
package app.collage.tree.frame.maker;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.MainActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.Pip_listActivity;

/** Home's Gallery button: asks for the storage permission, else opens the tree layouts. */
public class GalleryClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public GalleryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!MainActivity.hasStoragePermission(activity)) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            return;
        }
        // This uses interstitialAd, not interstitialAd2, and calls show just before the tree
        // layouts screen is started.
        activity.interstitialAd.show();
        activity.startActivity(new Intent(activity, Pip_listActivity.class));
    }
}
