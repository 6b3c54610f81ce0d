/*
 * Rotates the backdrop image view to the seek bar's progress, read as degrees about the view's
 * pivot; touch start and stop need no handling.
 */
package b.collage.editor.app.main;

import android.widget.SeekBar;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;

/** Edit panel: turns the backdrop picture by the seek value in degrees. */
public class RotationSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEditingActivity activity;

    public RotationSeekListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setRotation replaces the angle rather than adding to it, so progress 90 always gives 90
        // degrees, however the bar got there.
        activity.originalImage.setRotation(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
