package b.collage.editor.app.main;

/**
 * Once-per-process flags of the editor's ads: 0 until the ad of that tool has been offered, then 1.
 */
public class AdStateFlags {
    /**
     * Static, so they go back to 0 only when the process restarts.
     */
    public static int textAdShown = 0;
    public static int stickerAdShown = 0;
    public static int overviewAdShown = 0;
}
