package b.collage.editor.app.main;

import android.view.View;
import android.widget.AdapterView;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.Pip_listActivity;

/** Layout strip (overview): the tapped layout is shown in the editor in place of the current one. */
public class PipItemClickListener implements AdapterView.OnItemClickListener {
    public final ImageEditingActivity activity;

    public PipItemClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is stored statically before the editor reloads its layout, so the strip's
        // order must match the layout numbering.
        Pip_listActivity.layoutPosition = position;
        activity.loadCollageLayout();
    }
}
