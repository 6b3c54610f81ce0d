package app.collage.core.common.base;

import app.collage.tree.frame.maker.MoreAppsAdapter;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.Trendingactivity;

import java.util.ArrayList;

/** The trending grid: a card per app with its icon and name; a tap opens its store link. */
public class TrendingAppAdapter extends MoreAppsAdapter {
    /**
     * The screen opens the store links; itemLayout is inflated for each card.
     */
    public TrendingAppAdapter(Trendingactivity activity, ArrayList<TrendingApp> apps, int itemLayout) {
        super(activity, apps, itemLayout);
    }
}
