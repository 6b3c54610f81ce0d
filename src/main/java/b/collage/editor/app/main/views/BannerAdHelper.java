package b.collage.editor.app.main.views;

/** Type of the editor's unused banner helper field. */
public class BannerAdHelper {
}
