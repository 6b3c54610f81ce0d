/*
 * Cycles the text alignment through three gravities on each tap and applies the new one to both
 * the text input and the preview.
 */
package b.collage.editor.app.main;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;

/** Text dialog: each tap moves the text's alignment on, left, centre, right, then left again. */
public class GravityClickListener implements View.OnClickListener {
    private static final int[] GRAVITIES = {Gravity.LEFT, Gravity.CENTER, Gravity.RIGHT};

    public final ImageEditingActivity activity;
    public final TextView textPreview;
    /**
     * Starts at 0, the LEFT entry, so the first tap picks CENTER whatever the input's starting
     * gravity; the index is never reset.
     */
    private int index = 0;

    public GravityClickListener(ImageEditingActivity activity, TextView textPreview) {
        this.activity = activity;
        this.textPreview = textPreview;
    }

    @Override
    public void onClick(View view) {
        // The modulo wraps the index: from 2 (RIGHT), (2 + 1) % 3 = 0 brings back LEFT.
        index = (index + 1) % GRAVITIES.length;
        activity.textInput.setGravity(GRAVITIES[index]);
        textPreview.setGravity(GRAVITIES[index]);
    }
}
