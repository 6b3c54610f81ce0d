/*
 * Wraps a Facebook interstitial that starts loading in the constructor. The listener only logs
 * errors and does nothing on load or dismissal, so show is the only way the ad is displayed.
 */
package app.collage.tree.frame.maker.ads;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/** A full-screen ad that starts loading when built; show() shows it only if it has loaded. */
public class InterstitialAdLoader {
    private final InterstitialAd interstitialAd;

    public InterstitialAdLoader(Activity activity, String placementId) {
        interstitialAd = new InterstitialAd(activity, placementId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("InterstitialAdLoader", "no ad: " + adError.getErrorMessage());
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    public void show() {
        // Before the load finishes, or after it has failed, this call does nothing, and nothing
        // here starts another load.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}
