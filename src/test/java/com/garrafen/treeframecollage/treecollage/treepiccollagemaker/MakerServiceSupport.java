/*
 * Shared test helpers. start() runs MakerService on a data directory, asking for port 0 and
 * reading the bound port back from port(). It then points the JVM-wide https proxy properties at
 * that local port and installs the service's SSL socket factory as the default, so the app's HTTPS
 * calls reach it. stop() undoes all three, so each start needs a matching stop. waitUntil polls a
 * condition while pumping the main looper. shownNames lays out a RecyclerView and reads the names
 * shown in its items.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import makerservice.MakerService;

/** Starts the maker-service stand-in for a test and points the app's HTTPS at it. */
final class MakerServiceSupport {
    /**
     * A relative path, resolved against the process's working directory.
     */
    static final Path DATA = Paths.get("stubs/makerservice");
    /**
     * Captured once, when the class loads and before any start() replaces it, so stop() can put
     * the platform factory back.
     */
    private static final SSLSocketFactory PLATFORM = HttpsURLConnection.getDefaultSSLSocketFactory();

    private MakerServiceSupport() {
    }

    static MakerService start(Path dataDir) throws Exception {
        MakerService service = new MakerService(dataDir, 0);
        // These are system properties, so they affect every HTTPS connection the JVM opens until
        // stop() clears them.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(service.port()));
        HttpsURLConnection.setDefaultSSLSocketFactory(MakerService.context().getSocketFactory());
        return service;
    }

    static void stop(MakerService service) {
        service.stop();
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        HttpsURLConnection.setDefaultSSLSocketFactory(PLATFORM);
    }

    /** Runs the main looper until the condition holds (answers arrive on background threads). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Deadline of 10 seconds. fail throws an AssertionError, which ends the loop.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the stand-in server's answer");
            }
            // The sleep gives background threads time to answer. idle() then runs whatever they
            // posted to the main looper, which is where the condition's state changes.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lays the list out and returns the app names its items show. */
    static List<String> shownNames(RecyclerView list) {
        // A RecyclerView creates no children until it is measured and laid out. The exact 1200 by
        // 1200 size makes it lay out its items, and only items that fit are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1200, 1200);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every item view must contain a TextView with id app_name, or this cast or lookup
            // fails.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.app_name)).getText().toString());
        }
        return names;
    }
}
