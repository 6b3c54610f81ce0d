package app.collage.tree.frame.maker.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Banner state of the tree-layout list: the screen, its container and the banner view.
 */
public class AdManager {
    public static Activity activity;
    public static FrameLayout bannerContainer;
    public static AdView bannerView;

    /**
     * Always the standard banner size.
     */
    public static AdSize adSize() {
        return AdSize.BANNER;
    }
}
