package app.collage.tree.frame.maker.storage;

/**
 * Names used in the share message "<appName> Create By : <developerName>".
 */
public class AppStorage {
    /**
     * For example: "Tree Collage Create By : Tree Collage Team".
     */
    public static String appName = "Tree Collage";
    public static String developerName = "Tree Collage Team";
}
