package app.collage.tree.frame.maker.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * A full-screen ad for the given unit id; it starts loading when made.
 */
public class FullScreenAd {
    protected final InterstitialAd interstitialAd;

    public FullScreenAd(Activity activity, String adUnitId) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitId);
        // Loading starts in the constructor, so callers can only check isLoaded before showing.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
