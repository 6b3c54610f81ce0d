package b.collage.editor.app.main.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** A Google Mobile Ads full-screen ad, loaded when made; show() shows it only once it has loaded. */
public class FullScreenInterstitial {
    private final InterstitialAd interstitialAd;

    public FullScreenInterstitial(Activity activity, String adUnitId) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void show() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
