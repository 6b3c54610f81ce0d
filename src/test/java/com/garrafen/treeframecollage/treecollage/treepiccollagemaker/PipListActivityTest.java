/*
 * Taps every layout thumbnail in Pip_listActivity's grid in turn. Each tap should set
 * CollageConfig.gridCount to the number of images that layout needs, store the position and
 * category type 2 in static fields, and start GalleryActivity. setUp idles the main looper after
 * building the activity, so the grid's items exist before they are counted or tapped.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PipListActivityTest {
    private Pip_listActivity activity;
    private GridView grid;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Pip_listActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        grid = activity.gridView;
    }

    private void tapTree(int position) {
        // Passes the child view, position and item id, as a real tap would. Each position is
        // mapped to the child at the same index, so every tapped item must already be laid out.
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
    }

    @Test
    public void eachTreeLetsThePickerTakeAsManyImagesAsTheEditorWantsForItsLayout() {
        // 19 and 25 follow the editor's layouts (6 and 5 slots), not their thumbnails' names.
        int[] slots = {3, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 5, 5, 5, 5, 5, 5, 5, 6, 6, 6, 6, 6, 6, 5, 6, 8, 8};
        // If the grid gains or loses a layout, the count check fails here before any slot is
        // compared.
        assertEquals(slots.length, grid.getCount());
        for (int position = 0; position < slots.length; position++) {
            tapTree(position);
            assertEquals("position " + position, slots[position], CollageConfig.gridCount);
            assertEquals(position, Pip_listActivity.layoutPosition);
            assertEquals(2, Pip_listActivity.categoryType);
            // Taking each started intent off the queue keeps the next iteration's check tied to
            // its own tap.
            assertEquals(GalleryActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
