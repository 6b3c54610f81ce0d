/*
 * Each load call makes its own native ad and listener, so two containers get two separate ads.
 * Once an ad arrives, it goes to the shared renderer, which clears the container and adds the
 * rendered ad. A failed load is only logged and leaves the container as it was.
 */
package app.collage.core.common.base.ads;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

/** Loads a native ad for placementId and shows it in container once it has loaded. */
public class NativeAdHelper {
    public static Context context;
    public static LinearLayout container;
    public static String placementId;

    /**
     * This reads the three static fields, so context, container and placementId must all be set
     * before it is called.
     */
    public static void loadAd() {
        load(context, container, placementId);
    }

    static void load(final Context context, final LinearLayout container, String placementId) {
        final NativeAd nativeAd = new NativeAd(context, placementId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                app.collage.tree.frame.maker.ads.NativeAdListener.show(context, container, nativeAd);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("NativeAdHelper", "no ad: " + adError.getErrorMessage());
            }
        });
        nativeAd.loadAd();
    }
}
