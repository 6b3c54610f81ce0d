package app.collage.tree.frame.maker;

/**
 * State kept for the whole process. adShown starts at 0 and is set to 1 once the share screen's
 * home interstitial has been asked to show.
 */
public class AppState {
    /**
     * Static, so it goes back to 0 only when the process restarts.
     */
    public static int adShown;
}
