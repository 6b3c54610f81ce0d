/*
 * Immutable record of one pick: the two indices locate the image in the gallery's folder lists,
 * and the path is kept beside them so picks can be compared by path.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker.model;

/**
 * One pick: the image at imageIndex of the folder at folderIndex.
 */
public class SelectedImage {
    private final int folderIndex;
    private final int imageIndex;
    private final String imagePath;

    public SelectedImage(int folderIndex, int imageIndex, String imagePath) {
        this.folderIndex = folderIndex;
        this.imageIndex = imageIndex;
        this.imagePath = imagePath;
    }

    public int getFolderIndex() {
        return folderIndex;
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public String getImagePath() {
        return imagePath;
    }
}
