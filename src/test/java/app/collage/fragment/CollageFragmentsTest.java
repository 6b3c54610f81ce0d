/*
 * Drives the collage editor through Robolectric on several tree layouts. It checks what each slot
 * shows and which path the editor records for it. Each test seeds GalleryActivity.imageList with
 * generated PNG files and sets the tree position through open. It then taps slots, answers the
 * started pick or edit activity with receiveResult, and reads the slot paths back through path.
 * Every image is one solid shade, written into its file name, so assertShows compares a slot's
 * centre pixel with that shade once Picasso has loaded it. The editor's statics are reset by open
 * and the gallery list by gallery before each layout, because static values carry over between
 * activities and loop rounds.
 */
package app.collage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewRootImpl;
import android.widget.ImageView;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.NewEditActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.Pip_listActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.model.GalleryImage;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/**
 * The collage fragments inside the editor as the app shows them, one layout of each slot count:
 * tree positions 0 (Collage_3_1, CollageFragment21's subclass), 3 (4_1, CollageFragment4),
 * 14 (5_3, CollageFragment14), 15 (5_4, PhotoSlotFragment), 26 (6_7, CollageFragment) and
 * 27 (8_1, CollageFragment3).
 * Images are solid-colour PNGs, so a slot's centre pixel tells which one it shows (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageFragmentsTest {
    /**
     * Pairs of tree position and slot count; the first test makes one file fewer than the count,
     * the others make exactly the count.
     */
    private static final int[][] LAYOUTS = {{0, 3}, {3, 4}, {14, 5}, {15, 5}, {26, 6}, {27, 8}};
    /** The slot count of every tree position, as the editor's save checks them. */
    private static final int[] SLOTS = {3, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 5, 5, 5, 5, 5, 5, 5, 6, 6, 6, 6, 6, 6, 5, 6, 8, 8};
    /**
     * Indexed by slot number minus one in slot, so slot 1 is R.id.image1; no layout here goes past
     * eight slots.
     */
    private static final int[] SLOT_IDS = {R.id.image1, R.id.image2, R.id.image3, R.id.image4,
            R.id.image5, R.id.image6, R.id.image7, R.id.image8};

    /**
     * Holds the generated PNGs; JUnit gives each test a fresh folder and deletes it afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Counts images made by this test instance; it feeds both the file name and the shade, so
     * names stay unique while shades repeat after 15 images.
     */
    private int made;
    /**
     * Kept so a test can recreate the editor and take the new activity from it.
     */
    private ActivityController<ImageEditingActivity> controller;
    private Activity activity;

    @Test
    public void galleryImagesFillTheSlotsAndAPickFillsTheEmptyOne() throws Exception {
        for (int[] layout : LAYOUTS) {
            int n = layout[1];
            // One file fewer than slots leaves slot n empty, so the tap on it below must start a
            // pick instead of opening the options dialog.
            List<File> files = gallery(n - 1);
            // Slot 3 then gets the same file as slot 1, checking that a repeated path fills both
            // slots.
            if (layout[0] == 14) { // 5_3 with a photo picked twice
                GalleryActivity.imageList.set(2, GalleryActivity.imageList.get(0));
                files.set(2, files.get(0));
            }
            open(layout[0]);
            for (int k = 1; k < n; k++) {
                // Gallery entries are recorded as plain file paths, while picked images are
                // recorded as file Uri strings, as the pick check below shows.
                assertEquals(files.get(k - 1).getPath(), path(k));
                assertEquals(path(k), slot(k).getTag().toString());
                assertShows(k, files.get(k - 1));
            }
            slot(n).performClick();
            IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            File picked = image();
            // receiveResult hands the reply to the activity under the request code of the started
            // pick.
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            assertEquals(Uri.fromFile(picked).toString(), path(n));
            assertShows(n, picked);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the legacy window surface lets startDrag run
    public void longPressAndDropSwapsTwoSlotsAndEditOpensTheShownPhoto() throws Exception {
        for (int[] layout : LAYOUTS) {
            // Every slot is filled this time, so taps open the options dialog rather than a pick.
            List<File> files = gallery(layout[1]);
            open(layout[0]);
            // Waits until both slots hold a PicassoDrawable, so the swap below compares the
            // decoded pictures and not an earlier drawable.
            assertTrue(waitFor(() -> loaded(slot(1)) && loaded(slot(2))));
            Drawable first = slot(1).getDrawable(), second = slot(2).getDrawable();

            // The long press must be consumed; the test then plays the framework's part by
            // dispatching the drag events to the view root itself.
            assertTrue(slot(1).performLongClick());
            ViewRootImpl root = slot(1).getViewRootImpl();
            // The empty plain-text clip only supplies the ClipDescription that the drag events
            // carry.
            ClipData clip = ClipData.newPlainText("", "");
            int[] at = new int[2];
            // Window coordinates of slot 2, so each event lands on its centre.
            slot(2).getLocationInWindow(at);
            // Started, drop and ended in that order, idling the main looper after each so posted
            // work runs before the next event.
            for (int action : new int[]{DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
                root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setClipDescription(clip.getDescription())
                        .setX(at[0] + slot(2).getWidth() / 2f).setY(at[1] + slot(2).getHeight() / 2f).build());
                shadowOf(Looper.getMainLooper()).idle();
            }
            // assertSame shows that the two Drawable objects themselves trade places rather than
            // being reloaded, and the paths swap with them.
            assertSame(second, slot(1).getDrawable());
            assertSame(first, slot(2).getDrawable());
            assertEquals(files.get(1).getPath(), path(1));
            assertEquals(files.get(0).getPath(), path(2));
            // Edit on slot 1 after the swap must hand the editor the picture slot 1 now shows,
            // which is the second file.
            slot(1).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.txtedit).performClick();
            assertEquals(files.get(1).getPath(), ImageEditingActivity.cachedPath);
        }
    }

    // Covers CollageFragment3 (8_1) too, whose edit result is applied in its own branch.
    @Test
    public void optionsDialogEditsAndChangesTheSlotImage() throws Exception {
        for (int[] layout : LAYOUTS) {
            List<File> files = gallery(layout[1]);
            open(layout[0]);

            // All slots are filled, so the tap opens the options dialog.
            slot(1).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.txtedit).performClick();
            IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(NewEditActivity.class.getName(), edit.intent.getComponent().getClassName());
            // Edit uses request code 20 and Change uses 200; receiveResult matches each reply to
            // its request.
            assertEquals(20, edit.requestCode);
            assertEquals(files.get(0).getPath(), ImageEditingActivity.cachedPath);

            // The single-image editor itself: one rotate, then Done hands back a new JPEG.
            assertShows(1, files.get(0));
            Drawable before = slot(1).getDrawable();
            // Builds the real NewEditActivity from the started intent, rotates once and presses
            // Done, then forwards only its result code; the new path comes back through
            // ImageEditingActivity.cachedPath.
            NewEditActivity editor = Robolectric.buildActivity(NewEditActivity.class, edit.intent).setup().get();
            editor.findViewById(R.id.btn_rotate).performClick();
            editor.findViewById(R.id.btn_done).performClick();
            shadowOf(activity).receiveResult(edit.intent, shadowOf(editor).getResultCode(), null);
            String edited = ImageEditingActivity.cachedPath;
            assertTrue(edited.endsWith(".jpeg"));
            assertEquals(edited, path(1));
            assertEquals(edited, slot(1).getTag().toString());
            // before is the drawable shown prior to editing, so a different PicassoDrawable means
            // the edited file was loaded.
            assertTrue(waitFor(() -> loaded(slot(1)) && slot(1).getDrawable() != before));

            slot(1).performClick();
            // Change reopens the dialog on the same slot and must replace the edited picture with
            // a newly picked one.
            ShadowDialog.getLatestDialog().findViewById(R.id.txtchangeimage).performClick();
            IntentForResult change = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, change.intent.getAction());
            assertEquals(200, change.requestCode);
            File picked = image();
            shadowOf(activity).receiveResult(change.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            assertEquals(Uri.fromFile(picked).toString(), path(1));
            assertShows(1, picked);
        }
    }

    // The last slot of every layout, filled from the gallery: Change, then Edit opens the new
    // picture, the edit is kept when the editor is rebuilt, and Change works on the rebuilt slot.
    @Test
    public void everyLayoutChangesAndEditsItsLastSlotAndKeepsTheEditWhenRebuilt() throws Exception {
        // Every tree position, using SLOTS for its slot count; the gallery fills every slot, so
        // the last one is reached through the options dialog.
        for (int position = 0; position < SLOTS.length; position++) {
            int n = SLOTS[position];
            gallery(n);
            open(position);
            // change returns the picked Uri string, which Edit must then pass to the editor as
            // cachedPath.
            String picked = change(n);
            slot(n).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.txtedit).performClick();
            IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals("layout " + position, picked, ImageEditingActivity.cachedPath);
            // What NewEditActivity hands back on Done (run for real above).
            String edited = image().getPath();
            // Instead of running the editor again, the test sets the two statics that Done leaves
            // behind and returns RESULT_OK with no Intent.
            ImageEditingActivity.cachedPath = edited;
            ImageEditingActivity.shareReady = true;
            shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, null);
            assertEquals("layout " + position, edited, path(n));

            // recreate destroys and rebuilds the activity; the edited path must survive in the
            // static field and be applied again as the slot's tag.
            activity = controller.recreate().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("layout " + position, edited, path(n));
            assertEquals("layout " + position, edited, slot(n).getTag().toString());
            // Change must still work on the slot of the rebuilt editor.
            change(n);
        }
    }

    // A cancelled pick comes back without an Intent; the next tap on the empty slot picks again.
    @Test
    public void tapAfterACancelledPickPicksAgain() {
        // An empty gallery leaves slot 1 of every layout empty, so each tap starts a pick.
        GalleryActivity.imageList.clear();
        for (int position = 0; position < SLOTS.length; position++) {
            open(position);
            slot(1).performClick();
            IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            // A cancelled result carries null data; after it, a second tap must start a new pick
            // with the same request code.
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
            slot(1).performClick();
            IntentForResult again = shadowOf(activity).getNextStartedActivityForResult();
            assertNotNull("layout " + position, again);
            assertEquals(pick.requestCode, again.requestCode);
        }
    }

    /** Taps slot k, chooses Change image in its dialog and picks a new photo; returns its Uri. */
    private String change(int k) throws Exception {
        // Slot k must already be filled, otherwise the tap would start a pick instead of showing
        // the dialog.
        slot(k).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txtchangeimage).performClick();
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Kept as a Uri string so the assertion compares exactly what the editor records for a
        // picked image.
        String picked = Uri.fromFile(image()).toString();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(picked)));
        assertEquals("slot " + k, picked, path(k));
        return picked;
    }

    /** Starts the editor on a tree position the way the tree list and the gallery leave it. */
    private void open(int position) {
        // All eight paths and emptyText go back to the empty string, because they are static and
        // would otherwise still hold an earlier layout's paths.
        ImageEditingActivity.firstPath = ImageEditingActivity.secondPath = ImageEditingActivity.thirdPath = "";
        ImageEditingActivity.fourthPath = ImageEditingActivity.fifthPath = ImageEditingActivity.sixthPath = "";
        ImageEditingActivity.seventhPath = ImageEditingActivity.eighthPath = ImageEditingActivity.emptyText = "";
        ImageEditingActivity.imagePaths.clear();
        ImageEditingActivity.shareReady = false;
        // Sets the statics the tree list leaves behind; layoutPosition chooses which collage
        // layout the editor shows.
        Pip_listActivity.categoryType = 2;
        Pip_listActivity.layoutPosition = position;
        Pip_listActivity.categoryTwoList = new ArrayList<>();
        // setup runs create, start and resume; idling the main looper then runs whatever the
        // editor posted while starting.
        controller = Robolectric.buildActivity(ImageEditingActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds count new images to the static GalleryActivity.imageList in order after clearing it, so
     * file i belongs to slot i + 1.
     */
    private List<File> gallery(int count) throws Exception {
        List<File> files = new ArrayList<>();
        GalleryActivity.imageList.clear();
        for (int i = 0; i < count; i++) {
            File f = image();
            GalleryImage picked = new GalleryImage();
            picked.setImagePath(f.getPath());
            GalleryActivity.imageList.add(picked);
            files.add(f);
        }
        return files;
    }

    /** A solid grey PNG; each file of a test gets its own shade. */
    private File image() throws Exception {
        // The shade is 0x101010 times a factor from 1 to 15: the first image gives 1 % 15 + 1 = 2,
        // so 0x202020, and the fifteenth gives 0x101010. The largest is 0xF0F0F0, so it stays
        // within RGB.
        int rgb = 0x101010 * (++made % 15 + 1);
        BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 30; y++) img.setRGB(x, y, rgb);
        // The shade in hex ends the name after the last underscore, for example img3_404040.png,
        // and assertShows reads it back from there.
        File f = tmp.newFile("img" + made + "_" + Integer.toHexString(rgb) + ".png");
        ImageIO.write(img, "png", f);
        return f;
    }

    /**
     * k counts from 1.
     */
    private ImageView slot(int k) {
        return activity.findViewById(SLOT_IDS[k - 1]);
    }

    private static String path(int k) {
        // Maps slot k to its static path field, read at the time of the call.
        return new String[]{ImageEditingActivity.firstPath, ImageEditingActivity.secondPath,
                ImageEditingActivity.thirdPath, ImageEditingActivity.fourthPath, ImageEditingActivity.fifthPath,
                ImageEditingActivity.sixthPath, ImageEditingActivity.seventhPath, ImageEditingActivity.eighthPath}[k - 1];
    }

    private static boolean loaded(ImageView v) {
        // Matched by simple class name; any other drawable, including one set before Picasso
        // finishes, counts as not loaded.
        return v.getDrawable() != null && v.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
    }

    private static int centre(ImageView v) {
        // -1 never equals a masked RGB value, so an unloaded slot never matches a shade.
        if (!loaded(v)) return -1;
        // PicassoDrawable is a BitmapDrawable, so the cast holds once loaded returned true.
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        // Masking drops the alpha byte so the value matches the RGB written by image.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) & 0xFFFFFF;
    }

    private void assertShows(int k, File file) throws Exception {
        // The greedy regex removes everything up to the last underscore plus the .png suffix;
        // img3_404040.png leaves 404040, parsed as 0x404040.
        int rgb = Integer.parseInt(file.getName().replaceAll(".*_|\\.png", ""), 16);
        // The wait result is ignored; the assertion after it reports the shade actually seen,
        // which is ffffffff for -1 if the slot never loaded.
        waitFor(() -> centre(slot(k)) == rgb);
        assertEquals("slot " + k, Integer.toHexString(rgb), Integer.toHexString(centre(slot(k))));
    }

    /** Picasso decodes on its own threads and posts back through the main looper. */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds, each moving the main looper's clock on by 250 ms and sleeping 5 ms
        // of real time so background decoding can proceed. That is about one second of real time
        // and 50 s of looper time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(5);
        }
        // Checked once more so the caller gets the state after the last round.
        return done.getAsBoolean();
    }
}
