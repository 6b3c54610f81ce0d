package app.collage.core.common.base;

/** One app of the trending grid. */
public class TrendingApp {
    public String name;
    public String icon;
    public String link;

    public TrendingApp(String name, String icon, String link) {
        this.name = name;
        this.icon = icon;
        this.link = link;
    }
}
