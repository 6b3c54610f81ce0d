package app.collage.tree.frame.maker;

/** One app of the more-apps strip. */
public class TemplateItem {
    public String name;
    public String icon;
    public String link;

    /**
     * Icon is a URL that Picasso loads; link is opened with ACTION_VIEW.
     */
    public TemplateItem(String name, String icon, String link) {
        this.name = name;
        this.icon = icon;
        this.link = link;
    }
}
