/*
 * Checks that EditableSticker claims only touches that fall on its bitmap, and that dragging the
 * bitmap moves the area that claims them.
 */
package b.collage.editor.app.main.views;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditableStickerTest {

    @Test
    public void dragMovesTheStickerAndTouchesBesideItPassOn() {
        EditableSticker sticker = new EditableSticker(RuntimeEnvironment.getApplication());
        sticker.setBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        sticker.layout(0, 0, 200, 200); // the 20x20 bitmap starts in the centre: 90..110

        // A touch outside the bitmap makes dispatchTouchEvent return false, so it can reach views
        // below.
        assertFalse(touch(sticker, MotionEvent.ACTION_DOWN, 20, 20));
        assertTrue(touch(sticker, MotionEvent.ACTION_DOWN, 100, 100));
        // Moving by 50 right and 60 up from the grab point shifts the bitmap's centre from (100,
        // 100) to (150, 40).
        touch(sticker, MotionEvent.ACTION_MOVE, 150, 40);
        touch(sticker, MotionEvent.ACTION_UP, 150, 40);

        // Now at 140..160 x 30..50: the old place lets touches through, the new one takes them.
        assertFalse(touch(sticker, MotionEvent.ACTION_DOWN, 100, 100));
        assertTrue(touch(sticker, MotionEvent.ACTION_DOWN, 150, 40));
    }

    private static boolean touch(EditableSticker sticker, int action, float x, float y) {
        // Down time and event time are 0 and metaState is 0; only action and position matter here.
        return sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }
}
