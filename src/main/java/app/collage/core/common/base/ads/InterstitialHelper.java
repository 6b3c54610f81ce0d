package app.collage.core.common.base.ads;

import android.app.Activity;

import app.collage.tree.frame.maker.ads.FullScreenAd;

/** The splash screen's full-screen ad: loads when built; showAd() shows it only if it has loaded. */
public class InterstitialHelper extends FullScreenAd {

    public InterstitialHelper(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void showAd() {
        // An ad that has not loaded yet is skipped, not queued.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
