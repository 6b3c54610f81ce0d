package b.collage.editor.app.main.storage;

import android.os.Environment;

import java.io.File;

/**
 * Where the editor saves its collages: a folder of this name on external storage, files named
 * with this prefix.
 */
public class AppStorage {
    public static String FOLDER_NAME = "CollageMaker";
    public static String FILE_PREFIX = "Collage_";

    // Creates the folder on external storage, so saved collages can be written into it.
    public static void init(String folderName) {
        // The folder sits under the external storage root. mkdirs also makes missing parent
        // folders, and an existing folder is left as it is.
        File folder = new File(Environment.getExternalStorageDirectory(), folderName);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }
}
