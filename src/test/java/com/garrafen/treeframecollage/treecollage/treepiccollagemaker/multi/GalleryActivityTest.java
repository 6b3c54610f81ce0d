/*
 * Tests GalleryActivity against a MediaProvider registered under the "media" authority, so the
 * activity's image queries return four fixed rows. setUp clears the static imageList and
 * selectedPaths and sets CollageConfig.gridCount to 2 before building the activity, so every test
 * starts with no picks and a two-image limit. settle() advances the main looper by 100 ms after
 * each UI step, so work the activity posts has run before the assertions. The tests cover folder
 * counts, picking in order, refusing a GIF or a pick past the limit, removing a pick, Back
 * handling and square cell measuring.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.CollageConfig;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.model.SelectedImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    static final String A = "/sdcard/DCIM/Camera/a.jpg";
    static final String B = "/sdcard/DCIM/Camera/b.jpg";
    /**
     * Only this path has a .gif extension, which the refusal test relies on.
     */
    static final String GIF = "/sdcard/DCIM/Camera/c.gif";
    static final String D = "/sdcard/Download/d.jpg";

    /** The device's media store: four images in two folders, not in date order. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Each row holds _data, bucket_display_name and datetaken. Camera has three images (B,
         * GIF, A) and Download has one.
         */
        private static final Object[][] ROWS = {
                {B, "Camera", 200L}, {D, "Download", 250L}, {GIF, "Camera", 100L}, {A, "Camera", 300L}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Copies first because the Arrays.asList list writes through to ROWS, so sorting it
            // directly would reorder ROWS for every later query.
            List<Object[]> rows = new ArrayList<>(Arrays.asList(ROWS));
            // Only the exact order "datetaken DESC" is applied, giving A(300), D(250), B(200),
            // GIF(100). Inside Camera that is A, B, GIF, which are image positions 0, 1 and 2 in
            // the tests. Any other sort order returns the rows as listed.
            if ("datetaken DESC".equals(sortOrder)) {
                rows.sort((x, y) -> Long.compare((Long) y[2], (Long) x[2]));
            }
            List<String> columns = Arrays.asList("_data", "bucket_display_name", "datetaken");
            // Columns follow the caller's projection. The projection must be non-null and name
            // only these three columns, because any other name makes indexOf return -1 and the row
            // lookup throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row[columns.indexOf(projection[i])];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private GalleryActivity activity;

    @Before
    public void setUp() {
        // "media" is the authority MediaStore URIs use, so the activity's queries resolve to this
        // provider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        GalleryActivity.imageList.clear();
        GalleryActivity.selectedPaths.clear();
        // Two is the pick limit, which the refusal test's "Select only 2 Image" toast reflects.
        CollageConfig.gridCount = 2;
        activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        settle();
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void openCamera() {
        // Child 0 is the Camera folder, as the first test asserts.
        activity.folderGrid.getChildAt(0).performClick();
        settle();
    }

    private void tapImage(int position) {
        activity.imageGrid.getChildAt(position).performClick();
        settle();
    }

    /**
     * Returns the picked paths in the order they were picked.
     */
    private List<String> picks() {
        List<String> paths = new ArrayList<>();
        for (SelectedImage image : activity.selectedImages) {
            paths.add(image.getImagePath());
        }
        return paths;
    }

    @Test
    public void picksFromAFolderAndNextHandsThemToTheEditorInPickOrder() {
        View camera = activity.folderGrid.getChildAt(0);
        View download = activity.folderGrid.getChildAt(1);
        assertEquals("Camera", text(camera, R.id.txt_foldername));
        // Camera's count of 3 includes the GIF, even though that image cannot be picked.
        assertEquals("3", text(camera, R.id.txt_folder_imgCount));
        assertEquals("Download", text(download, R.id.txt_foldername));
        assertEquals("1", text(download, R.id.txt_folder_imgCount));

        openCamera();
        assertEquals("Camera", activity.titleText.getText().toString());
        // Picks B (position 1) and then A (position 0), so the expected order is B, A rather than
        // grid order.
        tapImage(1);
        tapImage(0);
        assertEquals("2", activity.selectedCountText.getText().toString());

        activity.findViewById(R.id.llNext).performClick();
        // Each imageList entry's toString() is compared against a path.
        assertEquals(Arrays.asList(B, A), Arrays.asList(
                GalleryActivity.imageList.get(0).toString(), GalleryActivity.imageList.get(1).toString()));
        assertEquals(2, GalleryActivity.imageList.size());
        assertEquals(ImageEditingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusesAGifAndAnyPickPastTheLayoutsSlots() {
        openCamera();
        // Position 2 is the GIF, the oldest Camera image.
        tapImage(2);
        assertEquals("Please Select only Images", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.selectedImages.isEmpty());

        tapImage(0);
        tapImage(1);
        // Tapping A again at the limit is refused with the toast; it neither removes A nor adds it
        // twice, so the picks stay A, B.
        tapImage(0);
        assertEquals("Select only 2 Image", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(A, B), picks());
    }

    @Test
    public void tapOnAPickTakesItBack() {
        openCamera();
        tapImage(0);
        tapImage(1);

        // The strip's first child is A, the first pick. Tapping its image removes that pick.
        activity.selectedRecycler.getChildAt(0).findViewById(R.id.imageview).performClick();
        settle();
        assertEquals("1", activity.selectedCountText.getText().toString());
        assertEquals(Arrays.asList(B), picks());
        // Removing a pick hides the check overlay on A's grid cell and drops A from selectedPaths
        // as well.
        assertEquals(View.GONE, activity.imageGrid.getChildAt(0).findViewById(R.id.rel_chek).getVisibility());
        assertEquals(Arrays.asList(B), GalleryActivity.selectedPaths);

        // Below the limit again, so another image can be picked.
        tapImage(0);
        assertEquals(Arrays.asList(B, A), picks());
    }

    @Test
    public void squareCellTakesTheGivenWidthWhenTheHeightIsOpen() {
        // The cell is built directly, outside any layout. With an exact width of 300 and a height
        // that is either unspecified or at most 500, it measures 300 by 300 both times.
        SquareRelativeLayout cell = new SquareRelativeLayout(activity, null);
        int width = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        for (int height : new int[]{View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST)}) {
            cell.measure(width, height);
            assertEquals(300, cell.getMeasuredWidth());
            assertEquals(300, cell.getMeasuredHeight());
        }
    }

    @Test
    public void backFromAFolderReturnsToTheFolderGridAndThenLeaves() {
        openCamera();
        View back = activity.findViewById(R.id.ivBack);

        // The first Back leaves the folder and shows the folder grid again without finishing. The
        // second Back finishes the activity.
        back.performClick();
        assertEquals(View.VISIBLE, activity.folderGrid.getVisibility());
        assertEquals(View.GONE, activity.imageGrid.getVisibility());
        assertEquals("Gallery", activity.titleText.getText().toString());
        assertFalse(activity.isFinishing());

        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
