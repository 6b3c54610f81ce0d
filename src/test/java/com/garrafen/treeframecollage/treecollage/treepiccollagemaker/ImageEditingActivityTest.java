/*
 * Runs ImageEditingActivity on a three-slot tree layout with native graphics and checks its tools.
 * These cover saving to JPEG and opening ShareActivity, refusing to save with an empty slot or an
 * unwritable folder, trimming, inner margins, text and sticker overlays, filters and the layout
 * strip. startEditor writes real JPEG files under DCIM, lists them in GalleryActivity.imageList
 * and builds the activity. resetEditorState clears the static paths and lists first, because they
 * would otherwise carry values from an earlier test.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import b.collage.editor.app.main.fragments.CollageThreeThreeFragment;
import b.collage.editor.app.main.storage.AppStorage;
import b.collage.editor.app.main.views.EditableOverlay;
import b.collage.editor.app.main.views.EditableSticker;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.model.GalleryImage;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.view.HorizontalListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditingActivityTest {

    @Before
    public void resetEditorState() {
        // Only three paths are reset because layout 1 has three slots; a null savedImagePath lets
        // tests tell that no save happened.
        ImageEditingActivity.firstPath = ImageEditingActivity.secondPath = ImageEditingActivity.thirdPath = "";
        ImageEditingActivity.imagePaths.clear();
        ImageEditingActivity.savedImagePath = null;
        GalleryActivity.imageList.clear();
    }

    /** Starts the editor as the gallery's Next does after a tree tap: layout 1 (three slots). */
    private ImageEditingActivity startEditor(int pickedImages) throws Exception {
        Pip_listActivity.categoryType = 2;
        Pip_listActivity.layoutPosition = 1;
        // One entry for each of the 29 tree positions, all the same drawable.
        Pip_listActivity.categoryTwoList = new ArrayList<>(Collections.nCopies(29, R.drawable.tree3_1));
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // mkdirs creates DCIM when the emulated external storage does not have it yet.
        dir.mkdirs();
        for (int i = 0; i < pickedImages; i++) {
            File file = new File(dir, "photo" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A blank 40x30 bitmap saved as JPEG at quality 90; its content does not matter,
                // only that it decodes.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            GalleryImage image = new GalleryImage();
            image.setImagePath(file.getAbsolutePath());
            GalleryActivity.imageList.add(image);
        }
        // setup runs create, start and resume; idling then runs what the editor posted to the main
        // looper.
        ImageEditingActivity activity = Robolectric.buildActivity(ImageEditingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Draws the view into a bitmap of its current size, so the view must already be laid out; a
     * zero width or height makes createBitmap throw.
     */
    private static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void saveWritesTheTrimmedCollageAndOpensShare() throws Exception {
        ImageEditingActivity activity = startEditor(3);
        // The backdrop covers the whole frame, so nothing is trimmed away.
        int width = activity.mainFrame.getWidth(), height = activity.mainFrame.getHeight();
        // Guards that layout ran, otherwise the size checks below would only compare zeros.
        assertTrue(width > 0 && height > 0);

        activity.findViewById(R.id.save).performClick();

        // inJustDecodeBounds reads only the size and MIME type of the saved file without decoding
        // its pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = new BufferedInputStream(new FileInputStream(ImageEditingActivity.savedImagePath))) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        assertEquals("image/jpeg", bounds.outMimeType);
        // The saved size equals the frame size, showing that trimming removed nothing.
        assertEquals(width, bounds.outWidth);
        assertEquals(height, bounds.outHeight);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWithAnEmptySlotAsksForImagesAndSavesOnceItIsFilled() throws Exception {
        // Two photos for three slots leave image3 empty.
        ImageEditingActivity activity = startEditor(2);

        activity.findViewById(R.id.save).performClick();

        assertEquals("Please Select Image..", ShadowToast.getTextOfLatestToast());
        assertNull(ImageEditingActivity.savedImagePath);
        // Nothing appears in the collage folder: it either does not exist or is empty.
        String[] saved = new File(Environment.getExternalStorageDirectory(), AppStorage.FOLDER_NAME).list();
        assertTrue(saved == null || saved.length == 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Only the missing slot is filled; the two shown pictures still count.
        activity.findViewById(R.id.image3).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The reply reuses the first gallery photo, read through GalleryImage.toString, as a file
        // Uri.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(GalleryActivity.imageList.get(0).toString()))));
        activity.findViewById(R.id.save).performClick();
        // With all three slots filled, the same Save now writes a file and starts ShareActivity.
        assertTrue(new File(ImageEditingActivity.savedImagePath).isFile());
        assertEquals(ShareActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveThatCannotWriteTheFileStaysInTheEditor() throws Exception {
        ImageEditingActivity activity = startEditor(3);
        // The collage folder's name is taken by a file, so nothing can be written into it.
        File folder = new File(Environment.getExternalStorageDirectory(), AppStorage.FOLDER_NAME);
        // delete clears an earlier file or empty folder of that name, and the assertion confirms a
        // plain file now holds the name.
        folder.delete();
        assertTrue(folder.createNewFile());

        activity.findViewById(R.id.save).performClick();

        assertEquals("Image could not be saved..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void galleryToolPickKeepsTheEditorOpen() throws Exception {
        ImageEditingActivity activity = startEditor(3);
        // Read permission is granted up front, after which the tap is expected to start a pick
        // with galleryRequestCode.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        activity.findViewById(R.id.ll_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageEditingActivity.galleryRequestCode, pick.requestCode);
        // Any content Uri serves as the reply; the check is only that the editor stays open.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));

        assertFalse(activity.isFinishing());
    }

    @Test
    public void trimKeepsTheLastOpaqueColumnAndRow() throws Exception {
        ImageEditingActivity activity = startEditor(0);
        // A 100x60 frame whose only opaque part is columns 10..89 and rows 5..54.
        FrameLayout frame = new FrameLayout(activity);
        View block = new View(activity);
        block.setBackgroundColor(Color.RED);
        // An 80x50 block at offset 10,5 covers columns 10..89 and rows 5..54; the frame has no
        // background, so everything else stays transparent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(80, 50);
        params.leftMargin = 10;
        params.topMargin = 5;
        frame.addView(block, params);
        frame.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 100, 60);
        // Replacing mainFrame points trimBitmap at this frame instead of the layout's own.
        activity.mainFrame = frame;

        Bitmap trimmed = activity.trimBitmap();

        // Width is 89 - 10 + 1 = 80 and height 54 - 5 + 1 = 50; losing the far column or row would
        // give 79 or 49, and the red pixel at (79, 49) proves both are kept.
        assertEquals(80, trimmed.getWidth());
        assertEquals(50, trimmed.getHeight());
        assertEquals(Color.RED, trimmed.getPixel(79, 49));
    }

    @Test
    public void innerMarginSetsNeighbouringPicturesApart() throws Exception {
        ImageEditingActivity activity = startEditor(0);
        ImageView left = activity.findViewById(R.id.image1), right = activity.findViewById(R.id.image2);
        // Both slots show the same solid red picture, so any pixel that is not red near their
        // edges is margin.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        left.setImageBitmap(photo);
        right.setImageBitmap(photo);

        // Progress 20 on the inner margin bar; idling lets the new layout take effect before
        // rendering.
        activity.innerMarginSeekBar.setProgress(20);
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap frame = render(activity.mainFrame);
        int[] origin = new int[2], l = new int[2], r = new int[2];
        activity.mainFrame.getLocationInWindow(origin);
        left.getLocationInWindow(l);
        right.getLocationInWindow(r);
        // Window positions become frame coordinates by subtracting the frame's origin; y is the
        // middle row of the left slot.
        int y = l[1] - origin[1] + left.getHeight() / 2;
        assertEquals(Color.RED, frame.getPixel(l[0] - origin[0] + left.getWidth() / 2, y));
        // The left slot's centre is red but its last column and the right slot's first column are
        // not, so the margin insets each picture within its slot.
        assertTrue(frame.getPixel(l[0] - origin[0] + left.getWidth() - 1, y) != Color.RED);
        assertTrue(frame.getPixel(r[0] - origin[0], y) != Color.RED);
    }

    @Test
    public void backLeavesTheEditor() throws Exception {
        ImageEditingActivity activity = startEditor(3);

        activity.findViewById(R.id.back).performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void textAndStickerOverlaysAreAddedAndSaveEndsTheirEditing() throws Exception {
        ImageEditingActivity activity = startEditor(2);
        FrameLayout stickers = activity.findViewById(R.id.fl_Sticker);

        activity.findViewById(R.id.ll_text).performClick();
        Dialog textDialog = ShadowDialog.getLatestDialog();
        ((EditText) textDialog.findViewById(R.id.edittext)).setText("Hello");
        // Done must close the dialog and add an EditableOverlay as the first child of fl_Sticker.
        textDialog.findViewById(R.id.iv_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(textDialog.isShowing());
        assertEquals(1, stickers.getChildCount());
        assertTrue(stickers.getChildAt(0) instanceof EditableOverlay);
        // editableView is rendered while still being edited; after Save it must draw differently,
        // which the test reads as its editing having ended.
        Bitmap textInEdit = render(activity.editableView);
        activity.findViewById(R.id.save).performClick();
        assertFalse(textInEdit.sameAs(render(activity.editableView)));

        activity.findViewById(R.id.ll_sticker).performClick();
        Dialog stickerDialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = stickerDialog.findViewById(R.id.gridStickerList);
        // Choosing the first sticker in the grid must close the dialog and add an EditableSticker
        // after the text overlay.
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(stickerDialog.isShowing());
        assertEquals(2, stickers.getChildCount());
        assertTrue(stickers.getChildAt(1) instanceof EditableSticker);
        // The same before-and-after render check, now for the sticker held in secondEditableView.
        Bitmap stickerInEdit = render(activity.secondEditableView);
        activity.findViewById(R.id.save).performClick();
        assertFalse(stickerInEdit.sameAs(render(activity.secondEditableView)));
    }

    @Test
    public void filtersRotateAndFlipActOnTheBackdrop() throws Exception {
        ImageEditingActivity activity = startEditor(3);
        ImageView backdrop = activity.findViewById(R.id.org_Img);

        activity.findViewById(R.id.ll_filter).performClick();
        // ef1 must put a colour filter on the backdrop, and ef_original must remove it again.
        activity.findViewById(R.id.ef1).performClick();
        assertNotNull(backdrop.getColorFilter());
        activity.findViewById(R.id.ef_original).performClick();
        assertNull(backdrop.getColorFilter());

        activity.findViewById(R.id.ll_Rotate).performClick();
        // One press of Rotate gives 90 degrees, and one press of Flip sets rotationY to 180.
        assertEquals(90f, backdrop.getRotation(), 0f);
        activity.findViewById(R.id.ll_Flip).performClick();
        assertEquals(180f, backdrop.getRotationY(), 0f);
    }

    @Test
    public void overviewTapSwitchesTheLayout() throws Exception {
        ImageEditingActivity activity = startEditor(3);

        // Opening the overview fills the piplist strip; idling lets it lay out children so
        // getChildAt(2) exists.
        activity.findViewById(R.id.ll_overview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HorizontalListView strip = activity.findViewById(R.id.piplist);
        strip.performItemClick(strip.getChildAt(2), 2, strip.getAdapter().getItemId(2));
        shadowOf(Looper.getMainLooper()).idle();

        // The tap must set the static layoutPosition to 2 and show CollageThreeThreeFragment in
        // frm_Main.
        assertEquals(2, Pip_listActivity.layoutPosition);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.frm_Main) instanceof CollageThreeThreeFragment);
    }
}
