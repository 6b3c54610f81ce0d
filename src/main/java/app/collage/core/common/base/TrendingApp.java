package app.collage.core.common.base;

import app.collage.tree.frame.maker.TemplateItem;

/** One app of the trending grid. */
public class TrendingApp extends TemplateItem {
    /**
     * The same three fields as a more-apps entry, so MoreAppsAdapter can show it.
     */
    public TrendingApp(String name, String icon, String link) {
        super(name, icon, link);
    }
}
