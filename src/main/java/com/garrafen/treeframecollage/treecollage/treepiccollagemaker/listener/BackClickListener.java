/*
 * Holds the gallery screen it was built for and, on each click, calls that screen's onBackPressed.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker.listener;

import android.view.View;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity;

/**
 * The gallery's back button: the same as the Back key.
 */
public class BackClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; every click goes to this one screen.
     */
    private final GalleryActivity activity;

    public BackClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
