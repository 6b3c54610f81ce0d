package b.collage.editor.app.main.ads;

import android.app.Activity;

import app.collage.tree.frame.maker.ads.FullScreenAd;

/** A Google Mobile Ads full-screen ad, loaded when made; show() shows it only once it has loaded. */
public class FullScreenInterstitial extends FullScreenAd {

    public FullScreenInterstitial(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void show() {
        // An ad that has not loaded is skipped, not queued; a later call may show it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
