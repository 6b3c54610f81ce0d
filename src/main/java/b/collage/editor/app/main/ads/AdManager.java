package b.collage.editor.app.main.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The editor's banner: the activity that shows it, the container it sits in and the banner view.
 * The editor sets these on every onCreate.
 */
public class AdManager {
    public static Activity context;
    public static FrameLayout container;
    public static AdView adView;

    // A banner as wide as the screen (in dp), of the standard banner height.
    public static AdSize getAdSize() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Pixels to dp: 1080 px at density 2.625 gives 411 dp, and the cast drops the fraction.
        // context must be set before this call.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        return new AdSize(adWidth, AdSize.BANNER.getHeight());
    }
}
