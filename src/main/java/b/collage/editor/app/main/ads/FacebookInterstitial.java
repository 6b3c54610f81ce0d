package b.collage.editor.app.main.ads;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/** An Audience Network full-screen ad, loaded when made; show() shows it only once it has loaded. */
public class FacebookInterstitial implements InterstitialAdListener {
    private static final String TAG = "FacebookInterstitial";
    private final InterstitialAd interstitialAd;

    public FacebookInterstitial(Context context, String placementId) {
        interstitialAd = new InterstitialAd(context, placementId);
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    public void show() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(TAG, "Ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
