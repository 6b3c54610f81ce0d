package b.collage.editor.app.main.adapters;

import app.collage.tree.frame.maker.adapter.GridImageAdapter;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;

import java.util.ArrayList;

/** The layout strip (overview): one thumbnail per collage layout, in layout order. */
public class PipListAdapter extends GridImageAdapter {
    public PipListAdapter(ImageEditingActivity activity, ArrayList<Integer> layoutThumbnails) {
        // A thumbnail's position is the layout number stored on a tap, so this order must match
        // the layouts.
        super(activity, R.layout.item_thumbnail, R.id.iv_thumbnail, layoutThumbnails);
    }
}
