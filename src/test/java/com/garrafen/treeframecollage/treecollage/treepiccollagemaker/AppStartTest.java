package com.garrafen.treeframecollage.treecollage.treepiccollagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import b.c.a.a.a.b.d;

/** The app's start: the splash screen, its spinner, then the home screen after five seconds. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashShowsTintedSpinnerThenStartsMainScreen() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();

        ProgressBar progress = splash.findViewById(R.id.progress);
        assertTrue(progress.getIndeterminateDrawable() instanceof d);
        d spinner = (d) progress.getIndeterminateDrawable();
        int primary = splash.getColor(R.color.colorPrimary);
        assertTrue(spinner.b() > 0);
        for (int i = 0; i < spinner.b(); i++) {
            assertEquals(primary, spinner.b(i).getColor());
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
