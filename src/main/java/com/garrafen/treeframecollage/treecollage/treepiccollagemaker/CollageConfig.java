package com.garrafen.treeframecollage.treecollage.treepiccollagemaker;

/**
 * Settings of the collage being made.
 */
public class CollageConfig {
    // How many images the gallery lets the user pick: the slot count of the chosen layout.
    public static int gridCount;
}
