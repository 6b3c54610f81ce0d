package app.collage.tree.frame.maker.ads;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * The screen, the container and the placement of the native ad that NativeAdListener fills.
 * The screen sets them before it loads the ad.
 */
public class NativeAdConfig {
    /**
     * Read when the ad loads, not when the listener is made.
     */
    public static Activity activity;
    public static LinearLayout container;
    public static String placementId;
}
