/*
 * init builds a new AdMob banner for the static activity and container, which must be set first,
 * and starts its load. The container is cleared and given the banner only when a load succeeds.
 */
package app.collage.tree.frame.maker.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/** The home screen's banner: loaded into bannerContainer, added there only once it has loaded. */
public class AdsHelper {
    public static Activity activity;
    public static LinearLayout bannerContainer;
    public static String greeting;

    public static void init() {
        // Copied to a final local so the listener fills the container set at init time, even if
        // bannerContainer is changed later.
        final LinearLayout container = bannerContainer;
        final AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.Ad_Mob_NativeBanner));
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Clearing first means a later successful load does not add a second banner next
                // to the first.
                container.removeAllViews();
                container.addView(adView);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
