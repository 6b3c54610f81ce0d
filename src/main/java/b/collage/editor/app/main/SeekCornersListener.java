/*
 * Rounds the corners of the collage's slots to the seek bar's progress in pixels. Each change
 * looks every id in SLOT_IDS up in the main frame, skips ids the current layout lacks, and gives
 * each slot it finds a fresh outline provider holding the new radius. InnerMarginListener walks
 * the same id list.
 */
package b.collage.editor.app.main;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.SeekBar;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;

/** Edit panel: rounds the outlines of the collage's slots by the seek value (in pixels). */
public class SeekCornersListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * A layout with fewer than eight slots leaves some of these ids unfound, and the null check
     * below skips them.
     */
    static final int[] SLOT_IDS = {R.id.image1, R.id.image2, R.id.image3, R.id.image4,
            R.id.image5, R.id.image6, R.id.image7, R.id.image8};

    public final ImageEditingActivity activity;

    public SeekCornersListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
        for (int id : SLOT_IDS) {
            View slot = activity.mainFrame.findViewById(id);
            if (slot != null) {
                // The slots clip to their outline already; only the outline's corners change.
                slot.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        // The rounded rectangle spans the whole view, so progress 20 on a 200 by
                        // 200 slot gives 20-pixel corner radii.
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), progress);
                    }
                });
                // Without this call the outline would only be rebuilt on the next size change, so
                // the new radius would not show.
                slot.invalidateOutline();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
