/*
 * Tests NewEditActivity, which reads its input from ImageEditingActivity's static fields rather
 * than from intent extras. It reads cachedPath when created and reports back through cachedPath,
 * shareReady and emptyText. setUp writes a 40 by 20 JPEG into the cache directory and resets the
 * statics, so each test starts from known values. One test rotates an image and presses Done, once
 * from a file path and once from a content URI, then checks the turned JPEG written to the storage
 * folder. The other checks that Back cancels and leaves the path unchanged.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;


import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import b.collage.editor.app.main.storage.AppStorage;

/** The single-image editor as a collage slot's Edit starts it (no extras, all through statics). */
@RunWith(RobolectricTestRunner.class)
public class NewEditActivityTest {
    /**
     * Wider than tall, so a quarter turn shows up as swapped dimensions.
     */
    private File source;

    @Before
    public void setUp() throws Exception {
        source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "slot.jpg");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "jpg", source);
        // Preset so the test can check that Done leaves emptyText untouched.
        ImageEditingActivity.emptyText = "img1";
        ImageEditingActivity.shareReady = false;
    }

    private NewEditActivity start(String path) {
        // Must be set before the activity is built, because setup() is when the activity reads it.
        ImageEditingActivity.cachedPath = path;
        return Robolectric.buildActivity(NewEditActivity.class).setup().get();
    }

    @Test
    public void rotateAndDoneWriteTurnedJpegFromFilePathAndContentUri() throws Exception {
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Registers a stream for this content URI, so the resolver serves the source bytes when
        // the activity opens the URI.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new FileInputStream(source));
        // Runs the same rotate-and-Done flow for a plain file path and then for a content URI.
        for (String input : new String[]{source.getAbsolutePath(), uri.toString()}) {
            // Reset on each pass, so the true checked below comes from this pass's own Done.
            ImageEditingActivity.shareReady = false;
            NewEditActivity activity = start(input);
            activity.findViewById(R.id.btn_rotate).performClick();
            activity.findViewById(R.id.btn_done).performClick();

            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertTrue(ImageEditingActivity.shareReady);
            assertEquals("img1", ImageEditingActivity.emptyText);
            // After Done, cachedPath names the written file rather than the input.
            File out = new File(ImageEditingActivity.cachedPath);
            assertEquals(new File(Environment.getExternalStorageDirectory(), AppStorage.FOLDER_NAME),
                    out.getParentFile());
            try (InputStream in = new FileInputStream(out)) {
                // 0xFF 0xD8 is the JPEG start-of-image marker, so the output is a JPEG whatever
                // its name.
                assertEquals(0xFF, in.read());
                assertEquals(0xD8, in.read());
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // Decodes only the header, so the dimensions can be read without loading pixels.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(out.getPath(), bounds);
            // The 40 by 20 source comes back as 20 by 40, which shows one quarter turn was
            // applied.
            assertEquals(20, bounds.outWidth);
            assertEquals(40, bounds.outHeight);
        }
    }

    @Test
    public void backCancelsAndKeepsThePath() {
        NewEditActivity activity = start(source.getAbsolutePath());
        activity.findViewById(R.id.btn_rotate).performClick();
        // Rotating first shows that a pending edit is dropped on Back rather than saved.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(ImageEditingActivity.shareReady);
        assertEquals(source.getAbsolutePath(), ImageEditingActivity.cachedPath);
    }
}
