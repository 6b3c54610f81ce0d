/*
 * Checks the home screen against a local HTTPS service that MakerServiceSupport starts for each
 * test and routes the app's HTTPS traffic to. The @After hook stops that service again. Two tests
 * cover the update dialog. With the default data set the dialog appears and links to the store.
 * With a version.json whose versionCode is 1, no dialog appears at all. The other two tests check
 * that Gallery and My Creation first ask for storage permission, and that once it is granted they
 * open the layout list and the image picker.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker;

import static com.garrafen.treeframecollage.treecollage.treepiccollagemaker.MakerServiceSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;

import makerservice.MakerService;

/** The home screen: update offer from the maker's service, Gallery, My Creation (the served apps: AppStartTest). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the stand-in's TLS is the JDK's own
public class MainScreenTest {
    /**
     * The expected store link is this prefix with the app's package name appended.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    /**
     * JUnit gives each test a fresh directory here and deletes it afterwards, so a test can
     * assemble its own data set.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Stays null if MakerServiceSupport.start throws before returning, which the null check in
     * stopService covers.
     */
    private MakerService service;

    @After
    public void stopService() {
        // Stopping also clears the proxy properties and restores the default socket factory, so
        // later tests in the same JVM do not send HTTPS to a closed port.
        if (service != null) {
            MakerServiceSupport.stop(service);
        }
    }

    private MainActivity startHome(Path data) throws Exception {
        // The service and proxy must be in place before setup() runs the activity's lifecycle, so
        // any request the activity sends while being created reaches the service.
        service = MakerServiceSupport.start(data);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeOffersNewerVersion() throws Exception {
        MainActivity home = startHome(MakerServiceSupport.DATA);

        // The dialog only appears once the background answer has been posted to the main looper,
        // which waitUntil keeps idling.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);

        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // btn1 is the accept button and is expected to open the store page for this package.
        update.findViewById(R.id.btn1).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE + home.getPackageName(), store.getDataString());

        // btn3 only dismisses the dialog.
        update.findViewById(R.id.btn3).performClick();
        assertFalse(update.isShowing());
    }

    @Test
    public void noUpdateOfferWhenServedVersionIsTheInstalledOne() throws Exception {
        Path data = folder.newFolder().toPath();
        // The app list is copied unchanged, so only the version answer differs from the default
        // data.
        Files.copy(MakerServiceSupport.DATA.resolve("appList.json"), data.resolve("appList.json"));
        Files.write(data.resolve("version.json"), "{\"versionCode\": 1, \"url\": \"https://example.com\"}".getBytes());
        MainActivity home = startHome(data);

        // Waits until both requests have been answered and all three templates have loaded, so the
        // version answer has been handled by now.
        waitUntil(() -> service.answered() == 2 && home.templates.size() == 3);
        // Idles for about 200 ms more, so a dialog posted late would already show. Without this,
        // the null check could pass only because the dialog had not appeared yet.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void galleryAndMyCreationAskForStoragePermissionFirst() throws Exception {
        // Permission is not granted here, so each click must request it. The service is started
        // directly because startHome would also build its own activity.
        service = MakerServiceSupport.start(MakerServiceSupport.DATA);
        for (int button : new int[]{R.id.btn_gallery, R.id.btn_mycreation}) {
            // A fresh activity for each button keeps each permission request and each started
            // intent apart from the other button's.
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            home.findViewById(button).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
            assertEquals(100, request.requestCode);
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
            // the permission prompt is the only screen started
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void galleryOpensTreeLayoutsAndMyCreationOpensPicker() throws Exception {
        // Granting before the activity is built lets both clicks skip the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = startHome(MakerServiceSupport.DATA);

        home.findViewById(R.id.btn_gallery).performClick();
        assertEquals(Pip_listActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.btn_mycreation).performClick();
        // My Creation starts its screen for a result, so its intent and request code are read from
        // the for-result record.
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1, picker.requestCode);
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.intent.getData());
    }
}
