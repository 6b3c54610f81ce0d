package com.garrafen.treeframecollage.treecollage.treepiccollagemaker.model;

/**
 * An image of the device gallery. selectedGroupId counts how often it is picked (0 = not picked).
 */
public class GalleryImage {
    private String imagePath;
    private int selectedGroupId;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getSelectedGroupId() {
        return selectedGroupId;
    }

    public void setSelectedGroupId(int selectedGroupId) {
        this.selectedGroupId = selectedGroupId;
    }

    // The collage fragments read the picked images through toString() as file paths.
    @Override
    public String toString() {
        return imagePath;
    }
}
