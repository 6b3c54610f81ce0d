package com.garrafen.treeframecollage.treecollage.treepiccollagemaker.model;

/**
 * An image of the device gallery. pickCount counts how often it is picked (0 = not picked).
 */
public class GalleryImage {
    private String imagePath;
    /**
     * Raised by each pick of this image and lowered by each removal.
     */
    private int pickCount;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getPickCount() {
        return pickCount;
    }

    public void setPickCount(int pickCount) {
        this.pickCount = pickCount;
    }

    // The collage fragments read the picked images through toString() as file paths.
    @Override
    public String toString() {
        // Returns null until a path is set.
        return imagePath;
    }
}
