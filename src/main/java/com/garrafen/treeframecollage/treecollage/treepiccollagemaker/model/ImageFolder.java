/*
 * Plain holder pairing a folder name with the list of its images; setImageList stores the given
 * list itself, so later changes to that list show through getImageList.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker.model;

import java.util.ArrayList;

/**
 * A gallery folder (bucket) and its images.
 */
public class ImageFolder {
    private String name;
    private ArrayList<GalleryImage> imageList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<GalleryImage> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<GalleryImage> imageList) {
        this.imageList = imageList;
    }
}
