/*
 * Tests ShareActivity as it is opened after saving, with ImageEditingActivity.savedImagePath
 * pointing at a 60 by 30 JPEG in external storage. The tests check four things. The image is
 * shown. Each app button sends an ACTION_SEND intent carrying the file and caption, addressed to
 * that app's package. The more button wraps the same intent in a chooser. A missing target app
 * gives a toast, and the home and back buttons navigate as expected.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;


import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.collage.tree.frame.maker.storage.AppStorage;

/** The share screen as the editor opens it after Save. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /**
     * 60 by 30, a 2:1 shape that the display test recognises by its aspect ratio.
     */
    private File saved;
    private ShareActivity activity;

    @Before
    public void setUp() throws Exception {
        saved = new File(Environment.getExternalStorageDirectory(), "Collage_20240101_120000.jpeg");
        ImageIO.write(new BufferedImage(60, 30, BufferedImage.TYPE_INT_RGB), "jpg", saved);
        // Set before the activity is built, because it is read during setup().
        ImageEditingActivity.savedImagePath = saved.getAbsolutePath();
        activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    /**
     * Every share intent must carry the caption built from AppStorage's app and developer names,
     * and the saved file as a file URI in EXTRA_STREAM.
     */
    private void assertSendsSavedImage(Intent intent) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("image/*", intent.getType());
        assertEquals(AppStorage.appName + " Create By : " + AppStorage.developerName,
                intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.fromFile(saved), intent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void showsTheSavedCollage() throws Exception {
        ImageView image = activity.findViewById(R.id.finalimg);
        Drawable shown = null;
        // The image loads asynchronously. The loop polls up to 100 times at 20 ms (about 2
        // seconds), and idleFor moves the looper clock forward so delayed posts also run.
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            shown = image.getDrawable();
        }
        assertNotNull(shown);
        // 60/30 gives 2.0. The 0.1 tolerance allows for rounding when the drawable is scaled,
        // while still telling this image apart from others.
        assertEquals(2.0, shown.getIntrinsicWidth() / (double) shown.getIntrinsicHeight(), 0.1);
    }

    @Test
    public void shareButtonsSendTheImageToTheirAppOrThroughAChooser() {
        // The buttons and packages are paired by index.
        int[] buttons = {R.id.iv_whatsapp, R.id.iv_hike, R.id.iv_instagram, R.id.iv_facebook, R.id.iv_Twitter};
        String[] packages = {"com.whatsapp", "com.bsb.hike", "com.instagram.android", "com.facebook.katana",
                "com.twitter.android"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertSendsSavedImage(sent);
            assertEquals(packages[i], sent.getPackage());
        }

        activity.findViewById(R.id.iv_Share_More).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertSendsSavedImage(inner);
        // With no package set, the chooser may offer every app that handles the send.
        assertNull(inner.getPackage());
    }

    @Test
    public void missingAppShowsToast() {
        // With activity checking on, starting an intent that no installed activity can resolve
        // fails, as it would on a device without the target app.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.iv_whatsapp).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeOpensMainScreenAndBackCloses() {
        activity.findViewById(R.id.home).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A second activity is needed because the first is already finishing after Home.
        ShareActivity other = Robolectric.buildActivity(ShareActivity.class).setup().get();
        other.findViewById(R.id.ic_back).performClick();
        assertTrue(other.isFinishing());
        // Back only finishes the activity; no screen is started.
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
