package app.collage.core.common.base.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** The splash screen's full-screen ad: loads when built; showAd() shows it only if it has loaded. */
public class InterstitialHelper {
    private final InterstitialAd interstitialAd;

    public InterstitialHelper(Activity activity, String adUnitId) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
