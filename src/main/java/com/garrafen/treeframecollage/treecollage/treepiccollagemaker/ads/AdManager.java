package com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Banner state of the gallery: the screen, its container and the banner view.
 */
public class AdManager {
    public static Context context;
    public static FrameLayout container;
    public static AdView adView;

    /**
     * Always the fixed standard banner size, 320x50 dp.
     */
    public static AdSize getAdSize() {
        return AdSize.BANNER;
    }
}
