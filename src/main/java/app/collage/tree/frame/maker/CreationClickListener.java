/*
 * Without the storage permission, the click only requests it under request code 100 and stops.
 * With the permission, it calls show on interstitialAd2 and opens the system image picker, whose
 * result returns to the activity under request code 1.
 */
package app.collage.tree.frame.maker;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.MainActivity;

/** Home's My Creation button: asks for the storage permission, else opens the image picker. */
public class CreationClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public CreationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!MainActivity.hasStoragePermission(activity)) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            // The picker is not opened from here, so the user must tap again after granting the
            // permission.
            return;
        }
        activity.interstitialAd2.show();
        activity.startActivityForResult(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }
}
