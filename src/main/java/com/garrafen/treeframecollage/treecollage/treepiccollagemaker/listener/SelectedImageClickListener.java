package com.garrafen.treeframecollage.treecollage.treepiccollagemaker.listener;

import android.view.View;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.model.GalleryImage;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.model.SelectedImage;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity;

/**
 * A tap on a picked thumbnail: takes that pick back.
 */
public class SelectedImageClickListener implements View.OnClickListener {
    private final GalleryActivity.SelectedImagesAdapter adapter;
    /**
     * Index into selectedImages as it was when the row was bound.
     */
    private final int position;

    public SelectedImageClickListener(GalleryActivity.SelectedImagesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The gallery is reached through its static selectedActivity field.
        GalleryActivity activity = (GalleryActivity) GalleryActivity.selectedActivity;
        SelectedImage selected = activity.selectedImages.remove(position);
        // The indices lead to the gallery's own GalleryImage, whose count drops by one, e.g. from
        // 2 to 1 for an image picked twice.
        GalleryImage image = activity.folders.get(selected.getFolderIndex()).getImageList().get(selected.getImageIndex());
        image.setPickCount(image.getPickCount() - 1);
        // selectedPaths holds each picked path once: drop it when no pick of it is left.
        boolean stillPicked = false;
        for (SelectedImage other : activity.selectedImages) {
            // Picks are matched by path, not by folder and image index.
            if (other.getImagePath().equals(selected.getImagePath())) {
                stillPicked = true;
            }
        }
        if (!stillPicked) {
            GalleryActivity.selectedPaths.remove(selected.getImagePath());
        }
        activity.selectedCountText.setText("" + activity.selectedImages.size());
        // Every row is rebound, so each keeps the right position for its next tap.
        adapter.notifyDataSetChanged();
        // The open folder's grid redraws its check marks and takes picks again below the limit.
        activity.imageAdapter.notifyDataSetChanged();
    }
}
