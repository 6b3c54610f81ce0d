/*
 * Lays the frame chosen in the strip over the collage. It sets the frame image to the drawable id
 * found at the tapped position of the activity's frameIds, so that list must be in the same order
 * as the strip's items.
 */
package b.collage.editor.app.main;

import android.view.View;
import android.widget.AdapterView;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;

/** Frame strip: the tapped frame is laid over the collage. */
public class FrameItemClickListener implements AdapterView.OnItemClickListener {
    public final ImageEditingActivity activity;

    public FrameItemClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.frameImage.setImageResource(activity.frameIds.get(position));
    }
}
