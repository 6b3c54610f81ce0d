package app.collage.tree.frame.maker.ads;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

/**
 * Listens to one native ad. When it has loaded, the ad is rendered into NativeAdConfig.container;
 * when it fails, the container stays as it is.
 */
public class NativeAdListener implements com.facebook.ads.NativeAdListener {
    public final NativeAd nativeAd;

    public NativeAdListener(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("NativeAdListener", "native ad failed: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad this listener was made for is rendered; other ads' events are ignored.
        if (nativeAd != ad) {
            return;
        }
        // Takes NativeAdConfig's values at load time, so they must be set before loading.
        show(NativeAdConfig.activity, NativeAdConfig.container, nativeAd);
    }

    /** Renders a loaded native ad into the container in place of what it held. */
    public static void show(Context context, LinearLayout container, NativeAd nativeAd) {
        // Cleared first, so a reload replaces the ad instead of stacking another one.
        container.removeAllViews();
        // Full width, with its own height.
        container.addView(NativeAdView.render(context, nativeAd),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
