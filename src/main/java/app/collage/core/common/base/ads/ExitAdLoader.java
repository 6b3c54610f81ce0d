package app.collage.core.common.base.ads;

import android.widget.LinearLayout;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.Trendingactivity;

/** Loads a native ad into each of the exit dialog's two ad containers. */
public class ExitAdLoader {
    public ExitAdLoader(Trendingactivity activity, LinearLayout first, LinearLayout second) {
        // Both containers use one placement, but each loads and shows its own ad.
        String placementId = activity.getString(R.string.nativeFb);
        NativeAdHelper.load(activity, first, placementId);
        NativeAdHelper.load(activity, second, placementId);
    }
}
