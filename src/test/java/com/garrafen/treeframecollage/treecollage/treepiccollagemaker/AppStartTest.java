/*
 * Starts the splash activity against a MakerService run locally for each test. It checks that the
 * spinner is drawn in the primary colour and that MainActivity starts exactly at the five-second
 * mark. It also checks that the home screen then lists the three apps the service answers with.
 * Conscrypt is switched off so the JDK's own TLS is used.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker;

import static com.garrafen.treeframecollage.treecollage.treepiccollagemaker.MakerServiceSupport.shownNames;
import static com.garrafen.treeframecollage.treecollage.treepiccollagemaker.MakerServiceSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.time.Duration;
import java.util.Arrays;

import b.c.a.a.a.b.d;
import makerservice.MakerService;

/**
 * The app's start: the splash screen, its spinner, then after five seconds the home screen with the
 * apps the maker's service (its stand-in) serves.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the stand-in's TLS is the JDK's own
public class AppStartTest {
    /**
     * Started before and stopped after each test, so no server outlives it.
     */
    private MakerService service;

    @Before
    public void startService() throws Exception {
        // MakerServiceSupport.DATA is what the service answers with; the home screen check below
        // expects three apps from it.
        service = MakerServiceSupport.start(MakerServiceSupport.DATA);
    }

    @After
    public void stopService() {
        MakerServiceSupport.stop(service);
    }

    @Test
    public void splashShowsTintedSpinnerThenTheHomeScreenWithTheServedApps() throws Exception {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();

        ProgressBar progress = splash.findViewById(R.id.progress);
        // The indeterminate drawable must be of type d; b() must be positive so the loop checks at
        // least one index, and every b(i) must report the primary colour.
        assertTrue(progress.getIndeterminateDrawable() instanceof d);
        d spinner = (d) progress.getIndeterminateDrawable();
        int primary = splash.getColor(R.color.colorPrimary);
        assertTrue(spinner.b() > 0);
        for (int i = 0; i < spinner.b(); i++) {
            assertEquals(primary, spinner.b(i).getColor());
        }

        // Idling 4900 ms and then 100 ms pins the switch to the five-second mark: nothing has
        // started just before it, and MainActivity has started right at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash must also finish itself, so back does not return to it.
        assertTrue(splash.isFinishing());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // waitUntil blocks until three templates have arrived before the shown names are read.
        waitUntil(() -> home.templates.size() == 3);
        assertEquals(Arrays.asList("Photo Frames", "Blur Editor", "Sticker Maker"), shownNames(home.moreAppsView));
    }
}
