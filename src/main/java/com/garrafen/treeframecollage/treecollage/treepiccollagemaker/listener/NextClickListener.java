package com.garrafen.treeframecollage.treecollage.treepiccollagemaker.listener;

import android.content.Intent;
import android.view.View;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.model.GalleryImage;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.model.SelectedImage;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity;

/**
 * The gallery's Next: hands the picks, in pick order, to the editor through
 * GalleryActivity.imageList and opens the editor.
 */
public class NextClickListener implements View.OnClickListener {
    private final GalleryActivity activity;

    public NextClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Filled in place: other screens keep a reference to this list.
        GalleryActivity.imageList.clear();
        // One GalleryImage per pick, so an image picked twice appears twice. These are new
        // objects: their pickCount stays 0, and the gallery's own images are untouched.
        for (SelectedImage selected : activity.selectedImages) {
            GalleryImage image = new GalleryImage();
            image.setImagePath(selected.getImagePath());
            GalleryActivity.imageList.add(image);
        }
        // An empty selection still opens the editor, with an empty list.
        activity.startActivity(new Intent(activity, ImageEditingActivity.class));
    }
}
