/*
 * Tests Trendingactivity while the local service serves the default data. The service is started
 * before each activity is built and stopped after each test. The grid should show the served app
 * names in order. Back shows a rating dialog until the SharedPreferences file "notes" holds
 * appLaunchCountt as true. After that, Back shows an exit dialog instead.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker;

import static com.garrafen.treeframecollage.treecollage.treepiccollagemaker.MakerServiceSupport.shownNames;
import static com.garrafen.treeframecollage.treecollage.treepiccollagemaker.MakerServiceSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import makerservice.MakerService;

/** The trending screen: the served apps in a grid; Back asks for a rating once, then offers exit. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the stand-in's TLS is the JDK's own
public class TrendingScreenTest {
    private MakerService service;
    private Trendingactivity trending;

    @Before
    public void startScreen() throws Exception {
        service = MakerServiceSupport.start(MakerServiceSupport.DATA);
        // Built after the service starts, so the app-list request the screen sends is routed to
        // it.
        trending = Robolectric.buildActivity(Trendingactivity.class).setup().get();
    }

    @After
    public void stopService() {
        MakerServiceSupport.stop(service);
    }

    @Test
    public void gridShowsServedApps() throws Exception {
        // appList is filled by the background answer, which only lands once waitUntil has run the
        // main looper.
        waitUntil(() -> trending.appList.size() == 3);
        assertEquals(Arrays.asList("Photo Frames", "Blur Editor", "Sticker Maker"), shownNames(trending.recyclerView));
    }

    @Test
    public void backFirstAsksForRatingAndRateSavesFlagAndOpensStore() {
        // Fresh preferences lack the flag, so Back shows the rating dialog, which is recognised by
        // its rattt view.
        trending.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertNotNull(rate.findViewById(R.id.rattt));

        // fd is the rate button. It should store the flag, open the store page and close the
        // dialog.
        rate.findViewById(R.id.fd).performClick();
        assertTrue(trending.getSharedPreferences("notes", 0).getBoolean("appLaunchCountt", false));
        Intent store = shadowOf(trending).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + trending.getPackageName(), store.getDataString());
        assertFalse(rate.isShowing());
    }

    @Test
    public void backAfterRatingOffersExitWhoseNoReturnsHome() {
        // Presets the same flag the rate button writes, so Back skips the rating dialog.
        trending.getSharedPreferences("notes", 0).edit().putBoolean("appLaunchCountt", true).apply();
        trending.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // The exit dialog is recognised by its yes_btn view.
        assertNotNull(exit.findViewById(R.id.yes_btn));

        // no_btn is expected to return to MainActivity and dismiss the dialog, not to leave the
        // app.
        exit.findViewById(R.id.no_btn).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(trending).getNextStartedActivity().getComponent().getClassName());
        assertFalse(exit.isShowing());
    }
}
