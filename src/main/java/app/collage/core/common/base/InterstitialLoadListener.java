package app.collage.core.common.base;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.Trendingactivity;

/**
 * Keeps the trending screen's interstitial loader's flags; the loader itself is not kept by the
 * screen, so a loaded ad is shown from here.
 */
public class InterstitialLoadListener implements InterstitialAdListener {
    private final Trendingactivity.InterstitialLoader loader;

    public InterstitialLoadListener(Trendingactivity.InterstitialLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Set before show(), so the flags already say loaded when the ad appears.
        loader.loaded = true;
        loader.ready = true;
        // Shown as soon as it loads, since nothing else holds the loader to show it later.
        loader.interstitialAd.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Only the flag is set; the load is not retried.
        loader.failed = true;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        loader.adClosed = true;
    }
}
