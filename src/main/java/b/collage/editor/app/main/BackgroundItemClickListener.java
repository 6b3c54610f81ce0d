/*
 * Uses the tapped position as an index into the activity's backgroundIds and sets that drawable on
 * the imgbg view inside mainFrame.
 */
package b.collage.editor.app.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;

/** Background strip: the tapped background becomes the collage's background picture. */
public class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
    public final ImageEditingActivity activity;

    public BackgroundItemClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The view is looked up on each tap. The strip's adapter must list backgrounds in the same
        // order as backgroundIds, or a different picture is set.
        ImageView background = activity.mainFrame.findViewById(R.id.imgbg);
        background.setImageResource(activity.backgroundIds.get(position));
    }
}
