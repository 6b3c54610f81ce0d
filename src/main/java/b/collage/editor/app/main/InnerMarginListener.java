package b.collage.editor.app.main;

import android.widget.ImageView;
import android.widget.SeekBar;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;

/**
 * Edit panel: spaces the collage's slots apart. Each slot's picture is inset by half the seek
 * value (in pixels) on every side, cropped to that padding, so neighbouring pictures are the whole
 * value apart.
 */
public class InnerMarginListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEditingActivity activity;

    public InnerMarginListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each neighbour gives half, so the halves add up to the full gap: progress 20 gives 10
        // per side and 20 between pictures. An odd value loses a pixel, so 21 also gives 10.
        int inset = progress / 2;
        for (int id : SeekCornersListener.SLOT_IDS) {
            ImageView slot = activity.mainFrame.findViewById(id);
            // Ids the current layout lacks are skipped.
            if (slot != null) {
                slot.setCropToPadding(true);
                slot.setPadding(inset, inset, inset, inset);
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
