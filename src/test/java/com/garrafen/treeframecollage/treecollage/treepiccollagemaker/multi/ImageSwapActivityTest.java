/*
 * Tests drag reordering in ImageSwapActivity. The test puts three images into
 * GalleryActivity.imageList, builds the screen, and sends a synthetic long press on the first cell
 * followed by a move and release over the second. It checks that the drag enters and then leaves
 * edit mode, and that imageList itself ends up reordered to b, a, c.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.grid.DynamicGridView;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.model.GalleryImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageSwapActivityTest {

    /**
     * Sends a single-pointer event at the centre of the cell; getLeft and getTop are relative to
     * the grid, so these are grid coordinates. MotionEvent.obtain takes an event from a pool, so
     * it is recycled after dispatch.
     */
    private static void touch(DynamicGridView grid, int action, View cell) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action,
                cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f, 0);
        grid.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void longPressAndMoveOverAnotherCellReordersThePicks() {
        // The list is static, so it is cleared first to keep earlier tests' entries from adding
        // extra cells.
        GalleryActivity.imageList.clear();
        for (String path : new String[]{"/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg"}) {
            GalleryImage image = new GalleryImage();
            image.setImagePath(path);
            GalleryActivity.imageList.add(image);
        }
        ImageSwapActivity activity = Robolectric.buildActivity(ImageSwapActivity.class).setup().get();
        // Idles so the grid has laid out its cells before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        DynamicGridView grid = activity.swapGrid;
        View first = grid.getChildAt(0);
        View second = grid.getChildAt(1);

        touch(grid, MotionEvent.ACTION_DOWN, first);
        // Advances the looper clock 200 ms past the long-press timeout, so the long-press callback
        // runs and starts edit mode without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        assertTrue(grid.editMode);
        // Moving over the second cell swaps a and b. The following ACTION_UP ends the drag and
        // leaves edit mode.
        touch(grid, MotionEvent.ACTION_MOVE, second);
        touch(grid, MotionEvent.ACTION_UP, second);

        List<String> order = new ArrayList<>();
        for (GalleryImage image : GalleryActivity.imageList) {
            order.add(image.toString());
        }
        assertEquals(Arrays.asList("/sdcard/b.jpg", "/sdcard/a.jpg", "/sdcard/c.jpg"), order);
        assertFalse(grid.editMode);
    }
}
