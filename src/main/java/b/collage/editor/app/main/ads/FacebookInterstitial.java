package b.collage.editor.app.main.ads;

import android.app.Activity;

import app.collage.tree.frame.maker.ads.InterstitialAdLoader;

/** An Audience Network full-screen ad, loaded when made; show() shows it only once it has loaded. */
public class FacebookInterstitial extends InterstitialAdLoader {

    public FacebookInterstitial(Activity activity, String placementId) {
        // The ad is requested here on creation, as loading starts in the base constructor.
        super(activity, placementId);
    }
}
